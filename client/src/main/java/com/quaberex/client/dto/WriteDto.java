/*
 * Request body shared by insert, delete and update, which all send it unchanged to one URL, so the
 * three calls differ only in this dto's content.
 */
package com.quaberex.client.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>写操作(新增/删除/修改)dto</p>
 *
 */
public class WriteDto extends BaseDto
{
    private String svcCode;
    private Map<String, Object> saveDatas;

    public WriteDto()
    {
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

    /**
     * Stores the given reference in place of the default map; passing null leaves getSaveDatas
     * returning null.
     */
    public void setSaveDatas(Map<String, Object> saveDatas) {
        this.saveDatas = saveDatas;
    }
}
