/*
 * Weather tab page. onCreate shows a loading dialog and asks the carNoLimit service for three days
 * of plate restrictions. On success, onDataLoaded turns each day into a TabWeatherRegion, shows
 * the first day's two images and starts TabWeatherLoadTask on a fixed weather address; on failure
 * it closes the dialog and shows an error. The title bar's action 2 opens a city choice built from
 * CardListLoader region items. fetchWeather parses a weather response synchronously and returns
 * null on any failure.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.os.Bundle;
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
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 天气预报（标签页版，同 WeatherActivity）：限行尾号三天，选城市后取天气
 */
public class TabWeatherActivity extends BaseActivity {
	/**
	 * Filled by onDataLoaded and never cleared here, so a second successful response appends three
	 * more regions while index 0 keeps the first day.
	 */
	ArrayList<TabWeatherRegion> dayList = new ArrayList<TabWeatherRegion>();
	String cityName;
	String[][] cityTable = new String[2][2];
	TextView dateView;
	TextView weekView;
	TextView tempView;
	TextView conditionView;
	LoadingDialog loadingDialog;
	LinearLayout dayLayout;
	ImageView weatherIcon;
	private ImageView dayIcon;
	private ImageView nightIcon;

	/**
	 * Delegates to WeatherActivity, so both weather pages map the same codes to the same
	 * drawables.
	 */
	public static int getWeatherIconResId(Context context, String str) {
		return WeatherActivity.getWeatherIconResId(context, str);
	}

	public static int getNumberResId(Context context, String str) {
		return WeatherActivity.getNumberResId(context, str);
	}

	/** 同 WeatherActivity.fetchWeather：阻塞取天气，失败为 null */
	Weather fetchWeather(String url) {
		// Blocks on AppConfig.httpGet, so it has to run off the main thread, where Android refuses
		// network calls.
		try {
			JSONObject info = new JSONObject(AppConfig.httpGet(url)).getJSONObject("weatherinfo");
			Weather weather = new Weather();
			LunarCalendar.populateFromJson(info, weather);
			// Days run from i = 1 to 6, and each reads the keys ending in i. The two image keys
			// and the two image-title keys use 2i-1 and 2i, so day 3 reads img5 and img6, and
			// img_title5 and img_title6.
			for (int i = 1; i < 7; i++) {
				WeatherOfDay day = new WeatherOfDay();
				day.setDate(info.getString("temp" + i));
				day.setWeekday(info.getString("tempF" + i));
				day.setTemperature(info.getString("weather" + i));
				day.setWeatherCode(info.getString("img" + (i * 2 - 1)));
				day.setIconCode(info.getString("img" + i * 2));
				day.setWindDirection(info.getString("img_title" + (i * 2 - 1)));
				day.setWindPower(info.getString("img_title" + i * 2));
				day.setHumidity(info.getString("wind" + i));
				day.setAirQuality(info.getString("fl" + i));
				day.setSunrise(info.getString("st" + i));
				weather.addDay(day);
			}
			return weather;
		} catch (Exception e) {
			return null;
		}
	}

	void loadInsuranceList(int level, String city) {
		try {
			// Loads level 2 region items for the given city. The dialog's callback receives the
			// same array, so a picked index maps back to its row.
			String[][] list = CardListLoader.loadRegionItems(this, city, 2);
			ChoiceDialog.create(this, "城市").setItems(list).setCallback(new TabWeatherCityListener(this, level, list)).show();
		} catch (Exception e) {
			DialogUtils.showError(this, "获取保单签发地失败！");
		}
	}

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		// requestId is not checked, because this class sends only request 1.
		if (result.isSuccess()) {
			JSONObject data = result.getDataObject();
			// Three days are read from date_1 to date_3; a missing key gives an empty string
			// through optString.
			for (int i = 1; i <= 3; i++) {
				String date = data.optString("date_" + i);
				TabWeatherRegion region = new TabWeatherRegion();
				region.setProvince(date);
				// city takes the first character. district takes the third character when the
				// value has exactly three characters, and otherwise everything after the first:
				// 4-9 gives 4 and 9, 49 gives 4 and 9, and an empty value gives two empty strings.
				region.setCity(date.substring(0, Math.min(1, date.length())));
				region.setDistrict(date.length() == 3 ? date.substring(2) : date.substring(Math.min(1, date.length())));
				dayList.add(region);
			}
			// Only the first day's region decides the two images.
			dayIcon.setBackgroundResource(dayList.get(0).getCityResId(this));
			nightIcon.setBackgroundResource(dayList.get(0).getDistrictResId(this));
			new TabWeatherLoadTask(this).execute("http://m.weather.com.cn/data/101010100.html");
		} else {
			loadingDialog.dismiss();
			DialogUtils.showError(this, "获取限行尾号失败！");
		}
	}

	@Override
	protected void onActionClick(int i) {
		super.onActionClick(i);
		// Only action 2 opens the city choice, starting at level 1 with an empty city.
		if (i == 2) {
			loadInsuranceList(1, "");
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.tab_sylarix_weather);
		setTitleBarRightText(false, "天气预报", "地区");
		dayLayout = (LinearLayout) findViewById(R.id.day_layout);
		weatherIcon = (ImageView) findViewById(R.id.weather_icon);
		dayIcon = (ImageView) findViewById(R.id.day_icon);
		nightIcon = (ImageView) findViewById(R.id.night_icon);
		dateView = (TextView) findViewById(R.id.date_view);
		weekView = (TextView) findViewById(R.id.temp);
		tempView = (TextView) findViewById(R.id.active_date_view);
		conditionView = (TextView) findViewById(R.id.condition_view);
		// Shown before the request so it covers the wait; onDataLoaded dismisses it here only on
		// failure.
		loadingDialog = LoadingDialog.show(this);
		runTableRequest(1, "carNoLimit", "getCarNoLimitAnyDay", new String[][] { { "day", "3" } });
	}
}
