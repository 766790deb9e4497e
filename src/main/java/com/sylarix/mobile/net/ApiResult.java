/*
 * Holds the result of a server call, built by parse from a JSON response or by fromObject or
 * fromError. parse accepts three shapes: an object with "Error", an object with "Flag", or a bare
 * JSON array. A successful "Data" value goes into data and count when it is an array, dataObject
 * when it is an object, or dataString when it is a string. Other top-level keys of the Flag shape
 * are kept in extras. getError substitutes a default message when none was set.
 */
package com.sylarix.mobile.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端方法调用结果
 *
 */
public class ApiResult {
	
	/** 是否调用成功 */
	private boolean success = false;
	
	/** 错误信息 */
	private String error;
	
	/** 数据结果，如果查询结果是一个记录集合 */
	private JSONArray data;
	
	/** 外部参数 */
	private Object payload;
	
	/** 返回的Flag标记 */
	private String flag;
	
	/** 数据结果，如果查询结果是一个单独对象 */
	private JSONObject dataObject;
	
	/** 数据结果，如果查询结果是一个字符串 */
	private String dataString;
	
	/** 数据结果，如果查询结果是一个二维表格 */
	private String[][] table;
	
	/** 结果集合记录数量 */
	private int count;
	
	/** 额外返回数据 */
	private Map<String, Object> extras = new HashMap<String, Object>();
	
	/** 数据是否已经按照JSON格式解析 */
	private boolean parsed = true;
	
	/**
	 * 从一个对象产生结果集
	 * @param payload
	 * @return
	 */
	public static ApiResult fromObject(Object payload) {
		// Wraps a local value with no JSON; data stays null and count stays 0.
		ApiResult result = new ApiResult();
		result.setPayload(payload);
		result.setSuccess(true);
		result.setParsed(true);
		return result;
	}
	
	/**
	 * 解析JSON数据
	 * @param json
	 * @return
	 * @throws JSONException 
	 */
	public static ApiResult parse(String json) throws JSONException {
		ApiResult result = new ApiResult();
		// Leading whitespace is ignored; any text not starting with "{" is parsed as an array and
		// throws JSONException if it is not one.
		if(json.trim().startsWith("{")) {
			JSONObject jobj = new JSONObject(json);
			// In the Error shape an empty message means success, and "Data" must then be an array
			// or JSONException is thrown; a non-empty message leaves success false.
			if(jobj.has("Error")) { // Error Only
				result.error = jobj.getString("Error");
				if(result.error == null || "".equals(result.error)) {
					result.setSuccess(true);
					result.setData(jobj.getJSONArray("Data"));
					result.count = result.getData().length();
				}
			} else if(jobj.has("Flag")) { // Flag and Data
				result.flag = jobj.getString("Flag");
				// Any flag starting with "Y" counts as success, for example "Y" or "YES".
				if(result.flag.startsWith("Y")) {
					result.setSuccess(true);
					if(jobj.has("Data")) {
						Object dataObj = jobj.get("Data");
						// Numbers, booleans or null in "Data" leave data, dataObject and
						// dataString all unset.
						if(dataObj instanceof JSONObject) {
							result.dataObject = (JSONObject)dataObj;
						} else if(dataObj instanceof JSONArray) {
							result.setData((JSONArray)dataObj);
							result.count = result.getData().length();
						} else if(dataObj instanceof String) {
							result.dataString = (String)dataObj;
						}
					}
				} else {
					// The message is the flag minus its first two characters, so "N:timeout" gives
					// "timeout"; a one-character flag makes substring throw.
					result.error = result.flag.substring(2);
				}
				// Extras are collected whether the call succeeded or failed.
				Iterator<String> iter = jobj.keys();
				while(iter.hasNext()) {
					String key = iter.next();
					if(key.equals("Error") || key.equals("Flag") || key.equals("Data")) continue;
					result.getExtras().put(key, jobj.get(key));
				}
			}
		} else {
			// A bare array is always treated as success, with no flag or error set.
			result.setSuccess(true);
			result.setData(new JSONArray(json));
			result.count = result.getData().length();
		}
		return result;
	}
	
	/**
	 * 根据错误消息产生结果集
	 * @param errorMessage
	 * @return
	 */
	public static ApiResult fromError(String errorMessage) {
		ApiResult result = new ApiResult();
		result.setError(errorMessage);
		result.setSuccess(false);
		// Only error results are marked unparsed; every other factory leaves parsed true.
		result.setParsed(false);
		return result;
	}
	
	/**
	 * 获取结果集合中的一条记录
	 * @param index 记录下标
	 * @return 返回单条数据
	 */
	public JSONObject getJsonObject(int index) {
		// opt returns null for an out-of-range index; an element that is not an object throws
		// ClassCastException, and a null data throws NullPointerException.
		return (JSONObject)this.data.opt(index);
	}
	
	/**
	 * 设置数据结果
	 * @param data
	 */
	public void setData(JSONArray data) {
		this.data = data;
	}

	/**
	 * 设置是否调用成功
	 * @param success
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	/**
	 * 设置二维数据表格
	 * @param table
	 */
	public void setTable(String[][] table) {
		this.table = table;
	}
	
	/**
	 * 获取调用是否成功
	 * @return 获取调用是否成功
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * 取出错误消息
	 * @return 错误消息
	 */
	public String getError() {
		// Successful results normally have no error, so they also return this default.
		return error == null ? "未知异常！" : error;
	}

	/** 同 {@link #getError()} */
	public String getMessage() {
		return getError();
	}

	/** 同 {@link #getFlag()} */
	public String getStatusCode() {
		return flag;
	}

	/** 同 {@link #getData()} */
	public JSONArray getDataArray() {
		return data;
	}

	/**
	 * @param payload the payload to set
	 */
	public void setPayload(Object payload) {
		this.payload = payload;
	}

	/**
	 * @param parsed the parsed to set
	 */
	public void setParsed(boolean parsed) {
		this.parsed = parsed;
	}

	/**
	 * @return the data
	 */
	public JSONArray getData() {
		return data;
	}

	/**
	 * 设置错误消息
	 * @param error
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * 获取外部参数
	 * @return 获取外部参数
	 */
	public Object getPayload() {
		return payload;
	}

	/**
	 * @return the flag
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * @return the dataObject
	 */
	public JSONObject getDataObject() {
		return dataObject;
	}

	/**
	 * @return the dataString
	 */
	public String getDataString() {
		return dataString;
	}

	/**
	 * @return the table
	 */
	public String[][] getTable() {
		return table;
	}

	/**
	 * @return the extras
	 */
	public Map<String, Object> getExtras() {
		return extras;
	}

	/**
	 * @return the parsed
	 */
	public boolean isParsed() {
		return parsed;
	}

}
