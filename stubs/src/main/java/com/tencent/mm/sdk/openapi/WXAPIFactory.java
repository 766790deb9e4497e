// Stand-in for the chat SDK's API factory: hands out the recording IWXAPI stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	/**
	 * checkSignature and appId are ignored in this stub, unlike the SDK, which checks the chat
	 * app's signature when checkSignature is true.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI();
	}
}
