/*
 * Retrofit endpoint declarations against the base URL constant: one fetches a single article's
 * content by id as a NewsModel, the other fetches a list page keyed by the last seen id, time and
 * a device id.
 */
package io.simi.top.net;

import io.simi.top.model.ApiNewsListModel;
import io.simi.top.model.NewsModel;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface Api {
    String TENCENT_TECH_URL = "http://r.inews.qq.com";

    @GET("/getSimpleNews/22_android/news_news_tech/{id}")
    Call<NewsModel> getTencentTechNewsContent(@Path("id") String id);

    @GET("/getQQNewsUnreadList?appver=22_android&chlid=news_news_tech")
    Call<ApiNewsListModel> getTencentTechNewsList(
            @Query("last_id") String lastId,
            @Query("devid") String deviceId,
            @Query("last_time") long lastTime
    );
}
