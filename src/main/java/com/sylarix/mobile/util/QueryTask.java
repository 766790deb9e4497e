/*
 * Runs a CheckCodeDialog's premium query off the UI thread and routes the ApiResult.
 * doInBackground chooses the first or follow-up query from whether the dialog's params is null.
 * onPostExecute runs on the UI thread and closes the loading dialog. On success it also closes the
 * code dialog; on failure it leaves that dialog open and shows the error.
 */
package com.sylarix.mobile.util;

import android.os.AsyncTask;
import android.os.Message;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobilebiz.chinalife.InsureFlowHelper;

class QueryTask extends AsyncTask {

    protected ApiResult requestInBackground(String params[])
    {
        if(owner.params == null)
            return owner.sendFirstQuery();
        else
            return owner.sendQuery();
    }

    protected void handleResult(ApiResult result)
    {
        super.onPostExecute(result);
        // Dismissed before the result is checked, so it closes on both success and failure.
        owner.loadingDialog.dismiss();
        if(result.isSuccess())
        {
            owner.dialog.dismiss();
            // A first-query result goes to InsureFlowHelper, which needs the context to be a
            // BaseActivity. A follow-up result goes to the handler.
            if(owner.params == null)
                InsureFlowHelper.showServiceResult((BaseActivity)owner.context, result);
            else
            if(owner.handler != null)
            {
                Message m = owner.handler.obtainMessage();
                m.obj = result;
                owner.handler.sendMessage(m);
            }
        } else
        {
            DialogUtils.showError(owner.context, result.getError());
        }
    }

    final CheckCodeDialog owner;

    QueryTask(CheckCodeDialog checkCodeDialog)
    {
        super();
        owner = checkCodeDialog;
    }

    @Override
    protected Object doInBackground(Object args[])
    {
        return requestInBackground((String[])args);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        handleResult((ApiResult)result);
    }
}
