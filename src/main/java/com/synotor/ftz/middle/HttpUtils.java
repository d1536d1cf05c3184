/*
 * Builds and runs blocking Apache HttpClient requests and always returns a non-null JSONObject.
 * Each call makes its own client with a 60-second connect timeout, runs one request, parses the
 * whole response body as JSON, and shuts the client's connection manager down in finally. When the
 * network check fails or the request throws, a small error object is built instead. The key names
 * of that error object differ between overloads, so callers must read the shape that matches the
 * method they called. isWebAvailable probes a URL with short timeouts using the client from
 * getNewHttpClient, and setUrlPara builds the query strings for the Context overload.
 */
package com.synotor.ftz.middle;

import android.content.Context;
import android.net.Uri;

import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.utils.NetworkUtils;

import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;


import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

	/**
	 * These are the values for the method argument of getResponse; any other value leaves the
	 * request unbuilt.
	 */
	public final static int POST = 0;
	public final static int GET = 1;

	/**
	 * Parameters always travel in the query string built by setUrlPara, for POST as well as GET,
	 * and no body entity is attached. POST adds token, AppId and JSON Content-Type headers, while
	 * GET adds none. With no network the result is {Msg: disconnect notice, Result: ""}. On any
	 * exception it is {Msg: "服务器连接异常:" + exception message, Result: ""}, so an exception with a
	 * null message gives text ending in "null".
	 */
	public static JSONObject getResponse(Context context, String url, List<NameValuePair> params, String token, int method) {

		String jsonErrorMsg = "";
		JSONObject objReturn = null;
		HttpClient httpClient = null;
		try {
			org.apache.http.params.HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			int timeoutConnection = 60000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			httpClient = new DefaultHttpClient(httpParameters);
			// The app id is read before the network check, so it is fetched even when no request
			// is sent.
			String appId = UniqueIDUtils.getUniqueID(ContextUtil.get());
			HttpRequestBase httpRequestBase = null;
			Boolean postFlag = NetworkUtils.isNetworkAvailable(context);// 获取网络连接状态
			// The null check guards the unboxing of the Boolean, and a null status takes the
			// no-network branch.
			if (postFlag != null && postFlag) {
				if (method == POST) {
					url = setUrlPara(url, params);
					httpRequestBase = new HttpPost(url);
					httpRequestBase.setHeader("token", token);
					httpRequestBase.setHeader("AppId", appId);
					httpRequestBase.setHeader("Content-Type",
							"application/json;charset=UTF-8");
					LogUtil.e("请求地址url=" + url);
				} else if (method == GET) {
					url = setUrlPara(url, params);
					httpRequestBase = new HttpGet(url);
					LogUtil.e("请求地址url=" + url);
				}
				// If method was neither POST nor GET, the request is null here and the call ends
				// in the catch block, like any I/O or HTTP failure.
				HttpResponse httpResponse = httpClient.execute(httpRequestBase);
				// The whole body is read into a string; a body that is not a JSON object makes the
				// constructor below throw JSONException, which the catch turns into the error
				// result.
				String strResponse = EntityUtils.toString(httpResponse.getEntity());

				LogUtil.e("请求结果result=" + strResponse);
				objReturn = new JSONObject(strResponse);

			}else {
				objReturn = new JSONObject();
				objReturn.put("Msg", "网络断开连接，请检查网络!");
				objReturn.put("Result", "");
			}
			// This is reached only after objReturn has been set, so in this method the null check
			// below never uses this text.
			jsonErrorMsg = "后台result返回值为null";
		} catch (Exception e) {
			e.printStackTrace();
			jsonErrorMsg = e.getMessage();
		} finally {
			// The connection manager is shut down on every path, so the client cannot be reused;
			// each call builds a fresh one.
			httpClient.getConnectionManager().shutdown();
		}
		// objReturn is null only when the try threw, so jsonErrorMsg then holds the exception
		// message.
		if (objReturn == null) {
			objReturn = new JSONObject();
			try {
				objReturn.put("Msg", "服务器连接异常:" + jsonErrorMsg);
				objReturn.put("Result", "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return objReturn;
	}

	/**
	 * In this form-style variant, POST sends params as a UTF-8 url-encoded body with an
	 * Authorization header of "BasicAuth " plus the token. GET builds the query string inline and
	 * sends no auth header. Error results here use {code: 1, message, data: ""} instead of
	 * Msg/Result.
	 */
	public static JSONObject getResponse(String url, List<NameValuePair> params, String token, int method) {

		String jsonErrorMsg = "";
		JSONObject objReturn = null;
		HttpClient httpClient = null;
		try {
			org.apache.http.params.HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			int timeoutConnection = 60000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

			httpClient = new DefaultHttpClient(httpParameters);
			HttpRequestBase httpRequestBase = null;
			// The network check gets a null context, and postFlag is unboxed without a null check;
			// a null status would throw inside the try and yield the exception error object.
			Boolean postFlag = NetworkUtils.isNetworkAvailable(null);// 获取网络连接状态
			if (postFlag) {
				if (method == POST) {
					httpRequestBase = new HttpPost(url);
					httpRequestBase.setHeader("Authorization", "BasicAuth " + token);
					// 设置表单的提交方式utf-8
					httpRequestBase.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
					LogUtil.e("请求 post url=" + url);
					// With null params, the POST goes out with no body.
					if (params != null) {
						LogUtil.e("请求 post params=" + params);

						((HttpPost) httpRequestBase).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					}
				} else if (method == GET) {
					// The query string is built by hand. Pairs with a null value are skipped, and
					// values are URL-encoded. For example, [(a,1),(b,2)] gives url?a=1&b=2,
					// and an empty list gives "url?".
					StringBuffer sbHttp = new StringBuffer(url);
					sbHttp.append("?");
					NameValuePair nameValuePair = null;
					// params must be non-null for GET, since size() is called without a check.
					for (int i = 0; i < params.size(); i++) {
						nameValuePair = params.get(i);
						if (i == 0) {
							if (nameValuePair.getValue() != null) {
								sbHttp.append(nameValuePair.getName());
								sbHttp.append("=");
								sbHttp.append(Uri.encode(nameValuePair.getValue()));
							}
						} else {
							if (nameValuePair.getValue() != null) {
								sbHttp.append("&").append(nameValuePair.getName());
								sbHttp.append("=");
								sbHttp.append(Uri.encode(nameValuePair.getValue()));
							}
						}
					}
					httpRequestBase = new HttpGet(sbHttp.toString());
					LogUtil.e("请求 get url=" + sbHttp.toString());
				}
				HttpResponse httpResponse = httpClient.execute(httpRequestBase);
				String strResponse = EntityUtils.toString(httpResponse.getEntity());
				System.out.println("请求返回结果result"+strResponse.toString());

				LogUtil.e("请求 result=" + strResponse);
				objReturn = new JSONObject(strResponse);

			}else {
				objReturn = new JSONObject();
				// code 1 marks failure in both fallback objects of this overload.
				objReturn.put("code", 1);
				objReturn.put("message", "网络断开连接，请检查网络!");
				objReturn.put("data", "");
			}
			jsonErrorMsg = "后台result返回值为null";
		} catch (Exception e) {
			e.printStackTrace();
			jsonErrorMsg = e.getMessage();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		if (objReturn == null) {
			objReturn = new JSONObject();
			try {
				objReturn.put("code", 1);
				objReturn.put("message", "服务器连接异常:" + jsonErrorMsg);
				objReturn.put("data", "");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return objReturn;
	}

	/**
	 * Posts the refreshToken argument verbatim as a UTF-8 JSON body, with token, AppId and
	 * publicStr headers. Only a 200 response is parsed. Any other status leaves objReturn null, so
	 * the caller gets {Msg: "服务器连接异常:后台result返回值为null", Result: ""} from the fallback. Exceptions
	 * put the exception message after the colon instead.
	 */
	public static JSONObject doPostByJson(String url, String token, String refreshToken) {

		String jsonErrorMsg = "";
		JSONObject objReturn = null;
		HttpClient httpClient = null;

		try {
			org.apache.http.params.HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			int timeoutConnection = 60000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

			httpClient = new DefaultHttpClient(httpParameters);
			LogUtil.e("请求地址url=" + url);
			LogUtil.e("请求参数params=" + refreshToken);
			String appId = UniqueIDUtils.getUniqueID(ContextUtil.get());
			HttpRequestBase httpRequestBase = null;
			Boolean postFlag = NetworkUtils.isNetworkAvailable(null);// 获取网络连接状态
			if(postFlag){
				httpRequestBase = new HttpPost(url);
				httpRequestBase.setHeader("Content-Type", "application/json; charset=utf-8");
				httpRequestBase.setHeader("token", token);
				httpRequestBase.setHeader("AppId", appId);
				httpRequestBase.setHeader("publicStr", ToolUtils.getPublicStr());
				((HttpPost) httpRequestBase).setEntity(new StringEntity(refreshToken, "UTF-8"));
				HttpResponse httpResponse = httpClient.execute(httpRequestBase);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String strResponse = EntityUtils.toString(httpResponse.getEntity());
					LogUtil.e("请求结果result=" + strResponse);
					objReturn = new JSONObject(strResponse);
				}else {
					LogUtil.e(url+"请求失败！！！！");
				}

			} else {
				objReturn = new JSONObject();
				objReturn.put("Msg", "网络断开连接，请检查网络!");
				objReturn.put("Result", "");
			}
			// This is set on every normal exit, but it matters only after a non-200 status, the
			// one normal path that leaves objReturn null.
			jsonErrorMsg = "后台result返回值为null";
		} catch (Exception e) {
			e.printStackTrace();
			jsonErrorMsg = e.getMessage();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		if (objReturn == null) {
			objReturn = new JSONObject();
			try {
				objReturn.put("Msg", "服务器连接异常:" + jsonErrorMsg);
				objReturn.put("Result", "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return objReturn;
	}

	/**
	 * Returns true only for a 200 status, under a 3-second connect timeout and a 3-second read
	 * timeout. Any other status, or any exception including a timeout, gives false.
	 */
	public static boolean isWebAvailable(String url) {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 3000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient httpClient = getNewHttpClient();
		HttpGet request = new HttpGet(url);
		// The timeouts go on the request's own params, since the client from getNewHttpClient
		// carries separate params without them.
		request.setParams(httpParameters);
		try {
			HttpResponse response = httpClient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Runs on every path, including the returns inside try, because finally executes
			// before the method returns.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 支持https请求的HttpClient
	 * 
	 * @return
	 */
	public static HttpClient getNewHttpClient() {

		// Builds an HTTP/1.1 client with UTF-8 content charset, whose thread-safe connection
		// manager maps http to port 80 and https to port 443 through the default SSL socket
		// factory. Any exception during setup falls back to a DefaultHttpClient with default
		// settings.
		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			HttpParams params = new BasicHttpParams();
			org.apache.http.params.HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}
	/**
	 * "?" is always appended, even for an empty list. Entries with null values are left out, and
	 * values are URL-encoded (names are not).
	 */
	public static String setUrlPara(String url, List<NameValuePair> params) {
		// params must be non-null, since size() is called without a check.
		StringBuffer sbHttp = new StringBuffer(url);
		sbHttp.append("?");
		NameValuePair nameValuePair = null;
		for (int i = 0; i < params.size(); i++) {
			nameValuePair = params.get(i);
			// A skipped first pair still lets the next pair start with "&": [(a,null),(b,2)] gives
			// url?&b=2.
			if (i == 0) {
				if (nameValuePair.getValue() != null) {
					sbHttp.append(nameValuePair.getName());
					sbHttp.append("=");
					sbHttp.append(Uri.encode(nameValuePair.getValue()));
				}
			} else {
				if (nameValuePair.getValue() != null) {
					sbHttp.append("&").append(nameValuePair.getName());
					sbHttp.append("=");
					sbHttp.append(Uri.encode(nameValuePair.getValue()));
				}
			}
		}
		return sbHttp.toString();
	}
	
}
