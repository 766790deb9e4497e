/*
 * Holds one day of a weather forecast as a plain data object: an int index, the date, high and low
 * temperature, wind and weather as strings, and humidity as an int.
 */
package com.sylarix.mobile.bean;

public class ForecastWeather {
	private int index;
	private String date;
	/**
	 * High and low are kept as text, so any unit or sign is whatever the source put in them;
	 * nothing here compares them or converts them to numbers.
	 */
	private String high;
	private String low;
	private String wind;
	private String weather;
	private int humidity;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	public String getHigh() {
		return high;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getLow() {
		return low;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getWind() {
		return wind;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWeather() {
		return weather;
	}

	public int getHumidity() {
		return humidity;
	}

}
