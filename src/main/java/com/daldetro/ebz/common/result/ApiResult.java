/*
 * Carries the outcome of one server call: a success flag, an error code and message, an optional
 * data map, a free payload object, a side map of extras and a verify code.
 * RequestHelper.parseResponse fills it from the server's JSON. Callers read fields back or add
 * their own through putData, putExtra and setPayload/setList.
 */
package com.daldetro.ebz.common.result;

import java.util.HashMap;
import java.util.Map;

/**
 * Api调用结果
 * 
 */
public class ApiResult<T> {
	/**
	 * False until set; parseResponse sets it true only when the server's success field reads
	 * "true".
	 */
	private boolean success;

	private String errorCode;

	private String errorMessage;

	private String note;

	/**
	 * Null until setData or the first putData; parseResponse leaves it null when the server's data
	 * object is absent or empty.
	 */
	private Map<String, Object> data;

	private Object payload;

	/**
	 * Created eagerly, so putExtra and getExtra never see a null map.
	 */
	private Map<String, Object> extras = new HashMap<String, Object>();

	private String verifyCode;

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void putExtra(String keyName, Object value) {
		this.extras.put(keyName, value);
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}


	public boolean isSuccess() {
		return success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}


	public String getErrorMessage() {
		return errorMessage;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Object getExtra(String keyName) {
		return this.extras.get(keyName);
	}

	public String getNote() {
		return note;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public Object getPayload() {
		return payload;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	/**
	 * Reads the same field as getErrorMessage.
	 */
	public String getMessage() {
		return errorMessage;
	}

	public Map<String, Object> getExtras() {
		return extras;
	}

	public Object getValue(String keyName) {
		return extras.get(keyName);
	}

	public Map<String, Object> getDataMap() {
		return data;
	}

	/**
	 * Creates the map lazily, so this works on a result whose data was never set; an existing map,
	 * including one passed to setData, is written to directly.
	 */
	public void putData(String key, Object value) {
		if (data == null) {
			data = new HashMap<String, Object>();
		}
		data.put(key, value);
	}

	/**
	 * Stores into the same payload field as setPayload; T only types this argument.
	 */
	public void setList(T list) {
		this.payload = list;
	}

}
