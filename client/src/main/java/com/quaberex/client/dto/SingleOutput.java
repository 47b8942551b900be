/*
 * Carries one record as a column-to-value map; the tests expect null when no row matched.
 */
package com.quaberex.client.dto;

import java.util.Map;

/**
 * <p>单条记录的返回消息</p>
 *
 */
public class SingleOutput extends BaseOutput
{
    private Map<String, Object> record;

    public Map<String, Object> getRecord() {
        return record;
    }

    public void setRecord(Map<String, Object> record) {
        this.record = record;
    }
}
