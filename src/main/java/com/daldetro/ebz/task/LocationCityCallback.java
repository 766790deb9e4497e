/*
 * Receives LocationCityTask's outcome: 1 when locating succeeded, -1 otherwise.
 */
package com.daldetro.ebz.task;

public interface LocationCityCallback {
	void onResult(Integer code);
}
