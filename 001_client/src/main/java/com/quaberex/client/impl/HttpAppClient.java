package com.quaberex.client.impl;

import com.quaberex.client.AppClient;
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
public class HttpAppClient implements AppClient
{
    private String appId;
    private String appSecret;
    private String tenantId;
    private String urlPrefix;
    private int socketTimeout = 30000;
    private int connectTimeout = 10000;

    /**
     * 以json格式POST带签名的请求
     *
     * @param url 请求地址
     * @param body 业务参数
     * @return 响应体
     */
    public String sendPostRequest(String url, Object body)
    {
        byte[] request = HttpUtils.createRequest(tenantId, appId, appSecret, body).getBytes(StandardCharsets.UTF_8);
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(socketTimeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream())
            {
                out.write(request);
            }
            int status = connection.getResponseCode();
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

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }
}
