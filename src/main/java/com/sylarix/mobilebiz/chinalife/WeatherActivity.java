/*
 * Weather screen. onCreate binds the views, shows a loading dialog and sends request 1 to
 * carNoLimit for three days of data. onDataLoaded turns the date_1 to date_3 values into
 * WeatherRegion entries, sets the day and night icons from the first entry and starts
 * WeatherLoadTask. fetchWeather downloads a forecast and parses six days of it into a Weather
 * object. A region picker, opened from onActionClick, lists entries from an application-wide cache
 * or from CardListLoader.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.bean.Weather;
import com.sylarix.mobile.bean.WeatherOfDay;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.LunarCalendar;

import java.lang.reflect.Array;
import java.util.ArrayList;

import org.json.JSONObject;

public class WeatherActivity extends BaseActivity {
    /**
     * Grows by three regions on each successful onDataLoaded; this class only appends to it and
     * never removes entries.
     */
    ArrayList<WeatherRegion> dayList = new ArrayList();
    /**
     * Three, the number of date_ keys that onDataLoaded reads.
     */
    private final int dayCount = 3;
    String cityName;
    /**
     * A 2 by 2 String array created through reflection, the same shape as new String[2][2], with
     * every cell null.
     */
    String[][] cityTable = (String[][]) Array.newInstance(String.class, 2, 2);

    /**
     * Resolves the drawable named "a_" plus the given code in this package.
     * Resources.getIdentifier returns 0 when no such drawable exists.
     */
    public static int getWeatherIconResId(Context context, String str) {
        return context.getResources().getIdentifier("a_" + str, "drawable", "com.sylarix.mobilebiz.chinalife");
    }

    /**
     * Level 1 also stores the table in CustomApplication under "ComList". WeatherCityListener
     * receives the level and the same table.
     */
    private void showCityPicker(int i, String[][] strArr) {
        WeatherCityListener weatherCityListener = new WeatherCityListener(this, i, strArr);
        if (i == 1) {
            ((CustomApplication) getApplication()).putExtra("ComList", strArr);
        }
        com.sylarix.mobile.widget.ChoiceDialog.create(this, "城市").setItems(strArr).setCallback(weatherCityListener).show();
    }

    /**
     * Same lookup with the "number_" prefix, so a code of "7" resolves the drawable number_7.
     */
    public static int getNumberResId(Context context, String str) {
        return context.getResources().getIdentifier("number_" + str, "drawable", "com.sylarix.mobilebiz.chinalife");
    }

    /**
     * Downloads the given URL, reads its weatherinfo object and builds a Weather with six days.
     * Any failure, including a missing key because getString throws on absent keys, is logged and
     * returns null, so callers must check for null.
     */
    Weather fetchWeather(String str) {
        try {
            String response = AppConfig.httpGet(str);
            Log.d("result", response);
            JSONObject jSONObject = new JSONObject(response).getJSONObject("weatherinfo");
            Weather weather = new Weather();
            LunarCalendar.populateFromJson(jSONObject, weather);
            // Day i reads temp, tempF, weather, wind, fl and st with suffix i, and img and
            // img_title with suffixes 2i-1 and 2i. For i = 3, that means img5 and img6.
            for (int i = 1; i < 7; i++) {
                WeatherOfDay weatherOfDay = new WeatherOfDay();
                weatherOfDay.setDate(jSONObject.getString("temp" + i));
                weatherOfDay.setWeekday(jSONObject.getString("tempF" + i));
                weatherOfDay.setTemperature(jSONObject.getString("weather" + i));
                weatherOfDay.setWeatherCode(jSONObject.getString("img" + ((i * 2) - 1)));
                weatherOfDay.setIconCode(jSONObject.getString("img" + i * 2));
                weatherOfDay.setWindDirection(jSONObject.getString("img_title" + ((i * 2) - 1)));
                weatherOfDay.setWindPower(jSONObject.getString("img_title" + i * 2));
                weatherOfDay.setHumidity(jSONObject.getString("wind" + i));
                weatherOfDay.setAirQuality(jSONObject.getString("fl" + i));
                weatherOfDay.setSunrise(jSONObject.getString("st" + i));
                weather.addDay(weatherOfDay);
            }
            return weather;
        } catch (Exception e) {
            Log.d("Exception", e + "");
            return null;
        }
    }

    TextView dateView;
    TextView weekView;
    TextView tempView;
    TextView conditionView;
    com.sylarix.mobile.widget.LoadingDialog loadingDialog;
    LinearLayout dayLayout;
    private ImageView dayIcon;
    private ImageView nightIcon;

	/**
	 * Loads region items for the given city through CardListLoader, passing 2, and opens the
	 * picker at the given level. Any exception produces an error dialog instead of a picker.
	 */
	void loadInsuranceList(int level, String city) {
		try {
			String[][] list = CardListLoader.loadRegionItems(this, city, 2);
			showCityPicker(level, list);
		} catch (Exception e) {
			DialogUtils.showError(this, "获取保单签发地失败！");
		}
	}

    @Override
    public void onDataLoaded(int requestId, ApiResult result) {
        super.onDataLoaded(requestId, result);
        // On failure, the loading dialog is dismissed here. On success, it is still showing when
        // this method returns.
        if (result.isSuccess()) {
            JSONObject json = result.getDataObject();
            ArrayList dates = new ArrayList();
            dates.add(json.optString("date_1"));
            dates.add(json.optString("date_2"));
            dates.add(json.optString("date_3"));
            for (int i = 0; i < 3; i++) {
                WeatherRegion weatherRegion = new WeatherRegion();
                String date = (String) dates.get(i);
                weatherRegion.setProvince(date);
                // A 3-character value takes its first character as the city and the third as the
                // district, skipping the middle one; for example "1,3" gives "1" and "3". Any
                // other length takes the first character and then the rest. An empty value gives
                // an empty city and district.
                if (date.length() == 3) {
                    weatherRegion.setCity(date.substring(0, 1));
                    weatherRegion.setDistrict(date.substring(2));
                } else {
                    weatherRegion.setCity(date.substring(0, Math.min(1, date.length())));
                    weatherRegion.setDistrict(date.substring(Math.min(1, date.length())));
                }
                Log.d("number", weatherRegion.toString());
                this.dayList.add(weatherRegion);
            }
            // The icons come from the first entry in dayList, which after several loads is still
            // the region from the first load.
            WeatherRegion firstRegion = this.dayList.get(0);
            this.dayIcon.setBackgroundResource(firstRegion.getCityResId(this));
            this.nightIcon.setBackgroundResource(firstRegion.getDistrictResId(this));
            // WeatherLoadTask starts with a fixed forecast URL only after the regions are stored
            // and the icons are set.
            new WeatherLoadTask(this).execute(new String[]{"http://m.weather.com.cn/data/101010100.html"});
        } else {
            loadingDialog.dismiss();
            DialogUtils.showError(this, "获取限行尾号失败！");
        }
    }

    /**
     * Action 2 reuses a region table cached under "WeatherArea" when one exists, and otherwise
     * loads one with an empty city. Other actions get only the superclass handling.
     */
    @Override
    protected void onActionClick(int i) {
        super.onActionClick(i);
        switch (i) {
            case 2:
                CustomApplication customApplication = (CustomApplication) getApplication();
                if (customApplication.hasExtra("WeatherArea")) {
                    showCityPicker(1, (String[][]) customApplication.getExtra("WeatherArea"));
                    return;
                } else {
                    loadInsuranceList(1, "");
                    return;
                }
            default:
                return;
        }
    }

    ImageView weatherIcon;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sylarix_weather);
        setTitleBarRightText(true, "天气预报", "地区");
        dayLayout = (LinearLayout) findViewById(R.id.day_layout);
        weatherIcon = (ImageView) findViewById(R.id.weather_icon);
        dayIcon = (ImageView) findViewById(R.id.day_icon);
        nightIcon = (ImageView) findViewById(R.id.night_icon);
        dateView = (TextView) findViewById(R.id.date_view);
        // weekView is bound to the view with id temp, and tempView to the view with id
        // active_date_view.
        weekView = (TextView) findViewById(R.id.temp);
        tempView = (TextView) findViewById(R.id.active_date_view);
        conditionView = (TextView) findViewById(R.id.condition_view);
        loadingDialog = com.sylarix.mobile.widget.LoadingDialog.show(this);

        // Request 1 asks carNoLimit for getCarNoLimitAnyDay with day set to "3", the same count
        // onDataLoaded reads back as date_1 to date_3.
        runTableRequest(1, "carNoLimit", "getCarNoLimitAnyDay", new String[][]{{"day", "3"}});
    }

}
