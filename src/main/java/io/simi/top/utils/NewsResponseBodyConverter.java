/*
 * Retrofit converter that edits the raw JSON text of a response body before letting Gson parse it
 * into the requested type.
 */
package io.simi.top.utils;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.Converter;

final class NewsResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    NewsResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    /*去掉以IMG_、VIDEO_加数字作为key的部分，并把attribute从对象改成数组，
    * 这样GSON才能把attribute解析成List。*/
    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory. For example {"IMG_1":{a},"IMG_2":{b}} as the
        // attribute value becomes [{a},{b}]. The two brace swaps match only the exact text with no
        // whitespace; when that text is absent, the body is parsed unchanged.
        String response = value.string().replaceAll("\"IMG_[0-9]*\":", "").trim()
                .replaceAll("\"VIDEO_[0-9]*\":", "")
                .replace("\"attribute\":{", "\"attribute\":[")
                .replace("},\"relate_news\"", "],\"relate_news\"");
        return gson.fromJson(response, type);
    }
}
