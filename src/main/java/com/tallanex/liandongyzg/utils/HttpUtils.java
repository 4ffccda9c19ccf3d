/*
 * Sends HTTP requests over HttpURLConnection. getRequestByPOST URL-encodes a map into a form body
 * and hands it to post, which returns the body only for status 200. doPost adds encoded query
 * parameters, sends a string body with the given method and wraps the status, headers and body
 * (error bodies included) in an Apache BasicHttpResponse. Both paths go through open, which sets
 * timeouts and headers and writes the body, and through read, which drains and closes a stream.
 */
package com.tallanex.liandongyzg.utils;

import com.tallanex.liandongyzg.net.ActionOfUrl;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP POST。
 * getRequestByPOST：向 url + action 提交表单字段（application/x-www-form-urlencoded，UTF-8），
 * 各页面把加密后的请求 JSON 放在字段 requestData 中；HTTP 200 时返回响应体，否则返回 null。
 * doPost：阿里云市场接口的调用方式（host + path + 查询参数，请求体为字符串）。
 */
public class HttpUtils {

    /**
     * Values are in milliseconds: 15 s to connect and 30 s to wait for data. Exceeding either
     * throws SocketTimeoutException out of the calling method.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    public String getRequestByPOST(String url, String action, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // URLEncoder writes spaces as '+' and escapes reserved characters, so
                // {requestData: "a b&c"} becomes requestData=a+b%26c. A null value leaves just
                // "key=", and pairs follow the map's iteration order.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                if (entry.getValue() != null) {
                    form.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        return post(ActionOfUrl.getURL(url, action), headers, form.toString().getBytes("UTF-8"));
    }

    /**
     * 同 getRequestByPOST（部分页面用的写法）
     */
    public String getRequestbyPOST(String url, String action, Map<String, String> params) throws Exception {
        return getRequestByPOST(url, action, params);
    }

    /**
     * POST 请求体，HTTP 200 时返回响应体（UTF-8），否则返回 null
     */
    public static String post(String url, Map<String, String> headers, byte[] body) throws Exception {
        HttpURLConnection conn = open(url, "POST", headers, body);
        try {
            // Any status other than 200, including other 2xx codes, yields null without reading
            // the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return new String(read(conn.getInputStream()), "UTF-8");
        } finally {
            // disconnect runs on every path, including after an exception while reading.
            conn.disconnect();
        }
    }

    public static HttpResponse doPost(String host, String path, String method,
                                      Map<String, String> headers, Map<String, String> querys,
                                      String body) throws Exception {
        StringBuilder url = new StringBuilder(host).append(path);
        if (querys != null && !querys.isEmpty()) {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : querys.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                if (entry.getValue() != null) {
                    query.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            url.append('?').append(query);
        }
        // A null body is sent as zero bytes, because open always writes a body.
        HttpURLConnection conn = open(url.toString(), method, headers, body == null ? new byte[0] : body.getBytes("UTF-8"));
        try {
            int code = conn.getResponseCode();
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, conn.getResponseMessage());
            for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key, so skipping it
                // copies only real headers.
                if (header.getKey() != null) {
                    for (String value : header.getValue()) {
                        response.addHeader(header.getKey(), value);
                    }
                }
            }
            // From status 400 on, the body comes from the error stream, which can be null; the
            // entity is then empty rather than absent.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayEntity entity = new ByteArrayEntity(in == null ? new byte[0] : read(in));
            entity.setContentType(conn.getContentType());
            response.setEntity(entity);
            return response;
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url, String method, Map<String, String> headers, byte[] body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setRequestMethod(method);
        // Output is enabled for every request and the body is written before returning. Headers
        // must therefore be set here, since getOutputStream connects and request properties cannot
        // change after that.
        conn.setDoOutput(true);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        OutputStream out = conn.getOutputStream();
        out.write(body);
        out.close();
        return conn;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // Copies in 4 KB chunks until end of stream, then closes the stream.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toByteArray();
    }
}
