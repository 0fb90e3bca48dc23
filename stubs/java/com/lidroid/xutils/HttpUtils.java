// Stand-in for xUtils 2's HttpUtils (not served by any registry here): real requests over HttpURLConnection on a background thread, answered on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int soTimeout = 15000;

    public HttpUtils configSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
        return this;
    }

    /** POST sends the params form-urlencoded, or multipart/form-data when one is a File; GET puts them in the query string. */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        // Each call starts a thread of its own and returns nothing that could cancel it; xUtils 2
        // runs requests on a shared pool of three threads by default and returns an HttpHandler
        // whose cancel() stops the request.
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection conn;
                    if (method == HttpRequest.HttpMethod.GET) {
                        String query = params == null ? "" : urlEncoded(params);
                        conn = open(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query);
                    } else {
                        conn = open(url);
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        if (params != null && params.hasFile()) {
                            String boundary = "----stub" + System.nanoTime();
                            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                            writeMultipart(conn.getOutputStream(), params, boundary);
                        } else {
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            OutputStream out = conn.getOutputStream();
                            out.write((params == null ? "" : urlEncoded(params)).getBytes("UTF-8"));
                            out.close();
                        }
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    copy(read(conn), body);
                    success(callBack, body.toString("UTF-8"));
                } catch (Exception e) {
                    failure(callBack, e);
                }
            }
        }).start();
    }

    /** GETs url into the file at target and answers with that file. */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        // The body is always written into target from its first byte, and only onSuccess or
        // onFailure is called; xUtils 2 can resume a partly downloaded file and also reports
        // progress through onStart and onLoading.
        new Thread(new Runnable() {
            public void run() {
                try {
                    File file = new File(target);
                    InputStream in = read(open(url));
                    FileOutputStream out = new FileOutputStream(file);
                    copy(in, out);
                    out.close();
                    success(callBack, file);
                } catch (Exception e) {
                    failure(callBack, e);
                }
            }
        }).start();
    }

    private HttpURLConnection open(String url) throws IOException, URISyntaxException {
        // as xUtils' URIBuilder sends it: characters outside ASCII %-encoded as UTF-8.
        // openConnection() without a Proxy argument: the JVM's proxy settings apply.
        HttpURLConnection conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(soTimeout);
        return conn;
    }

    private static InputStream read(HttpURLConnection conn) throws IOException, HttpException {
        int code = conn.getResponseCode();
        if (code >= 300) {
            throw new HttpException("HTTP " + code + " " + conn.getResponseMessage());
        }
        return conn.getInputStream();
    }

    private static String urlEncoded(RequestParams params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : params.getBodyParams()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=');
            if (p[1] != null) sb.append(URLEncoder.encode(p[1].toString(), "UTF-8"));
        }
        return sb.toString();
    }

    private static void writeMultipart(OutputStream os, RequestParams params, String boundary) throws IOException {
        DataOutputStream out = new DataOutputStream(os);
        for (Object[] p : params.getBodyParams()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"").getBytes("UTF-8"));
            if (p[1] instanceof File) {
                File file = (File) p[1];
                out.write(("; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes("UTF-8"));
                FileInputStream in = new FileInputStream(file);
                copy(in, out);
            } else {
                out.write(("\r\n\r\n" + (p[1] == null ? "" : p[1])).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        in.close();
    }

    private static <T> void success(final RequestCallBack<T> callBack, final T result) {
        MAIN.post(new Runnable() {
            public void run() {
                callBack.onSuccess(new ResponseInfo<T>(result));
            }
        });
    }

    private static void failure(final RequestCallBack<?> callBack, final Exception e) {
        final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
        MAIN.post(new Runnable() {
            public void run() {
                callBack.onFailure(error, String.valueOf(e.getMessage()));
            }
        });
    }
}
