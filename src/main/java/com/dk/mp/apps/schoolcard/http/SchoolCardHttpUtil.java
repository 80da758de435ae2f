/*
 * Wraps the school card REST endpoints. Each method builds a request, sends it through
 * HttpClientUtil as a GET or a POST, and maps the response's "data" member into entities or
 * strings. Each method catches any exception from its request and parsing, prints it, and returns
 * a fallback: an empty or partly filled list, an empty or fixed string, null, or a partly filled
 * object. The only shared state is the static month cache that queryByMonth reads and fills.
 * listCardLoses and getProblem(Context) are instance methods, and the rest are static.
 */
package com.dk.mp.apps.schoolcard.http;

import android.content.Context;

import com.dk.mp.apps.schoolcard.entity.CardCode;
import com.dk.mp.apps.schoolcard.entity.CardInfo;
import com.dk.mp.apps.schoolcard.entity.CardTransInfo;
import com.dk.mp.apps.schoolcard.entity.LoseInfo;
import com.dk.mp.apps.schoolcard.entity.Problem;
import com.dk.mp.apps.schoolcard.entity.Stats;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一卡通相关调用后台接口
 * 
 */
public class SchoolCardHttpUtil {

    /**
     * Month cache for queryByMonth, keyed by the month string and shared by all callers for the
     * life of the class. No shown code removes entries. The cached list object itself is handed
     * out, so a caller that changes it changes the cache.
     */
    private static Map<String,List<CardTransInfo>> map=new HashMap<String, List<CardTransInfo>>();
	/**
	 * 流水记录
	 * @param context
	 * @param sTime 开始时间
	 * @param eTime 结束时间
	 * @param type 流水类型
	 * @return
	 */
	public static List<CardTransInfo> listCardTrans(Context context,String sTime,String eTime,String type) {
		List<CardTransInfo> list = new ArrayList<CardTransInfo>();
		Map<String, String> params = new HashMap<String, String>();
		params.put("sTime", sTime);
		params.put("eTime", eTime);
		params.put("type", type);
		try {
			Logger.info("apps/schoolCardRest/queryTrans?sTime="+sTime+"&eTime="+eTime+"&type="+type);
            // A GET request with the filters in the URL, so the params map is not sent. Amounts
            // are stored as the server returns them, without the 元 suffix that queryTrans adds.
            JSONObject s = HttpClientUtil.getJsonByGet(context,
                    "apps/schoolCardRest/queryTrans?sTime="+sTime+"&eTime="+eTime+"&type="+type);
			// A null response yields an empty list. If a record fails to parse, the loop stops
			// there and the records read before it are returned. For example, if the third record
			// lacks "type", two records come back.
			if (s != null) {
				JSONArray array = s.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					CardTransInfo info = new CardTransInfo();
					JSONObject js = array.getJSONObject(i);
					info.setAmount(js.getString("amount"));
					info.setTime(js.getString("time"));
					info.setType(js.getString("type"));
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 挂失纪录
	 * @param context
	 * @param tag 是否包含已经补办 0 所有 1 未补办
	 * @param pageSize
	 * @param currentPage
	 * @return
	 */
	public  PageMsg listCardLoses(Context context,String tag,int pageSize,int currentPage) {
		// Only the list is set on the returned PageMsg. On failure it carries an empty or partial
		// list.
		PageMsg pageMsg = new PageMsg();
		List<LoseInfo> list = new ArrayList<LoseInfo>();
		Map<String, String> params = new HashMap<String, String>();
		// Paging numbers are sent as decimal strings, for example currentPage 2 becomes "2".
		params.put("pageSize",String.valueOf(pageSize));
		params.put("currentPage",String.valueOf(currentPage));
		params.put("tag", tag);
		Logger.info("currentPage"+String.valueOf(currentPage));
		Logger.info("tag"+tag);
		try {
			JSONObject s = HttpClientUtil.getJsonByPost(context,
					"apps/schoolCardRest/listLoses", params);
			if (s != null) {
				Logger.info(s.toString());
				JSONArray array = s.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					LoseInfo info = new LoseInfo();
					JSONObject js = array.getJSONObject(i);
					info.setCreateTime(js.getString("createTime"));
					info.setGetNum(js.getString("getNum"));
					info.setGetUser(js.getString("getUser"));
					info.setLoseNo(js.getString("loseNo"));
					info.setLoseNum(js.getString("loseNum"));
					info.setLoseUser(js.getString("loseUser"));
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		pageMsg.setList(list);
		return pageMsg;
	}
	
	/**
	 * 常见问题
	 * @param context
	 * @return
	 */
	public String getProblem(Context context){
		try {
			JSONObject s = HttpClientUtil.getJsonByGet(context,
					"apps/schoolCardRest/getProblem");
			if (s != null) {
				// Expects "data" to be an object with a "problem" string. A null response or any
				// parse error gives an empty string.
				JSONObject array = s.getJSONObject("data");
				String problem = array.getString("problem");
				return problem;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 流水记录 按月查询，结果按月份缓存
	 * @param context
	 * @param month yyyy-MM
	 * @return
	 */
	public static List<CardTransInfo> queryByMonth(Context context,
			String month) {

        // A month is cached only once its answer was read in full, so a failed fetch is asked again.
        if(map.get(month)!=null){
            // Returns the cached list object itself, not a copy.
            return map.get(month);
        }else{
            List<CardTransInfo> list = new ArrayList<CardTransInfo>();
            try {
                JSONObject s = HttpClientUtil.getJsonByGet(context,
                        "apps/schoolCardRest/queryByMonth?month=" + month);
                if (s != null) {
                    JSONArray array = s.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        CardTransInfo info = new CardTransInfo();
                        JSONObject js = array.getJSONObject(i);
                        // The amount gets a 元 suffix, so "12.5" is stored as "12.5元".
                        info.setAmount(js.getString("amount") + "元");
                        info.setTime(js.getString("time"));
                        info.setType(js.getString("type"));
                        list.add(info);
                    }
                    // Reached only when the whole array parsed. An empty "data" array is still
                    // cached, so a month with no records is not requested again. A partial list
                    // left by an exception is returned but not cached.
                    map.put(month,list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }
	}

	/**
	 * 流水记录
	 * @param context
	 * @param sTime 开始时间
	 * @param eTime 结束时间
	 * @param type 流水类型
	 * @return
	 */
	public static List<CardTransInfo> queryTrans(Context context,String sTime,String eTime,String type) {
		List<CardTransInfo> list = new ArrayList<CardTransInfo>();
		Map<String, String> params = new HashMap<String, String>();
		params.put("sTime", sTime);
		params.put("eTime", eTime);
		params.put("type", type);
		try {
			// Same parsing as listCardTrans, but it sends the filters as POST parameters and adds
			// the 元 suffix to amounts.
			JSONObject s = HttpClientUtil.getJsonByPost(context,
					"apps/schoolCardRest/queryTrans", params);
			if (s != null) {
				JSONArray array = s.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					CardTransInfo info = new CardTransInfo();
					JSONObject js = array.getJSONObject(i);
					info.setAmount(js.getString("amount") + "元");
					info.setTime(js.getString("time"));
					info.setType(js.getString("type"));
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

    /**
     * 按时间获取流水类型
     * @param context
     * @param time
     * @return
     */
    public static List<CardCode> getType(Context context,String time) {
        List<CardCode> list = new ArrayList<CardCode>();
        try {
            Logger.info("apps/schoolCardRest/getType?time="+time);
			JSONObject s = HttpClientUtil.getJsonByGet(context,
					"apps/schoolCardRest/getType?time="+time);
            if (s != null) {
                JSONArray array = s.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    CardCode info = new CardCode();
                    JSONObject js = array.getJSONObject(i);
                    // Unlike getTransType, each code here also carries a time.
                    info.setId(js.getString("id"));
                    info.setName(js.getString("name"));
                    info.setTime(js.getString("time"));
                    list.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }



    /**
	 * 统计
	 * @param context
	 * @param cardNo
	 * @return
	 */
	public static Stats getstats(Context context,String cardNo){
		// The three lists start empty and are always set on the Stats, so any failure leaves only
		// the values read before it.
		Stats stats = new Stats();
		List<String> months = new ArrayList<String>();
		List<Integer> income = new ArrayList<Integer>();
		List<Integer> outplay = new ArrayList<Integer>();
		Map<String,String> params = new HashMap<String,String>();		
		params.put("cardNo", cardNo);		
		try {
			Logger.info("getstats==================="+cardNo);
			JSONObject s = HttpClientUtil.getJsonByPost(context, "apps/schoolCardRest/getstats", params);
			if(s != null) {
				Logger.info(s.toString());
				JSONObject array = s.getJSONObject("data");
				// The "months", "income" and "outplay" arrays are read independently, and nothing
				// checks that their lengths match.
				for(int i = 0; i < array.getJSONArray("months").length();i++){
											months.add(array.getJSONArray("months").getString(i));
											}
				for(int i = 0; i < array.getJSONArray("income").length();i++){
											income.add(array.getJSONArray("income").getInt(i));
											}
				// 支出取负值
				for(int i = 0; i < array.getJSONArray("outplay").length();i++){
											// Each expense is negated with getInt, so an outplay
											// of 300 is stored as -300 and charts below zero.
											outplay.add(0-array.getJSONArray("outplay").getInt(i));
											}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		stats.setIncome(income);
		stats.setMonths(months);
		stats.setOutplay(outplay);
		return stats;
	}
	
	
	/**
	 * 遍历常见问题列表
	 * @param context
     * @param time
	 * @return
	 */
	public static List<Problem> getProblemList(Context context,String time){
		List<Problem> list = new ArrayList<Problem>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("time", time);
		try {
			JSONObject s = HttpClientUtil.getJsonByPost(context,
					"apps/schoolCardRest/getProblemList",params);
			if(s != null) {
				JSONArray array = s.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					Problem p = new Problem();
					JSONObject json = array.getJSONObject(i);
					// contentProblem is not read here and stays null.
					p.setIdProblem(json.getString("idProblem"));
					p.setNameProblem(json.getString("nameProblem"));
					p.setTimeProblem(json.getString("timeProblem"));
					list.add(p);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 获取问题内容
	 * @param context
	 * @param id
	 * @return
	 */
	public static String getProblem(Context context,String id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
		try {
			JSONObject s = HttpClientUtil.getJsonByPost(context,
					"apps/schoolCardRest/getProblemContent",params);
			if (s!= null) {
				// Reads "data" as a plain string. A null response or a missing key gives an empty
				// string.
				String str = s.getString("data");
				return str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static CardInfo getCardInfo(Context context){
		CardInfo cardInfo = null;
		try {
			JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/schoolCardRest/welcome");
			if(s != null){
				// The object is created before parsing, and the fields are set in order. If "num"
				// is missing, balance, cardName and cardNo are already set, so the check below
				// still returns the card with num and status unset.
				cardInfo = new CardInfo();
				JSONObject array = s.getJSONObject("data");
				cardInfo.setBalance(array.getString("balance"));
				cardInfo.setCardName(array.getString("cardName"));
				cardInfo.setCardNo(array.getString("cardNo"));
				cardInfo.setNum(array.getString("num"));
				cardInfo.setStatus(array.getString("status"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when the request fails, the response is null, or the card number does not
		// pass isNotEmpty.
		if(cardInfo != null && StringUtils.isNotEmpty(cardInfo.getCardNo())){
			return cardInfo;
		}
		return null;		
	}
	
	/**
	 * 获取交易类型
	 * @param context
	 * @return
	 */
	public static List<CardCode> getTransType(Context context) {
		List<CardCode> list = new ArrayList<CardCode>();
		try {
			// Same endpoint as getType but without a time, and only the id and name are filled.
			JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/schoolCardRest/getType");
			if(s != null) {
				JSONArray array = s.getJSONArray("data");
				for(int i = 0; i < array.length();i++){
					CardCode cardCode = new CardCode();
					cardCode.setName(array.getJSONObject(i).getString("name"));
					cardCode.setId(array.getJSONObject(i).getString("id"));
					list.add(cardCode);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 发送短信
	 * @param context
	 * @param type
	 * @param cardNo
	 * @param num
	 * @return
	 */
	public static String send(Context context,String type,String cardNo,String num){
		try {
			Logger.info("apps/schoolCardRest/send?type="+type+"&cardNo="+cardNo+"&num="+num);
			// The values go straight into the query string. The server's "msg" is returned, and
			// the fixed failure text comes back only on a null response or an exception.
			JSONObject s = HttpClientUtil.getJsonByGet(context, "apps/schoolCardRest/send?type="+type+"&cardNo="+cardNo+"&num="+num);
			if(s != null){
				String  ss = s.getString("msg");
				return ss;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "发布失败";
	}
	
	/**
	 * 解挂
	 * @param context
	 * @param cardNo
	 * @param pass
	 * @return
	 */
	public static String jiegua(Context context,String cardNo,String pass){
		Map<String, String> params = new HashMap<String, String>();
		params.put("cardNo", cardNo);
		params.put("pass", pass);
		try {
			// Sends the card number and password as POST parameters and returns the "data" string,
			// or an empty string on a null response or an error.
			JSONObject s = HttpClientUtil.getJsonByPost(context,
					"apps/schoolCardRest/jiegua",params);
            if (s != null) {
                Logger.info(s.toString());
                String str = s.getString("data");
                return str;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 挂失
	 * @param context
	 * @param cardNo
	 * @param pass
	 * @return
	 */
	public static String guashi(Context context,String cardNo, String pass){
		Map<String, String> params = new HashMap<String, String>();
		params.put("cardNo", cardNo);
		params.put("pass", pass);
		try {
			JSONObject s = HttpClientUtil.getJsonByPost(context,
					"apps/schoolCardRest/guashi",params);
            // Logged before the null check, so a null response logs as "guashi=========null" and
            // then falls through to the empty string.
            Logger.info("guashi========="+s);
            if (s != null) {
                Logger.info(s.toString());
                String str = s.getString("data");
                return str;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
