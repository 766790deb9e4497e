/*
 * Sends the app's server requests and turns the replies into ApiResult objects. In demo mode,
 * request answers from bundled asset files, chosen through a mapping loaded once at class load.
 * Otherwise it wraps params under "data" with the current serial number under "sn", posts the JSON
 * and parses the reply. parseResponse stores any "sn" the server returns in
 * AppContext.serialNumber, which the next request sends back, and it navigates screens on session
 * and device-binding error codes. postData and postForm are lower-level variants that return raw
 * bytes or text.
 */
package com.daldetro.ebz.common.result;

import android.content.Context;
import android.util.Log;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.exception.HttpStatusException;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.FileUtils;
import com.daldetro.ebz.common.util.JsonUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 统一请求发送
 */
public class RequestHelper {
	/**
	 * Read timeout of 2 × 1000 × 60 = 120000 ms, used with the 60000 ms connect timeout by both
	 * HTTP paths; postForm sets neither timeout.
	 */
	private static final int SOCKET_TIMEOUT_MS = 2 * 1000 * 60;// 设置等待数据超时时间2分钟
	private static final int CONNECT_TIMEOUT_MS = 60000;// 设置连接超时60秒钟

	private static final String keystoreFileType = "bks";
	private static final String KEYSTORE_TYPE = "PKCS12";

	private static Properties errorMappings = null;
	static {
		// Runs at class load, so AppContext.getContext() must already be available when
		// RequestHelper is first touched; a failed load leaves an empty Properties, and every demo
		// lookup then falls back to common_error.txt.
		errorMappings = loadErrorMappings();
	}

	/** 网络异常时的结果，同 createNetworkError */
	public static <T> ApiResult<T> createErrorConnectionResult() {
		return createNetworkError();
	}

	/** 保单查询请求，同 request；保单列表由调用方解析后放入载荷 */
	public static ApiResult<List<PolicyContract>> parseResponseToPolicy(String url, Map<String, Object> params)
			throws UnsupportedEncodingException {
		return request(url, params);
	}

	/**
	 * Builds a failed result carrying the localized common error text, the same text parseResponse
	 * uses when a reply cannot be handled.
	 */
	public static ApiResult createNetworkError() {
		ApiResult result = new ApiResult();
		result.setErrorMessage(AppContext.getContext().getString(
				R.string.demo_data_common_error));
		result.setSuccess(false);
		return result;
	}

	/**
	 * Returns null for a null or empty reply, so callers of request must handle null. Otherwise
	 * each field is copied only when present, leaving the defaults (success false, null code)
	 * behind.
	 */
	private static ApiResult parseResponse(String result) {
		ApiResult apiResult = null;
		if (result != null && (!"".equals(result))) {
			apiResult = new ApiResult();
			try{
				JSONObject returnJsonObj = JsonUtils.parseJsonObject(result);

				Map<String, Object> returnMap = JsonUtils
						.jsonObjectToMap(returnJsonObj);
				// Compares the string form, so a JSON boolean true and the string "true" both
				// count; any other value keeps success false.
				if (returnMap.get("success") != null
						&& returnMap.get("success").toString().equals("true")) {
					apiResult.setSuccess(true);
				}

				if (returnMap.get("errorCode") != null) {
					apiResult.setErrorCode(returnMap.get("errorCode").toString());
				}

				if (returnMap.get("errorMessage") != null) {
					apiResult.setErrorMessage(returnMap.get("errorMessage").toString());
				}
				if (returnMap.get("data") != null) {

					Map<String, Object> dataMap = (Map<String, Object>) returnMap
							.get("data");

					// An empty data object is dropped, so getData stays null rather than returning
					// an empty map.
					if (!dataMap.isEmpty()) {
						apiResult.setData(dataMap);
					}
				}

				if(returnMap.get("verifycode")!=null){
					apiResult.setVerifyCode((String)returnMap.get("verifycode"));
				}
				
				// Only a non-empty sn replaces the stored serial number, which postString,
				// postData and the demo paths send back as "sn" on the next call.
				if(returnMap.get("sn")!=null && !"".equals(returnMap.get("sn"))){
					AppContext.serialNumber = (String)returnMap.get("sn");
				}
				// A missing session resets the error counter, sends the user to login and clears
				// the stored user info; the result is still returned to the caller with its error
				// code.
				if("ERR-NO-SESSION".equals(apiResult.getErrorCode())) {
					MyApplication.errorCount = 1;
					ActivityNavigator.redirectToLogin(AppContext.getContext());
					AppContext.setUserInfo(null);
				}
				// Reads authMobile from the server's data object and hands it to the
				// device-binding screen.
				if("NEED-BIND-NEW-DEVICE".equals(apiResult.getErrorCode())) {
					Map<String, Object> dataMap = (Map<String, Object>) returnMap
							.get("data");
					String authMobile = (String)dataMap.get("authMobile");
					ActivityNavigator.showBindNewDevice(AppContext.getContext(), authMobile);
				}
				
			} catch(Exception ex){
				ex.printStackTrace();
				apiResult.setSuccess(false);
				apiResult.setErrorMessage(AppContext.getContext().getString(
						R.string.demo_data_common_error));
			}

		}

		return apiResult;
	}

