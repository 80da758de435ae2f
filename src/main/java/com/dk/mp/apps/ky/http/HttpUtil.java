/*
 * Calls the server's research endpoints through HttpClientUtil and turns the "data" object of each
 * JSON reply into entities. The three list calls return a PageMsg holding totalPages and the
 * parsed list; a null reply or any exception is caught and printed, keeping whatever was parsed so
 * far. getKyjfMx returns one detail record, or null when no reply arrives.
 */
package com.dk.mp.apps.ky.http;

import android.content.Context;

import com.dk.mp.apps.ky.entity.Kycg;
import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.apps.ky.entity.Kyjfmx;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {
	
	/**
	 * 成果首页
	 * @param pageNo
	 * @param type
	 * @return
	 */
	public static PageMsg getList(Context context, int pageNo,String type){
		PageMsg page = new PageMsg();
		List<Kycg> list = new ArrayList<Kycg>();
        try {
			// The type parameter is added only when non-null and non-empty: pageNo 2 with type "1"
			// gives "apps/ky/listCg?pageNo=2&type=1", and with a null type gives
			// "apps/ky/listCg?pageNo=2".
			JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/ky/listCg?pageNo="+pageNo+(type==null || type.equals("")?"":"&type=" + type));
			if(s!=null){
				page.setTotalPages(s.getJSONObject("data").getInt("totalPages"));
				JSONArray array = s.getJSONObject("data").getJSONArray("list");
				// A missing key makes getString throw, which ends the loop; items added before it
				// are kept.
				for(int i=0; i<array.length(); i++){
					JSONObject json = array.getJSONObject(i);
					Kycg c = new Kycg();
					c.setCy(json.getString("members"));
					c.setId(json.getString("id"));
					c.setLx(json.getString("type"));
					c.setMc(json.getString("name"));
					c.setRq(json.getString("time"));
					list.add(c);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Set after the catch, so the caller always gets a non-null list, empty when the request
        // failed.
        page.setList(list);
		return page;
	}
	/**
	 * 成果查询
	 * @param pageNo
	 * @param key
	 * @param type
	 * @return
	 */
	public static PageMsg query(Context context, int pageNo,String key,String type){
		PageMsg page = new PageMsg();
		List<Kycg> list = new ArrayList<Kycg>();
        try {
        	Map<String,String> map = new HashMap<String,String>();
        	map.put("pageNo",pageNo+"");
        	map.put("key",key);
        	map.put("type",type);
			// Paging, key and type go as form fields in a POST, not in the query string.
			JSONObject s = HttpClientUtil.getJsonByPost(context,"apps/ky/query", map);
			if(s!=null){
				page.setTotalPages(s.getJSONObject("data").getInt("totalPages"));
				JSONArray array = s.getJSONObject("data").getJSONArray("list");
				for(int i=0; i<array.length(); i++){
					JSONObject json = array.getJSONObject(i);
					Kycg c = new Kycg();
					c.setCy(json.getString("members"));
					c.setId(json.getString("id"));
					c.setLx(json.getString("type"));
					c.setMc(json.getString("name"));
					c.setRq(json.getString("time"));
					list.add(c);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        page.setList(list);
		return page;
	}
	/**
	 * 经费或科研项目
	 * @param pageNo
	 * @param type
	 * @return
	 */
	public static PageMsg getKyjfList(Context context, int pageNo, int type) {
		PageMsg page = new PageMsg();
		List<Kyjf> list = new ArrayList<Kyjf>();
        try {
			// Unlike getList, type is an int and always appended: pageNo 1 with type 2 gives
			// "apps/ky/listJf?pageNo=1&type=2".
			JSONObject s = HttpClientUtil.getJsonByGet(context,"apps/ky/listJf?pageNo="+pageNo+"&type=" + type);
			if(s!=null){
				page.setTotalPages(s.getJSONObject("data").getInt("totalPages"));
				JSONArray array = s.getJSONObject("data").getJSONArray("list");
				for(int i=0; i<array.length(); i++){
					JSONObject json = array.getJSONObject(i);
					Kyjf k = new Kyjf();
					k.setName(json.getString("name"));
					k.setType(json.getString("type"));
					k.setStatus(json.getString("status"));
					k.setHtje(json.getString("htje"));
					k.setDzje(json.getString("dzje"));
					k.setMembers(json.getString("members"));
					k.setZcje(json.getString("zcje"));
					k.setId(json.getString("id"));
					// Both date and time are read, so a record lacking either key stops the parse
					// at that item.
					k.setDate(json.getString("date"));
					k.setJfzy(json.getString("jfzy"));
					k.setTime(json.getString("time"));
					list.add(k);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        page.setList(list);
		return page;
	}

	/**
	 * 获取经费明细
	 * @param context
	 * @param id
	 * @return
	 */
	public static Kyjfmx getKyjfMx(Context context, String id) {
		Kyjfmx kyjfmx = null;
        try {
			JSONObject s = HttpClientUtil.getJsonByGet(context,"apps/jfcx/mx?id=" + id);
			if(s!=null){
				// The object exists before parsing, so a missing field returns it partly filled
				// rather than null.
				kyjfmx = new Kyjfmx();
				JSONObject jo = s.getJSONObject("data");
				kyjfmx.setDate(jo.getString("date"));
				kyjfmx.setZy(jo.getString("zy"));
				kyjfmx.setDzje(jo.getString("dzje"));
				kyjfmx.setZcje(jo.getString("zcje"));
				kyjfmx.setJfye(jo.getString("jfye"));
				kyjfmx.setZje(jo.getString("zje"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null means no reply came back, or an exception hit before the object was created, so
		// callers must check before use.
		return kyjfmx;
	}
}
