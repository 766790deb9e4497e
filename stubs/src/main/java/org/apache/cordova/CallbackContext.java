// Stand-in for the hybrid-app library's (2.x) plugin callback: keeps the result sent back.
package org.apache.cordova;

import org.json.JSONObject;

public class CallbackContext {
	public JSONObject result;

	/**
	 * Only stores the message; the library sends it to the page's JavaScript success callback.
	 */
	public void success(JSONObject message) {
		result = message;
	}
}
