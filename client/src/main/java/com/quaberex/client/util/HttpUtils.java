/*
 * Wraps a business object in a signed JSON envelope. The object is serialized once, signed
 * together with a second-resolution timestamp and the app secret, and placed beside app_id,
 * tenant_id and the signature. generateRequestBodyString returns the same result for callers who
 * build their requests without HttpAppClient.
 */
package com.quaberex.client.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>http相关工具类</p>
 *
 */
public class HttpUtils
{
    private HttpUtils()
    {
    }

    /**
     *  生成请求体字符串, 方便client不使用HttpAppClient调用
     */
    public static String generateRequestBodyString(String tenantId, String appId, String appSecret, Object requestBody)
    {
        return createRequest(tenantId, appId, appSecret, requestBody);
    }
    /**
     * 封装请求dto
     * @param reqParam 需要处理的输入参数
     * @return 带签名的请求体json字符串
     */
    public static String createRequest(String tenantId, String appId, String appSecret, Object reqParam) {
        Timestamp timestamp = TimeUtils.getCurrentTime();
        String timestampStr = TimeUtils.formatTimestampShort(timestamp);
        // The same JSON string is both signed and sent as biz_params, so the signature covers
        // exactly the text the receiver gets.
        String bizParams = JsonUtils.toJsonString(reqParam);

        // 签名
        String sign = generateSign(appSecret, timestampStr, bizParams);

        Map<String, String> requestMap = new HashMap<>();
        // The secret itself is not put in the envelope; it enters only through the signature.
        requestMap.put("app_id", appId);
        requestMap.put("timestamp", timestampStr);
        requestMap.put("biz_params", bizParams);
        requestMap.put("sign", sign);
        requestMap.put("tenant_id", tenantId);

        return JsonUtils.toJsonString(requestMap);
    }

    /**
     * 生成签名
     * sign = MD5(appSecret + timestamp + bizParams)
     * @param appSecret appSecret
     * @param timestamp timestamp
     * @param bizParams bizParams
     * @return 生成的签名
     */
    private static String generateSign(String appSecret, String timestamp, String bizParams) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            String str = appSecret + timestamp + bizParams;
            md.update(str.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = md.digest();

            for(int i = 0; i < bytes.length; i++) {
                // Masking with 0xff maps each signed byte to 0..255, and values below 16 get a
                // leading zero: 5 becomes "05" and -1 becomes "ff". A 16-byte digest therefore
                // yields 32 hex characters.
                if ((0xff & bytes[i]) < 16) {
                    sb.append("0" + Integer.toHexString(0xff & bytes[i]));
                } else {
                    sb.append(Integer.toHexString(0xff & bytes[i]));
                }
            }
        } catch (NoSuchAlgorithmException ignored) {
        }
        return sb.toString();
    }
}
