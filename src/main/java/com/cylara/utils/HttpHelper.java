package com.cylara.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Small HTTP client over HttpURLConnection. A request with params is sent as a signed form POST;
 * one without params is a GET of its URL. Failures come back as code -1, never as exceptions.
 */
public final class HttpHelper {
    private static volatile String defaultSignKey;

    private HttpHelper() {
    }

    public static class HttpRequest {
        public String url;
        public int timeout;
        public Map<String, String> params;
        public Map<String, String> headers;

        public HttpRequest(String url, int timeout) {
            this.url = url;
            this.timeout = timeout;
        }
    }

    public static class HttpResponse {
        public String url;
        public int code = -1;
        public String body;
    }

    public static void setDefaultSignKey(String key) {
        defaultSignKey = key;
    }

    /**
     * Sorted "k=v&..." with a trailing "sign", the MD5 of the sorted pairs followed by the key;
     * without a key no sign is added.
     */
    public static String buildQuery(Map<String, String> params, String signKey) {
        StringBuilder sb = new StringBuilder();
        StringBuilder plain = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                String value = e.getValue() == null ? "" : e.getValue();
                if (sb.length() > 0) {
                    sb.append('&');
                    plain.append('&');
                }
                sb.append(encode(e.getKey())).append('=').append(encode(value));
                plain.append(e.getKey()).append('=').append(value);
            }
        }
        if (signKey != null && !signKey.isEmpty()) {
            if (sb.length() > 0) sb.append('&');
            sb.append("sign=").append(md5(plain + signKey));
        }
        return sb.toString();
    }

    public static HttpResponse execute(HttpRequest request) {
        if (request.params == null) {
            return send("GET", request.url, null, request.headers, request.timeout, null);
        }
        String body = buildQuery(request.params, defaultSignKey);
        return send("POST", request.url, body, request.headers, request.timeout, null);
    }

    public static HttpResponse get(String url, int timeout) {
        return send("GET", url, null, null, timeout, null);
    }

    public static HttpResponse getWithParams(String url, int timeout, Map<String, String> params) {
        String query = buildQuery(params, null);
        String full = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        return send("GET", full, null, null, timeout, null);
    }

    /**
     * Saves the body of a 200 reply into file; the response body is then the file's path.
     */
    public static HttpResponse download(String url, int timeout, File file, Map<String, String> headers) {
        return send("GET", url, null, headers, timeout, file);
    }

    private static HttpResponse send(String method, String url, String body, Map<String, String> headers,
                                     int timeout, File saveTo) {
        HttpResponse response = new HttpResponse();
        response.url = url;
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            response.code = conn.getResponseCode();
            in = response.code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (saveTo != null && response.code == HttpURLConnection.HTTP_OK) {
                File parent = saveTo.getParentFile();
                if (parent != null) parent.mkdirs();
                OutputStream out = new FileOutputStream(saveTo);
                try {
                    FileHelper.copy(in, out);
                } finally {
                    FileHelper.closeQuietly(out);
                }
                response.body = saveTo.getAbsolutePath();
            } else if (in != null) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                FileHelper.copy(in, buf);
                response.body = buf.toString("UTF-8");
            }
        } catch (Exception e) {
            Logger.error("HttpHelper", url + " " + e);
            response.code = -1;
        } finally {
            FileHelper.closeQuietly(in);
            if (conn != null) conn.disconnect();
        }
        return response;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
