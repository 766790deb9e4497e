/*
 * Sends requests as url-encoded POST forms with service, action, a JSON params field and an added
 * security field, and parses each reply into an ApiResult. Blocking variants return on the calling
 * thread. Callback variants run send on the AsyncTask pool and deliver on the main looper,
 * optionally turning records into rows by column. All calls share the static server URL.
 */
package com.sylarix.mobile.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.sylarix.mobile.CustomApplication;
import com.sylarix.mobile.widget.LoadingDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端请求入口：POST serverUrl，表单字段 service、action、params（参数的JSON对象）与
 * security（{@link CustomApplication#buildRequestJson()}），回复由 {@link ApiResult#parse} 解析。
 * 设置了系统属性 server.url 时，地址保留路径，协议、主机与端口取自 server.url。
 */
public class AppConfig {
	/** 服务地址；baseUrl、serviceUrl 与之相同 */
	public static String serverUrl, baseUrl, serviceUrl;

	/** 设置服务地址（三个地址一起设置） */
	public static void setServerUrl(String url) {
		// All three fields get the same localized value, and send applies local to serverUrl again
		// on every request.
		serverUrl = baseUrl = serviceUrl = local(url);
	}

	/** 按系统属性 server.url 换掉地址的协议、主机与端口 */
	public static String local(String url) {
		String base = System.getProperty("server.url");
		// The url is returned unchanged when server.url is unset, when url is null, or when url
		// has no //.
		if (base == null || url == null || url.indexOf("//") < 0) return url;
		int path = url.indexOf('/', url.indexOf("//") + 2);
		return base + (path < 0 ? "" : url.substring(path));
	}

	/** 同步请求（后台线程调用） */
	public static ApiResult request(Context context, String service, String action, String[][] params) {
		// Runs send on the calling thread and blocks until the reply arrives; Android forbids this
		// network work on the main thread.
		return send(form(service, action, json(params)));
	}

	public static ApiResult request(Context context, String service, String action, Map<String, ?> params) {
		return send(form(service, action, new JSONObject(params)));
	}

	/** 异步请求，结果在主线程交给 callback */
	public static void request(Context context, String service, String action, String[][] params, BaseHttpCallback callback) {
		run(context, form(service, action, json(params)), null, callback);
	}

	/** 异步请求，Data 的每条记录按 columns 取值成一行，交给 callback.onSuccess(tag, String[][]) */
	public static void request(Context context, String service, String action, String[][] params, String[] columns,
			BaseHttpCallback callback) {
		run(context, form(service, action, json(params)), columns, callback);
	}

	public static void post(Context context, String service, String action, String[][] params, BaseHttpCallback callback) {
		request(context, service, action, params, callback);
	}

	public static void callService(Context context, String service, String action, String[][] params, BaseHttpCallback callback) {
		request(context, service, action, params, callback);
	}

	public static void sendRequest(Context context, String service, String action, String[][] params, BaseHttpCallback callback) {
		request(context, service, action, params, callback);
	}

	/** 页面拼好的请求：各顶层字段作为表单字段发送 */
	public static void post(Context context, JSONObject request, BaseHttpCallback callback) {
		// Every top-level field becomes a form field, with nested objects sent as their JSON text;
		// a security field given here is kept by send.
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (Iterator<String> it = request.keys(); it.hasNext();) {
			String key = it.next();
			form.put(key, request.opt(key).toString());
		}
		run(context, form, null, callback);
	}

	/** 不关心结果的请求 */
	public static void asyncRequest(final Context context, final String service, final String action, final String[][] params) {
		// The result, including any failure, is dropped; no dialog or callback is involved.
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				request(context, service, action, params);
			}
		});
	}

	/** GET 文本 */
	public static String httpGet(String url) throws Exception {
		return new FileDownloader().readText(url);
	}

	/** 下载文件到存储卡 dir/fileName */
	public static File downloadFile(String url, String dir, String fileName) {
		return new FileDownloader().saveFile(url, dir, fileName);
	}

	private static JSONObject json(String[][] params) {
		JSONObject obj = new JSONObject();
		try {
			// Null params give {}. Each row uses p[0] as the key and p[1] as the value, and a
			// repeated key keeps the later value.
			if (params != null)
				for (String[] p : params) obj.put(p[0], p[1]);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return obj;
	}

	private static Map<String, String> form(String service, String action, JSONObject params) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("service", service);
		form.put("action", action);
		// Sent as JSON text, so {{"a","1"}} becomes {"a":"1"}.
		form.put("params", params.toString());
		return form;
	}

	/** 后台线程发送，主线程回调；按 callback 的设置显示进度框 */
	private static void run(Context context, final Map<String, String> form, final String[] columns,
			final BaseHttpCallback callback) {
		// The dialog is shown on the caller's thread before the task starts. callback must
		// therefore be non-null, and with showProgress set this must run on the main thread.
		final LoadingDialog dialog = callback.showProgress ? LoadingDialog.show(context) : null;
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final ApiResult result = send(form);
				// Everything after send runs on the main thread, where the dialog is dismissed and
				// callback may touch views.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) dialog.dismiss();
						// The action field serves as the tag; for post(JSONObject) it is that
						// object's action value, or null if that object has none.
						String tag = form.get("action");
						if (!result.isSuccess()) {
							callback.onFailure(tag, result.getError());
						} else if (columns == null) {
							callback.onSuccess(tag, result);
						} else {
							// With 2 records and columns {a, b} the rows form a 2x2 array; a key
							// missing from a record gives an empty string.
							int count = result.getCount();
							String[][] rows = new String[count][columns.length];
							for (int i = 0; i < count; i++)
								for (int j = 0; j < columns.length; j++)
									rows[i][j] = result.getJsonObject(i).optString(columns[j]);
							callback.onSuccess(tag, rows);
						}
					}
				});
			}
		});
	}

	/** POST 表单到 serverUrl 并解析回复；通信或解析出错时返回失败结果 */
	private static ApiResult send(Map<String, String> form) {
		try {
			// Adds security only when it is absent, and this changes the caller's form map.
			if (!form.containsKey("security"))
				form.put("security", CustomApplication.getInstance().buildRequestJson());
			StringBuilder body = new StringBuilder();
			// Keys are written as they are, values are URL-encoded in UTF-8, and pairs are joined
			// by &, so params {} is sent as params=%7B%7D.
			for (Map.Entry<String, String> e : form.entrySet())
				body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) new URL(local(serverUrl)).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// An HTTP status of 400 or above makes getInputStream throw, so server errors also end
			// in the failure result below.
			return ApiResult.parse(new String(conn.getInputStream().readAllBytes(), "UTF-8"));
		} catch (Exception e) {
			// Every exception, including a parse failure, becomes a failure ApiResult carrying its
			// message, so send never throws.
			return ApiResult.fromError("网络请求失败：" + e.getMessage());
		}
	}
}
