/*
 * Fetches the home screen figures from the server and turns the JSON reply into a MainDataEntity.
 * getMainData posts the stored user's uid and password to home/homeService/getMainMsg and caches
 * the raw reply under main_data in shared preferences. It then passes the reply to
 * getMainDataUtil, which also stores or clears the tsg card id and password as a side effect. Both
 * methods catch every exception and return an entity that may be only partly filled.
 */
package com.dk.mp.main.home.http;

import android.content.Context;

import com.dk.mp.apps.schedule.http.RcapManager;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.main.home.entity.MainDataEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainDataHttpUtil {

    /**
     * Created eagerly; getIntence always returns this same object.
     */
    public static final MainDataHttpUtil mainDataManger=new MainDataHttpUtil();
    public final static  HashMap<String, String> keyMap=new HashMap<>();

    private MainDataHttpUtil (){
    }

    /**
     * 单例模式获取实例
     * @return
     */
    public synchronized static MainDataHttpUtil getIntence(){
        return mainDataManger;
    }

    /**
     * Expects object.jsonp.data to hold card, library and tyjlb strings. If one is missing, the
     * JSONException is caught and the entity keeps only the fields set before the failure, and the
     * tsg, oaCount and weekNum steps are skipped. A null object gives an empty entity.
     */
    public MainDataEntity getMainDataUtil(Context context,JSONObject object){
        MainDataEntity mainData=new MainDataEntity();
        try {
            if (object!=null){
                JSONObject jsonp = object.getJSONObject("jsonp");
                JSONObject data = jsonp.getJSONObject("data");
                String card=data.getString("card");
                String book=data.getString("library");
                String tyjlb=data.getString("tyjlb");
                mainData.setCardBalance(card);
                mainData.setLibraryBooksCount(book);
                mainData.setSlotCardCounts(tyjlb);
                CoreSharedPreferencesHelper shareHelper = new CoreSharedPreferencesHelper(context);

                // isNull is true both for an absent key and for JSON null, and in either case both
                // tsg keys are written as null.
                if (!data.isNull("tsg")) {
                    JSONObject jsonObject = data.getJSONObject("tsg");
                    shareHelper.setValue("tsg_cardId", jsonObject.getString("cardId"));
                    shareHelper.setValue("tsg_psw", jsonObject.getString("pass"));
                }else{
                    shareHelper.setValue("tsg_cardId", null);
                    shareHelper.setValue("tsg_psw", null);
                }

                if (!data.isNull("oaCount")){
                    mainData.setOaCount(data.getInt("oaCount"));
                }else {
                    mainData.setOaCount(0);
                }

                if (!data.isNull("weekNum")){
                    mainData.setWeekNum(data.getString("weekNum"));
                }else{
                    mainData.setWeekNum("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainData;
    }

    /**
     * 获取首页显示的
     */
    public MainDataEntity getMainData(Context context){
        MainDataEntity mainData=new MainDataEntity();
        try {
            CoreSharedPreferencesHelper shareHelper = new CoreSharedPreferencesHelper(context);
            Map<String, String> map = new HashMap<String, String>();
            // Credentials go into the map only when both the stored user and user info exist;
            // otherwise the request is posted with an empty map.
            if (shareHelper.getUser() != null && shareHelper.getUserInfo() != null) {
                map.put("uid", shareHelper.getUserInfo().getIdUser());
                map.put("psw", shareHelper.getUser()[1]);
                map.put("osType", "ANDROID");
            }
            JSONObject object = HttpClientUtil.getJsonByPost(context, "home/homeService/getMainMsg", map);
            // the response carries the library password, so only its presence is logged
            Logger.info("getMainData 图书馆:" + (object != null));
            if (object != null) {
                Logger.info("data:" + object.length());
                // The reply is cached before parsing, so main_data holds it whatever
                // getMainDataUtil then sets.
                shareHelper.setValue("main_data", object.toString());
                mainData=getMainDataUtil(context,object);
            }
            CoreSharedPreferencesHelper share = new CoreSharedPreferencesHelper(context);
            // If getUserInfo returns null here, the exception is caught and the entity is returned
            // with rcapCount left at 0.
            if ("teacher".equals(share.getUserInfo().getRole())){
                mainData.setRcapCount(RcapManager.getTodayCount(context));
            }else {
                mainData.setRcapCount(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainData;
    }
}
