/*
 * Stand-in for the remote data service, for tests and tries: not the real service. It checks app_id
 * and sign and keeps rows in memory per table; a svcCode reads "<table>.<operation>".
 * Start: DataServiceStub <port> <appId> <appSecret>
 */
package com.quaberex.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class DataServiceStub
{
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>(){};

    private final String appId;
    private final String appSecret;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    private DataServiceStub(String appId, String appSecret)
    {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public static void main(String[] args) throws IOException
    {
        start(Integer.parseInt(args[0]), args[1], args[2]);
    }

    /** Serves on 127.0.0.1; port 0 takes a free port, which server.getAddress() tells. */
    public static HttpServer start(int port, String appId, String appSecret) throws IOException
    {
        DataServiceStub stub = new DataServiceStub(appId, appSecret);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apps/api/v1/public/dataSvc/handleDataBySvcCode", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        Map<String, Object> request = MAPPER.readValue(exchange.getRequestBody(), MAP);
        String timestamp = String.valueOf(request.get("timestamp"));
        String bizParams = String.valueOf(request.get("biz_params"));
        Map<String, Object> answer;
        if (!appId.equals(request.get("app_id")) || !md5Hex(appSecret + timestamp + bizParams).equals(request.get("sign")))
        {
            answer = answer(1, "bad app_id or sign", Map.of());
        }
        else
        {
            answer = serve(MAPPER.readValue(bizParams, MAP));
        }
        byte[] body = MAPPER.writeValueAsBytes(answer);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> serve(Map<String, Object> biz)
    {
        String svcCode = String.valueOf(biz.get("svcCode"));
        int dot = svcCode.lastIndexOf('.');
        List<Map<String, Object>> rows = tables.computeIfAbsent(svcCode.substring(0, Math.max(dot, 0)), t -> new ArrayList<>());
        Map<String, Object> saveDatas = (Map<String, Object>) biz.get("saveDatas");
        Map<String, Object> data = new HashMap<>();
        switch (svcCode.substring(dot + 1))
        {
            case "insert":
                rows.add(new HashMap<>(saveDatas));
                break;
            case "selectOne":
                data.put("record", rows.stream().filter(row -> matches(row, saveDatas)).findFirst().orElse(null));
                break;
            case "selectMore":
                Map<String, Object> query = (Map<String, Object>) biz.get("query");
                int pageNum = ((Number) query.get("pageNum")).intValue();
                int pageSize = ((Number) query.get("pageSize")).intValue();
                List<Map<String, Object>> found = rows.stream()
                        .filter(row -> matches(row, (Map<String, Object>) query.get("params")))
                        .collect(Collectors.toList());
                int from = Math.min(Math.max(pageNum - 1, 0) * pageSize, found.size());
                data.put("records", found.subList(from, Math.min(from + pageSize, found.size())));
                data.put("total", found.size());
                break;
            case "update":
                rows.stream().filter(row -> sameId(row, saveDatas)).forEach(row -> row.putAll(saveDatas));
                break;
            case "delete":
                rows.removeIf(row -> sameId(row, saveDatas));
                break;
            default:
                return answer(1, "unknown svcCode: " + svcCode, Map.of());
        }
        return answer(0, "success", data);
    }

    private static boolean matches(Map<String, Object> row, Map<String, Object> fields)
    {
        return fields == null || row.entrySet().containsAll(fields.entrySet());
    }

    private static boolean sameId(Map<String, Object> row, Map<String, Object> saveDatas)
    {
        return Objects.equals(row.get("id"), saveDatas.get("id"));
    }

    private static Map<String, Object> answer(int code, String message, Object data)
    {
        return Map.of("code", code, "message", message, "data", data);
    }

    private static String md5Hex(String text)
    {
        try
        {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
