/*
 * Receives the captcha code from CaptchaTask; an empty string means no code was obtained.
 */
package com.daldetro.ebz.common.task;

public interface CodeCallback {

	public abstract void onCodeReceived(String code);

}
