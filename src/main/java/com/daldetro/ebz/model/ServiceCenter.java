/*
 * Describes one service center with nine text fields, filled through the constructor and
 * changeable through setters. Besides the per-instance data, the class keeps a static list of
 * centers that any code can read or replace through getCenters and setCenters. That list is shared
 * by all callers and starts as null. ServiceCenterQueryTask builds instances from the server's
 * field names but does not write the static list.
 */
package com.daldetro.ebz.model;

import java.util.List;

public class ServiceCenter {

	private String name;
	private String areaPath;
	private String address;
	private String phone;
	private String time;
	private String servArea;
	private String note;
	private String postCode;
	private String position;

	public ServiceCenter(String name, String areaPath, String address,
			String phone, String time, String servArea, String note,
			String postCode, String position) {
		super();
		this.name = name;
		this.areaPath = areaPath;
		this.address = address;
		this.phone = phone;
		this.time = time;
		this.servArea = servArea;
		this.note = note;
		this.postCode = postCode;
		this.position = position;
	}

	/**
	 * Static and public, so there is one list for the whole process, and it can be assigned
	 * directly as well as through setCenters. It stays null until something sets it.
	 */
	public static List<ServiceCenter> centers;

	public static List<ServiceCenter> getCenters() {
		return centers;
	}

	public static void setCenters(List<ServiceCenter> centers) {
		ServiceCenter.centers = centers;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAreaPath(String areaPath) {
		this.areaPath = areaPath;
	}

	public String getAreaPath() {
		return areaPath;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setServArea(String servArea) {
		this.servArea = servArea;
	}

	public String getServArea() {
		return servArea;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPosition() {
		return position;
	}

}
