package com.quaberex.client;

/**
 * 服务工厂接口
 * <p>
 * 封装服务工厂创建逻辑<br>
 * 服务器地址及客户端生成由子类实现<br>
 * HttpAppServiceFactory 通过http协议访问<br><br>
 *
 */
public interface AppServiceFactory
{
    /**
     * 初始化工厂
     */
    void init();

    /**
     * 销毁工厂
     */
    void destroy();

    /**
     * 获取应用程序服务
     */
    AppSvcService getAppProcessService();
}
