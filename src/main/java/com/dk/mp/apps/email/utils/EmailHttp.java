package com.dk.mp.apps.email.utils;

import android.content.Context;

import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;

import org.json.JSONObject;

public class EmailHttp {





    //获取邮箱
    public static EmailInfo getEmailUrl(Context context){
        EmailInfo emailInfo=new EmailInfo();
        CoreSharedPreferencesHelper helper=new CoreSharedPreferencesHelper(context);
        try {
            JSONObject json= HttpClientUtil.getJsonByGet(context, "mailLogin?user="+helper.getUserInfo().getIdUser()+"&role="+helper.getUserInfo().getRole());
            if(json!=null){
                JSONObject json1 = json.getJSONObject("jsonp");
                JSONObject object=json1.getJSONObject("data");

                if(object!=null) {
                    emailInfo.setAccessToken(object.getString("accessToken"));
                    emailInfo.setEmail_url(object.getString("email_url"));
                }
            }
        }catch (Exception e){

        }
    return emailInfo;
    }


   // 获取邮件总数

    public static String getEmailCount(Context context){


        try {
            CoreSharedPreferencesHelper helper=new CoreSharedPreferencesHelper(context);
            JSONObject json= HttpClientUtil.getJsonByGet(context, "mailCount?user="+helper.getUserInfo().getIdUser()+"&role="+helper.getUserInfo().getRole());
            if(json!=null){
                JSONObject json1 = json.getJSONObject("jsonp");
                if(json1!=null) {
                return  json1.getInt("data")+"";

                }
            }
        }catch (Exception e){

        }

        return "0";
    }

    //获取下载url
    public static String getUrl(Context context, String path){
        String url="";
        CoreSharedPreferencesHelper helper=new CoreSharedPreferencesHelper(context);
        url=context.getResources().getString(R.string.rootUrl)+"mailDownload?user="+helper.getUserInfo().getIdUser()+"&role="+helper.getUserInfo().getRole()
                +"&url="+ Base64Utils.getBase64(path);

        return url;
    }



}
