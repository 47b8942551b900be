package com.quaberex.client;

/**
 * <p>应用客户端(基类)</p>
 */
public interface AppClient
{
}
