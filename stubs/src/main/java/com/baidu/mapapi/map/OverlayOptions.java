// Stand-in for the map vendor's overlay options base.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
	abstract Overlay toOverlay();
}
