/*
 * Extends TabHost so that a change of tab animates both the page that leaves and the page that
 * arrives. setCurrentTab records the old index and view, lets the framework switch, and then
 * chooses the left or right push animations by comparing the old and new indices.
 */
package com.dk.mp.core.view.tabhost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TabHost;

import com.dk.mp.core.R;

/**
 * 切换时带左右滑动动画的TabHost：切到后面的TAB时新页从右边进入，切到前面的TAB时从左边进入
 */
public class AnimationTabHost extends TabHost {

    public AnimationTabHost(Context context) {
        super(context);
    }

    public AnimationTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * TAB个数
     */
    public int getTabCount() {
        // Counts the tab headers on the TabWidget, not the content views.
        return getTabWidget().getTabCount();
    }

    @Override
    public void setCurrentTab(int index) {
        // Read before super.setCurrentTab, because afterwards getCurrentTab and getCurrentView
        // already return the new tab.
        int old = getCurrentTab();
        View oldView = getCurrentView();
        super.setCurrentTab(index);
        // 第一次添加TAB时没有旧页，不做动画
        if (old >= 0 && old != index && oldView != null && getCurrentView() != null) {
            // Moving to a higher index, e.g. from 1 to 3, pushes both views to the left, so the
            // new page comes in from the right; a lower index does the opposite.
            if (index > old) {
                oldView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out));
                getCurrentView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in));
            } else {
                oldView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out));
                getCurrentView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in));
            }
        }
    }
}
