// Stand-in for the hybrid-app library's (2.x) CordovaInterface: gives plugins their activity.
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
	Activity getActivity();
}
