/*
 * Pager adapter whose page count and titles come from the titles array and whose pages are built
 * from the parallel classes array by reflection, then cached by position. It also carries per-page
 * colors and icons and two shared colors that TabController reads when the adapter is attached.
 */
package io.simi.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

public class TemplateViewAdapter extends FragmentPagerAdapter {

    /**
     * The per-page arrays start empty, so their array getters return empty arrays and the
     * per-position getters throw until a setter supplies values.
     */
    private String[] titles = new String[]{};
    private int[] titleColors = new int[]{};
    private int[] icons = new int[]{};
    private int[] iconsSelected = new int[]{};
    /**
     * Caches one instance per position for the adapter's lifetime, so getItem builds each page
     * only once.
     */
    private SparseArray<Object> fragments = new SparseArray<>();
    /**
     * Each class must be a Fragment subclass with a no-argument constructor that newInstance can
     * call.
     */
    private Class[] classes;
    /**
     * Both colors are read only when TabController.setAdapter runs, so they must be changed before
     * the adapter is attached.
     */
    private int titleDefaultColor = 0xff888888;
    private int indicatorColor = 0xff56abe4;

    public TemplateViewAdapter(FragmentManager fm, String[] titles, Class[] classes) {
        super(fm);
        this.titles = titles;
        this.classes = classes;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setIconsSelected(int[] icons_selected) {
        this.iconsSelected = icons_selected;
    }

    public void setIcons(int[] icons_unselected) {
        this.icons = icons_unselected;
    }


    public void setTitleColors(int[] titleColors) {
        this.titleColors = titleColors;
    }

    public int[] getTitleColors() {
        return titleColors;
    }

    public int[] getIconsSelected() {
        return iconsSelected;
    }

    public int[] getIcons() {
        return icons;
    }

    public int getTitleColor(int position) {
        return titleColors[position];
    }

    public int getIcon(int position) {
        return icons[position];
    }

    public int getIconSelected(int position) {
        return iconsSelected[position];
    }

    public int getTitleDefaultColor() {
        return titleDefaultColor;
    }

    public void setTitleDefaultColor(int titleDefaultColor) {
        this.titleDefaultColor = titleDefaultColor;
    }

    // 按需通过反射创建并缓存每页的Fragment
    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            try {
                // If instantiation fails, the stack trace is printed and nothing is cached, so
                // getItem returns null and retries on the next call.
                fragments.put(position, classes[position].newInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows titles alone, so classes needs an entry for every title index.
        return titles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }


    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }
}
