/*
 * Reads the stored city table on a background thread and returns it to CityListActivity grouped
 * under A–Z headers. The constructor builds a loading dialog, onPreExecute shows it,
 * doInBackground runs queryCities, and onPostExecute goes through deliverResult, which dismisses
 * the dialog and calls activity.onCitiesLoaded. Whether the table is read at all depends on a
 * preference flag. If it is not set, the result is a failure carrying a string resource message.
 * If it is set, the result is a success whose payload is one flat list mixing header entries and
 * city entries.
 */
package com.daldetro.ebz.city.task;

import android.database.Cursor;
import android.os.AsyncTask;

import com.daldetro.ebz.R;
import com.daldetro.ebz.city.model.CityEntry;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.nserve.CityListActivity;

import java.util.ArrayList;
import java.util.List;

public class CityListTask extends AsyncTask<Void, Void, ApiResult> {

    private CityListActivity activity;
    private RatingDialog dialog;

    public CityListTask(CityListActivity activity) {
        this.activity = activity;
        dialog = DialogUtils.createLoadingDialog(activity, null);
    }

    /**
     * Fixed header order; the grouped list follows this array, not the order rows come out of the
     * database.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Builds the grouped list by scanning every city once per letter, so n cities cost 26 × n
     * comparisons. For example, cities with initials "b" and "A" give [A header, A city, B header,
     * b city, C header, …, Z header]. All 26 headers are added even when no city matches. Cities
     * whose initial is null or outside A–Z are left out.
     */
    protected ApiResult queryCities(Void... params) {
        List<CityEntry> allCities = new ArrayList<CityEntry>();
        boolean tableCreated = AppPrefs.isOneNCityTableCreated();
        ApiResult result = new ApiResult();

        if (tableCreated) {
            List<CityEntry> tmpList = new ArrayList<CityEntry>();

            Cursor cursor = AppContext.getDatabase().queryAllOnenCities();
            // A null cursor is not an error here; the result is still a success, with only the 26
            // headers.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns are read by position as code, name, initial, so the query's column
                    // order must stay in that order.
                    tmpList.add(new CityEntry(cursor.getString(0), cursor.getString(1),
                            cursor.getString(2)));
                }

                // Closed after the loop; a cursor that is never closed holds on to database
                // resources.
                cursor.close();
            }

            // Each letter gets a header entry, followed by the cities whose initial matches it
            for (int i = 0; i < letters.length; i++) {
                allCities.add(new CityEntry("", letters[i], letters[i]));

                for (int j = 0; j < tmpList.size(); j++) {
                    String initial = tmpList.get(j).getInitial();

                    if (letters[i].equalsIgnoreCase(initial)) {
                        allCities.add(tmpList.get(j));
                    }
                }

            }

            result.setSuccess(true);
            result.setPayload(allCities);
        } else {
            // getString needs the activity; the message ends up in the same ApiResult that
            // onCitiesLoaded receives.
            result.setSuccess(false);
            result.setErrorMessage(activity.getString(R.string.err_no_city_table));
        }

        return result;
    }

    /**
     * Runs on the UI thread; the dialog is closed before the activity sees the result, whether it
     * is a success or a failure.
     */
    protected void deliverResult(ApiResult result) {
        super.onPostExecute(result);
        dialog.dismiss();
        activity.onCitiesLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    protected ApiResult doInBackground(Void... params) {
        return queryCities(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        deliverResult(result);
    }
}
