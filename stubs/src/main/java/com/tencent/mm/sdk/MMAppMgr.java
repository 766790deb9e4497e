// Stand-in for the chat SDK's MMAppMgr (old com.tencent.mm.sdk names): activation tracking is a no-op here.
package com.tencent.mm.sdk;

public class MMAppMgr {
	public static void activate(boolean active) {
	}
}
