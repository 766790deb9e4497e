/*
 * Fetches weather for a URL through the activity's fetchWeather on a background thread. Back on
 * the UI thread it fills the header views from the first day. It then rebuilds dayLayout with one
 * equally wide view for each of three days.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.sylarix.mobile.bean.Weather;
import com.sylarix.mobile.bean.WeatherOfDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

class WeatherLoadTask extends AsyncTask<String, Void, Weather> {

		final WeatherActivity activity;
		
		WeatherLoadTask(WeatherActivity activity) {
			this.activity = activity;
		}
		
		@Override
		protected Weather doInBackground(String... locations) {
			return activity.fetchWeather(locations[0]);
		}
		
		protected void showWeather(Weather weather) {
			// The loading dialog is dismissed first, whatever the result.
			activity.loadingDialog.dismiss();
			// A null result leaves the views unchanged.
			if (weather != null) {
				activity.dateView.setText(weather.getCity());
				activity.tempView.setText(weather.getTemperature());
				ArrayList<WeatherOfDay> weatherList = weather.getDays();
				// getDays must hold at least three days and dayList at least three entries, or get
				// throws.
				WeatherOfDay today = weatherList.get(0);
				activity.weekView.setText(today.getDate());
				activity.conditionView.setText(today.getTemperature());
				activity.weatherIcon.setBackgroundResource(WeatherActivity.getWeatherIconResId(activity, today.getWeatherCode()));
				activity.dayLayout.removeAllViews();
				// Width 0 with weight 1 splits dayLayout evenly among the three day views.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.weight = 1;
				final SimpleDateFormat dateFormat = new SimpleDateFormat("M月d");
				for (int i = 0; i < 3; i++) {
					WeatherOfDay weatherOfDay = weatherList.get(i);
					weatherOfDay.setTrafficRestriction(activity.dayList.get(i).getProvince());
					// Day i is labelled with today's date plus i days in M月d form; for example, on
					// March 30, i = 2 gives April 1, shown as 4月1.
					final Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DATE, i);
					dateFormat.format(calendar.getTime());
					weatherOfDay.setWeatherText(dateFormat.format(calendar.getTime()));
					// The view flag is true only when cityName is 101010100, and each day carries
					// the province of the dayList entry at the same index as its traffic
					// restriction.
					View dayView = weatherOfDay.createView(activity, "101010100".equals(activity.cityName));
					activity.dayLayout.addView(dayView, layoutParams);
				}
			}
		}
		
		@Override
		protected void onPostExecute(Weather weather) {
			showWeather(weather);
		}
	}
