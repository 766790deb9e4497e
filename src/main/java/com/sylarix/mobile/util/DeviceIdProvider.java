/*
 * Returns one UUID per install: the first call generates it and commits it to private preferences
 * before returning, and later calls parse the stored string back.
 */
package com.sylarix.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：首次生成一个 UUID 并保存，之后一直使用同一个
 */
public class DeviceIdProvider {
	private final SharedPreferences prefs;

	public DeviceIdProvider(Context context) {
		prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
	}

	public UUID getDeviceId() {
		String id = prefs.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("device_id", id).commit();
		}
		return UUID.fromString(id);
	}
}
