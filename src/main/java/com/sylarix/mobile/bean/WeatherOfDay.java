/*
 * Holds one day of weather and can build a list-item View that shows it. Its fields are written to
 * a Parcel by ParcelUtil.writeFields and read back through the CREATOR that ParcelUtil.creator
 * returns, so both directions go through the same utility rather than code written field by field.
 * createView inflates a layout, fills it from the getters and picks the weather icon through
 * WeatherActivity.
 */
package com.sylarix.mobile.bean;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobile.util.ParcelUtil;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.WeatherActivity;

public class WeatherOfDay implements Parcelable {

	/**
	 * Parcelable needs a public static CREATOR field to rebuild instances; this one is made by
	 * ParcelUtil for this class.
	 */
	public static final Parcelable.Creator<WeatherOfDay> CREATOR = ParcelUtil
			.creator(WeatherOfDay.class);

	private String date;

	private String weekday;

	private String temperature;

	private String weatherCode;

	private String iconCode;

	private String windDirection;

	private String windPower;

	private String humidity;

	private String airQuality;

	private String sunrise;

	private String weatherText;

	private String trafficRestriction;

	/**
	 * The layout is inflated with a null parent, so the caller must attach the returned view
	 * itself. The icon comes from weatherCode, not iconCode.
	 */
	public View createView(Activity activity, boolean showRestriction) {
		View view = activity.getLayoutInflater().inflate(
				R.layout.weather_of_day_item, null);
		ImageView icon = (ImageView) view
				.findViewById(R.id.weather_of_day_icon);
		TextView date = (TextView) view.findViewById(R.id.weather_of_day_date);
		TextView weather = (TextView) view.findViewById(R.id.weather_of_day);
		TextView temperature = (TextView) view
				.findViewById(R.id.weather_of_day_temperature);
		TextView restriction = (TextView) view.findViewById(R.id.weather_of_day_traffic_restriction);
		date.setText(getDate());
		temperature.setText(getTemperature());
		weather.setText(getWeatherText());
		// A fixed label is put in front of the restriction value. When showRestriction is false,
		// the view is set to GONE so it takes no space, but its text is still filled in.
		restriction.setText("限行" + getTrafficRestriction());
		restriction.setVisibility(showRestriction ? View.VISIBLE : View.GONE);
		icon.setBackgroundResource(WeatherActivity.getWeatherIconResId(
				activity, getWeatherCode()));
		return view;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeekday() {
		return weekday;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getWeatherCode() {
		return weatherCode;
	}

	public void setWeatherCode(String weatherCode) {
		this.weatherCode = weatherCode;
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getIconCode() {
		return iconCode;
	}

	// Only the code "99" is taken, and then the weather code is stored instead
	public void setIconCode(String iconCode) {
		// The value copied is whatever weatherCode holds at this moment, so setWeatherCode must be
		// called first or null is stored; a null argument throws NullPointerException.
		if (iconCode.equals("99")) {
			this.iconCode = weatherCode;
		}
	}

	public String getWindDirection() {
		return windDirection;
	}

	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWindPower() {
		return windPower;
	}

	public void setWindPower(String windPower) {
		this.windPower = windPower;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getAirQuality() {
		return airQuality;
	}

	public void setAirQuality(String airQuality) {
		this.airQuality = airQuality;
	}

	public String getSunrise() {
		return sunrise;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	public String getWeatherText() {
		return weatherText;
	}

	public void setWeatherText(String weatherText) {
		this.weatherText = weatherText;
	}

	public String getTrafficRestriction() {
		return trafficRestriction;
	}

	public void setTrafficRestriction(String trafficRestriction) {
		this.trafficRestriction = trafficRestriction;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtil.writeFields(this, dest, flags);
	}

}
