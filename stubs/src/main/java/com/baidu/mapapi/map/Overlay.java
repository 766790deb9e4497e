// Stand-in for the map vendor's overlay base (what BaiduMap.addOverlay returns).
package com.baidu.mapapi.map;

public class Overlay {
}
