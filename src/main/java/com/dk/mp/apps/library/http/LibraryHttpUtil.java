/*
 * Fetches one page of the user's borrowing history by POSTing the page size and page number to a
 * REST path. Each entry in the reply's data list is turned into a BookRecord by getBookRecord, and
 * the records come back wrapped in a PageMsg. Errors are caught and printed, so callers always get
 * a PageMsg with a non-null list, which may be empty.
 */
package com.dk.mp.apps.library.http;

import android.content.Context;

import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LibraryHttpUtil {
	
	/**
	 * 获取借阅记录
	 * @param context
	 * @param page
	 * @return
	 */
	public static PageMsg getBorrowHistory(Context context,int page) {
		PageMsg pageMsg = new PageMsg();
		List<BookRecord> list = new ArrayList<BookRecord>();
		// Page size is fixed at 20; LibraryHistoryActivity also uses 20 when it decides whether to
		// hide its load-more footer.
		int rows=20;
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("pageSize", String.valueOf(rows));
        map.put("currentPage", String.valueOf(page));
        try {
        	JSONObject s = HttpClientUtil.getJsonByPost(context,"apps/libraryRest/getBorrowHistory",map);
    		if(s!=null){
					pageMsg.setTotalPages(s.getJSONObject("data").getInt("totalCount"));
					//塞值
					JSONArray array = s.getJSONObject("data").getJSONArray("list");
					for(int i=0;i<array.length();i++){
						JSONObject jo = array.getJSONObject(i);
						BookRecord br= getBookRecord(context, jo);
						// getBookRecord returns null for an entry missing any of the five string
						// fields, and such entries are skipped so that one bad entry does not drop
						// the rest of the page.
						if(br!=null){
							list.add(br);
						}
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}	    
			pageMsg.setList(list);
			return pageMsg;		
	}
	public static BookRecord getBookRecord(Context context,JSONObject jo){
		BookRecord br = new BookRecord();
		try{
			br.setId(jo.getString("id"));
			br.setBook(jo.getString("book"));
			br.setJssj(jo.getString("jssj"));
			br.setYhsj(jo.getString("yhsj"));
			br.setState(jo.getString("state"));
		}catch (Exception e) {
			e.printStackTrace();
			// Returning null rather than a half-filled record is what lets the caller drop bad
			// entries.
			br=null;
		}
		return br;
	}
}
