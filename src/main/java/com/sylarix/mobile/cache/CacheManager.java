/*
 * getInstance always returns the one instance created at class load, and init is called on it with
 * a Context.
 */
package com.sylarix.mobile.cache;

import android.content.Context;

/**
 * 应用级缓存，启动时初始化一次
 */
public class CacheManager {
	private static final CacheManager instance = new CacheManager();

	public static CacheManager getInstance() {
		return instance;
	}

	public void init(Context context) {
	}
}
