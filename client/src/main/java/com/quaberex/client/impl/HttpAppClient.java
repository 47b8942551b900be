/*
 * Sends signed JSON POSTs over HttpURLConnection, taking its credentials and timeouts from the
 * AppClientConfig fields it inherits. sendPostRequest has HttpUtils wrap the body with the tenant,
 * app id and secret, writes the result as UTF-8, and returns the reply text only for 2xx statuses.
 * Non-2xx replies and I/O failures both surface as AppClientException.
 */
package com.quaberex.client.impl;

import com.quaberex.client.AppClient;
import com.quaberex.client.AppClientConfig;
import com.quaberex.client.exception.AppClientException;
import com.quaberex.client.util.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 通过http协议访问服务的客户端
 *
 */
public class HttpAppClient extends AppClientConfig implements AppClient
{
    public HttpAppClient()
    {
        // Defaults are a 30 s read timeout and a 10 s connect timeout; setters called later
        // replace them.
        setSocketTimeout(30000);
        setConnectTimeout(10000);
    }

    /**
     * 以json格式POST带签名的请求
     *
     * @param url 请求地址
     * @param body 业务参数
     * @return 响应体
     */
    public String sendPostRequest(String url, Object body)
    {
        byte[] request = HttpUtils.createRequest(getTenantId(), getAppId(), getAppSecret(), body).getBytes(StandardCharsets.UTF_8);
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(getConnectTimeout());
            connection.setReadTimeout(getSocketTimeout());
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream())
            {
                out.write(request);
            }
            int status = connection.getResponseCode();
            // Checked before reading, because getInputStream throws for error statuses; this way a
            // 404 gives a message naming the status and the URL.
            if (status < 200 || status >= 300)
            {
                throw new AppClientException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream())
            {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        catch (IOException e)
        {
            throw new AppClientException("POST to " + url + " failed", e);
        }
    }
}