	/**
	 * Joins lines without separators, so line breaks in the body are dropped, and decodes with the
	 * platform default charset; on a read error it logs it and returns whatever was read so far.
	 */
	private static String readEntityToString(HttpEntity entity) {
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		StringBuffer sb = new StringBuffer();
		try {
			inputStream = entity.getContent();
			inputStreamReader = new InputStreamReader(inputStream);
			reader = new BufferedReader(inputStreamReader);

			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
				inputStreamReader.close();
				inputStream.close();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * A null body leaves the POST without an entity; otherwise the bytes are sent chunked as
	 * binary/octet-stream.
	 */
	private static void attachBody(HttpPost post, byte[] body) {
		if (body != null) {
			InputStreamEntity entity = new InputStreamEntity(
					new ByteArrayInputStream(body), body.length);
			entity.setContentType("binary/octet-stream");
			entity.setChunked(true);
			post.setEntity(entity);
		}
	}

	/**
	 * 统一post请求，以json格式提交数据
	 */
	public static byte[] postData(String url, Map<String, Object> params) {

		Map<String, Object> sumbitDataMap = new HashMap<String, Object>();
		if (params != null) {
			sumbitDataMap.put("data", params);
		}

		sumbitDataMap.put("sn", AppContext.serialNumber);

		String jsonString = JsonUtils.mapToJson(sumbitDataMap);

		String completeURL = AppContext.getBaseUrl() + "/" + url;

		return sendSecureRequest(completeURL, jsonString.getBytes());
	}

	@SneakyThrows
	private static byte[] sendRequest(String completeURL, byte[] body) {
		byte[] returnData = null;
		// Picks the path from the configured base URL, not from completeURL itself.
		if (AppContext.getBaseUrl().startsWith("https")) {
			return sendSecureRequest(completeURL, body);
		} else {
			// 得到HttpClient对象
			HttpParams httpParams = new BasicHttpParams();

			// 设置连接超时和发送接收超时
			HttpConnectionParams
					.setConnectionTimeout(httpParams, CONNECT_TIMEOUT_MS);
			HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT_MS);
			HttpClient client = new DefaultHttpClient(httpParams);

			try {
				// 本次请求路径
				HttpPost post = new HttpPost(completeURL);
				// 需要手机识别的请求客户端头
				post.addHeader("header-platform", "android");

				post.addHeader("header-version-code",
						String.valueOf(AppContext.getVersionCode()));

				// The server is asked to close the connection after this one exchange, and the
				// finally block shuts the client's connection manager down, so no connection is
				// kept between calls.
				post.addHeader("connection", "close");

				attachBody(post, body);

				// 为HttpClient 设置 cookie 策略
				post.getParams().setParameter(ClientPNames.COOKIE_POLICY,
						CookiePolicy.NETSCAPE);

				// 得到应答
				HttpResponse response = client.execute(post);
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					returnData = EntityUtils.toByteArray(entity);
				}
			} catch (ParseException e) {
				e.printStackTrace();
				throw e;
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.e("ebz", "RequestHelper", ex);
			}finally{
				client.getConnectionManager().shutdown();
			}
		}
		return returnData;
	}

	/**
	 * In demo mode the url selects an asset file through the mapping; otherwise the live reply is
	 * parsed, and a missing or empty reply gives null instead of an ApiResult.
	 */
	public static ApiResult request(String url, Map<String, Object> params)
			throws UnsupportedEncodingException {
		if (AppContext.isDemoMode()) {
			String mappingKey = lookupErrorMessage(url);
			return requestDemo(mappingKey, params);
		} else {
			String result = postString(url, params);
			return parseResponse(result);
		}
	}

	/**
	 * Properties keys treat '=' as a separator, so '=' in the url becomes '^' to match the mapping
	 * file's keys. For example, "policy/query?type=1" is looked up as "policy/query?type^1", and
	 * an unmapped url gets common_error.txt.
	 */
	private static String lookupErrorMessage(String url) {
		return errorMappings.getProperty(url.replace("=", "^"),
				"common_error.txt");
	}

	/**
	 * Finds the raw resource demo_data_mapping by name at runtime; if it is absent, getIdentifier
	 * returns 0, openRawResource throws, and the exception is caught and logged.
	 */
	private static Properties loadErrorMappings() {
		Properties demoMappings = new Properties();
		try {
			Context context = AppContext.getContext();
			int resIdentifier = context.getResources().getIdentifier(
					"demo_data_mapping", "raw", context.getPackageName());

			demoMappings.load(context.getResources().openRawResource(
					resIdentifier));
		} catch (Exception ex) {
			Log.e(AppContext.class.getName(),
					"Could not find the properties file.", ex);
		}

		return demoMappings;
	}

