package common.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 持有一个 host 的 Retrofit，并提供接口服务
 */
public abstract class AbsRetrofitManager {
    protected static AbsRetrofitManager retrofitManager;

    /**
     * Session cookies, kept in memory for the whole process. All API host names belong to the one
     * backend, so every kept cookie is sent to each of them: the session the backend ties to the
     * user at login also covers the calls that carry no token.
     */
    private static final Map<String, Cookie> COOKIES = new ConcurrentHashMap<>();
    private static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                COOKIES.put(cookie.name(), cookie);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            for (Cookie cookie : COOKIES.values()) {
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }
    };

    private Retrofit retrofit;

    public abstract String getDefaultApiHost();

    public synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getDefaultApiHost())
                    .client(new OkHttpClient.Builder().cookieJar(COOKIE_JAR).build())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * 释放 Retrofit，下次 getService 时重新创建（cookie 保留）
     */
    public synchronized void onDestory() {
        retrofit = null;
    }
}
