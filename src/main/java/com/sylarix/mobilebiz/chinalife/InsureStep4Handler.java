/*
 * Passes results to step four on the handler's thread: only what 0 is handled, by giving the
 * ApiResult's data object as text to applyResponse, and any other code is ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

import com.sylarix.mobile.net.ApiResult;

class InsureStep4Handler extends Handler
{
    final InsureStep4 step;

    InsureStep4Handler(InsureStep4 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 0)
        {
            ApiResult result = (ApiResult) msg.obj;
            step.applyResponse(result.getDataObject().toString());
        }
    }

}
