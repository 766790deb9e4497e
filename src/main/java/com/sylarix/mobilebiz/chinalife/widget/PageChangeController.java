/*
 * Contract for a ViewPager page-change listener that can also be bound to a ViewPager, set its
 * default page, show a page, take another OnPageChangeListener and refresh.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 用于控制ViewPager翻页。
 */
public interface PageChangeController extends OnPageChangeListener {
    /**
     * 绑定ViewPager
     */
    void setViewPager(ViewPager viewPager);

    /**
     * 设置默认页
     */
    void setCurrentItem(int index);

    void setOnPageChangeListener(OnPageChangeListener listener);

    /**
     * 显示页面
     */
    void showPage(ViewPager viewPager, int pageIndex);

    void refresh();

}
