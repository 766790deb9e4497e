// Stand-in for the chat SDK's WXMediaMessage: a web page with title, description and thumbnail.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXMediaMessage {
	public final WXWebpageObject mediaObject;
	public String title;
	public String description;
	public Bitmap thumb;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	/**
	 * Keeps the Bitmap itself, unlike the SDK, which compresses it into the message's thumbData
	 * bytes.
	 */
	public void setThumbImage(Bitmap bitmap) {
		thumb = bitmap;
	}
}
