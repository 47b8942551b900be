/*
 * Checks the request envelope that HttpUtils builds: the app and tenant ids as given, the business
 * params as a JSON string, a 14-digit timestamp starting with 20, and a sign that is the lowercase
 * hex MD5 of secret, timestamp and biz_params joined and taken as UTF-8.
 */
package com.quaberex.client.util;

import com.fasterxml.jackson.core.type.TypeReference;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpUtilsTest
{
    @Test
    void requestBodyCarriesTheAppAndAnMd5Sign() throws Exception
    {
        // The non-ASCII ë checks that biz_params keeps the character and that the sign is computed
        // over UTF-8 bytes.
        String body = HttpUtils.generateRequestBodyString("tenant-1", "app-1", "secret-1", Map.of("name", "Zoë"));

        Map<String, String> request = JsonUtils.parseObject(body, new TypeReference<Map<String, String>>(){});
        assertEquals("app-1", request.get("app_id"));
        assertEquals("tenant-1", request.get("tenant_id"));
        assertEquals("{\"name\":\"Zoë\"}", request.get("biz_params"));
        String timestamp = request.get("timestamp");
        assertTrue(timestamp.matches("20\\d{12}"), timestamp);
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest(("secret-1" + timestamp + request.get("biz_params")).getBytes(StandardCharsets.UTF_8));
        assertEquals(HexFormat.of().formatHex(md5), request.get("sign"));
    }
}
