/*
 * Hosts several child activities inside one screen as swipeable pages. Each setIndicator call adds
 * a text tab to the slidetab strip, builds the child activity through Instrumentation and stores
 * its window decor view as a ViewPager page. The tabs, views and activities lists grow together,
 * so index i in each refers to the same tab. Tab clicks and page swipes both go through changeTab,
 * which recolors the strip and moves the pager. The host's lifecycle callbacks are forwarded to
 * every child, and the started and resumed flags let a child added later catch up with the host's
 * current state.
 */
package com.dk.mp.core.view.tabhost;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Binder;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动的TAB页：标题栏、TAB头（slidetab）和ViewPager（pager），每页承载一个子Activity的界面。
 * 子类不调用setContentView；在onCreate中用setIndicator逐个加TAB，加完后调用initTabWidth。
 * 子Activity由本页创建并跟随本页的生命周期（onStart/onResume/onPause/onStop/onDestroy）。
 */
public class AnimTabActivity extends MyActivity {
    public Context context = this;
    public ViewPager pager;
    private LinearLayout slidetab;
    /**
     * Kept index-aligned with views and activities; setIndicator appends to all three, and
     * tabIndex is expected to equal the position it lands at.
     */
    private List<TextView> tabs = new ArrayList<TextView>();
    private List<View> views = new ArrayList<View>();
    private List<Activity> activities = new ArrayList<Activity>();
    /**
     * A single Instrumentation instance creates every child activity and drives all of their
     * lifecycle calls.
     */
    private Instrumentation instrumentation = new Instrumentation();
    /**
     * Mirror the host's own lifecycle state, so startActivity knows whether a new child must also
     * be started and resumed.
     */
    private boolean started;
    private boolean resumed;

    /**
     * Pages are never inflated here: every page is the child's decor view, built in advance and
     * held in views.
     */
    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // The view still belongs to views, so it can be added again later; destroyItem only
            // detaches it, and the child activity's state survives being swiped off screen.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_animtab);
        slidetab = (LinearLayout) findViewById(R.id.slidetab);
        pager = (ViewPager) findViewById(R.id.pager);
        // The adapter is attached while views is still empty, so getCount is 0 until the first
        // setIndicator call.
        pager.setAdapter(adapter);
        // 子类可换成自己的监听，并在其中调用changeTab
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping runs the same recoloring as tapping a tab.
                changeTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 添加一个TAB
     *
     * @param indicatorTxt TAB名称
     * @param tabIndex     TAB位置，从0起按添加顺序
     * @param intent       该页要打开的Activity
     */
    public void setIndicator(String indicatorTxt, final int tabIndex, Intent intent) {
        // Builds the tab header in code. Its click handler captures tabIndex, so clicking the
        // header selects the page with that index.
        TextView tab = new TextView(this);
        tab.setText(indicatorTxt);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(15);
        tab.setPadding(12, 0, 12, 0);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(tabIndex);
            }
        });
        slidetab.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        tabs.add(tab);
        // The child activity is created right away, inside this call, not when its page is first
        // shown; tabIndex becomes the child's id string.
        views.add(startActivity(String.valueOf(tabIndex), intent));
        adapter.notifyDataSetChanged();
        // Re-highlights the page the pager is already on (0 after the first add), so the first tab
        // is shown as selected while more tabs are added.
        changeTab(pager.getCurrentItem());
    }

    /**
     * 在本页内创建子Activity，返回它的界面
     */
    private View startActivity(String id, Intent intent) {
        try {
            // Resolves the Intent's target through the PackageManager, then loads that class by
            // name, so the target must be a component in this app's package that the class loader
            // can see.
            ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), 0);
            Class<?> clazz = getClassLoader().loadClass(info.name);
            // The host activity is passed as the parent and id as the embedded id, and a new
            // Binder stands in as the token; no saved state is passed, so each child starts fresh.
            Activity activity = instrumentation.newActivity(clazz, getBaseContext(), new Binder(),
                    getApplication(), intent, info, info.loadLabel(getPackageManager()), this, id, null);
            instrumentation.callActivityOnCreate(activity, null);
            // Brings a child added after onStart or onResume up to the host's state; without this,
            // a tab added later would stay only created.
            if (started) {
                instrumentation.callActivityOnStart(activity);
            }
            if (resumed) {
                instrumentation.callActivityOnResume(activity);
            }
            activities.add(activity);
            // The child's whole window decor view becomes the page content.
            return activity.getWindow().getDecorView();
        } catch (Exception e) {
            // Any failure while resolving, loading or creating the child is rethrown unchecked
            // with the Intent in the message, so setIndicator fails instead of adding a tab
            // without a page.
            throw new RuntimeException("无法打开TAB页 " + intent, e);
        }
    }

    /**
     * 切换到第index个TAB：选中的TAB变色，ViewPager翻到该页
     */
    public void changeTab(int index) {
        // Every tab is reset on each call. An index outside 0..size-1 therefore leaves no tab
        // highlighted.
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            if (i == index) {
                tab.setTextColor(getResources().getColor(R.color.animtab_selected));
                tab.setBackgroundResource(R.drawable.slidetab_bg_press);
            } else {
                tab.setTextColor(getResources().getColor(R.color.animtab_noselected));
                tab.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Skips setCurrentItem when the pager is already there, so a call that comes from
        // onPageSelected does not set the page again.
        if (pager.getCurrentItem() != index) {
            pager.setCurrentItem(index);
        }
    }

    /**
     * TAB平分屏幕宽度；TAB名称较长时按名称加宽，TAB头可横向滚动
     */
    public void initTabWidth() {
        if (tabs.size() > 0) {
            // Integer share of the screen, e.g. 720 px over 4 tabs gives each tab a minimum of 180
            // px; with WRAP_CONTENT a longer title can still grow past it.
            int width = DeviceUtil.getScreenWidth(this) / tabs.size();
            for (TextView tab : tabs) {
                tab.setMinWidth(width);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The host is started before its children, and the flag is set before they are, so a child
        // added during this pass is handled too.
        started = true;
        for (Activity activity : activities) {
            instrumentation.callActivityOnStart(activity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (Activity activity : activities) {
            instrumentation.callActivityOnResume(activity);
        }
    }

    @Override
    protected void onPause() {
        // On the way down, children are paused and stopped before the host's own super call, the
        // reverse of the start-up order.
        resumed = false;
        for (Activity activity : activities) {
            instrumentation.callActivityOnPause(activity);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        started = false;
        for (Activity activity : activities) {
            instrumentation.callActivityOnStop(activity);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Children are destroyed before the host; they are not removed from activities.
        for (Activity activity : activities) {
            instrumentation.callActivityOnDestroy(activity);
        }
        super.onDestroy();
    }
}
