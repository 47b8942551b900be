/*
 * Plain mutable settings holder for the app id, secret and tenant id that requests are signed
 * with, the service URL prefix and two timeouts; fields stay null or 0 until set. HttpAppClient
 * and the Spring properties class extend it, and HttpAppServiceFactory is built from one.
 */
package com.quaberex.client;

/**
 * 客户端配置
 * <p>
 * socketTimeout / connectTimeout 为0时使用客户端默认值
 */
public class AppClientConfig
{
    private String appId;
    private String appSecret;
    private String tenantId;
    private String urlPrefix;
    /**
     * Both are in milliseconds, since HttpAppClient passes them straight to HttpURLConnection.
     */
    private int socketTimeout;
    private int connectTimeout;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getTenantId() {
        return tenantId;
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

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }
}
