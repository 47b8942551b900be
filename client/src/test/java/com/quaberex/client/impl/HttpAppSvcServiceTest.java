/*
 * Tests AppSvcService end to end against a DataServiceStub HTTP server started once for the class,
 * building each service through HttpAppServiceFactory from an AppClientConfig, with init called
 * before getAppProcessService. Rows persist for the whole class, so each test uses its own table
 * prefix in svcCode (ins, one, more, upd, del, bad) and never sees another test's rows. The
 * helpers build the DTOs and unwrap the Response data.
 */
package com.quaberex.client.impl;

import com.quaberex.client.AppClientConfig;
import com.quaberex.client.AppServiceFactory;
import com.quaberex.client.AppSvcService;
import com.quaberex.client.dto.DataSvcPageQuery;
import com.quaberex.client.dto.PageOutput;
import com.quaberex.client.dto.SelectMoreDto;
import com.quaberex.client.dto.SelectOneDto;
import com.quaberex.client.dto.WriteDto;
import com.quaberex.client.exception.AppClientException;
import com.quaberex.stubs.DataServiceStub;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class HttpAppSvcServiceTest
{
    /**
     * The rows behind this server live until stopStandIn, so they outlast each single test.
     */
    private static HttpServer server;
    private static String url;
    private static AppSvcService service;

    @BeforeAll
    static void startStandIn() throws IOException
    {
        server = DataServiceStub.start(0, "app-1", "secret-1");
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The shared service uses the secret the server was started with, so its requests pass the
        // sign check.
        service = service("secret-1", url);
    }

    @AfterAll
    static void stopStandIn()
    {
        server.stop(0);
    }

    private static AppSvcService service(String appSecret, String urlPrefix)
    {
        AppClientConfig config = new AppClientConfig();
        config.setAppId("app-1");
        config.setAppSecret(appSecret);
        config.setTenantId("tenant-1");
        config.setUrlPrefix(urlPrefix);
        AppServiceFactory factory = new HttpAppServiceFactory(config);
        factory.init();
        return factory.getAppProcessService();
    }

    private static WriteDto write(String svcCode, Map<String, Object> saveDatas)
    {
        WriteDto dto = new WriteDto();
        dto.setSvcCode(svcCode);
        dto.setSaveDatas(saveDatas);
        return dto;
    }

    private static Map<String, Object> selectOne(String svcCode, Map<String, Object> fields)
    {
        SelectOneDto dto = new SelectOneDto();
        dto.setSvcCode(svcCode);
        dto.setSaveDatas(fields);
        return service.selectOne(dto).getData().getRecord();
    }

    private static PageOutput selectMore(String svcCode, int pageNum, int pageSize, Map<String, Object> params)
    {
        DataSvcPageQuery query = new DataSvcPageQuery();
        query.setPageNum(pageNum);
        query.setPageSize(pageSize);
        query.setParams(params);
        SelectMoreDto dto = new SelectMoreDto();
        dto.setSvcCode(svcCode);
        dto.setQuery(query);
        return service.selectMore(dto).getData();
    }

    @Test
    void insertAddsRows()
    {
        service.insert(write("ins.insert", Map.of("id", 1)));
        service.insert(write("ins.insert", Map.of("id", 2)));

        // Both rows land in table ins, and empty params match every row, so total is 2.
        assertEquals(2, selectMore("ins.selectMore", 1, 10, Map.of()).getTotal());
    }

    @Test
    void selectOneFindsTheRowByAField()
    {
        service.insert(write("one.insert", Map.of("id", 1, "name", "ann")));
        service.insert(write("one.insert", Map.of("id", 2, "name", "bob")));

        // Matching looks only at the given fields, so name bob finds id 2, while eve matches
        // nothing and gives a null record.
        assertEquals(2, selectOne("one.selectOne", Map.of("name", "bob")).get("id"));
        assertNull(selectOne("one.selectOne", Map.of("name", "eve")));
    }

    @Test
    void selectMoreGivesTheAskedPageOfMatchingRowsAndTheTotal()
    {
        service.insert(write("more.insert", Map.of("id", 1, "kind", "a")));
        service.insert(write("more.insert", Map.of("id", 2, "kind", "b")));
        service.insert(write("more.insert", Map.of("id", 3, "kind", "a")));

        // Rows 1 and 3 match kind a; page 2 of size 1 skips (2-1)*1 = 1 match and leaves row 3,
        // while total still counts both matches.
        PageOutput page = selectMore("more.selectMore", 2, 1, Map.of("kind", "a"));
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getRecords().size());
        assertEquals(3, page.getRecords().get(0).get("id"));
    }

    @Test
    void updateChangesAField()
    {
        service.insert(write("upd.insert", Map.of("id", 1, "name", "ann")));

        // The update is matched on id, and its given fields overwrite those of the stored row.
        service.update(write("upd.update", Map.of("id", 1, "name", "amy")));
        assertEquals("amy", selectOne("upd.selectOne", Map.of("id", 1)).get("name"));
    }

    @Test
    void deleteRemovesARow()
    {
        service.insert(write("del.insert", Map.of("id", 1)));
        service.insert(write("del.insert", Map.of("id", 2)));

        // Delete matches on id alone, so row 2 stays.
        service.delete(write("del.delete", Map.of("id", 1)));
        assertNull(selectOne("del.selectOne", Map.of("id", 1)));
        assertEquals(2, selectOne("del.selectOne", Map.of("id", 2)).get("id"));
    }

    @Test
    void aWrongSecretIsRefused()
    {
        // A wrong secret still gets a reply, with a nonzero code rather than an exception; the
        // select then shows that the row was never stored.
        assertNotEquals(0, service("wrong", url).insert(write("bad.insert", Map.of("id", 1))).getCode());
        assertEquals(0, selectMore("bad.selectMore", 1, 10, Map.of()).getTotal());
    }

    @Test
    void aFailedConnectionOrHttpErrorThrows()
    {
        // Port 1 is expected to refuse the connection and the /missing prefix to draw an HTTP
        // error status; both must surface as AppClientException.
        assertThrows(AppClientException.class, () -> service("secret-1", "http://127.0.0.1:1").insert(write("x.insert", Map.of())));
        assertThrows(AppClientException.class, () -> service("secret-1", url + "/missing").insert(write("x.insert", Map.of())));
    }
}
