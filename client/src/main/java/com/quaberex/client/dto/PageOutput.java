/*
 * One page of records, each a column-to-value map, plus total, which counts every match: in the
 * paging test, page 2 of size 1 holds one record while total is 2.
 */
package com.quaberex.client.dto;

import java.util.List;
import java.util.Map;

/**
 * <p>分页查询的返回消息</p>
 *
 */
public class PageOutput extends BaseOutput
{
    private List<Map<String, Object>> records;
    private long total;

    public List<Map<String, Object>> getRecords() {
        return records;
    }

    public void setRecords(List<Map<String, Object>> records) {
        this.records = records;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
