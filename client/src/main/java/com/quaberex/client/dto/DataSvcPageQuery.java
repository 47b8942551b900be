/*
 * Paging request: a page number, a page size and the field values a row must match.
 */
package com.quaberex.client.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页查询条件
 *
 */
public class DataSvcPageQuery
{
    /** 页码, 从1开始 */
    private int pageNum;
    private int pageSize;
    /** 需匹配的字段值 */
    private Map<String, Object> params;

    public DataSvcPageQuery()
    {
        // Starts as an empty mutable map, so callers can add match fields without calling
        // setParams; setParams may still replace it with null or an immutable map.
        this.params = new HashMap<>();
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
