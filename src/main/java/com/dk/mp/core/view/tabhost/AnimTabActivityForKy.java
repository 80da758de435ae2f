package com.dk.mp.core.view.tabhost;

/**
 * 科研模块用的TAB页，与AnimTabActivity相同
 */
public class AnimTabActivityForKy extends AnimTabActivity {

}
