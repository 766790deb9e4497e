/*
 * Android Handler that passes each received message to its manager's dispatcher, then to the base
 * Handler.
 */
package com.baidu.pplatform.comapi.panorama;

import android.os.Handler;
import android.os.Message;

class PanoramaMessageHandler extends Handler
{
  final PanoramaDataManager manager;

  PanoramaMessageHandler(PanoramaDataManager panoramaDataManager)
  {
    this.manager = panoramaDataManager;
  }

  @Override
  public void handleMessage(Message message)
  {
    // The message is dropped silently until the manager has created its dispatcher.
    if (this.manager.dispatcher == null) {
      return;
    }
    this.manager.dispatcher.dispatch(message);
    super.handleMessage(message);
  }
}
