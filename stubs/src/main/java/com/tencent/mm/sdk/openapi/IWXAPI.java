// Stand-in for the chat SDK's IWXAPI: records the app id and the last share request; the chat app counts as
// not installed (every call answers false) unless a test sets installed.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
	public static boolean installed;
	public static String registeredAppId;
	public static SendMessageToWX.Req lastReq;

	public boolean registerApp(String appId) {
		registeredAppId = appId;
		return installed;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		lastReq = req;
		return installed;
	}
}
