// Stand-in for the chat SDK's WXWebpageObject: the shared page's address.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;
}
