/*
 * Callback that receives a panorama event id and its integer argument.
 */
package com.baidu.pplatform.comapi.panorama;

public abstract interface PanoramaListener
{
  public abstract void onPanoramaEvent(int eventId, int eventArg);
}
