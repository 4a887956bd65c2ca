/*
 * Maps layout resources to their binding classes for the data binding runtime. getLayoutId turns a
 * root-view tag such as "layout/news_item_0" into a layout resource id. getDataBinder turns that
 * id plus the inflated view into the matching binding object. convertBrIdToString turns a bindable
 * property id into its name through a fixed key table. Each lookup returns 0 or null instead of
 * throwing when nothing matches, so callers must check the result, and the key table's order must
 * stay in step with the BR constants.
 */
package android.databinding;

import android.view.View;

import io.simi.top.R;
import io.simi.top.databinding.GuokrItemBinding;
import io.simi.top.databinding.MainActivityBinding;
import io.simi.top.databinding.NewsFragmentBinding;
import io.simi.top.databinding.NewsItemBinding;
import io.simi.top.databinding.ReadActivityBinding;
import io.simi.top.databinding.RecyclerFragmentBinding;
import io.simi.top.databinding.SubjectFragmentBinding;
import io.simi.top.databinding.WebviewActivityBinding;
import io.simi.top.databinding.WelcomeActivityBinding;
import io.simi.top.databinding.ZhihuItemBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Each known layout id is handed to its own binding class's static bind with the shared
     * component; any other id skips the switch and yields null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch(layoutId) {
            case R.layout.guokr_item:
                return GuokrItemBinding.bind(view, component);
            case R.layout.main_activity:
                return MainActivityBinding.bind(view, component);
            case R.layout.news_fragment:
                return NewsFragmentBinding.bind(view, component);
            case R.layout.news_item:
                return NewsItemBinding.bind(view, component);
            case R.layout.read_activity:
                return ReadActivityBinding.bind(view, component);
            case R.layout.recycler_fragment:
                return RecyclerFragmentBinding.bind(view, component);
            case R.layout.subject_fragment:
                return SubjectFragmentBinding.bind(view, component);
            case R.layout.webview_activity:
                return WebviewActivityBinding.bind(view, component);
            case R.layout.welcome_activity:
                return WelcomeActivityBinding.bind(view, component);
            case R.layout.zhihu_item:
                return ZhihuItemBinding.bind(view, component);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
                return null;
          }

    /**
     * Converts a root-view tag into a layout resource id, returning 0 for a null tag or one that
     * names none of the listed layouts, so 0 means "not a bound layout".
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        // The hash switch only narrows the search to one candidate per case. The equals check is
        // still needed because a different tag can share the same hash, and on a mismatch the
        // break drops to the final return 0.
        switch(code) {
            case -1330819999: {
                if(tag.equals("layout/main_activity_0")) {
                    return R.layout.main_activity;
                }
                break;
            }
            case -1329387015: {
                if(tag.equals("layout/subject_fragment_0")) {
                    return R.layout.subject_fragment;
                }
                break;
            }
            case -870538336: {
                if(tag.equals("layout/zhihu_item_0")) {
                    return R.layout.zhihu_item;
                }
                break;
            }
            case 141352576: {
                if(tag.equals("layout/guokr_item_0")) {
                    return R.layout.guokr_item;
                }
                break;
            }
            case 167417352: {
                if(tag.equals("layout/news_fragment_0")) {
                    return R.layout.news_fragment;
                }
                break;
            }
            case 364586379: {
                if(tag.equals("layout/news_item_0")) {
                    return R.layout.news_item;
                }
                break;
            }
            case 602918411: {
                if(tag.equals("layout/webview_activity_0")) {
                    return R.layout.webview_activity;
                }
                break;
            }
            case 946134116: {
                if(tag.equals("layout/read_activity_0")) {
                    return R.layout.read_activity;
                }
                break;
            }
            case 1643700124: {
                if(tag.equals("layout/recycler_fragment_0")) {
                    return R.layout.recycler_fragment;
                }
                break;
            }
            case 2099700482: {
                if(tag.equals("layout/welcome_activity_0")) {
                    return R.layout.welcome_activity;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Both ends are bounds-checked, so negative or too-large ids give null instead of an
     * exception; for example, id 2 returns "news" and id 4 returns null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The array index is the property id, so entry order must match the BR constants: 0 "_all", 1
     * "guokr", 2 "news", 3 "zhihu".
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[] {
            "_all"
            ,"guokr"
            ,"news"
            ,"zhihu"
        };
    }
}
