/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.quaberex.client.autoconfigure;

public class AppConfigException extends RuntimeException {
	
	public AppConfigException(String msg) {
		super(msg);
	}
	
}
