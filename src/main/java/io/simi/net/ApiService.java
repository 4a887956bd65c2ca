/*
 * Keeps one process-wide Retrofit instance and one cached API proxy in static fields. initialize
 * builds the Retrofit from a base URL and a converter factory, falling back to Gson when none is
 * given. instance rebuilds and returns it with a new URL and converter. Either must run before
 * api(), which reads the shared field.
 */
package io.simi.net;

import retrofit.Converter;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * 描述：依赖与Retrofit
 * 初始化@{@link #initialize(String)}或@{@link #initialize(String, Converter.Factory)}
 */
public class ApiService {
    private static Retrofit retrofit;
    private static Object api;

    private ApiService() {
    }

    /**
     * 使用Retrofit默认的{@link GsonConverterFactory}
     *
     * @param baseUrl
     */
    public static void initialize(String baseUrl) {
        initialize(baseUrl, null);
    }

    public static void initialize(String baseUrl, Converter.Factory converterFactory) {
        if (converterFactory == null) {
            converterFactory = GsonConverterFactory.create();
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .build();
    }

    public static Retrofit instance(String baseUrl, Converter.Factory converterFactory) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .build();
        return retrofit;
    }

    @SuppressWarnings("unchecked")
    public static <T> T api(Class<T> clazz) {
        // The proxy is created only on the first call, from whichever Retrofit is current at that
        // moment; every later call returns that same object cast to T.
        if (api == null)
            api = retrofit.create(clazz);
        return (T) api;
    }
}
