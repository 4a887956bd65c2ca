/*
 * Hosts the three content tabs (news, Zhihu subjects, Guokr questions) in a view controller fed by
 * a fragment adapter. It reports resume and pause to the analytics agent and shows long snackbars
 * at a fixed height. Exit takes two back presses: the first only arms a timer and shows a hint.
 * Exiting saves tencentLastTitle through DataManager before finishing.
 */
package io.simi.top.app;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import io.simi.app.TemplateActivity;
import io.simi.top.R;
import io.simi.top.databinding.MainActivityBinding;
import io.simi.top.fragment.AskFragment;
import io.simi.top.fragment.SubjectFragment;
import io.simi.top.fragment.TencentTechNewsFragment;
import io.simi.top.utils.DataManager;
import io.simi.utils.Utils;
import io.simi.widget.TemplateViewAdapter;

public class MainActivity extends TemplateActivity<MainActivityBinding> {
    /**
     * TITLES, CLASSES, TITLE_COLORS and both icon arrays are parallel and indexed by tab position,
     * so adding or reordering a tab means changing all five together.
     */
    private final String[] TITLES = new String[]{"新闻", "知乎", "果壳"};
    private final Class[] CLASSES = {TencentTechNewsFragment.class,
            SubjectFragment.class, AskFragment.class};
    private final int[] TITLE_COLORS = {0XFF58BC9C, 0XFF56ABE4, 0XFFF4C600};
    private final int[] ICONS_SELECTED = {R.drawable.ic_tab_news_selected,
            R.drawable.ic_tab_subject_selected,
            R.drawable.ic_tab_ask_selected};
    private final int[] ICONS_UNSELECTED = {R.drawable.ic_tab_news,
            R.drawable.ic_tab_subject, R.drawable.ic_tab_ask};
    /**
     * Starts at 0, so the very first back press is always far more than 1200 ms after it and only
     * shows the hint.
     */
    private long lastBackPressTime = 0L;
    public String tencentLastTitle;


    @Override
    protected void onCreateView(Bundle bundle) {
        setContentView(R.layout.main_activity);
        TemplateViewAdapter adapter = new TemplateViewAdapter(getSupportFragmentManager(), TITLES, CLASSES);
        adapter.setTitleColors(TITLE_COLORS);
        adapter.setIcons(ICONS_UNSELECTED);
        adapter.setIconsSelected(ICONS_SELECTED);
        binding.mViewController.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 返回主界面时，更新最新一条新闻记录
     */
    public void updateLastData() {
        DataManager.setReadLastNewsTitle(tencentLastTitle);
    }

    /**
     * 显示提示信息
     */
    public void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(binding.mViewController, message, Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        ViewGroup.LayoutParams lp = snackbarLayout.getLayoutParams();
        // Overrides the snackbar's default height with a fixed 54dp.
        lp.height = Utils.dp2px(54f);
        snackbarLayout.setLayoutParams(lp);
        snackbar.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //如果两次按下的时间差小于1.2秒则退出程序
                long currentTime = System.currentTimeMillis();
                // Example: a press at 5000 ms stores 5000 and shows the hint; a second press at
                // 5900 ms gives 900 < 1200, so the title is saved and the activity finishes. A
                // press at 6300 ms would instead re-arm with 6300.
                if ((currentTime - lastBackPressTime) < 1200) {
                    updateLastData();
                    finish();
                } else {
                    lastBackPressTime = currentTime;
                    showMessage("再按一次返回键，退出应用!");
                }
                // Returning true consumes the back key, so the default back handling never closes
                // the activity on the first press.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
