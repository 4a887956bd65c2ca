/*
 * Gives Retrofit a NewsResponseBodyConverter for every response type and never returns null, so no
 * other converter handles a response body. All converters share the factory's single Gson.
 */
package io.simi.top.utils;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * Parses responses through NewsResponseBodyConverter.
 */
public final class NewsConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static NewsConverterFactory create() {
        return new NewsConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new NewsResponseBodyConverter<>(gson, type);
    }
}
