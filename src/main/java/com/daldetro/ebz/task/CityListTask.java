/*
 * Builds an alphabetically grouped city list for the customer-center city screen from the local
 * table that CityDataImportTask fills. The background step reads every stored city, then emits
 * each letter as a header entry followed by the cities with that initial, and wraps the list in a
 * successful ApiResult. If the import flag is not yet set, it returns a failure carrying a
 * string-resource message. A loading dialog shows from onPreExecute until deliver hands the result
 * to the activity's onCityListLoaded.
 */
package com.daldetro.ebz.task;

import android.database.Cursor;
import android.os.AsyncTask;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model.CityEntry;
import com.daldetro.ebz.ui.customer.CustomerCenterCityActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.util.ArrayList;
import java.util.List;

public class CityListTask
  extends AsyncTask<String, Integer, ApiResult>
{
  private CustomerCenterCityActivity activity;
  private RatingDialog dialog;
  /**
   * Becomes the payload; entries are only appended during the run, never cleared.
   */
  private List<CityEntry> cities = new ArrayList();
  
  public CityListTask(CustomerCenterCityActivity activity)
  {
    this.activity = activity;
    this.dialog = DialogUtils.createLoadingDialog(activity, null);
  }
  
  /**
   * Twenty-two header letters. I, O, U and V are absent, so a city whose initial is one of those
   * never appears in the list.
   */
  private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z" };
  
  protected ApiResult query(String... params)
  {
    ApiResult result = null;
    boolean isCreate = AppPrefs.isCusCenterCityTableCreated();
    result = new ApiResult();
    if (isCreate)
    {
      List<CityEntry> cityList = new ArrayList<CityEntry>();
      // Columns are read by position as name, code and initial, so the query's column order must
      // match.
      Cursor cursor = AppContext.getDbHelper().queryAllCsCities();
      if (cursor != null) {
        while (cursor.moveToNext()) {
      	  CityEntry cityEntry = new CityEntry(cursor.getString(0),cursor.getString(1),cursor.getString(2));
          cityList.add(cityEntry);
        }
        cursor.close();
      }
      // Every letter gets a header even when no city matches, and matching ignores case. For
      // example, cities with initials b and A give A, the A city, B, the b city, then C and each
      // later letter as bare headers.
      for (int i = 0; i < this.letters.length; i++)
      {
        this.cities.add(new CityEntry(this.letters[i], "",this.letters[i]));
        for (int j = 0; j < cityList.size(); j++) {
          if (this.letters[i].equalsIgnoreCase(cityList.get(j).getInitial())) {
            this.cities.add(cityList.get(j));
          }
        }
      }
      result.setSuccess(true);
      result.setPayload(this.cities);
      
      return result;
    }
    // Failure only means the import flag is unset; an empty table with the flag set still succeeds
    // with headers only.
    result.setSuccess(false);
    result.setErrorMessage(this.activity.getString(R.string.request_data_fail_msg));
    

    return result;
  }
  
  protected void deliver(ApiResult response)
  {
    super.onPostExecute(response);
    this.dialog.dismiss();
    // Called on the main thread after the dialog is dismissed; the activity receives the ApiResult
    // unchanged.
    this.activity.onCityListLoaded(response);
  }
  
  protected void reportProgress(Integer... values)
  {
    super.onProgressUpdate(values);
  }
  
  protected ApiResult doInBackground(String... params)
  {
    return query(params);
  }
  
  protected void onPostExecute(ApiResult result)
  {
    deliver(result);
  }
  
  protected void onPreExecute()
  {
    this.dialog.show();
  }
  
  protected void onProgressUpdate(Integer... values)
  {
    reportProgress(values);
  }
}
