// Stand-in for the second map vendor's own-location overlay (the code only declares a field of this type).
package com.mapbar.android.maps;

public class MyLocationOverlay extends Overlay {
}
