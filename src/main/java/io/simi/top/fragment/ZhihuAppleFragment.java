package io.simi.top.fragment;

/**
 * Supplies the fixed topic id that ZhihuFragment sends with each page request.
 */
public class ZhihuAppleFragment extends ZhihuFragment {
    @Override
    protected String getTopicId() {
        return "19551762";
    }
}
