/*
 * An AlertDialog subclass whose look depends on an AlertType; only a waiting dialog gets its own
 * layout, set in onCreate. It also serves as a click listener that dismisses itself, and it can be
 * pinned to the bottom of the screen.
 */
package com.dk.mp.apps.teacherarchives.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dk.mp.apps.teacherarchives.R;

public class MyDialog extends AlertDialog implements View.OnClickListener {

	public enum AlertType {
		DIALOG_CONFIRM, DIALOG_WAITING, DIALOG_ALERT, DIALOG_ATTACHALERT
	};

	
	
	private AlertType type=AlertType.DIALOG_ALERT;
	public boolean isBottom=false;

	public long id_;
	private Context context_=null;
	public String activityType="";

	TextView tv=null;

	public MyDialog(Context context) {
		super(context);
	}
	/**
	 * Whatever theme is passed, this constructor uses R.style.progressDialog and makes the dialog
	 * a waiting dialog.
	 */
	public MyDialog(Context context,int theme) {
		super(context,R.style.progressDialog);
		context_=context;	
		type=AlertType.DIALOG_WAITING;
	}
	


	public MyDialog(Context context, int theme, AlertType type) {
		super(context, theme);
		this.type = type;
	}

	public MyDialog(Context context,AlertType type){
		super(context);
		context_=context;
		this.type=type;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only DIALOG_WAITING sets a layout here; every other type keeps the plain AlertDialog
		// content.
		switch(type){
		case DIALOG_WAITING:
			setContentView(R.layout.my_dialog_waiting);
			break;
		default:
			break;
		}
	}

	@Override
	public void show() {
		// Any exception from showing is swallowed, so a failed show never reaches the caller.
		try{
			super.show();
		}catch(Exception ex){
		}
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}
	
	/**
	 * The window always gets bottom gravity; only i == 0 also sets offsets x 0 and y 75, measured
	 * up from the bottom edge.
	 */
	public void setProperty(int i){
		Window window =this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		if(i==0){
			wl.x=0; 
			wl.y=75; 
		}
		wl.gravity=Gravity.BOTTOM;
		window.setAttributes(wl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
