package com.quaberex.client;

import com.quaberex.client.dto.BaseOutput;
import com.quaberex.client.dto.PageOutput;
import com.quaberex.client.dto.Response;
import com.quaberex.client.dto.SelectMoreDto;
import com.quaberex.client.dto.SelectOneDto;
import com.quaberex.client.dto.SingleOutput;
import com.quaberex.client.dto.WriteDto;

/**
 * 信息服务
 *
 */
public interface AppSvcService
{
    /**
     * 返回信息
     *
     * @param selectOneDto 请求入参dto
     * @return 输出结果
     */
    Response<SingleOutput> selectOne(SelectOneDto selectOneDto);

    /**
     * 返回信息
     *
     * @param selectMoreDto 请求入参dto
     * @return 输出结果
     */
    Response<PageOutput> selectMore(SelectMoreDto selectMoreDto);

    /**
     * 返回信息
     *
     * @param writeDto 请求入参dto
     * @return 输出结果
     */
    Response<BaseOutput> insert(WriteDto writeDto);

    /**
     * 返回信息
     *
     * @param writeDto 请求入参dto
     * @return 输出结果
     */
    Response<BaseOutput> delete(WriteDto writeDto);

    /**
     * 返回信息
     *
     * @param writeDto 请求入参dto
     * @return 输出结果
     */
    Response<BaseOutput> update(WriteDto writeDto);
}
