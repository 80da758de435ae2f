/*
 * Static helpers that call the welcome-service REST endpoints through HttpClientUtil and turn each
 * JSON reply into entity objects, lists or flags. Each method stands alone and keeps no shared
 * state, so they can be called in any order. The reads check for a null reply, and in several
 * places for a "code" of 200, before touching "data". Exceptions are caught and printed, and each
 * method then falls back to a default: an empty or partly filled result, null, or false, as noted
 * per method.
 */
package com.dk.mp.apps.welcome.http;

import android.content.Context;

import com.dk.mp.apps.welcome.entity.Arrival;
import com.dk.mp.apps.welcome.entity.UserInfo;
import com.dk.mp.apps.welcome.entity.WelLinkd;
import com.dk.mp.apps.welcome.entity.WelMore;
import com.dk.mp.apps.welcome.entity.WelStudent;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.easemob.applib.utils.MyGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelSchHttpUtil {
    /**
     * 获取信息
     * @param context
     * @param idUser
     * @return
     */
    public static WelStudent getStuInfo(Context context, String idUser){
        // This object is always returned, never null. Its fields stay unset when the reply is
        // null, when the code is not 200, or when "info" is absent.
        WelStudent stu =new WelStudent();
        List<WelLinkd> lists=new ArrayList<WelLinkd>();
        try {
            String url = "apps/welstu/getStuInfo";
            // With a null idUser, the request carries no idUser parameter at all.
            if(idUser!=null){
                url = "apps/welstu/getStuInfo?idUser="+idUser;
            }
            JSONObject s = HttpClientUtil.getJsonByGet(context, url);
            if(s!=null){
                int code = s.getInt("code");
                if(code==200){
                    // optJSONObject lets a missing "info" pass as null, so the process list below
                    // is still read. "data" itself is required, and if it is absent the exception
                    // goes to the catch.
                    JSONObject user = s.getJSONObject("data").optJSONObject("info");
                    if(user!=null){
                        stu.setName(user.getString("name"));
                        stu.setIdUser(user.getString("idUser"));
                        stu.setPhoto(user.getString("photo"));
                        stu.setStats(user.getString("stats"));
                        stu.setPaiming(user.getString("paiming"));
                        stu.setClassName(user.getString("banji"));
                        stu.setCounsellor(user.getString("fudaoyuan"));
                        stu.setDepart(user.getString("yuanxi"));
                        stu.setBatchid(user.getString("idBatch"));
                    }


                    // Unlike "info", the "process" array and every key in each entry are required.
                    // A missing one throws, and the catch keeps the entries added before it: if
                    // the third entry lacks "tip", the list ends with two entries.
                    JSONArray array=s.getJSONObject("data").getJSONArray("process");
                    for(int i=0;i<array.length();i++){
                        WelLinkd welLinkd=new WelLinkd();
                        JSONObject js=array.getJSONObject(i);
                        welLinkd.setName(js.getString("name"));
                        welLinkd.setStatus(js.getString("status"));
                        welLinkd.setAddress(js.getString("address"));
                        welLinkd.setTip(js.getString("tip"));
                        welLinkd.setTipDepart(js.getString("tipDepart"));
                        welLinkd.setHaveSub(js.getBoolean("haveSub"));
                        welLinkd.setLinkId(js.getString("linkId"));
                        lists.add(welLinkd);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set after the try so that the list, whether full, partial or empty, is attached
        // on every path.
        stu.setList(lists);
        return stu;
    }

    /**
     * 通知详情
     * @param context
     * @param idProcess
     * @return
     */
    public static String getDetail(Context context,String idProcess){
        // The result stays an empty string when the reply is null or "data" is missing.
        String str="";
        try {
            JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/welstu/notice?idProcess="+idProcess);
            if(s!=null){
                Logger.info("============================================="+s.toString());
                if(s!=null){
                    str=s.getString("data");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取子环节
     * @param context
     * @param id
     * @return
     */
    public static List<WelMore> listmore(Context context,String id){
        List<WelMore> lists=new ArrayList<WelMore>();
        try {
            // There is no "code" check here: any reply with a "data" array is parsed. If parsing
            // fails part way, the entries read so far are kept.
            JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/welstu/getSubProcess?idProcess="+id);
            if(s!=null){
                JSONArray array=s.getJSONArray("data");
                for(int i=0;i<array.length();i++){
                    WelMore welMore=new WelMore();
                    JSONObject js=array.getJSONObject(i);
                    welMore.setAddress(js.getString("address"));
                    welMore.setName(js.getString("name"));
                    welMore.setStatus(js.getString("status"));
                    welMore.setTip(js.getString("tip"));
                    lists.add(welMore);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * 获取学生到校信息
     * @param context
     * @param id
     * @return
     */
    public static UserInfo getUserInfo(Context context,String id){
        // There are three outcomes: null when the request or parsing fails, a UserInfo with no
        // fields set when "code" is not 200, and a filled one otherwise.
        UserInfo userinfo = null;
        try {
            JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/welstu/getStuMsg?xszj="+id);
            Logger.info("-----------------"+s.toString());
            if(s!=null){
                Logger.info("s != null:"+(s!=null));
                userinfo = new UserInfo();
                int code = s.getInt("code");
                if(code==200){
                    JSONObject array = s.getJSONObject("data");
                    userinfo.setPhotoUser(array.getString("image"));
                    userinfo.setAddress(array.getString("didian"));
                    userinfo.setBanci(array.getString("banci"));
                    userinfo.setRenshu(array.getString("renshu"));
                    userinfo.setTimeArrival(array.getString("shijian"));
                    userinfo.setWay(array.getString("fangshi"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting here means a half-filled object from a missing key is never returned;
            // callers get null instead.
            userinfo = null;
        }
        return userinfo;
    }

    /**
     * 获取地点
     * @param context
     * @return
     */
    public static List<Arrival> listar(Context context){
        // Each entry maps "id" and "dd". As in listmore, there is no code check, and partial
        // results survive an exception.
        List<Arrival> lists=new ArrayList<Arrival>();
        try {
            JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/welstu/getDddd");
            if(s!=null){
                JSONArray array=s.getJSONArray("data");
                for(int i=0;i<array.length();i++){
                    Arrival arrival=new Arrival();
                    JSONObject js=array.getJSONObject(i);
                    arrival.setId(js.getString("id"));
                    arrival.setName(js.getString("dd"));
                    lists.add(arrival);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }


    /**
     * This reads the same endpoint as getCircleMap but takes the group array at data.list. It
     * returns an empty list for a null reply, a non-200 code, or a null or missing list, and
     * returns null only when parsing throws.
     */
    public static ArrayList<MyGroup> getCircle(Context context,String schoolId){
        ArrayList<MyGroup> listg = new ArrayList<MyGroup>();
        try {
            JSONObject s = HttpClientUtil.getJsonByGet(context,"apps/welstu/getCircle?schoolId="+schoolId);
            Logger.info("MyGroup===================="+s);
            if(s!=null){
                int code=s.getInt("code");
                if(code==200){
                    JSONObject temp = s.getJSONObject("data");
                    if(temp.isNull("list")==false){
                        JSONArray array = temp.getJSONArray("list");
                        for(int i=0;i<array.length();i++) {
                            MyGroup groups = new MyGroup();
                            JSONObject js = array.getJSONObject(i);
                            groups.setName(js.getString("name"));
                            groups.setId(js.getString("id"));
                            groups.setInfo(js.getString("desc"));
                            listg.add(groups);
                        }

                    }
                }
            }
            // Returning inside the try makes the trailing return null reachable only through the
            // catch.
            return listg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This sends the same request as getCircle but reads three strings straight from "data".
     */
    public static HashMap<String,String> getCircleMap(Context context,String schoolId){
        // The map is pre-filled with empty strings so that a null reply or a non-200 code still
        // yields all three keys.
        HashMap<String, String> res = new HashMap<String, String>() {
            {
                put("city","");
                put("class","");
                put("sushe","");
            }
        };
        try {
            JSONObject s = HttpClientUtil.getJsonByGet(context,"apps/welstu/getCircle?schoolId="+schoolId);
            Logger.info("MyGroup===================="+s);
            if(s!=null){
                int code=s.getInt("code");
                if(code==200){
                    JSONObject j = s.getJSONObject("data");
                    res.put("city",j.getString("city"));
                    res.put("class",j.getString("class"));
                    res.put("sushe",j.getString("sushe"));


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing key discards the whole map, including keys already filled, and returns
            // null.
            return null;
        }
        return res;
    }

    /**
     * 注册接口
     * @param context
     * @param userInfo
     * @return
     */
    public static boolean register(Context context, UserInfo userInfo){
        // The request keys are the server's field names, paired with UserInfo getters. userInfo
        // must not be null, because the map is built outside the try.
        boolean flag = false;
        Map<String, String> map = new HashMap<String, String>();
        map.put("dddd", userInfo.getAddress());
        map.put("ccbc", userInfo.getBanci());
        map.put("sxrs", userInfo.getRenshu());
        // Seconds are appended to the arrival time, so "08:30" becomes "08:30:00".
        map.put("ddsj", userInfo.getTimeArrival()+":00");
        map.put("sfzbc", userInfo.getWay());
        map.put("xszj",userInfo.getXszj());
        JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/welstu/setStuMsg", map);
        if(json!=null){
            try {
                // The result is true only when "data" reads as true; on a null reply or a parse
                // failure, flag stays false.
                flag = json.getBoolean("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 提交学生与环节信息
     * @param context
     * @return
     */
    public static boolean sys(Context context,String xszj,String result){
        // Posts the student key as "xszj" and result as "hjid". It returns false on a null reply
        // or on any exception.
        boolean flag = false;
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("xszj",xszj);
            map.put("hjid",result);
            JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/welstu/sys",map);
            if(json!=null){
                flag = json.getBoolean("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
