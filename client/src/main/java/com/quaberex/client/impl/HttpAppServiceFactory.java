/*
 * Builds one HttpAppClient from an AppClientConfig in init and hands it to each HttpAppSvcService
 * that getAppProcessService creates. init must run first: before it, the client field is null and
 * the service constructor fails when it reads the URL prefix.
 */
package com.quaberex.client.impl;

import com.quaberex.client.AppClientConfig;
import com.quaberex.client.AppServiceFactory;
import com.quaberex.client.AppSvcService;

/**
 * 使用http协议的服务工厂
 *
 */
public class HttpAppServiceFactory implements AppServiceFactory
{
    private AppClientConfig config;
    private HttpAppClient client;

    public HttpAppServiceFactory(AppClientConfig appClientConfig)
    {
        this.config = appClientConfig;
    }

    @Override
    public void init()
    {
        System.out.println("HttpAppServiceFactory init! Config: " + config);
        this.client = new HttpAppClient();
        this.client.setAppId(config.getAppId());
        this.client.setAppSecret(config.getAppSecret());
        // A timeout of 0 counts as unset and leaves the client's own value in place.
        if (config.getSocketTimeout() != 0)
        {
            this.client.setSocketTimeout(config.getSocketTimeout());
        }
        if (config.getConnectTimeout() != 0)
        {
            this.client.setConnectTimeout(config.getConnectTimeout());
        }
        this.client.setUrlPrefix(config.getUrlPrefix());
        this.client.setTenantId(config.getTenantId());
    }

    @Override
    public void destroy()
    {
        System.out.println("HttpAppServiceFactory destroy!");
    }

    @Override
    public AppSvcService getAppProcessService()
    {
        // Each call makes a new service, but all of them share the single client built by the
        // latest init.
        return new HttpAppSvcService(this.client);
    }
}
