/*
 * Checked exception whose message is the status code it was given.
 */
package com.daldetro.ebz.common.exception;

/**
 * 应答状态码不是 200
 */
public class HttpStatusException extends Exception {

	public HttpStatusException(String statusCode) {
		super(statusCode);
	}
}
