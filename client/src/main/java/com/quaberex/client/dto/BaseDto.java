package com.quaberex.client.dto;

/**
 * <p>请求dto(基类)</p>
 */
public class BaseDto
{
}
