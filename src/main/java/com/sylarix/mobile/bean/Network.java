/*
 * Models one network node parsed from a positional string row and tagged with the region name and
 * code it was loaded under. fromRows creates one Network per row and calls fill, which maps the
 * first eight columns to fields. Rate and fee are also offered as numbers, and writeToParcel
 * writes the named fields in a fixed order.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Network implements Parcelable {

	String nodeId;
	String nodeName;
	String province;
	String city;
	String rate;
	String fee;
	String level;
	String type;
	String region;
	String regionCode;

	private String[] rawFields;

	/**
	 * Keeps row order, and every node gets the same region and regionCode. An empty rows array
	 * yields an empty list.
	 */
	public static List<Network> fromRows(String region, String regionCode,
			String[][] rows) {
		List<Network> networks = new ArrayList<Network>();
		for (int i = 0; i < rows.length; i++) {
			String[] row = rows[i];
			Network network = new Network();
			network.fill(region, regionCode, row);
			networks.add(network);
		}
		return networks;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * The row must have at least eight entries, or indexing throws ArrayIndexOutOfBoundsException.
	 * Entries past index 7 are not mapped to named fields but stay reachable through getRawFields,
	 * because the array is stored by reference, not copied.
	 */
	public void fill(String region, String regionCode, String[] row) {
		setNodeId(row[0]);
		setNodeName(row[1]);
		setProvince(row[2]);
		setCity(row[3]);
		setRate(row[4]);
		setFee(row[5]);
		setLevel(row[6]);
		setType(row[7]);

		this.rawFields = row;
		this.regionCode = regionCode;
		setRegion(region);
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRate() {
		return rate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	/**
	 * An empty rate counts as 0.0, and any other text goes to Double.parseDouble: "2.5" gives 2.5,
	 * while a null or non-numeric rate throws.
	 */
	public double getRateValue() {
		if ("".equals(rate))
			return Double.parseDouble("0");
		return Double.parseDouble(rate);
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getFee() {
		return fee;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * Uses the same empty-as-zero rule as getRateValue, but the result is boxed as a Double.
	 */
	public Double getFeeValue() {
		if ("".equals(fee))
			return Double.parseDouble("0");
		return Double.parseDouble(fee);
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLevel() {
		return level;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getType() {
		return type;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String[] getRawFields() {
		return rawFields;
	}

	public String getRegion() {
		return region;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public static final Parcelable.Creator<Network> CREATOR = new NetworkCreator();

	/**
	 * Writes ten strings in declaration order, and the reading side must consume them in this same
	 * order. rawFields is not part of the parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nodeId);
		dest.writeString(nodeName);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(rate);
		dest.writeString(fee);
		dest.writeString(level);
		dest.writeString(type);
		dest.writeString(region);
		dest.writeString(regionCode);
	}

}
