/*
 * Fetches a student's leave-process data from three REST endpoints and maps the JSON into entity
 * objects or a string. Each static method sends a GET request through HttpClientUtil and reads the
 * response payload. Any exception only prints its stack trace, so callers get an empty or partly
 * filled result instead of an error.
 */
package com.dk.mp.apps.leave.http;

import android.content.Context;

import com.dk.mp.apps.leave.entity.LeaveLinkd;
import com.dk.mp.apps.leave.entity.LeaveMore;
import com.dk.mp.apps.leave.entity.LeaveStudent;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveSchHttpUtil {
    //获取学生信息
    public static LeaveStudent getStuInfo(Context context){
    	// The student and its process list are created before the request, so a failed call still
    	// returns a non-null student with an empty list.
    	LeaveStudent student=new LeaveStudent();
    	List<LeaveLinkd> lists=new ArrayList<>();
        try {
            JSONObject s= HttpClientUtil.getJsonByGet(context,"apps/leaveStuRest/getStuInfo");
            // The payload is parsed only when the response reports code 200; any other code leaves
            // every student field unset.
            if(s!=null&&s.getInt("code")==200){
            	// org.json's getJSONObject throws rather than returning null when "info" is
            	// missing, so that case jumps to the catch and also skips the process list.
            	JSONObject object=s.getJSONObject("data").getJSONObject("info");
            	if(object!=null){
            		student.setName(object.getString("name"));
            		student.setIdUser(object.getString("idUser"));
            		student.setPhoto(object.getString("photo"));
            		student.setBatch(object.getString("batch"));
            		student.setTimeStar(object.getString("timeStart"));
            		student.setTimeEnd(object.getString("timeEnd"));
            		student.setStats(object.getString("stats"));
            		student.setPaiming(object.getString("paiming"));
            		student.setBatchid(object.getString("idBatch"));
            	}
            	JSONArray array=s.getJSONObject("data").getJSONArray("process");
            	// Each process entry becomes one LeaveLinkd; a missing key in any entry ends the
            	// loop, but entries added before it are kept.
            	for (int i = 0; i < array.length(); i++) {
            		LeaveLinkd linkd=new LeaveLinkd();
            		JSONObject js=array.getJSONObject(i);
            		Logger.info("****************************"+js.toString()+"++++"+js.getBoolean("haveSub"));
            		linkd.setName(js.getString("name"));
            		linkd.setStatus(js.getString("status"));
            		linkd.setAddress(js.getString("address"));
            		linkd.setTip(js.getString("tip"));
            		linkd.setTipDepart(js.getString("tipDepart"));
            		linkd.setHaveSub(js.getBoolean("haveSub"));
            		linkd.setLinkId(js.getString("linkId"));
            		lists.add(linkd);
				}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is attached after the try block, so it is set on both success and failure.
        student.setList(lists);
        return student;
    }
  //获取流程须知
    public static String getDetail(Context context,String idProcess){
    	String tel="";
        try {
            JSONObject s= HttpClientUtil.getJsonByGet(context,"apps/leaveStuRest/notice?idProcess="+idProcess);
            if(s!=null){
            	Logger.info("============================================="+s.toString());
            	if(s!=null){
            		// The whole "data" value is returned as text; without it, the initial value is
            		// returned.
            		tel=s.getString("data");
            		
            	}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tel;
    }
  //获取子流程
    public static List<LeaveMore> listmore(Context context,String id){
    	List<LeaveMore> list=new ArrayList<>();
        try {
            JSONObject s= HttpClientUtil.getJsonByGet(context,"apps/leaveStuRest/getSubProcess?idProcess="+id);
            if(s!=null){
            	JSONArray array=s.getJSONArray("data");
            	for (int i = 0; i < array.length(); i++) {
            		LeaveMore more=new LeaveMore();
            		JSONObject js=array.getJSONObject(i);
            		more.setAddress(js.getString("address"));
            		more.setName(js.getString("name"));
            		// Every sub-process gets the fixed status "3" instead of a value from the
            		// response.
            		more.setStatus("3");
            		more.setTip(js.getString("tip"));
            		list.add(more);
            	}
            	return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On an exception, any sub-processes parsed before it are still returned.
        return list;
    }
}
