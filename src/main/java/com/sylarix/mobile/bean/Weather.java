/*
 * Collects one city's weather report as a set of text fields plus an ordered list of per-day
 * WeatherOfDay entries. Every measurement, from temperature to wind direction, is kept as the
 * string it was given, with no parsing or unit handling. Days are added one at a time with addDay
 * or replaced all at once with setDays. Both parcel writing and the CREATOR come from ParcelUtil
 * helpers given this class.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

import java.util.ArrayList;

public class Weather implements Parcelable {

	private String city;

	private String publishTime;

	private String temperature;

	private String humidity;

	private String wind;

	private String weatherType;

	private String airQuality;

	private String sunrise;

	private String sunset;

	private String pressure;

	private String visibility;

	private String uvIndex;

	private String cloudCover;

	private String dewPoint;

	private String feelsLike;

	private String precipitation;

	private String windSpeed;

	private String windDirection;

	private String updateTime;

	private String status;

	private String remark;
	
	/**
	 * Created empty in the constructor, so addDay and getDays work on a fresh instance. setDays
	 * can later replace it with any list, including null.
	 */
	private ArrayList<WeatherOfDay> days;

	public Weather() {
		this.days = new ArrayList<WeatherOfDay>();
	}

	/**
	 * The index must run from 0 to the number of days minus one, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public WeatherOfDay getDay(int idx) {
		return this.days.get(idx);
	}
	public ArrayList<WeatherOfDay> getDays() {
		return days;
	}

	public void addDay(WeatherOfDay day) {
		this.days.add(day);
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Stores the caller's list itself, so later changes made by either side are seen by both.
	 */
	public void setDays(ArrayList<WeatherOfDay> days) {
		this.days = days;
	}

	public String getCity() {
		return city;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getPublishTime() {
		return publishTime;
	}

	/**
	 * Temperature and the fields after it are plain text, so callers must parse them before doing
	 * any arithmetic.
	 */
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getWind() {
		return wind;
	}

	public void setWeatherType(String weatherType) {
		this.weatherType = weatherType;
	}

	public String getWeatherType() {
		return weatherType;
	}

	public void setAirQuality(String airQuality) {
		this.airQuality = airQuality;
	}

	public String getAirQuality() {
		return airQuality;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	public String getSunrise() {
		return sunrise;
	}

	public void setSunset(String sunset) {
		this.sunset = sunset;
	}

	public String getSunset() {
		return sunset;
	}

	public void setPressure(String pressure) {
		this.pressure = pressure;
	}

	public String getPressure() {
		return pressure;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setUvIndex(String uvIndex) {
		this.uvIndex = uvIndex;
	}

	public String getUvIndex() {
		return uvIndex;
	}

	public void setCloudCover(String cloudCover) {
		this.cloudCover = cloudCover;
	}

	public String getCloudCover() {
		return cloudCover;
	}

	public void setDewPoint(String dewPoint) {
		this.dewPoint = dewPoint;
	}

	public String getDewPoint() {
		return dewPoint;
	}

	public void setFeelsLike(String feelsLike) {
		this.feelsLike = feelsLike;
	}

	public String getFeelsLike() {
		return feelsLike;
	}

	public void setPrecipitation(String precipitation) {
		this.precipitation = precipitation;
	}

	public String getPrecipitation() {
		return precipitation;
	}

	public void setWindSpeed(String windSpeed) {
		this.windSpeed = windSpeed;
	}

	public String getWindSpeed() {
		return windSpeed;
	}

	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWindDirection() {
		return windDirection;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Obtained from ParcelUtil.creator given Weather.class. This static CREATOR field is where
	 * Android looks for the factory that rebuilds Weather objects from a Parcel.
	 */
	public static final Parcelable.Creator<Weather> CREATOR = ParcelUtil
			.creator(Weather.class);

	/**
	 * Passes this object, the destination and the flags to ParcelUtil.writeFields; nothing is
	 * written here directly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtil.writeFields(this, dest, flags);
	}

}
