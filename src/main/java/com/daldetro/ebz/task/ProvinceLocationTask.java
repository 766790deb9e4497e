/*
 * Finds the province of the current position through the Baidu location client and stores it in
 * the app's shared location info, reporting 1 for success and -1 for any failure. The flow matches
 * LocationCityTask: onPreExecute shows a dialog and starts the client, the listener writes fixes
 * into a volatile field, and the background step polls that field for up to ten seconds. Unlike
 * that task, it stores the province exactly as reported and leaves the coordinates and city
 * untouched. It also skips the dialog and callback when the activity is finishing.
 */
package com.daldetro.ebz.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

/**
 * 获取单前定位得省份，定位失败结果统一为-1
 */
public class ProvinceLocationTask extends AsyncTask<String, Integer, Integer> {

    private int result = -1;

    private volatile BDLocation location = null;

    private LocationClient locClient = null;

    private RatingDialog dialog = null;

    private IntCallback callback = null;

    /**
     * The constructor casts the context, so the context must be an Activity; deliver checks the
     * activity before touching the UI.
     */
    private Activity activity = null;

    public ProvinceLocationTask(Context context, IntCallback callback) {
        dialog = DialogUtils.createLoadingDialog(context, null);
        this.callback = callback;
        activity = (Activity) context;
    }

    protected Integer locate(String... params) {
        long begin = System.currentTimeMillis();
        while (System.currentTimeMillis() - begin <= 10 * 1000
                && location == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {

            }
        }

        // Returns -1 when no fix arrived in time, the same code as an unsuccessful location type.
        if (location == null) {
            return -1;
        }

        // Types 61, 65 and 161 are treated as success; everything else, including 62 and 63,
        // yields -1.
        switch (location.getLocType()) {
            case 61:// GPS定位结果
                result = 1;
                break;
            case 62:
                result = -1;
                break;
            case 63:
                result = -1;
                break;
            case 65:
                result = 1;
                break;
            case 161:// 网络定位结果
                result = 1;
                break;
            default:
                result = -1;
                break;
        }
        if (result == 1) {
            // Stored untrimmed, so a suffix such as 省 remains, unlike in LocationCityTask.
            String province = location.getProvince();
            AppContext.getLocationInfo().setProvince(province);
            result = 1;
        }

        return result;
    }

    protected void deliver(Integer response) {
        super.onPostExecute(response);
        // The client is stopped and released before the finishing check, so it stops even when the
        // result is discarded.
        if (locClient != null) {
            locClient.stop();
            locClient = null;
        }
        // When the activity is finishing, the dialog is not dismissed and the callback never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
        callback.accept(response);
    }

    @Override
    protected Integer doInBackground(String... params) {
        return locate(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        deliver(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();

        locClient = new LocationClient(AppContext.getInstance());
        locClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stores whatever arrives, including null; the polling loop treats null as still
                // waiting.
                location = bdLocation;
            }

            public void onReceivePoi(BDLocation bdLocation) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(5000);
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(888);
        option.setProdName("txwx");
        locClient.setLocOption(option);
        locClient.start();
    }
}
