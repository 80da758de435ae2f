/*
 * Sends the app's HTTP requests to a server whose base address comes from the rootUrl string
 * resource. It turns the responses into JSON objects, Result holders, upload records or saved
 * files. Request methods resolve relative paths through getUrl and attach session id, visit mode
 * and screen size headers. When a stored user exists and the path is not exactly "login", they
 * also add that user's uid and pwd. The client-based methods take their client from
 * MyHttpClient.getHttpClient() into one static field, and clearCookies empties that client's
 * cookie store. Response bodies go through getJSONObject, which returns null instead of throwing.
 */
package com.dk.mp.core.util.http;

import android.app.Activity;
import android.content.Context;

import com.dk.mp.core.R;
import com.dk.mp.core.entity.Result;
import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientUtil {
	/**
	 * Reassigned from MyHttpClient.getHttpClient() at the start of every method that uses it, so
	 * no method depends on an earlier call having filled it.
	 */
	private static DefaultHttpClient httpclient = null;
	// 请求超时
	private static final int REQUEST_TIMEOUT = 30 * 1000;
	// 读取超时
	private static final int SO_TIMEOUT = 60 * 1000;

	/**
	 * 检查是否能够连接到网络
	 * @return
	 */
	public static boolean checkConnect(Context context) {
		// Stays false unless the check endpoint answers with status 200; any other status, a
		// malformed URL or an IO failure all give false.
		boolean isConn = false;

		HttpURLConnection conn = null;
		try {
			URL url  =  new URL(getUrl(context,"/home/homeService/checkLogin"));
			conn = (HttpURLConnection)url.openConnection();
			// Only the connect phase is bounded here, at 5000 ms; no read timeout is set on this
			// connection.
			conn.setConnectTimeout(5000);
			//当前这样判断就可以了，还要判断返回的信息进行下一部工作
			if(conn.getResponseCode() == 200){
				isConn = true;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();   
		}finally{
			// Runs in finally so the connection is released whether the status was read or an
			// exception was caught.
			if(conn!=null){
				conn.disconnect();
			}
		}
		return isConn;
	}

	public static void getJsonByAsyn(Context context, Activity activity, String url,
			int what, HashMap<String, String> map) {
		// A null map selects GET with an empty parameter map, while any non-null map, even an
		// empty one, selects POST; HttpTask then runs the request and handles the result for the
		// given what code.
		if (map == null) {
			RequestObject obj = new RequestObject(activity, getUrl(context,url),
					new HashMap<String, String>());
			new HttpTask().start(obj, what, HttpTask.REQUEST_TYPE_GET);

		} else {
			RequestObject obj = new RequestObject(activity, getUrl(context,url), map);
			new HttpTask().start(obj, what, HttpTask.REQUEST_TYPE_POST);
		}
	}

	public static JSONObject getJsonByGet(Context context, String url) {
		httpclient = MyHttpClient.getHttpClient();

		// 设置连接超时时间
		httpclient.getParams().setParameter("http.connection.timeout",
				REQUEST_TIMEOUT);
		// 设置读取超时时间
		httpclient.getParams().setParameter("http.socket.timeout",
				SO_TIMEOUT);
		// Credentials are appended to the raw path before getUrl prefixes the root, and the
		// "login" test compares the whole path exactly, so "login?x=1" still gets credentials.
		User loginMsg = new CoreSharedPreferencesHelper(context).getUserInfo();
		if (loginMsg != null && !"login".equals(url)) {
			// Picks the separator from whether a query already exists: "a/b" becomes
			// "a/b?uid=U&pwd=P", while "a/b?c=1" becomes "a/b?c=1&uid=U&pwd=P".
			if(url.contains("?")){
				url += "&uid=" + loginMsg.getIdUser() + "&pwd="
						+ loginMsg.getPsw();
			}else{
				url += "?uid=" + loginMsg.getIdUser() + "&pwd="
						+ loginMsg.getPsw();
			}
		}
		// Every request in this class that uses the shared client, except the downloads, carries
		// the same four headers: a fixed user-agent, the stored session id, the visit mode and the
		// screen size written as "width*height".
		HttpGet httpget = new HttpGet(getUrl(context,url));
		httpget.addHeader("user-agent", "android");
		httpget.addHeader("idSession", new CoreSharedPreferencesHelper(context)
				.getIdSession());
		httpget.addHeader("visitMode", DeviceUtil.getVisitMode(context));
		httpget.addHeader("screen", DeviceUtil.getScreenWidth(context) + "*" + DeviceUtil.getScreenHeight(context));
		HttpResponse response = null;
		// On a protocol or IO failure the response stays null, and getJSONObject then returns
		// null, so callers of this method see no difference between a network failure and an
		// unusable body.
		try {
			response = httpclient.execute(httpget);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return getJSONObject(response);
	}
	
	
	public static Result httpGet(Context context,String url){
		// Makes the same request as getJsonByGet but reports the outcome in a Result: the JSON is
		// set on success, code 2 marks a body that is not usable JSON, and code 1 marks an
		// exception from execute.
		Result result = new Result();
		httpclient = MyHttpClient.getHttpClient();
		// 设置连接超时时间
		httpclient.getParams().setParameter("http.connection.timeout",
				REQUEST_TIMEOUT);
		// 设置读取超时时间
		httpclient.getParams().setParameter("http.socket.timeout",
				SO_TIMEOUT);
		User loginMsg = new CoreSharedPreferencesHelper(context).getUserInfo();
		if (loginMsg != null && !"login".equals(url)) {
			if(url.contains("?")){
				url += "&uid=" + loginMsg.getIdUser() + "&pwd="
						+ loginMsg.getPsw();
			}else{
				url += "?uid=" + loginMsg.getIdUser() + "&pwd="
						+ loginMsg.getPsw();
			}
		}
		HttpGet httpget = new HttpGet(getUrl(context,url));
		httpget.addHeader("user-agent", "android");
		httpget.addHeader("idSession", new CoreSharedPreferencesHelper(context)
				.getIdSession());
		httpget.addHeader("visitMode", DeviceUtil.getVisitMode(context));
		httpget.addHeader("screen", DeviceUtil.getScreenWidth(context) + "*" + DeviceUtil.getScreenHeight(context));
		HttpResponse response = null;
		JSONObject json = null;
		try {
			response = httpclient.execute(httpget);
			json = getJSONObject(response);
			if(json != null){
				result.setJson(json);
			}else{
				result.setCode(2);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result.setCode(1);
		} catch (IOException e) {
			e.printStackTrace();
			result.setCode(1);
		}
		return result;
	}

	/**
	 * 清除cookie
	 */
	public static void clearCookies() {
		httpclient = MyHttpClient.getHttpClient();
		httpclient.getCookieStore().clear();
	}

	public static JSONObject getJsonByPost(Context context, String url,
			Map<String, String> map) {
		// Logs the resolved URL; the request is built before the client's timeouts are applied,
		// which is fine because they only matter at execute.
		Logger.info(getUrl(context, url));
		HttpPost httpPost = new HttpPost(getUrl(context, url));
		// 添加http头信息
		httpPost.addHeader("user-agent", "android");
		httpPost.addHeader("idSession", new CoreSharedPreferencesHelper(context)
				.getIdSession());
		httpPost.addHeader("visitMode", DeviceUtil.getVisitMode(context));
		httpPost.addHeader("screen", DeviceUtil.getScreenWidth(context) + "*" + DeviceUtil.getScreenHeight(context));
		// A null map is replaced by a fresh map. A caller's own map receives "uid" and "pwd" in
		// place, so those entries remain in it after the call.
		if(map == null){
			map = new HashMap<String, String>();
		}
		User loginMsg = new CoreSharedPreferencesHelper(context).getUserInfo();
		if (loginMsg != null && !"login".equals(url)) {

			map.put("uid", loginMsg.getIdUser());
			map.put("pwd", loginMsg.getPsw());
		}
		// Converts every map entry to a form pair; the null check is always true here because the
		// map was replaced above when null.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (map != null) {
			Set<Map.Entry<String, String>> entryseSet = map.entrySet();
			for (Map.Entry<String, String> entry : entryseSet) {
				params.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
			}
		}

		try {
			// stripNulls drops pairs with empty values before UTF-8 form encoding; an encoding
			// failure becomes an unchecked IllegalArgumentException instead of a null return.
			httpPost.setEntity(new UrlEncodedFormEntity(stripNulls(params),
					"UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			throw new IllegalArgumentException(
					"Unable to encode http parameters.");
		}

		httpclient = MyHttpClient.getHttpClient();

		// 设置连接超时时间
		httpclient.getParams().setParameter("http.connection.timeout",
				REQUEST_TIMEOUT);
		// 设置读取超时时间
		httpclient.getParams().setParameter("http.socket.timeout",
				SO_TIMEOUT);

		HttpResponse response = null;
		try {
			Logger.info("getJsonByPost execute====");

			response = httpclient.execute(httpPost);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return getJSONObject(response);
	}
	
	public static Result httpPost(Context context, String url, Map<String, String> map){
		// Posts exactly as getJsonByPost does, but reports the outcome in a Result: code 1 when
		// execute throws, code 2 when the body gives no JSON, otherwise the JSON itself.
		Result result = new Result();
		Logger.info(getUrl(context, url));
		if(map == null){
			map = new HashMap<String, String>();
		}
		User loginMsg = new CoreSharedPreferencesHelper(context).getUserInfo();
		if (loginMsg != null && !"login".equals(url)) {

			map.put("uid", loginMsg.getIdUser());
			map.put("pwd", loginMsg.getPsw());
		}
		HttpPost httpPost = new HttpPost(getUrl(context, url));
		// 添加http头信息
		httpPost.addHeader("user-agent", "android");
		httpPost.addHeader("idSession", new CoreSharedPreferencesHelper(context)
				.getIdSession());
		httpPost.addHeader("visitMode", DeviceUtil.getVisitMode(context));
		httpPost.addHeader("screen", DeviceUtil.getScreenWidth(context) + "*" + DeviceUtil.getScreenHeight(context));

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (map != null) {
			Set<Map.Entry<String, String>> entryseSet = map.entrySet();
			for (Map.Entry<String, String> entry : entryseSet) {
				params.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
			}
		}
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(stripNulls(params),
					"UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			throw new IllegalArgumentException(
					"Unable to encode http parameters.");
		}
		httpclient = MyHttpClient.getHttpClient();

		// 设置连接超时时间
		httpclient.getParams().setParameter("http.connection.timeout",
				REQUEST_TIMEOUT);
		// 设置读取超时时间
		httpclient.getParams().setParameter("http.socket.timeout",
				SO_TIMEOUT);

		JSONObject json = null;
		try {
			Logger.info("getJsonByPost execute====");

			json = getJSONObject(httpclient.execute(httpPost));
			if(json != null){
				result.setJson(json);
			}else{
				result.setCode(2);
			}
		} catch (ClientProtocolException e) {
			result.setCode(1);
			e.printStackTrace();
		} catch (IOException e) {
			result.setCode(1);
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Streams one local file to the upload endpoint as a single multipart part named "file1", then
	 * reads the server's JSON reply into an UploadFile. Returns null whenever any step throws,
	 * including file, network and JSON errors.
	 */
	public static UploadFile upload(Context context, String filePth,
			String sid, String subSid, String fileName) {
		try {
			String end = "\r\n";
			String twoHyphens = "--";
			// The boundary must match between the Content-Type header and the body. The body is
			// written as "--*****", the disposition line, a blank line, the file bytes, a CRLF,
			// and the closing "--*****--".
			String boundary = "*****";
			UploadFile uploadFile = new UploadFile();
			Logger.info("filePth:"+filePth);
			CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
			String sub="";
			// Adds the subService parameter only for a non-empty subSid. For sid "news" and subSid
			// "img" the path becomes "file/upload/news/0/?idSession=<session>&subService=img",
			// then gets the root prefix.
			if (StringUtils.isNotEmpty(subSid)) {
				sub = "&subService=" + subSid;
			}
			String uploadUrl = getUrl(context,"file/upload/" + sid + "/0/?idSession="
					+ helper.getIdSession() + sub);
			URL url = new URL(uploadUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type",
					"multipart/form-data;" + "boundary=" + boundary);

			DataOutputStream dos = new DataOutputStream(con.getOutputStream());
			dos.writeBytes(twoHyphens + boundary + end);
			dos.writeBytes("Content-Disposition: form-data; name=\"file1\";"
					+ "filename=\"" + fileName + "\"" + end);
			dos.writeBytes(end);

			// Copies the file in 1024-byte chunks straight into the request body, so the whole
			// file is never held in memory.
			FileInputStream fStream = new FileInputStream(filePth);
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			while ((length = fStream.read(buffer)) != -1) {
				dos.write(buffer, 0, length);
			}
			dos.writeBytes(end);
			dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
			fStream.close();
			dos.flush();
			// Reading the input stream completes the request; an error status from the server
			// surfaces here as an IOException and ends in the null return.
			InputStream inputStream = con.getInputStream();
			StringBuffer text = new StringBuffer();
			int ch;
			// Decodes the reply one char at a time as UTF-8 and trims it before parsing, so
			// surrounding whitespace in the body does not break the JSON parse.
			InputStreamReader textReader = new InputStreamReader(inputStream, "UTF-8");
			while ((ch = textReader.read()) != -1) {
				text.append((char) ch);
			}
			dos.close();
			JSONObject json = new JSONObject(text.toString().trim());
			Logger.info(json.toString());
			if (json != null) {
				// The reply is expected to have a "jsonp" object with an int "code". With 200,
				// only the first entry of its "data" array fills the record; an empty array leaves
				// only the code set. With 2, a fixed not-logged-in message is used. Any other code
				// takes the server's "msg".
				uploadFile.setCode(json.getJSONObject("jsonp").getInt("code"));
				if (json.getJSONObject("jsonp").getInt("code") == 200) {
					JSONArray array = json.getJSONObject("jsonp").getJSONArray(
							"data");
					int len = array.length();
					if (len > 0) {
						JSONObject item = array.getJSONObject(0);
						uploadFile.setCode(200);
						uploadFile.setFileId(item.getString("fileId"));
						uploadFile.setMsg(item.getString("msg"));
						uploadFile.setState(item.getString("state"));
					}
					return uploadFile;

				} else if (json.getJSONObject("jsonp").getInt("code") == 2) {
					 uploadFile.setCode(2);
					uploadFile.setMsg("您未登录，无权执行该操作!");
					return uploadFile;
				}
				 uploadFile.setMsg(json.getJSONObject("jsonp").getString("msg"));
				return uploadFile;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runs download on a new thread, discards the returned file info and only prints exceptions,
	 * so callers get no signal of success or failure.
	 */
	public static void downloadThread(final Context context,
			final String url) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					download(context,url);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}).start();
	}

	/**
	 * Saves the resource under ImageUtil.BASEPICPATH, using a name that StringUtils.filterPath
	 * makes from the full resolved URL. This request carries no session headers or credentials.
	 */
	public static String[] download(Context context, String url)
			throws ClientProtocolException, IOException {
		Logger.info("download:   " + url);
		httpclient = MyHttpClient.getHttpClient();

		// 设置连接超时时间
		httpclient.getParams().setParameter("http.connection.timeout",
				REQUEST_TIMEOUT);
		// 设置读取超时时间
		httpclient.getParams().setParameter("http.socket.timeout",
				SO_TIMEOUT);

		String fileName = StringUtils.filterPath(getUrl(context, url));
		File dir = new File(ImageUtil.BASEPICPATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// Returns {full path, file name, size} on status 200, or null for any other status; if the
		// 200 response has no entity, the three slots stay null.
		String[] fileInfo = new String[3];
		HttpGet httpGet = new HttpGet(getUrl(context, url));
		HttpResponse response = httpclient.execute(httpGet);
		if (200 == response.getStatusLine().getStatusCode()) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {

				fileInfo[0] = ImageUtil.BASEPICPATH + fileName;
				fileInfo[1] = fileName;
				long length = entity.getContentLength();
				// Size uses integer division by 1000, so 25600 bytes gives "25k", and an unknown
				// length of -1 gives "0k".
				fileInfo[2] = (length / 1000) + "k";

				File storeFile = new File(ImageUtil.BASEPICPATH + fileName);
				FileOutputStream output = new FileOutputStream(storeFile);

				InputStream input = entity.getContent();
				byte b[] = new byte[1024];
				int j = 0;
				while ((j = input.read(b)) != -1) {
					output.write(b, 0, j);
				}
				output.flush();
				output.close();
			}
			if (entity != null) {
				// Consumes whatever remains of the entity so the shared client can reuse its
				// connection for later requests.
				entity.consumeContent();
			}
		} else {
			fileInfo = null;
		}
		return fileInfo;
	}
	
	/**
	 * Fetches a URL and parses the whole body as one JSON object. It returns null for a non-200
	 * status or a missing entity, and lets IO and JSON errors reach the caller.
	 */
	public static JSONObject downloadFile(Context context, String url) throws IOException, JSONException{
		httpclient = MyHttpClient.getHttpClient();

		// 设置连接超时时间
		httpclient.getParams().setParameter("http.connection.timeout",
				REQUEST_TIMEOUT);
		// 设置读取超时时间
		httpclient.getParams().setParameter("http.socket.timeout",
				SO_TIMEOUT);
		
		StringBuffer out=new StringBuffer();
		HttpGet httpGet = new HttpGet(getUrl(context, url));
		HttpResponse response = httpclient.execute(httpGet);
		if (200 == response.getStatusLine().getStatusCode()) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream input = entity.getContent();
				byte[] b=new byte[4096];
				int n = -1;
                while ((n=input.read(b))!=-1) {
                 // Each 4096-byte chunk is decoded on its own with the platform default charset,
                 // so multibyte characters can split across chunk borders.
                 out.append(new String(b,0, n));
                }
                return new JSONObject(out.toString());
			}
		}
		return null;
	}

	/**
	 * Joins the body's lines without separators and returns null for a null response, an empty
	 * body, a body containing "<html>", or any read or parse exception. The "<html>" test catches
	 * error or login pages the server sends in place of JSON.
	 */
	private static JSONObject getJSONObject(HttpResponse response) {
		try {
			StringBuilder builder = new StringBuilder();
			if (response != null) {
				HttpEntity resEntity = response.getEntity();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(resEntity.getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
			}else{
				return null;
			}
			Logger.info("builder========================");
			Logger.info(builder.toString());
			if (!builder.toString().contains("<html>") 
					&& !"".equals(builder.toString())) {
				JSONObject object = new JSONObject(builder.toString());
				Logger.info("getJSONObject========================");
				Logger.info(object.toString());
				return object;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 去掉value为null，或者为空的项
	private static List<NameValuePair> stripNulls(List<NameValuePair> nameValuePairs) {
        // Keeps only pairs whose value passes StringUtils.isNotEmpty, keeping their order; a null
        // list yields an empty list.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        if (nameValuePairs != null) {
            for (NameValuePair nameValuePair : nameValuePairs) {
                if (StringUtils.isNotEmpty(nameValuePair.getValue())) {
                    params.add(nameValuePair);
                }
            }
        }
        return params;
    }
	
	// 加上根路径
	private static String getUrl(Context context,String action){
		if(!action.startsWith("http://")){
			Logger.info("rootUrl:"+context.getResources().getString(R.string.rootUrl));
			action = context.getResources().getString(R.string.rootUrl)+action;
		}
		return action;
	}
	
	/**
	 * Runs the four-argument download on a new thread, discards its result and only prints
	 * exceptions.
	 */
	public static void downloadThread(final Context context,
			final String path, final String fileName, final String url) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					download(context, path, fileName, url);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}).start();
	}

	/**
	 * Saves the resource as path + fileName joined with no separator, so path needs a trailing
	 * slash: "dir/" with "a.pdf" gives "dir/a.pdf". The result has the same three-slot form and
	 * null cases as the two-argument download.
	 */
	public static String[] download(Context context, String path,
			String fileName, String url) throws ClientProtocolException,
			IOException {
		Logger.info("download:   " + url);
		httpclient = MyHttpClient.getHttpClient();

		// 设置连接超时时间
		httpclient.getParams().setParameter("http.connection.timeout",
				REQUEST_TIMEOUT);
		// 设置读取超时时间
		httpclient.getParams().setParameter("http.socket.timeout",
				SO_TIMEOUT);
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		String[] fileInfo = new String[3];
		HttpGet httpGet = new HttpGet(getUrl(context, url));
		HttpResponse response = httpclient.execute(httpGet);
		if (200 == response.getStatusLine().getStatusCode()) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {

				fileInfo[0] = path + fileName;
				fileInfo[1] = fileName;
				long length = entity.getContentLength();
				fileInfo[2] = (length / 1000) + "k";

				File storeFile = new File(path + fileName);
				FileOutputStream output = new FileOutputStream(storeFile);

				InputStream input = entity.getContent();
				byte b[] = new byte[1024];
				int j = 0;
				while ((j = input.read(b)) != -1) {
					output.write(b, 0, j);
				}
				output.flush();
				output.close();
			}
			if (entity != null) {
				entity.consumeContent();
			}
		} else {
			fileInfo = null;
		}
		return fileInfo;
	}
}
