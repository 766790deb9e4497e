// Stand-in for the map SDK's native message proxy: keeps the registered handlers, no native engine.
package com.baidu.pplatform.comjni.engine;

import android.os.Handler;
import android.util.SparseArray;

public class MessageProxy {
	private static final SparseArray<Handler> handlers = new SparseArray<Handler>();

	public static void registerMessageHandler(int what, Handler handler) {
		handlers.put(what, handler);
	}
}
