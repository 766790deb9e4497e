/*
 * Lazily creates one shared manager around a native AppDataEngine and uses it for panorama lookups
 * by location, tile, pid, iid and indoor recommendation range. The first getInstance call runs
 * initialize, which creates the engine, the event dispatcher and a message handler registered with
 * MessageProxy for code 65289. If engine creation returns 0, getInstance returns null. Lookup
 * methods assume initialize succeeded, since dataEngine is otherwise null.
 */
package com.baidu.pplatform.comapi.panorama;

import android.os.Handler;

import com.baidu.pplatform.comjni.engine.MessageProxy;
import com.baidu.pplatform.comjni.map.dataengine.AppDataEngine;

public class PanoramaDataManager
{
  private static PanoramaDataManager instance = null;
  private AppDataEngine dataEngine = null;
  PanoramaEventDispatcher dispatcher = null;
  private Handler handler = null;

  private PanoramaDataManager()
  {
  }

  public static PanoramaDataManager getInstance()
  {
    if (instance == null) {
      instance = new PanoramaDataManager();
      if (!instance.initialize()) {
        // Clearing the field means the next getInstance call retries initialization instead of
        // keeping an instance with no engine.
        instance = null;
        return null;
      }
    }
    return instance;
  }

  public String getPanoramaByLocation(double x, double y)
  {
    return this.dataEngine.getPanoramaByLocation(x, y);
  }

  public String getPanoramaByTile(int x, int y)
  {
    // The int tile coordinates widen to doubles and go to the same engine call as
    // getPanoramaByLocation.
    return this.dataEngine.getPanoramaByLocation(x, y);
  }

  public String getPanoramaByPid(String pid)
  {
    return this.dataEngine.getPanoramaByPId(pid);
  }

  public String getPanoramaByIid(String iid)
  {
    return this.dataEngine.getPanoramaByIId(iid);
  }

  boolean initialize()
  {
    if (this.dataEngine == null) {
      this.dataEngine = new AppDataEngine();
      if (this.dataEngine.Create() == 0) {
        this.dataEngine = null;
        return false;
      }
      this.dispatcher = new PanoramaEventDispatcher();
      this.handler = new PanoramaMessageHandler(this);
      MessageProxy.registerMessageHandler(65289, this.handler);
    }
    return true;
  }

  public String getIndoorPanoramaRecommendInfo(String range)
  {
    return this.dataEngine.getIndoorPanoramaRecommendInfo(range);
  }
}
