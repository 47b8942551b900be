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
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpAppSvcService(HttpAppClient client)
    {
        this.client = client;
        this.URL_PREFIX = this.client.getUrlPrefix();
    }

    @Override
    public Response<SingleOutput> selectOne(SelectOneDto selectOneDto) {
        String response = client.sendPostRequest(URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                selectOneDto);

        TypeReference<Response<SingleOutput>> typeReference = new TypeReference<Response<SingleOutput>>(){};
        return JsonUtils.parseObject(response, typeReference);
    }

    @Override
    public Response<PageOutput> selectMore(SelectMoreDto selectMoreDto) {
        String response = client.sendPostRequest(URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                selectMoreDto);

        TypeReference<Response<PageOutput>> typeReference = new TypeReference<Response<PageOutput>>(){};
        return JsonUtils.parseObject(response, typeReference);
    }

    @Override
    public Response<BaseOutput> insert(WriteDto writeDto) {
        String response = client.sendPostRequest(URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                writeDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>(){};
        return JsonUtils.parseObject(response, typeReference);
    }

    @Override
    public Response<BaseOutput> delete(WriteDto writeDto) {
        String response = client.sendPostRequest(URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                writeDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>(){};
        return JsonUtils.parseObject(response, typeReference);
    }

    @Override
    public Response<BaseOutput> update(WriteDto writeDto) {
        String response = client.sendPostRequest(URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode",
                writeDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>(){};
        return JsonUtils.parseObject(response, typeReference);
    }

}
