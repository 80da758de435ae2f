/*
 * Base tab activity with a scrolling tab header for subclasses. After setContentView a subclass
 * calls findView to bind the AnimationTabHost, the tab widget and title bar and to create the
 * sliding highlight tvFront. It then adds tabs with setIndicator and sizes the highlight with
 * setTabWidth. tabChanged moves the highlight and recolors the labels, and TabHostTouch turns
 * horizontal flings into tab changes. The back button and back key finish with the transition
 * chosen by the "anim" extra.
 */
package com.dk.mp.main.tab;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.core.util.AnimUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.SlideBg;
import com.dk.mp.core.view.tabhost.AnimationTabHost;
import com.dk.mp.framework.R;

/**
 * 滚动TAB头
 */
public class TabUtilActivity extends TabActivity {
	public AnimationTabHost mTabHost;
	public TabWidget mTabWidget;
	public GestureDetector gestureDetector;
	public RelativeLayout layout_2;
	public TextView tvFront;
	public static ImageButton right;
	public Context context = this;
	/**
	 * Width of one tab in pixels; stays 0 until setTabWidth runs.
	 */
	public int avgWidth = 0;
	/**
	 * Left edge of the highlight in pixels, used as the start of the next slide.
	 */
	public int startX = 0;
	
	public static RelativeLayout titleBg;
	private static final String ANIM="anim";
	private int type=-1;
	/**
	 * Changed only by TabHostTouch, whose bounds checks rely on it.
	 */
	public int currentTabID = 0;
	
	public void findView(){
		mTabHost  = (AnimationTabHost)this.findViewById(android.R.id.tabhost);
		right     = (ImageButton)this.findViewById(R.id.right);
		mTabWidget = (TabWidget)findViewById(android.R.id.tabs);
		layout_2  = (RelativeLayout) findViewById(R.id.layout_title_bar);
		tvFront   = new TextView(context);
		tvFront.setGravity(Gravity.CENTER);
		tvFront.setBackgroundColor(getResources().getColor(R.color.slide_bg));
		// TabHostTouch receives flings only through this detector.
		gestureDetector=new GestureDetector(new TabHostTouch());
	}
	
	/**设置右边图片**/
	public void setRightButton(int icon_id){
		// Exceptions are swallowed, so a missing button, for example when findView was not called,
		// leaves the screen unchanged.
		try {
			right.setImageResource(icon_id);
			right.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}
	
	/**设置右边TEXT**/
	public void setRightText(String title){
		try {
			TextView right_txt = (TextView)this.findViewById(R.id.right_txt);
			right_txt.setText(title);
			right_txt.setVisibility(View.VISIBLE);
			right = (ImageButton)this.findViewById(R.id.right);
			right.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}
	
	public void setTabWidth(int tabCount){
		int width = DeviceUtil.getScreenWidth(context);
		//初始化滑动块背景
		avgWidth = width / tabCount;
		tvFront.setWidth(avgWidth);
		//在相对布局底部上加上底部滑动背景块
		layout_2.addView(tvFront);
	}
	
	public void tabChanged(String tabId){
		// Expects a numeric tag; the tags made by setIndicator are String.valueOf(tabIndex), so
		// they parse back to the index.
		int tabID = Integer.valueOf(tabId);
		//滑动底部栏背景的动画
		for(int i=0;i<mTabWidget.getChildCount();i++){
			if(i==tabID){
				//滑动块的滑动动画
				SlideBg.moveFrontBg(tvFront, startX, avgWidth*i, 0, 0);
				startX = avgWidth * i;
				//设置选中对应的TAB标签颜色变化
				((TextView)mTabWidget.getChildAt(i)).setTextColor(getResources().getColor(R.color.blue));
			}else{
				((TextView)mTabWidget.getChildAt(i)).setTextColor(getResources().getColor(R.color.black));
			}
		}
	}
	
	/**添加Indicator以及Intent**/
	public void setIndicator(String indicatorTxt,int tabIndex,Intent actIntent){
		//设置标签样式，背景等
		TextView tv = new TextView(context);
		tv.setText(indicatorTxt);
		tv.setTextColor(getResources().getColor(R.color.black));
		tv.setBackgroundResource(R.drawable.mylist_item);
		tv.setGravity(Gravity.CENTER);
		// The tab index becomes the tag, which tabChanged parses back to position the highlight.
		TabHost.TabSpec taSpec = mTabHost.newTabSpec(String.valueOf(tabIndex)).setIndicator(tv).setContent(actIntent);
		mTabHost.addTab(taSpec);
	}
	
	/**设置标题**/
	public void setTitile(String titile) {
		if(titile!=null){
			try {
				TextView textView  = (TextView)this.findViewById(R.id.title);
				textView.setText(titile);
			} catch (Exception e) {
			}
		}
		try {
			Button back = (Button)this.findViewById(R.id.back);
			// Read when the title is set, defaulting to 2, and used by the back button to pick the
			// closing transition.
			type = getIntent().getIntExtra(ANIM, 2);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					startAnim(type);
				} 
			});
		} catch (Exception e) {
		}
	}
	
	
	/**打开关闭动画**/
	private void startAnim(int anim_type){
		// AnimUtil gives the enter and exit animation pair passed to overridePendingTransition.
		int [] anim = AnimUtil.startAnim(anim_type);
		overridePendingTransition(anim[0],anim[1]);
	}
	
	/**返回触发事件**/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			type=getIntent().getIntExtra(ANIM, 2);
			finish();
			startAnim(type);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**提示信息**/
	public void showMessage(String msg) {
		 LayoutInflater inflater = LayoutInflater.from(context);
		 View view = inflater.inflate(R.layout.core_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
	     TextView text = (TextView) view.findViewById(R.id.text);
	     // Html.fromHtml lets callers put simple markup in the message.
	     text.setText(Html.fromHtml(msg) );
	     Toast toast = new Toast(context);
	     toast.setDuration(Toast.LENGTH_LONG);
	     toast.setView(view);
	     toast.setGravity(Gravity.CENTER, 0, 0);
	     toast.show();
	}
	
	public class TabHostTouch extends GestureDetector.SimpleOnGestureListener{   
		/**
		 * Minimum horizontal travel in pixels for a fling to change tabs.
		 */
		private static final int ON_TOUCH_DISTANCE = 80;  
          @Override   
          public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,   
                float velocityY) {   
               // A rightward fling of at least 80 px goes to the previous tab; for example, e1 at
               // 300 and e2 at 400 gives -100.
               if( e1.getX() - e2.getX() <= - ON_TOUCH_DISTANCE){              
                     if(currentTabID <= 0){
                           currentTabID = 0;
                     }  else{
                           // The bound is checked on currentTabID, but the new index is computed
                           // from the host's current tab.
                           currentTabID = mTabHost.getCurrentTab() - 1;
                           mTabHost.setCurrentTab(currentTabID);
                    }              
               } else if(e1.getX() - e2.getX() >= ON_TOUCH_DISTANCE){               
                     if(currentTabID >= mTabHost.getTabCount()-1){
                           currentTabID = mTabHost.getTabCount()-1;
                     } else {
                           currentTabID = mTabHost.getCurrentTab() + 1;
                           mTabHost.setCurrentTab(currentTabID);
                     }   
               } 
               // Returns false, so the fling is never reported as consumed.
               return false;   
          }   
	}
}
