/*
 * Request body for a single-record query, with the same shape as WriteDto: a service code and a
 * key-value map, sent by HttpAppSvcService.selectOne.
 */
package com.quaberex.client.dto;

import java.util.HashMap;
import java.util.Map;

public class SelectOneDto extends BaseDto{

    private String svcCode;
    private Map<String, Object> saveDatas;

    /**
     * Starting with an empty map lets callers add entries through getSaveDatas without a null
     * check.
     */
    public SelectOneDto(){
        this.saveDatas = new HashMap<>();
    }

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public Map<String, Object> getSaveDatas() {
        return saveDatas;
    }

    public void setSaveDatas(Map<String, Object> saveDatas) {
        this.saveDatas = saveDatas;
    }
}
