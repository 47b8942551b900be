/*
 * Base response payload whose isSuccess flag starts as TRUE; subclasses can change it.
 */
package com.quaberex.client.dto;

/**
 * <p>无附加信息的返回消息</p>
 *
 */
public class BaseOutput
{
    protected Boolean isSuccess = Boolean.TRUE;

    public BaseOutput()
    {
    }

}
