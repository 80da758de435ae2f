/*
 * Fetches data for the apps/jsda screens through HttpClientUtil and flattens the JSON under each
 * response's data object into lists of Info key/value pairs, returned in a Map under fixed string
 * keys. getMainData chooses which lists to build from the server's type field, while the three
 * paged list calls share one result shape of nextPage, currentPage and a list. Every method
 * catches all exceptions and prints them, so the caller gets an empty or partly filled map instead
 * of an error and must check for the keys it needs.
 */
package com.dk.mp.apps.teacherarchives.http;

import android.content.Context;

import com.dk.mp.apps.teacherarchives.entity.Info;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherArchivesHttp {
    /**
     * Does a GET on apps/jsda/index. The keys in the result depend on type: "1" gives departType;
     * "2" with a non-empty depart array gives depart and changes TYPE to "5"; "2" with an empty
     * depart array gives people plus paging values; any other type gives the six profile lists.
     */
    public static Map<String, Object> getMainData(Context context){
        Map<String, Object> map= new HashMap<>();
        try {
            JSONObject json=HttpClientUtil.getJsonByGet(context,"apps/jsda/index");
            if(json!=null){
                JSONObject jo=json.getJSONObject("data");
                String type=jo.getString("type");
                // TYPE is stored before any branch runs, so a caller still sees the type even when
                // a later parse step throws.
                map.put("TYPE",type);
                if("1".equals(type)){
                    //一级部门集合
                    List<Info> departType= new ArrayList<>();
                    JSONArray ja=jo.getJSONArray("departType");
                    for (int i=0;i<ja.length();i++){
                        JSONObject job=ja.getJSONObject(i);
                        Info info=new Info();
                        info.setKey(job.getString("id"));
                        info.setValue(job.getString("mc"));
                        departType.add(info);
                    }
                    map.put("departType",departType);
                }else if("2".equals(type)){
                    // getJSONArray throws when depart is absent, so an absent array ends in the
                    // catch block rather than falling through to the people branch.
                    if(jo.getJSONArray("depart").length()>0){
                        //二级部门集合
                        List<Info> depart= new ArrayList<>();
                        JSONArray ja=jo.getJSONArray("depart");
                        for (int i=0;i<ja.length();i++){
                            JSONObject jj=ja.getJSONObject(i);
                            Info info=new Info();
                            info.setKey(jj.getString("id"));
                            info.setValue(jj.getString("mc"));
                            depart.add(info);
                        }
                        map.put("depart",depart);
                        // Both this case and the people case come from server type "2", so TYPE is
                        // overwritten with "5" to let the caller tell a department list from a
                        // teacher list.
                        map.put("TYPE","5");
                    }else {
                        //教师集合
                        List<Info> people= new ArrayList<>();
                        JSONObject job=jo.getJSONObject("people");
                        // These use get rather than getInt, so the paging values keep whatever
                        // JSON type the server sent, unlike the Integer values stored by the paged
                        // methods below.
                        map.put("totalCount",job.get("totalCount"));
                        map.put("nextPage",job.get("nextPage"));
                        map.put("currentPage",job.get("currentPage"));
                        JSONArray ja=job.getJSONArray("list");
                        for (int i=0;i<ja.length();i++){
                            JSONObject jj=ja.getJSONObject(i);
                            Info info=new Info();
                            // Each person becomes an Info with zgh as the key and xm as the value,
                            // the same pairing used by getJslbs and getCxs.
                            info.setKey(jj.getString("zgh"));
                            info.setValue(jj.getString("xm"));
                            people.add(info);
                        }
                        map.put("people",people);
                    }
                }else {
                    //基本信息
                    List<Info> jbxxs= new ArrayList<>();
                    // The profile sections are read in a fixed order from data.user; if one array
                    // is missing, the exception stops every later section, while the lists already
                    // put stay in the map.
                    JSONArray ja=jo.getJSONObject("user").getJSONArray("jbxx");
                    for (int i=0;i<ja.length();i++){
                        JSONObject job=ja.getJSONObject(i);
                        Info info=new Info();
                        info.setKey(job.getString("key"));
                        info.setValue(job.getString("value"));
                        jbxxs.add(info);
                    }
                    map.put("jbxx",jbxxs);
                    //工作职务
                    List<Info> gwzws= new ArrayList<>();
                    ja=jo.getJSONObject("user").getJSONArray("gwzw");
                    for (int i=0;i<ja.length();i++){
                        JSONObject job=ja.getJSONObject(i);
                        Info info=new Info();
                        info.setKey(job.getString("key"));
                        info.setValue(job.getString("value"));
                        gwzws.add(info);
                    }
                    map.put("gwzw",gwzws);
                    //学历政治
                    List<Info> xlzzs= new ArrayList<>();
                    ja=jo.getJSONObject("user").getJSONArray("xlzz");
                    for (int i=0;i<ja.length();i++){
                        JSONObject job=ja.getJSONObject(i);
                        Info info=new Info();
                        info.setKey(job.getString("key"));
                        info.setValue(job.getString("value"));
                        xlzzs.add(info);
                    }
                    map.put("xlzz",xlzzs);
                    //联系方式
                    List<Info> lxfss= new ArrayList<>();
                    ja=jo.getJSONObject("user").getJSONArray("lxfs");
                    for (int i=0;i<ja.length();i++){
                        JSONObject job=ja.getJSONObject(i);
                        Info info=new Info();
                        info.setKey(job.getString("key"));
                        info.setValue(job.getString("value"));
                        lxfss.add(info);
                    }
                    map.put("lxfs",lxfss);
                    //其他
                    List<Info> qts= new ArrayList<>();
                    ja=jo.getJSONObject("user").getJSONArray("qt");
                    for (int i=0;i<ja.length();i++){
                        JSONObject job=ja.getJSONObject(i);
                        Info info=new Info();
                        info.setKey(job.getString("key"));
                        info.setValue(job.getString("value"));
                        qts.add(info);
                    }
                    map.put("qt",qts);
                    // This last section has the same key/value shape as the others and is built
                    // only if all five earlier arrays parsed.
                    List<Info> xzjbxxs= new ArrayList<>();
                    ja=jo.getJSONObject("user").getJSONArray("xzjbxx");
                    for (int i=0;i<ja.length();i++){
                        JSONObject job=ja.getJSONObject(i);
                        Info info=new Info();
                        info.setKey(job.getString("key"));
                        info.setValue(job.getString("value"));
                        xzjbxxs.add(info);
                    }
                    map.put("xzjbxx",xzjbxxs);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The map is empty when the request returned null, and partial when parsing failed
        // partway.
        return map;
    }
    /**
     * Posts zgh to apps/jsda/jsxx and builds the same six key/value sections as the profile branch
     * of getMainData, under the same map keys, but reads them directly from data with no user
     * wrapper, so the same display code can use either result.
     */
    public static Map<String, Object> getJsxx(Context context, String zgh){
        Map<String, Object> map= new HashMap<>();
        try {
            Map<String,String> m= new HashMap<>();
            // Parameters travel as a String-to-String form map, which is why the paged methods
            // below turn pageNo into a string.
            m.put("zgh",zgh);
            JSONObject s=HttpClientUtil.getJsonByPost(context,"apps/jsda/jsxx",m);
            if(s!=null){
                JSONObject jo=s.getJSONObject("data");
                //基本信息
                List<Info> jbxxs= new ArrayList<>();
                JSONArray ja=jo.getJSONArray("jbxx");
                for (int i=0;i<ja.length();i++){
                    JSONObject job=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(job.getString("key"));
                    info.setValue(job.getString("value"));
                    jbxxs.add(info);
                }
                map.put("jbxx",jbxxs);
                //工作职务
                List<Info> gwzws= new ArrayList<>();
                ja=jo.getJSONArray("gwzw");
                for (int i=0;i<ja.length();i++){
                    JSONObject job=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(job.getString("key"));
                    info.setValue(job.getString("value"));
                    gwzws.add(info);
                }
                map.put("gwzw",gwzws);
                //学历政治
                List<Info> xlzzs= new ArrayList<>();
                ja=jo.getJSONArray("xlzz");
                for (int i=0;i<ja.length();i++){
                    JSONObject job=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(job.getString("key"));
                    info.setValue(job.getString("value"));
                    xlzzs.add(info);
                }
                map.put("xlzz",xlzzs);
                //联系方式
                List<Info> lxfss= new ArrayList<>();
                ja=jo.getJSONArray("lxfs");
                for (int i=0;i<ja.length();i++){
                    JSONObject job=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(job.getString("key"));
                    info.setValue(job.getString("value"));
                    lxfss.add(info);
                }
                map.put("lxfs",lxfss);
                //其它
                List<Info> qts= new ArrayList<>();
                ja=jo.getJSONArray("qt");
                for (int i=0;i<ja.length();i++){
                    JSONObject job=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(job.getString("key"));
                    info.setValue(job.getString("value"));
                    qts.add(info);
                }
                map.put("qt",qts);
                List<Info> xzjbxxs= new ArrayList<>();
                ja=jo.getJSONArray("xzjbxx");
                for (int i=0;i<ja.length();i++){
                    JSONObject job=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(job.getString("key"));
                    info.setValue(job.getString("value"));
                    xzjbxxs.add(info);
                }
                map.put("xzjbxx",xzjbxxs);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Posts idType and the page number to apps/jsda/bmlb and returns nextPage and currentPage as
     * Integers plus bmlbs, a list with id as the key and mc as the value.
     */
    public static Map<String, Object> getBmlb(Context context,String idType,int pageNo){
        Map<String, Object> map= new HashMap<>();
        try {
            Map<String,String> m= new HashMap<>();
            m.put("idType",idType);
            // The page number is sent as its decimal text, so 2 becomes "2".
            m.put("pageNo",pageNo+"");
            JSONObject s=HttpClientUtil.getJsonByPost(context,"apps/jsda/bmlb",m);
            if(s!=null){
                JSONObject jo=s.getJSONObject("data");
                // getInt throws when nextPage is absent or not numeric, and because nothing has
                // been put yet, the caller then gets an empty map.
                map.put("nextPage",jo.getInt("nextPage"));
                map.put("currentPage",jo.getInt("currentPage"));
                JSONArray ja=jo.getJSONArray("list");
                List<Info> bmlbs= new ArrayList<>();
                for (int i=0;i<ja.length();i++){
                    JSONObject jj=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(jj.getString("id"));
                    info.setValue(jj.getString("mc"));
                    bmlbs.add(info);
                }
                map.put("bmlbs",bmlbs);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Posts the department id under the parameter name id to apps/jsda/jslb and returns the paging
     * values plus jslbs, a list of zgh/xm entries.
     */
    public static Map<String, Object> getJslbs(Context context,String bmid,int pageNo){
        Map<String, Object> map= new HashMap<>();
        try {
            Map<String,String> m= new HashMap<>();
            m.put("id",bmid);
            m.put("pageNo",pageNo+"");
            JSONObject s=HttpClientUtil.getJsonByPost(context,"apps/jsda/jslb",m);
            if(s!=null){
                JSONObject jo=s.getJSONObject("data");
                map.put("nextPage",jo.getInt("nextPage"));
                map.put("currentPage",jo.getInt("currentPage"));
                JSONArray ja=jo.getJSONArray("list");
                List<Info> jslbs= new ArrayList<>();
                for (int i=0;i<ja.length();i++){
                    JSONObject jj=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(jj.getString("zgh"));
                    info.setValue(jj.getString("xm"));
                    jslbs.add(info);
                }
                map.put("jslbs",jslbs);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Posts key and the page number to apps/jsda/cx; the result uses the same map keys as
     * getJslbs, including jslbs, so a caller can page through search results and department
     * members the same way.
     */
    public static Map<String, Object> getCxs(Context context,String key,int pageNo){
        Map<String, Object> map= new HashMap<>();
        try {
            Map<String,String> m= new HashMap<>();
            m.put("key",key);
            m.put("pageNo",pageNo+"");
            JSONObject s=HttpClientUtil.getJsonByPost(context,"apps/jsda/cx",m);
            if(s!=null){
                JSONObject jo=s.getJSONObject("data");
                // Paging values are read before the list, so a response without them yields an
                // empty map even when a list is present.
                map.put("nextPage",jo.getInt("nextPage"));
                map.put("currentPage",jo.getInt("currentPage"));
                JSONArray ja=jo.getJSONArray("list");
                List<Info> jslbs= new ArrayList<>();
                for (int i=0;i<ja.length();i++){
                    JSONObject jj=ja.getJSONObject(i);
                    Info info=new Info();
                    info.setKey(jj.getString("zgh"));
                    info.setValue(jj.getString("xm"));
                    jslbs.add(info);
                }
                map.put("jslbs",jslbs);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }
}
