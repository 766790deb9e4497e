/*
 * Loads one page of news on a background thread and returns it to CompanyNewsActivity. The
 * constructor stores a type value and builds a loading dialog, which onPreExecute shows.
 * doInBackground calls queryNews, which requests the page, converts the "list" maps into NewsItem
 * objects and attaches extras. onPostExecute dismisses the dialog and passes the ApiResult to
 * activity.onNewsLoaded. The progress hooks only forward to the base class.
 */
package com.daldetro.ebz.news.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.news.model.NewsItem;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.news.CompanyNewsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsLoadTask extends AsyncTask<String, Integer, ApiResult> {

    private CompanyNewsActivity activity;
    private RatingDialog dialog;

    private List<NewsItem> items = new ArrayList<NewsItem>();
    /**
     * Not sent to the server; it is copied into the result's extras so onNewsLoaded receives it
     * with the data.
     */
    private int type;

    public NewsLoadTask(CompanyNewsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
        dialog = DialogUtils.createLoadingDialog(activity, null);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    /**
     * Expects at least two params: params[0] as pageSize and params[1] as pageNo, both sent as
     * strings.
     */
    protected ApiResult queryNews(String... params) {
        String pageSize = params[0];
        String pageNo = params[1];

        Map<String, Object> request = new HashMap<String, Object>();
        request.put("pageSize", pageSize);
        request.put("pageNo", pageNo);

        ApiResult response = null;
        try {
            response = RequestHelper.request("news.txt", request);
        } catch (IOException e) {
            e.printStackTrace();
            response = RequestHelper.createNetworkError();
        }
        // A null from RequestHelper reaches onNewsLoaded as null, without the "type" extra.
        if (response == null) {
            return null;
        }

        if (response.isSuccess()) {
            Map<String, Object> rawData = response.getData();
            // hasMore must be a string. Boolean.valueOf gives true only for "true" in any letter
            // case, so "yes", "1" or a missing key all mean false.
            boolean hasMore = Boolean.valueOf((String) rawData.get("hasMore"));

            List<Map> rawList = (List<Map>) rawData.get("list");
            for (Map map : rawList) {
                items.add(new NewsItem((String) map.get("createTime"), (String) map.get("id"),
                        (String) map.get("newsDate"), (String) map.get("title")));
            }

            // Payload and "hasMore" are set only on success; a failed result carries only "type".
            response.setPayload(items);
            response.putExtra("hasMore", hasMore);
        }
        // Added to every non-null result, success or failure.
        response.putExtra("type", type);

        return response;
    }


    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return queryNews(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    /**
     * Dismisses the dialog before handing the result to the activity.
     */
    protected void deliverResult(ApiResult result) {
        super.onPostExecute(result);
        dialog.dismiss();
        activity.onNewsLoaded(result);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        deliverResult(result);
    }
}
