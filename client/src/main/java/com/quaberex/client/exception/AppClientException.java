/*
 * Unchecked exception carrying a message and, optionally, a cause, so callers need not declare it.
 */
package com.quaberex.client.exception;

public class AppClientException extends RuntimeException
{
    public AppClientException(String msg)
    {
        super(msg);
    }

    public AppClientException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
