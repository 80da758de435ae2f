/*
 * Fetches contact directory data from the server as JSON and turns each entry of the reply's
 * "data" array into DepartMent or Person objects. Three of the four calls also write the parsed
 * result into ConstactsDBHelper before returning it. Every method builds a relative URL, calls
 * HttpClientUtil, parses in a loop and returns a list that is never null. Any exception is caught
 * and printed, including a JSONException from getString on a missing key. The caller then gets
 * only the entries parsed before the failure, and the database save, which sits after the loop, is
 * skipped.
 */
package com.dk.mp.apps.contacts.http;

import android.content.Context;

import com.dk.mp.apps.contacts.db.ConstactsDBHelper;
import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstactsHttpUtil {
	/**
	 * 获取所有系部
	 * @param context
	 */
	public static List<DepartMent> synchDepartMent(Context context){
		// Start time for the elapsed-time log lines written after parsing.
		long time1=System.currentTimeMillis();
		List<DepartMent> list = new ArrayList<DepartMent>();
		String url = "apps/contacts/getDepartMent";
		JSONObject jo = null;
		try {
			jo = HttpClientUtil.getJsonByGet(context, url);
			if(jo!=null){
				// If "data" is missing, getJSONArray throws and the caught exception leaves the
				// returned list empty.
				JSONArray ja = jo.getJSONArray("data");
				Logger.info(jo.toString());
				for(int i = 0;i<ja.length();i++){
					JSONObject jobject = ja.getJSONObject(i);
					DepartMent departMent = new DepartMent();
					departMent.setIdDepart(jobject.getString("idDepart"));
					departMent.setNameDepart(jobject.getString("nameDepart"));
					departMent.setSource(jobject.getString("source"));
					List<Person> personlist = new ArrayList<Person>();
					// Each department carries its own nested "list" of people, so one request
					// returns the whole tree; unlike the other calls, nothing here is saved to the
					// database.
					JSONArray jaa = jobject.getJSONArray("list");
					Logger.info(jo.toString());
					for(int j = 0;j<jaa.length();j++){
						JSONObject jpe = jaa.getJSONObject(j);
						Person person = new Person();
						person.setIdUser(jpe.getString("idUser"));
						person.setName(jpe.getString("name"));
						person.setPhoto(jpe.getString("photo"));
						person.setWtel(jpe.getString("gzdh"));
						person.setTel(jpe.getString("yddh"));
						person.setDtel(jpe.getString("dh"));
						person.setEmail(jpe.getString("email"));
						personlist.add(person);
					}
					departMent.setList(personlist);
					list.add(departMent);
				}
				long time2 = System.currentTimeMillis();
				Logger.info((time2-time1)+"   b-a========");
				long time3 = System.currentTimeMillis();
				Logger.info((time3-time2)+"   c-b==========");
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		// Empty when getJsonByGet returned null or parsing failed before the first entry.
		return list;
	}
	
	/**
	 * 获取所有系部
	 * @param context
	 */
	public static List<DepartMent> departList(Context context) {
		List<DepartMent> list = new ArrayList<DepartMent>();
		String url = "apps/contacts/departList";
		JSONObject jo = null;
		try {
			jo = HttpClientUtil.getJsonByGet(context, url);
			if (jo != null) {
				JSONArray ja = jo.getJSONArray("data");
				Logger.info(jo.toString());

				for (int i = 0; i < ja.length(); i++) {
					JSONObject jobject = ja.getJSONObject(i);
					DepartMent departMent = new DepartMent();
					departMent.setIdDepart(jobject.getString("idDepart"));
					departMent.setNameDepart(jobject.getString("nameDepart"));
					departMent.setSource(jobject.getString("source"));
					list.add(departMent);
				}
				// Runs only after every entry parsed, so a failure partway through leaves the
				// stored departments unchanged.
				new ConstactsDBHelper(context).saveDepart(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 获取指定系部的人员
	 * @param context
	 * @param idDepart 系部id
	 */
	public static List<Person> userList(Context context,String idDepart) {
		List<Person> personlist = new ArrayList<Person>();
		// The department id is appended directly to the query string of the GET request.
		String url = "apps/contacts/userList?id="+idDepart;
		JSONObject jo = null;
		try {
			jo = HttpClientUtil.getJsonByGet(context, url);
			if (jo != null) {
				JSONArray ja = jo.getJSONArray("data");
				Logger.info(jo.toString());
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jpe = ja.getJSONObject(i);
					Person person = new Person();
					person.setIdUser(jpe.getString("idUser"));
					person.setName(jpe.getString("name"));
					person.setPhoto(jpe.getString("photo"));
					person.setWtel(jpe.getString("gzdh"));
					person.setTel(jpe.getString("yddh"));
					person.setDtel(jpe.getString("dh"));
					person.setEmail(jpe.getString("email"));
					personlist.add(person);
				}
				// The people are stored under the requested department id, which the reply itself
				// does not repeat.
				new ConstactsDBHelper(context).saveUser(idDepart,personlist);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return personlist;
	}
	
	/**
	 * 查询
	 * @param context
	 * @param key
	 */
	public static List<Person> query(Context context,String key) {
		List<Person> list = new ArrayList<Person>();
		String url = "apps/contacts/query";
		JSONObject jo = null;
		try {
			Map<String,String> params = new HashMap<String,String>();
			params.put("key", key);
			// The search key is sent as a POST form parameter rather than in the URL.
			jo = HttpClientUtil.getJsonByPost(context, url,params);
			if (jo != null) {
				JSONArray ja = jo.getJSONArray("data");
				Logger.info(jo.toString());
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jpe = ja.getJSONObject(i);
					Person person = new Person();
					person.setIdUser(jpe.getString("idUser"));
					person.setName(jpe.getString("name"));
					person.setPhoto(jpe.getString("photo"));
					person.setWtel(jpe.getString("gzdh"));
					person.setTel(jpe.getString("yddh"));
					person.setDtel(jpe.getString("dh"));
					person.setEmail(jpe.getString("email"));
					// Search results also carry department id, type and department name, so
					// saveUser(list) can store them without a separate department id.
					person.setIdDepart(jpe.getString("idDepart"));
					person.setType(jpe.getString("type"));
					person.setNameDepart(jpe.getString("nameDepart"));
					list.add(person);
				}
				new ConstactsDBHelper(context).saveUser(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
