/*
 * Holds one lazily built OkHttpClient whose interceptor passes every request URL through route.
 * When a system property names a server, route sends name-based hosts to that server's scheme,
 * host and port. The property is read again on each request, so setting or clearing it takes
 * effect without rebuilding the client. Callers reach the client through
 * getInstance().getOkHttpClient().
 */
package com.zaltatro.efile.utils.okhttp;

import com.zaltatro.efile.utils.LogsOut;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 共用的 OkHttpClient。
 * <p>
 * 系统属性 {@link #KEY_SERVER}（如 http://127.0.0.1:8080）设置时，请求中以名字写出的主机
 * （不是 IP、不是 localhost）都改发到这个地址，路径和参数不变。
 */
public class OkHttpUtils {
    private static final String TAG = "OkHttpUtils";
    public static final String KEY_SERVER = "efile.server";
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = route(request.url());
                        // route returns the very same object when it does not rewrite, so this
                        // identity check skips rebuilding the request.
                        if (url != request.url()) {
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static OkHttpUtils getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) instance = new OkHttpUtils();
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 按 {@link #KEY_SERVER} 改写主机；未设置或主机是 IP/localhost 时原样返回
     */
    public static HttpUrl route(HttpUrl url) {
        String server = System.getProperty(KEY_SERVER);
        if (server == null || server.isEmpty()) return url;
        String host = url.host();
        // IPv4 literals (only digits and dots) and IPv6 hosts (which contain a colon) are left
        // alone, as is localhost.
        if (host.equals("localhost") || host.matches("[0-9.]+") || host.contains(":")) return url;
        // A property value that cannot be parsed as a URL yields null here, and the original URL
        // is used.
        HttpUrl base = HttpUrl.parse(server);
        if (base == null) return url;
        // Only scheme, host and port are taken from the property; path, query and fragment stay.
        // An https request can therefore go out over plain http, and a property without a port
        // gets its scheme's default port.
        HttpUrl routed = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        LogsOut.v(TAG, url + " -> " + routed);
        return routed;
    }
}