	@SneakyThrows
	private static byte[] sendSecureRequest(String completeURL, byte[] body) {
		HttpClient httpClient = null;
		try {
			// 得到HttpClient对象
			HttpParams httpParams = new BasicHttpParams();

			// 设置连接超时和发送接收超时
			HttpConnectionParams
					.setConnectionTimeout(httpParams, CONNECT_TIMEOUT_MS);
			HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT_MS);

			// SSL处理
			SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", sslFactory, 443));

			// Owned by this call only; the finally block shuts it down after the single request.
			ClientConnectionManager clientConnectionManager = new ThreadSafeClientConnManager(
					httpParams, schemeRegistry);

			httpClient = new DefaultHttpClient(clientConnectionManager,
					httpParams);

			// 本次请求路径
			HttpPost post = new HttpPost(completeURL);

			// 需要手机识别的请求客户端头
			post.addHeader("header-platform", "android");

			post.addHeader("header-version-code",
					String.valueOf(AppContext.getVersionCode()));

			post.addHeader("connection", "close");

			attachBody(post, body);

			// 为HttpClient 设置 cookie 策略
			post.getParams().setParameter(ClientPNames.COOKIE_POLICY,
					CookiePolicy.NETSCAPE);

			// 得到应答
			HttpResponse response = httpClient.execute(post);
			HttpEntity entity = response.getEntity();
			// A reply without an entity falls through to return null, as do exceptions other than
			// IO and parse errors.
			if (entity != null) {
				return EntityUtils.toByteArray(entity);
			}

		} catch (ParseException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e("ebz", "RequestHelper", ex);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}

	@SneakyThrows
	public static String postForm(String url, Map<String, String> params){

		// 得到HttpClient对象
		HttpParams httpParams = new BasicHttpParams();
		HttpClient client = new DefaultHttpClient(httpParams);

		// 本次请求路径
		HttpPost post = new HttpPost(url);
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		// A null map becomes an empty one, so an empty form is posted instead of failing.
		if (params == null) {
			params = new HashMap<String, String>();
		}

		// 将form的域、值放入到List<NameValuePair>中
		if (params != null) {
			for (String propertyKey : params.keySet()) {
				String value = URLEncoder.encode(params.get(propertyKey),
						"UTF-8");
				nvps.add(new BasicNameValuePair(propertyKey, value));
			}
		}
		post.setEntity(new UrlEncodedFormEntity(nvps));
		// 得到应答
		HttpResponse response = client.execute(post);

		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			throw new HttpStatusException(String.valueOf(response
					.getStatusLine().getStatusCode()));
		}

		return readEntityToString(response.getEntity());
	}

	/**
	 * Reads the reply from the asset named fileName after a one-second pause and parses it like a
	 * live reply, so sn updates and session handling also apply in demo mode; params do not change
	 * the answer.
	 */
	public static ApiResult requestDemo(String fileName,
			Map<String, Object> params) {
		String dataString = null;

		Map<String, Object> sumbitDataMap = new HashMap<String, Object>();
		if (params != null) {
			sumbitDataMap.put("data", params);
		}

		sumbitDataMap.put("sn", AppContext.serialNumber);

		try {
			// An interrupt ends the pause early and is otherwise ignored.
			Thread.sleep(1000);
		} catch (InterruptedException ex) {
		}

		dataString = FileUtils.readAssetText(fileName);
		return parseResponse(dataString);
	}

	/**
	 * Same asset lookup and pause as requestDemo, but returns the text's bytes in the platform
	 * default charset without parsing them.
	 */
	public static byte[] requestDemoRaw(String fileName,
			Map<String, Object> params) {
		String dataString = null;

		Map<String, Object> sumbitDataMap = new HashMap<String, Object>();
		if (params != null) {
			sumbitDataMap.put("data", params);
		}

		sumbitDataMap.put("sn", AppContext.serialNumber);

		try {
			Thread.sleep(1000);
		} catch (InterruptedException ex) {
		}

		dataString = FileUtils.readAssetText(fileName);
		return dataString.getBytes();
	}

	/**
	 * Wraps params the same way as postData and always sends through sendSecureRequest; returns
	 * null when the reply has no body, and parseResponse passes that on as a null result.
	 */
	private static String postString(String url, Map<String, Object> params)
			throws UnsupportedEncodingException {

		Map<String, Object> sumbitDataMap = new HashMap<String, Object>();

		if (params != null) {
			sumbitDataMap.put("data", params);
		}

		sumbitDataMap.put("sn", AppContext.serialNumber);

		String jsonString = JsonUtils.mapToJson(sumbitDataMap);
		String completeURL = AppContext.getBaseUrl() + "/" + url;
		byte[] returnData = sendSecureRequest(completeURL, jsonString.getBytes());
		if(returnData!=null && returnData.length>0){
			return new String(returnData, "UTF-8");
		} else {
			return null;
		}
	}
}
