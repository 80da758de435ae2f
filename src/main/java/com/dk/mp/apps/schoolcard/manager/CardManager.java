/*
 * Gives the card screens one static entry point over the server calls in SchoolCardHttpUtil and
 * the local store in CardDBHelper. Card info, transactions, stats and send go straight to the
 * server. The type and problem lists are refreshed from the server only when the device is online.
 * They are then written to the database and always read back from it, so offline callers get the
 * last saved copy. A single problem's text is read from the database first and fetched only when
 * that copy is empty.
 */
package com.dk.mp.apps.schoolcard.manager;

import android.content.Context;

import com.dk.mp.apps.schoolcard.db.CardDBHelper;
import com.dk.mp.apps.schoolcard.entity.CardCode;
import com.dk.mp.apps.schoolcard.entity.CardInfo;
import com.dk.mp.apps.schoolcard.entity.CardTransInfo;
import com.dk.mp.apps.schoolcard.entity.Problem;
import com.dk.mp.apps.schoolcard.entity.Stats;
import com.dk.mp.apps.schoolcard.http.SchoolCardHttpUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.TimeUtils;

import java.util.List;

public class CardManager {
	public static CardInfo getCardInfo(Context context){
		CardInfo cardInfo = SchoolCardHttpUtil.getCardInfo(context);
		return cardInfo;
	}
	public static List<CardTransInfo> queryByMonth(Context context,String month){
		List<CardTransInfo> list = SchoolCardHttpUtil.queryByMonth(context, month);
		return list;
	}
	public static List<CardTransInfo> queryTrans(Context context,String sTime,String eTime,String type){
		List<CardTransInfo> list = SchoolCardHttpUtil.queryTrans(context, sTime, eTime, type);
		return list;
		
	}
	public static List<CardCode> getType(Context ctx){
		List<CardCode> cardCodes = null;
		if(DeviceUtil.checkNet(ctx)){
			// The value from getLastOfType is passed to the server call before the new reply is
			// saved.
			cardCodes = SchoolCardHttpUtil.getType(ctx, new CardDBHelper(ctx).getLastOfType());
			
			//保存到DB中
			new CardDBHelper(ctx).saveTypes(cardCodes);
		}
		//从DB中取
		CardDBHelper cardDBHelper = new CardDBHelper(ctx);
		// Read from the database on both paths, so the result is the stored list, not the raw
		// server reply.
		cardCodes = cardDBHelper.getTypeList();		
		return cardCodes;
	}
	public static Stats getstats(Context context, String cardNo){
		Stats stats = null;
		// Offline this returns null, and the month read below is only logged.
		if(DeviceUtil.checkNet(context)){
			//从配置中取配置信息
			CoreSharedPreferencesHelper coreSharedPreferencesHelper = new CoreSharedPreferencesHelper(context);
			String month = coreSharedPreferencesHelper.getValue("card_stats_month");
			String nowMonth = TimeUtils.getNowMonth();
			Logger.info(nowMonth+" *************** "+month);
			
			//从服务端获取
			stats = SchoolCardHttpUtil.getstats(context, cardNo);
		}

		return stats;
	}
	public static List<Problem> getProblemList(Context ctx){
		List<Problem> problems = null;
		if(DeviceUtil.checkNet(ctx)){
			problems = SchoolCardHttpUtil.getProblemList(ctx, new CardDBHelper(ctx).getLastOfProblem());
			//保存到DB中
			new CardDBHelper(ctx).saveProblems(problems);
		}
		//从DB中取
		CardDBHelper cardDBHelper = new CardDBHelper(ctx);
		problems = cardDBHelper.getProblemList();		
		return problems;
	}
	public static String getProblem(Context ctx,String id){
		//从DB中取
		String json = new CardDBHelper(ctx).getProblem(id);
		// The server is asked only when online and the cached copy is empty. Example: a non-empty
		// cached text is returned with no request, and an empty cache while offline is returned as
		// it is.
		if(DeviceUtil.checkNet(ctx)&&!StringUtils.isNotEmpty(json)){
			json=SchoolCardHttpUtil.getProblem(ctx,id);
			//保存到DB中
			new CardDBHelper(ctx).saveProblem(id,json);
		}
		return json;		
		
	}
	
	public static String send(Context ctx,String type,String cardNo,String num){
		String status = null;
		status=SchoolCardHttpUtil.send(ctx, type, cardNo, num);
		return status;
		
	}
}
