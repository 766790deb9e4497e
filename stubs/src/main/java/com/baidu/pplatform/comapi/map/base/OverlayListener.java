// Stand-in for the map SDK's internal overlay listener type (needed by the in-tree pplatform fragments).
package com.baidu.pplatform.comapi.map.base;

public interface OverlayListener {
}
