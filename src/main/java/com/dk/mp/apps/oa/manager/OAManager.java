/*
 * Talks to the OA server endpoints and turns their JSON replies into entity objects: to-do lists,
 * incoming, outgoing and report documents, next-step handlers and countersign users. It also posts
 * step decisions and opinions back to the server. Each fetch method builds a URL, calls
 * HttpClientUtil.getJsonByGet, writes the raw reply to CoreSharedPreferencesHelper under a
 * URL-derived key, and hands the JSONObject to a matching public Json*Util parser. Every reply is
 * read through its "data" member. Network and JSON failures are caught and printed rather than
 * thrown, and the method then returns its starting value: an empty list, null, zero, false, true
 * or a fixed message.
 */
package com.dk.mp.apps.oa.manager;

import android.content.Context;
import android.util.Log;

import com.dk.mp.apps.oa.entity.Attachment;
import com.dk.mp.apps.oa.entity.BaoGaoDoc;
import com.dk.mp.apps.oa.entity.FaWenDoc;
import com.dk.mp.apps.oa.entity.FlowInfo;
import com.dk.mp.apps.oa.entity.OAListItem;
import com.dk.mp.apps.oa.entity.Person;
import com.dk.mp.apps.oa.entity.ShouWenDoc;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OAManager {
	
	/**
	 * Eagerly created single instance; the class has no other fields, so callers sharing it share
	 * no mutable state.
	 */
	public static final OAManager oaManger = new OAManager(); 
	
    /**
     * The lock only guards reading an already initialized static field; every call returns the
     * same object.
     */
    public synchronized static OAManager getIntence() {  
        return oaManger;  
    }  
	/**
	 * Private so that the static instance is the only one.
	 */
	private OAManager(){
	}
	
	/**
	 * 获取代办列表
	 */
	public List<OAListItem> getOAListInfos(final Context context, String str, String token, String modcode){
		List<OAListItem> dbList = new ArrayList<OAListItem>();
		try {
			CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			// The token is appended after "?", so str must be a path without its own query string;
			// e.g. str "apps/oa/list" with token T requests "apps/oa/list?token=T".
			String url = str  + "?token=" + token;	
			JSONObject json = HttpClientUtil.getJsonByGet(context,url);
			if (json != null) {
				Logger.info("getinterfaces:"+json.toString());
				// The raw reply is stored under the request URL with "oa" appended, before
				// parsing, so the cached text is kept even when parsing yields no items.
				sharedPreferencesHelper.setValue(url + "oa",json.toString());
				// modcode is only the fallback for items whose JSON carries no modcode of their
				// own.
				dbList = JsonOAListUtil(context,json,modcode);
			}
		} catch (Exception e) {
			// On any failure dbList is still the empty list created above.
			e.printStackTrace();
		}	
		
		return dbList;
	}

	/**
	 * 解析代办列表
	 */
	public List<OAListItem> JsonOAListUtil(final Context context,
			JSONObject json, String modcode) {
		List<OAListItem> dbList = new ArrayList<OAListItem>();
		try {
			if (json != null) {
				// data must be an array; if it is missing or not an array, the exception is caught
				// and the empty list is returned.
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					OAListItem db = new OAListItem();
					
					// docid and title are required; if either is missing the loop stops and the
					// items added so far are returned.
					db.setDocid(object.getString("docid"));		
					db.setTitle(object.getString("title"));
					
					if(object.has("empid")){
						db.setEmpid(object.getString("empid"));
					}
					if(object.has("empname")){
						db.setEmpname(object.getString("empname"));
					}
					if(object.has("modcode")){
						db.setModcode(object.getString("modcode"));
					}else{
						db.setModcode(modcode);
					}
					// get throws when senddate is absent, so the key must exist even if its value
					// is null. A JSON null falls back to createdate when present, otherwise
					// senddate stays unset. E.g. senddate null with createdate "X" gives senddate
					// "X".
					if(object.get("senddate") == JSONObject.NULL){
						if(object.has("createdate")){
							db.setSenddate(object.getString("createdate"));
						}
					}else{
						db.setSenddate(object.getString("senddate"));
					}
					if(object.has("reportid")){
						db.setReportid(object.getString("reportid"));
					}
					dbList.add(db);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dbList;
	}
	
	/**
	 * 获取代办数目
	 */
	public int getDBCount(final Context context, String token){
		int count = 0;
		try {
			String url = "apps/oa/getDaiCount?token=" + token ;	
			JSONObject json = HttpClientUtil.getJsonByGet(context,url);
			if (json != null) {
				Logger.info("getinterfaces:"+json.toString());
				// getInt also accepts a numeric string; anything else throws and count stays 0, so
				// 0 means either no items or a failed request.
				count = json.getInt("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return count;
	}
	
	/**
	 * 获取收文信息
	 */
	public ShouWenDoc getOASWInfos(Context context, String str){
		ShouWenDoc db = null;
		try {
			CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			// str is used unchanged as both the request URL and the cache key, so any query
			// parameters must already be in it.
			JSONObject json = HttpClientUtil.getJsonByGet(context,str);
			if (json != null) {
				Logger.info("getsw:"+json.toString());
				sharedPreferencesHelper.setValue(str,json.toString());
				// Parsing happens only after the reply is cached; a null reply leaves db null.
				db = JsonOASWUtil(context, json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		return db;
	}
	
	/**
	 * 解析收文信息
	 */
	public ShouWenDoc JsonOASWUtil(Context context, JSONObject json){
		ShouWenDoc db = null;
		try {
			if (json != null) {
				// The document is created before data is read, so a reply without a data object
				// still yields a non-null, empty ShouWenDoc. A later missing required key returns
				// the document filled up to that point.
				db = new ShouWenDoc();
				JSONObject data = json.getJSONObject("data");
				
				db.setDocid(data.getString("docid"));
				db.setDocstepid(data.getString("docstepid"));
				db.setActioncode(data.getString("actioncode"));
				db.setBsend(data.getString("bsend"));
				db.setTitle(data.getString("title"));
				List<FlowInfo> flList = new ArrayList<FlowInfo>();
				// optJSONArray returns null for an absent or non-array value, so a missing
				// flowInfo gives an empty flow list instead of stopping. Step-level stepinfo and
				// fujian and the top-level fujian are read the same way.
				JSONArray flowInfoArray = data.optJSONArray("flowInfo");
				if(flowInfoArray != null){
					for(int i = 0; i < flowInfoArray.length(); i++){
						FlowInfo flowInfo = new FlowInfo();
						JSONObject flObject = flowInfoArray.getJSONObject(i);
						flowInfo.setStepname(flObject.getString("stepname"));
						List<FlowInfo.StepInfo> sList = new ArrayList<FlowInfo.StepInfo>();
						JSONArray stepInfoArray = flObject.optJSONArray("stepinfo");
						if(stepInfoArray != null){
							for(int j = 0; j < stepInfoArray.length(); j++){
								JSONObject sObject = stepInfoArray.getJSONObject(j);
								FlowInfo.StepInfo stepInfo = new FlowInfo.StepInfo();
								stepInfo.setEmpid(sObject.getString("empid"));
								stepInfo.setEmpname(sObject.getString("empname"));
								stepInfo.setDeptname(sObject.getString("deptname"));
								stepInfo.setEnddate(sObject.getString("enddate"));
								stepInfo.setComm(sObject.getString("comm"));
								List<Attachment> saList = new ArrayList<Attachment>();
								JSONArray sajsonarray = sObject.optJSONArray("fujian");
								if(sajsonarray  != null){
									for(int k = 0; k < sajsonarray.length(); k++){
										Attachment savo = new Attachment();
										JSONObject sajsonobj = sajsonarray.getJSONObject(k);
										savo.setId(sajsonobj.getString("id"));
										savo.setName(sajsonobj.getString("name"));
										savo.setSize(sajsonobj.getString("size"));
										// Attachments inside a step may omit url, so it is read
										// only when present.
										if(sajsonobj.has("url")){
											savo.setUrl(sajsonobj.getString("url"));
										}
										saList.add(savo);
									}
								}
								stepInfo.setAttachments(saList);
								sList.add(stepInfo);
								// The same list is set on every pass; when stepinfo is empty or
								// absent, this FlowInfo never receives a step list.
								flowInfo.setStepInfoList(sList);
							}
						}
						flList.add(flowInfo);
					}
				}
				db.setFlowInfo(flList);
				
				List<Attachment> fuAttachments = new ArrayList<Attachment>();
				JSONArray fujianArray = data.optJSONArray("fujian");
				if(fujianArray != null){
					for(int i = 0; i < fujianArray.length(); i++){
						JSONObject fObject = fujianArray.getJSONObject(i);
						Attachment attachment = new Attachment();
						attachment.setId(fObject.getString("id"));
						attachment.setName(fObject.getString("name"));
						attachment.setSize(fObject.getString("size"));
						// Unlike step attachments, top-level attachments require url, and a
						// missing one stops parsing here.
						attachment.setUrl(fObject.getString("url"));
						
						fuAttachments.add(attachment);
					}
				}
				db.setFujian(fuAttachments);
				db.setPriorities(data.getString("priorities"));
				db.setEmpid(data.getString("empid"));
				db.setEmpname(data.getString("empname"));
				db.setDeptname(data.getString("deptname"));
				db.setFiledate(data.getString("filedate"));
				db.setEnddate(data.getString("enddate"));
				db.setFiledept(data.getString("filedept"));
				// incomingid is optional, but incomingdate below is required.
				if(data.has("incomingid")){
					db.setIncomingid(data.getString("incomingid"));
				}
				db.setIncomingdate(data.getString("incomingdate"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return db;
	}
	
	/**
	 * 获取发文信息
	 */
	public FaWenDoc getOAFWInfos(Context context, String str){
		FaWenDoc db = null;
		try {
			CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			JSONObject json = HttpClientUtil.getJsonByGet(context,str);
			if (json != null) {
				Logger.info("getfw:"+json.toString());
				sharedPreferencesHelper.setValue(str,json.toString());
				db = JsonOAFWUtil(context, json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		return db;
	}
	
	/**
	 * 解析发文信息
	 */
	public FaWenDoc JsonOAFWUtil(Context context, JSONObject json){
		FaWenDoc db = null;
		try {
			if (json != null) {
				// As in JsonOASWUtil, an empty document is returned when data is missing, and a
				// partly filled one when a later required key is missing.
				db = new FaWenDoc();
				JSONObject data = json.getJSONObject("data");
				
				db.setDocid(data.getString("docid"));
				db.setDocstepid(data.getString("docstepid"));
				db.setActioncode(data.getString("actioncode"));
				db.setBsend(data.getString("bsend"));
				db.setTitle(data.getString("title"));
				List<FlowInfo> flList = new ArrayList<FlowInfo>();
				// isNull is true for an absent key or a JSON null, so only flowInfo may be
				// missing. Each step's stepinfo and fujian arrays are required here, unlike in
				// JsonOASWUtil.
				if(!data.isNull("flowInfo")){
					JSONArray flowInfoArray = data.getJSONArray("flowInfo");
					for(int i = 0; i < flowInfoArray.length(); i++){
						FlowInfo flowInfo = new FlowInfo();
						JSONObject flObject = flowInfoArray.getJSONObject(i);
						flowInfo.setStepname(flObject.getString("stepname"));
						List<FlowInfo.StepInfo> sList = new ArrayList<FlowInfo.StepInfo>();
						JSONArray stepInfoArray = flObject.getJSONArray("stepinfo");
						for(int j = 0; j < stepInfoArray.length(); j++){
							JSONObject sObject = stepInfoArray.getJSONObject(j);
							FlowInfo.StepInfo stepInfo = new FlowInfo.StepInfo();
							stepInfo.setEmpid(sObject.getString("empid"));
							stepInfo.setEmpname(sObject.getString("empname"));
							stepInfo.setDeptname(sObject.getString("deptname"));
							stepInfo.setEnddate(sObject.getString("enddate"));
							stepInfo.setComm(sObject.getString("comm"));
							List<Attachment> saList = new ArrayList<Attachment>();
							JSONArray sajsonarray = sObject.getJSONArray("fujian");
							for(int k = 0; k < sajsonarray.length(); k++){
								Attachment savo = new Attachment();
								JSONObject sajsonobj = sajsonarray.getJSONObject(k);
								savo.setId(sajsonobj.getString("id"));
								savo.setName(sajsonobj.getString("name"));
								savo.setSize(sajsonobj.getString("size"));
								if(sajsonobj.has("url")){
									savo.setUrl(sajsonobj.getString("url"));
								}
								saList.add(savo);
							}
							stepInfo.setAttachments(saList);
							sList.add(stepInfo);
							flowInfo.setStepInfoList(sList);
						}
						flList.add(flowInfo);
					}
				}
				db.setFlowInfo(flList);
				
				List<Attachment> fuAttachments = new ArrayList<Attachment>();
				// The top-level fujian is required; if it is missing, fujian and every field after
				// it stay unset.
				JSONArray fujianArray = data.getJSONArray("fujian");
				for(int i = 0; i < fujianArray.length(); i++){
					JSONObject fObject = fujianArray.getJSONObject(i);
					Attachment attachment = new Attachment();
					attachment.setId(fObject.getString("id"));
					attachment.setName(fObject.getString("name"));
					attachment.setSize(fObject.getString("size"));
					attachment.setUrl(fObject.getString("url"));
					
					fuAttachments.add(attachment);
				}
				db.setFujian(fuAttachments);
				db.setPriorities(data.getString("priorities"));
				db.setEmpid(data.getString("empid"));
				db.setEmpname(data.getString("empname"));
				db.setDeptname(data.getString("deptname"));
				db.setFiledate(data.getString("filedate"));
				db.setEnddate(data.getString("enddate"));
				db.setFiledept(data.getString("filedept"));
				// These outgoing-document fields are all required and are read last, so any
				// missing one leaves only the fields after it unset.
				db.setSendid(data.getString("sendid"));
				db.setKeyword(data.getString("keyword"));
				db.setMainsend(data.getString("mainsend"));
				db.setCopysend(data.getString("copysend"));
				db.setZw(data.getString("zw"));
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return db;
	}

	/**
	 * 获取报告信息
	 */
	public BaoGaoDoc getOABGInfos(Context context, String str){
		BaoGaoDoc db = null;
		try {
			CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			JSONObject json = HttpClientUtil.getJsonByGet(context,str);
			if (json != null) {
				Logger.info("getqsbg:"+json.toString());
				sharedPreferencesHelper.setValue(str,json.toString());
				db = JsonOABGUtil(context, json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		return db;
	}
	
	/**
	 * 解析报告信息
	 */
	public BaoGaoDoc JsonOABGUtil(Context context, JSONObject json){
		BaoGaoDoc db = null;
		try {
			if (json != null) {
				// Same empty-versus-partial behaviour as the other document parsers when data or a
				// later key is missing.
				db = new BaoGaoDoc();
				JSONObject data = json.getJSONObject("data");
				
				db.setDocid(data.getString("docid"));
				db.setDocstepid(data.getString("docstepid"));
				db.setActioncode(data.getString("actioncode"));
				db.setBsend(data.getString("bsend"));
				db.setTitle(data.getString("title"));
				List<FlowInfo> flList = new ArrayList<FlowInfo>();
				// Every array is read with getJSONArray, so flowInfo, each stepinfo, each step
				// fujian and the top-level fujian must all be arrays or parsing stops there.
				JSONArray flowInfoArray = data.getJSONArray("flowInfo");
				for(int i = 0; i < flowInfoArray.length(); i++){
					FlowInfo flowInfo = new FlowInfo();
					JSONObject flObject = flowInfoArray.getJSONObject(i);
					flowInfo.setStepname(flObject.getString("stepname"));
					List<FlowInfo.StepInfo> sList = new ArrayList<FlowInfo.StepInfo>();
					JSONArray stepInfoArray = flObject.getJSONArray("stepinfo");
					for(int j = 0; j < stepInfoArray.length(); j++){
						JSONObject sObject = stepInfoArray.getJSONObject(j);
						FlowInfo.StepInfo stepInfo = new FlowInfo.StepInfo();
						stepInfo.setEmpid(sObject.getString("empid"));
						stepInfo.setEmpname(sObject.getString("empname"));
						stepInfo.setDeptname(sObject.getString("deptname"));
						stepInfo.setEnddate(sObject.getString("enddate"));
						stepInfo.setComm(sObject.getString("comm"));
						List<Attachment> saList = new ArrayList<Attachment>();
						JSONArray sajsonarray = sObject.getJSONArray("fujian");
						for(int k = 0; k < sajsonarray.length(); k++){
							Attachment savo = new Attachment();
							JSONObject sajsonobj = sajsonarray.getJSONObject(k);
							savo.setId(sajsonobj.getString("id"));
							savo.setName(sajsonobj.getString("name"));
							savo.setSize(sajsonobj.getString("size"));
							if(sajsonobj.has("url")){
								savo.setUrl(sajsonobj.getString("url"));
							}
							
							saList.add(savo);
						}
						stepInfo.setAttachments(saList);
						sList.add(stepInfo);
						flowInfo.setStepInfoList(sList);
					}
					flList.add(flowInfo);
				}
				db.setFlowInfo(flList);
				
				List<Attachment> fuAttachments = new ArrayList<Attachment>();
				JSONArray fujianArray = data.getJSONArray("fujian");
				for(int i = 0; i < fujianArray.length(); i++){
					JSONObject fObject = fujianArray.getJSONObject(i);
					Attachment attachment = new Attachment();
					attachment.setId(fObject.getString("id"));
					attachment.setName(fObject.getString("name"));
					attachment.setSize(fObject.getString("size"));
					attachment.setUrl(fObject.getString("url"));
					
					fuAttachments.add(attachment);
				}
				db.setFujian(fuAttachments);
				// Report-specific fields; reportid is required here, whereas list items read it
				// only when present.
				db.setOrgname(data.getString("orgname"));
				db.setReportusername(data.getString("reportusername"));
				db.setApplytime(data.getString("applytime"));
				db.setReportid(data.getString("reportid"));
				db.setReportcontent(data.getString("reportcontent"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return db;
	}


	/**
	 * 获取下一步点办人列表
	 */
	public List<Person> getFlowPersonList(final Context context, String token, String docId, String docStepId){
		List<Person> list = new ArrayList<Person>();
		try {
			CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			// docId and docStepId are appended as given; needChoosePerson requests this same URL
			// and caches under the same key.
			String url = "apps/oa/getFlowExecutor?token=" + token + "&docId=" + docId +"&docStepId=" + docStepId;
			JSONObject json = HttpClientUtil.getJsonByGet(context,url);
			if (json != null) {
				Logger.info("getinterfaces:"+json.toString());
				sharedPreferencesHelper.setValue(url + "oa",json.toString());
				// The parsed list is returned only when the reply is non-null; otherwise the empty
				// list stands.
				list = JsonFlowPersonListUtil(context,json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析下一步点办人列表
	 */
	public List<Person> JsonFlowPersonListUtil(final Context context,
													JSONObject json) {
		List<Person> list = new ArrayList<Person>();
		try {
			if (json != null) {
				JSONObject object = json.getJSONObject("data");
				// Throws when choose is missing or not a boolean, and in that case no users are
				// returned.
				object.getBoolean("choose");// 是否需要点办人
				// users sits inside the data object here, not at the top level.
				JSONArray array = object.getJSONArray("users");
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					Person p = new Person();

					p.setUserId(o.getString("userId"));
					p.setUserName(o.getString("userName"));

					list.add(p);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 判断是否需要点办人
	 */
	public boolean needChoosePerson(final Context context, String token, String docId, String docStepId){
		// Starts as true, so a failed request or an unreadable reply still leads the caller to ask
		// for a handler.
		boolean flag = true;
		try {
			CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			String url = "apps/oa/getFlowExecutor?token=" + token + "&docId=" + docId +"&docStepId=" + docStepId;
			JSONObject json = HttpClientUtil.getJsonByGet(context,url);
			if (json != null) {
				Logger.info("getinterfaces:"+json.toString());
				sharedPreferencesHelper.setValue(url + "oa",json.toString());
				JSONObject data = json.getJSONObject("data");
				// data must hold a boolean choose; a missing key throws and flag stays true.
				flag = data.getBoolean("choose");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 获取核签人员列表
	 */
	public List<Person> getHqUser(final Context context, String token, String actionCode){
		List<Person> list = new ArrayList<Person>();
		try {
			CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			String url = "apps/oa/getHqUser?token=" + token + "&actionCode=" + actionCode;
			JSONObject json = HttpClientUtil.getJsonByGet(context,url);
			if (json != null) {
				Logger.info("getinterfaces:"+json.toString());
				sharedPreferencesHelper.setValue(url + "oa",json.toString());
				// The reply is cached under the URL plus "oa", as in the other list fetches.
				list = JsonHQPersonListUtil(context,json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Unlike JsonFlowPersonListUtil, here data is the user array itself. Each entry must have
	 * userId and userName, or the list built so far is returned.
	 */
	public List<Person> JsonHQPersonListUtil(final Context context, JSONObject json) {
		List<Person> list = new ArrayList<Person>();
		try {
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject o = array.getJSONObject(i);
					Person p = new Person();

					p.setUserId(o.getString("userId"));
					p.setUserName(o.getString("userName"));

					list.add(p);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/** 提交核签 */
	public boolean submitHQ(Context context,
							String token,
							String docId,
							String docStepId,
							String empids
							){
		boolean flag = false;

		// 请求参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", token);
		map.put("docId", docId);
		map.put("docStepId", docStepId);
		map.put("empids", empids);

		try {
			// Sent by POST through HttpClientUtil with the four parameters; nothing is cached for
			// submissions.
			JSONObject result = HttpClientUtil.getJsonByPost(context,"apps/oa/submitHq", map);

			if(result != null){
				// data must be a boolean or a value org.json can convert to one; otherwise the
				// exception is caught and flag stays false.
				flag = result.getBoolean("data");
				Log.i("addy", "-true->>" + result.get("data").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}


	/** 保存办理步骤 */
	public boolean doneStepSave(Context context,
								String token,
								String docId,
								String docStepId,
								String empid,
								String comm,
								String yesno,
								String empids){
		boolean flag = false;

		// 请求参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", token);
		map.put("docId", docId);
		map.put("docStepId", docStepId);
		map.put("empid", empid);
		map.put("comm", comm);
		map.put("yesno", yesno);
		map.put("empids", empids);

		try {
			JSONObject result = HttpClientUtil.getJsonByPost(context,"apps/oa/doneStepSave", map);

			if(result != null){
				// Success needs data to be exactly "SUCCESS", case-sensitive; the lowercase
				// "success" that sendOpinions checks for counts as failure here.
				flag = "SUCCESS".equals(result.getString("data"));
				Log.i("addy", "-SUCCESS->>" + result.get("data").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}


	
	/** 发送意见 */
	public String sendOpinions(Context context, Map<String, String> map, String interfaces){
		// Default message, kept on a null reply, an exception, empty data or an unrecognized code.
		String returnMsg = "服务器异常";
		// The whole parameter map is logged at error level before sending.
		Logger.error("-----------map--------"+ map);
		try {
				// interfaces is the endpoint path chosen by the caller, so one method serves
				// several submission endpoints.
				JSONObject result = HttpClientUtil.getJsonByPost(context,interfaces, map);
				if(result != null){
					// getString throws when data is missing, which leaves the default message.
					String data = result.getString("data");
					if (StringUtils.isNotEmpty(data)) {
						// Only these exact lowercase codes are translated; any other non-empty
						// code falls through with the default "服务器异常".
						if ("success".equals(data)) {
							returnMsg = "操作成功";
						} else if ("fail".equals(data)) {
							returnMsg = "操作失败";
						} else if ("flowEnd".equals(data)) {
							returnMsg = "流程已经结束";
						} else if ("expiryData".equals(data)) {
							returnMsg = "数据已经失效";
						} else if ("noCondition".equals(data)) {
							returnMsg = "没有条件";
						}
					} else {
						returnMsg = "服务器异常";
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return returnMsg;
	}
	
	/** 将 & 分隔的参数（跳过第一段）解析为键值对 */
	public Map<String, String> getMap(String str){
		// Segment 0 is skipped, so "path?x=0&a=1&b" gives {a=1, b=""} and drops x. A segment that
		// does not split into exactly two parts keeps its first part as the key with an empty
		// value: "a=" splits to ["a"] and "a=1=2" into three parts, and both give a="". A later
		// duplicate key overwrites an earlier one.
		Map<String, String> map1 = new HashMap<String, String>();
		// A null string returns the empty map.
		if(str != null){
		String[] str1 = str.split("&");
		for(int i = 1; i < str1.length; i++){
			if(str1[i].split("=").length == 2){
				map1.put(str1[i].split("=")[0], str1[i].split("=")[1]);
			}else{
				map1.put(str1[i].split("=")[0], "");
			}
		}
		}
		return map1;
	}
	
}
