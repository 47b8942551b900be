/*
 * Sends each AppSvcService call as a POST to one data-service endpoint through HttpAppClient, then
 * parses the returned JSON text into a typed Response. The five methods use the same URL and
 * differ only in the dto they send and the type they parse.
 */
package com.quaberex.client.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.quaberex.client.AppSvcService;
import com.quaberex.client.dto.BaseOutput;
import com.quaberex.client.dto.PageOutput;
import com.quaberex.client.dto.Response;
import com.quaberex.client.dto.SelectMoreDto;
import com.quaberex.client.dto.SelectOneDto;
import com.quaberex.client.dto.SingleOutput;
import com.quaberex.client.dto.WriteDto;
import com.quaberex.client.util.JsonUtils;

public class HttpAppSvcService implements AppSvcService {
    private final String urlPrefix;

    private HttpAppClient client;

    public HttpAppSvcService(HttpAppClient client)
    {
        this.client = client;
        // The prefix is read once here, so a later change to the client's prefix does not reach
        // this instance.
        this.urlPrefix = this.client.getUrlPrefix();
    }

    @Override
    public Response<SingleOutput> selectOne(SelectOneDto selectOneDto) {
        String response = client.sendPostRequest(urlPrefix + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                selectOneDto);

        // The anonymous TypeReference subclass keeps the full generic type Response<SingleOutput>
        // at runtime, which a plain Class cannot do because of erasure.
        return JsonUtils.parseObject(response, new TypeReference<Response<SingleOutput>>(){});
    }

    @Override
    public Response<PageOutput> selectMore(SelectMoreDto selectMoreDto) {
        String response = client.sendPostRequest(urlPrefix + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                selectMoreDto);

        return JsonUtils.parseObject(response, new TypeReference<Response<PageOutput>>(){});
    }

    @Override
    public Response<BaseOutput> insert(WriteDto writeDto) {
        // insert, delete and update pass the same URL and the same WriteDto type, so the dto's
        // content is the only thing that differs between these three calls.
        String response = client.sendPostRequest(urlPrefix + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                writeDto);

        return JsonUtils.parseObject(response, new TypeReference<Response<BaseOutput>>(){});
    }

    @Override
    public Response<BaseOutput> delete(WriteDto writeDto) {
        String response = client.sendPostRequest(urlPrefix + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                writeDto);

        return JsonUtils.parseObject(response, new TypeReference<Response<BaseOutput>>(){});
    }

    @Override
    public Response<BaseOutput> update(WriteDto writeDto) {
        String response = client.sendPostRequest(urlPrefix + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                writeDto);

        return JsonUtils.parseObject(response, new TypeReference<Response<BaseOutput>>(){});
    }

}
