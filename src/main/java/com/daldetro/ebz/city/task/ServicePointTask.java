/*
 * Fetches service points of one type for a province and city from the server and hands them to
 * OneAddnActivity. The constructor builds a loading dialog that onPreExecute shows. doInBackground
 * calls queryServicePoints, which chooses the location, sends the request and turns the "list"
 * entries into AddressItem objects. onPostExecute dismisses the dialog and passes the ApiResult to
 * activity.onListLoaded. The progress hooks only forward to the base class.
 */
package com.daldetro.ebz.city.task;

import android.os.AsyncTask;

import com.daldetro.ebz.city.model.AddressItem;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.nserve.OneAddnActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicePointTask extends AsyncTask<String, Integer, ApiResult> {

    private OneAddnActivity activity;
    private RatingDialog dialog;

    public ServicePointTask(OneAddnActivity activity) {
        this.activity = activity;
        dialog = DialogUtils.createLoadingDialog(activity, null);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    /**
     * params[0] is the type and is required. The location comes from AppContext by default and is
     * replaced only when exactly three params are passed and params[1] and params[2] are both
     * non-null. For example, ("x", null, "c") keeps the current location.
     */
    protected ApiResult queryServicePoints(String... params) {
        String type = params[0];
        String province = AppContext.getLocation().getProvince();
        String city = AppContext.getLocation().getCity();

        if (params.length == 3) {
            if (params[1] != null && params[2] != null) {
                province = params[1];
                city = params[2];
            }
        }

        // If either value is still null, both are reset to the same fixed default, so a known
        // province is never paired with a default city.
        if (province == null || city == null) {
            province = "北京";
            city = "北京";
        }

        Map<String, Object> request = new HashMap<String, Object>();
        request.put("province", province);
        request.put("city", city);
        request.put("type", type);

        ApiResult response = null;
        // An IOException is turned into the network-error result from RequestHelper, so the
        // activity receives an ApiResult instead of an exception.
        try {
            response = RequestHelper
                    .request("mobile/infoQuery.do?method=queryOneN", request);
        } catch (IOException e) {
            e.printStackTrace();
            response = RequestHelper.createNetworkError();
        }
        // A null from RequestHelper is passed on unchanged, so onListLoaded can be called with
        // null.
        if (response == null) {
            return null;
        }

        // Only a successful response is converted. A failed one reaches the activity with no
        // payload set.
        if (response.isSuccess()) {
            Map<String, Object> rawData = response.getData();

            List<AddressItem> items = new ArrayList<AddressItem>();
            List<Map> rawList = (List<Map>) rawData.get("list");
            // Each map becomes one AddressItem whose twelve constructor arguments follow this key
            // order. A missing key gives a null field. A non-string value fails the String cast.
            for (Map map : rawList) {
                items.add(new AddressItem((String) map.get("province"), (String) map.get("city"),
                        (String) map.get("type"), (String) map.get("name"), (String) map
                                .get("address"), (String) map.get("phone"), (String) map
                                .get("zuanshika"), (String) map.get("jinka"), (String) map
                                .get("yinka"), (String) map.get("guibinka"), (String) map
                                .get("guoshouheka"), (String) map.get("serviceRange")));
            }

            response.setPayload(items);
        }

        return response;
    }


    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return queryServicePoints(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    /**
     * The dialog is dismissed before the activity is called, so onListLoaded runs with the dialog
     * already gone.
     */
    protected void deliverResult(ApiResult result) {
        super.onPostExecute(result);
        dialog.dismiss();
        activity.onListLoaded(result);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        deliverResult(result);
    }
}
