package com.dk.mp.apps.teacherarchives.view;

/**
 * 教师档案的TAB页，与核心包的AnimTabActivity相同
 */
public class AnimTabActivity extends com.dk.mp.core.view.tabhost.AnimTabActivity {

}
