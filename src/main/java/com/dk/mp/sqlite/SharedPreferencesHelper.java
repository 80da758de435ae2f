/*
 * Reads and writes settings in the private "com.mobile" preferences file: the splash type, the
 * theme, the splash image and text, a stored version code and arbitrary string keys. Each method
 * fetches the preferences again from the stored Context. Each setter uses commit, which writes
 * synchronously before returning.
 */
package com.dk.mp.sqlite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dk.mp.core.util.Logger;
import com.dk.mp.splash.entity.Splash;

public class SharedPreferencesHelper {

	private static final String PREFS_NAME = "com.mobile";
	private Context context;
	
	public SharedPreferencesHelper(Context context){
		this.context = context;
	}
	
	public String getSplashType(){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		String type = settings.getString("splashType", null);
		return type;
	}
	
	public void setSplashType(String splashType){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("splashType", splashType);
		editor.commit();
	}
	
	public void setTheme(String theme){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("theme", theme);
		editor.commit();
	}
	
	/**
	 * Returns null when no image has been stored; a stored image with no text gives a Splash whose
	 * text is null.
	 */
	public Splash getSplash(){
		Splash splash = null;
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		String image = settings.getString("splash_image", null);
		String text = settings.getString("splash_text", null);
		Logger.info("//////////////////////getSplash:  "+image+"   "+text);
		if(image!=null){
			splash = new Splash();
			splash.setUrl(image);
			splash.setText(text);
		}
		return splash;
	}
	
	/**
	 * Image and text go through one editor commit, so a later getSplash sees both values from this
	 * call or neither.
	 */
	public void setSplash(String image,String text){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("splash_image", image);
		editor.putString("splash_text", text);
		Logger.info("//////////////////////setSplash:  "+image+"   "+text);
		editor.commit();
	}
	
	
	public void setValue(String key,String value){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key,value);
		editor.commit();
	}
	
	/**
	 * Returns null for a key never set; the value written by setTheme can be read back here with
	 * the key "theme".
	 */
	public String getValue(String key){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		String hello = settings.getString(key, null);
		return hello;
	}
	
	/**
	 * Gives -1 when setVersion has never been called.
	 */
	public int getVersion(){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		int hello = settings.getInt("code_version", -1);
		return hello;
	}

	public void setVersion(int code){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("code_version", code);
		editor.commit();
	}
	
}
