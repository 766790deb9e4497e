/*
 * Empty marker interface with no methods, so any class can implement it.
 */
package com.baidu.pplatform.comapi.map.overlay;

public abstract interface MapItemMarker
{
}
