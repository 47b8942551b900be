/*
 * Holds three server URL prefixes read from a Properties object by load; the getters return null
 * until load runs, or when a key is absent.
 */
package com.quaberex.client.config;

import java.util.Properties;

/**
 * 服务器相关参数配置
 *
 */
public class HostConfig
{
    private String wfcUrlPrefix;
    private String wfcAssignUrlPrefix;
    private String wfcTaskUrlPrefix;

    /**
     * Each call overwrites all three fields, so a key missing now replaces an earlier value with
     * null.
     */
    public void load(Properties props){
        this.wfcUrlPrefix = props.getProperty("wfc.url.prefix");
        this.wfcAssignUrlPrefix = props.getProperty("wfc.url.assign.prefix");
        this.wfcTaskUrlPrefix = props.getProperty("wfc.url.task.prefix");
    }

    public String getWfcUrlPrefix() {
        return wfcUrlPrefix;
    }

    public String getWfcAssignUrlPrefix() {
        return wfcAssignUrlPrefix;
    }

    public String getWfcTaskUrlPrefix() {
        return wfcTaskUrlPrefix;
    }
}
