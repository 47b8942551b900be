/*
 * Request body for a paged query: a service code plus a page query object, serialized to JSON when
 * HttpAppSvcService.selectMore sends it.
 */
package com.quaberex.client.dto;

/**
 * 分页查询dto
 *
 */
public class SelectMoreDto extends BaseDto
{
    private String svcCode;
    private DataSvcPageQuery query;
    public SelectMoreDto()
    {
    }

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public DataSvcPageQuery getQuery() {
        return query;
    }

    public void setQuery(DataSvcPageQuery query) {
        this.query = query;
    }
}
