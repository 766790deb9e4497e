// Stand-in for the map SDK's internal overlay item base (needed by the in-tree pplatform fragments).
package com.baidu.pplatform.comapi.map.base;

public abstract class OverlayItemBase {
	protected int mType;
}
