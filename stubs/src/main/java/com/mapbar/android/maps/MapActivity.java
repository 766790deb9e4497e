// Stand-in for the second map vendor's MapActivity: a plain Activity.
package com.mapbar.android.maps;

import android.app.Activity;

public class MapActivity extends Activity {
}
