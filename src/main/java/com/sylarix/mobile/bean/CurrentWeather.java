/*
 * Holds one current-weather record as a plain data object: two int fields, code and count, and six
 * string fields, among them status, region and a start and end time, each with its own getter and
 * setter.
 */
package com.sylarix.mobile.bean;

public class CurrentWeather {
	/**
	 * The int fields default to 0 when never set, so a 0 code or count cannot be told apart from a
	 * missing value.
	 */
	private int code;
	private int count;
	private String name;
	private String status;
	private String type;
	private String region;
	/**
	 * The start and end times are kept as raw strings; nothing here parses them or checks that the
	 * start comes before the end.
	 */
	private String startTime;
	private String endTime;
	public String getName() {
		return name;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCode() {
		return code;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getType() {
		return type;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getRegion() {
		return region;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public int getCount() {
		return count;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getEndTime() {
		return endTime;
	}

}
