/*
 * Overlay item that adds name and listener fields and returns the name, a null bundle and the
 * inherited mType value.
 */
package com.baidu.pplatform.comapi.map.overlay;

import android.os.Bundle;

import com.baidu.pplatform.comapi.map.base.OverlayItemBase;
import com.baidu.pplatform.comapi.map.base.OverlayListener;

public abstract class MapOverlayItem extends OverlayItemBase
{
  OverlayListener listener = null;
  String name = null;

  public String getName()
  {
    return this.name;
  }

  public Bundle getBundle()
  {
    // Always null here; the method is not final, so a subclass can override it to return data.
    return null;
  }

  public int getType()
  {
    return this.mType;
  }
}
