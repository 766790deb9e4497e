/*
 * Holds a success flag with an error code and message, and returns a fixed fallback message
 * instead of null.
 */
package com.daldetro.ebz.common.result;

public class ErrorInfo {
	private boolean success;

	private String errorCode;
	
	private String errorMessage;
	
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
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


	/**
	 * The fallback is written back into the field, so after the first call the message is never
	 * null.
	 */
	public String getErrorMessage() {
		if(errorMessage == null){
			errorMessage = "未知错误";
		}
		
		return errorMessage;
	}
}
