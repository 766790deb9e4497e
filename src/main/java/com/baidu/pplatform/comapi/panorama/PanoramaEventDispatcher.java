/*
 * Forwards messages whose what is 65289 to every registered listener, with arg1 as the event id
 * and arg2 as its argument. Only the listed arg1 codes are sent on; other codes and an empty
 * listener list are ignored.
 */
package com.baidu.pplatform.comapi.panorama;

import android.os.Message;

import java.util.ArrayList;

class PanoramaEventDispatcher
{
  private ArrayList<PanoramaListener> listeners = new ArrayList();

  public void addListener(PanoramaListener listener)
  {
    // Duplicates are not filtered, so a listener added twice is notified twice.
    this.listeners.add(listener);
  }

  public void dispatch(Message message)
  {
    if ((message.what != 65289) || (this.listeners == null) || (this.listeners.size() == 0)) {
      return;
    }
    switch (message.arg1)
    {
    case 61:
    case 62:
    case 66:
    case 69:
    case 70:
    case 90:
    case 91:
    case 92:
    case 93:
    case 94:
      for (PanoramaListener panoramaListener : this.listeners) {
        panoramaListener.onPanoramaEvent(message.arg1, message.arg2);
      }
      break;
    default:
      break;
    }
  }
}
