/*
 * Plain JUnit tests of two data rules: the news converter turns the attribute JSON object into a
 * list, and NewsEntity sorts newest first while equality depends on the identification alone.
 */
package io.simi.top.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import org.junit.Test;

import io.simi.top.db.model.NewsEntity;
import io.simi.top.model.NewsModel;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public class NewsRulesTest {

    @Test
    public void converterTurnsTheAttributeObjectIntoAList() throws Exception {
        // The attribute object holds three entries, one of them a VIDEO; all are kept, and b from
        // IMG_12 comes third.
        String json = "{\"ret\":0,\"content\":{\"text\":\"<P><!--IMG_0--></P>\"},\"attribute\":{\"IMG_0\":{\"url\":\"a\"},"
                + "\"VIDEO_1\":{\"url\":\"v\"},\"IMG_12\":{\"url\":\"b\"}},\"relate_news\":[]}";
        NewsModel model = (NewsModel) NewsConverterFactory.create().fromResponseBody(NewsModel.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
        assertEquals(3, model.getAttribute().size());
        assertEquals("b", model.getAttribute().get(2).getUrl());
        assertEquals("<P><!--IMG_0--></P>", model.getContent().getText());
    }

    @Test
    public void entitiesSortNewestFirstAndEqualByIdentification() {
        NewsEntity older = new NewsEntity(null, "A", "旧", "2016-03-01 09:00:00", null, null, null);
        NewsEntity newer = new NewsEntity(null, "B", "新", "2016-03-01 10:00:00", null, null, null);
        List<NewsEntity> list = Arrays.asList(older, newer);
        java.util.Collections.sort(list);
        assertEquals(newer, list.get(0));
        // A different id, title and time with the same identification still counts as equal.
        assertEquals(older, new NewsEntity(1L, "A", "另一个标题", null, null, null, null));
        assertNotEquals(older, newer);
    }
}
