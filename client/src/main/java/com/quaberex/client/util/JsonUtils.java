/*
 * Wraps one shared Jackson ObjectMapper for writing and reading JSON and turns its checked
 * JsonProcessingException into AppClientException, which these methods throw without declaring it.
 */
package com.quaberex.client.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quaberex.client.exception.AppClientException;

/**
 * <p>json转换工具类</p>
 *
 */
public class JsonUtils
{
    /**
     * Unknown properties are ignored rather than failing, so replies with extra fields still map
     * onto the DTOs.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtils()
    {
    }

    public static String toJsonString(Object object)
    {
        try
        {
            return MAPPER.writeValueAsString(object);
        }
        catch (JsonProcessingException e)
        {
            throw new AppClientException("Cannot write JSON", e);
        }
    }

    public static <T> T parseObject(String json, TypeReference<T> typeReference)
    {
        try
        {
            return MAPPER.readValue(json, typeReference);
        }
        catch (JsonProcessingException e)
        {
            // The message carries the whole input text, so a bad reply can be seen in full.
            throw new AppClientException("Cannot read JSON: " + json, e);
        }
    }
}
