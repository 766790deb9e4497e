/*
 * Pairs one CurrentWeather with one ForecastWeather so they can be passed around as a single
 * report.
 */
package com.sylarix.mobile.bean;

public class WeatherReport {
	/**
	 * Each part is stored as given and may stay null until its setter is called.
	 */
	private CurrentWeather current;
	private ForecastWeather forecast;

	public CurrentWeather getCurrent() {
		return current;
	}

	public void setCurrent(CurrentWeather c) {
		this.current = c;
	}

	public void setForecast(ForecastWeather forecast) {
		this.forecast = forecast;
	}

	public ForecastWeather getForecast() {
		return forecast;
	}

}
