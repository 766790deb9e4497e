/*
 * Fills two local city tables from bundled asset files on a background thread, once each, as
 * recorded in preference flags. The customer-center table gets the name, code and first letter
 * from CusCity.txt. The other table gets the province, city name and first letter from
 * OneNCity.txt. Each block is guarded and completed independently, so one can succeed while the
 * other fails. The lifecycle overrides only delegate to the superclass.
 */
package com.daldetro.ebz.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.util.FileUtils;
import com.daldetro.ebz.common.util.JsonUtils;
import com.daldetro.ebz.ui.customer.PinyinUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityDataImportTask
  extends AsyncTask<Void, String, Void>
{
  public CityDataImportTask(Context context) {}
  
  protected Void importCities(Void... params)
  {
    // Skips the import when the flag is already set, so later runs do not insert the cities again.
    boolean cusCityCrated = AppPrefs.isCusCenterCityTableCreated();
    if (!cusCityCrated) {
      try
    {
        // The asset is a JSON object keyed by province; each value is an array of objects carrying
        // name and code.
        JSONObject jsonObj = JsonUtils.parseJsonObject(FileUtils.readAssetText("CusCity.txt"));
        JSONArray provKeys = jsonObj.names();
        for (int i = 0; i < provKeys.length(); i++)
        {
          String provName = provKeys.getString(i);
          JSONArray cusCities = jsonObj.getJSONArray(provName);
          for (int j = 0; j < cusCities.length(); j++)
          {
            JSONObject cusCity = cusCities.getJSONObject(j);
            String name = cusCity.getString("name");
            String code = cusCity.getString("code");
            // The initial is the first letter PinyinUtil derives from the city name; CityListTask
            // later groups cities by this letter.
            String initial = String.valueOf(PinyinUtil.firstLetter(name));
            AppContext.getDbHelper().insertCsCity(name, code, initial);
          }
        }
        // Set only after every row is inserted. Any exception before this leaves the flag false,
        // so the whole block runs again next time.
        AppPrefs.setCusCenterCityTableCreated(true);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    boolean isCreateOneNCity = AppPrefs.isOneNCityTableCreated();
    if (!isCreateOneNCity) {
      try
      {
        // In this file each province maps to an array of plain city-name strings.
        JSONObject jsonObj = JsonUtils.parseJsonObject(FileUtils.readAssetText("OneNCity.txt"));
        JSONArray provKeys = jsonObj.names();
        for (int i = 0; i < provKeys.length(); i++)
        {
          String provName = provKeys.getString(i);
          JSONArray cities = jsonObj.getJSONArray(provName);
          for (int j = 0; j < cities.length(); j++)
          {
            String name = cities.getString(j);
            String province;
            // Province names lose a trailing 市 or 省, for example 广东省 becomes 广东 and 北京市 becomes
            // 北京; other names are kept as they are.
            if (!(provName.endsWith("市")) && !(provName.endsWith("省"))) {
              province = provName;
            } else {
              province = provName.substring(0, provName.length() - 1);
            }
            // A trailing 自治区 is then removed, so 内蒙古自治区 becomes 内蒙古.
            if (province.endsWith("自治区")) {
              province = province.substring(0, province.length() - 3);
            }
            String initial = String.valueOf(PinyinUtil.firstLetter(name));
            AppContext.getDbHelper().insertOnenCity(province, name, initial);
          }
        }
        // Same rule as the first block: set only when the whole file was imported.
        AppPrefs.setOneNCityTableCreated(true);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return null;
  }
  
  protected void deliver(Void result)
  {
    super.onPostExecute(result);
  }
  
  protected void reportProgress(String... value)
  {
    super.onProgressUpdate(value);
  }
  
  protected Void doInBackground(Void... params)
  {
    return importCities(params);
  }
  
  protected void onPostExecute(Void result)
  {
    deliver(result);
  }
  
  protected void onPreExecute()
  {
    super.onPreExecute();
  }
  
  protected void onProgressUpdate(String... value)
  {
    reportProgress(value);
  }
}
