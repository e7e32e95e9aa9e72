/*
 * Shares one default-configured Gson, created when the class loads, so every caller uses the same
 * instance.
 */
package common.api;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson
 */
public class GsonProvider {
    private static final GsonProvider INSTANCE = new GsonProvider();
    private final Gson gson = new Gson();

    public static GsonProvider getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
