/*
 * Holds one amount line as Parcelable data: an int quantity and a unit, price, total and remark
 * kept as strings. The total is stored exactly as given; nothing here works it out from quantity
 * and price.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class amount implements Parcelable{
	/**
	 * Quantity defaults to 0 when never set, while the string fields default to null.
	 */
	private int quantity;
	private String unit;
	private String price;
	private String total;
	private String remark;
	
	
	public void setQuantity(int quantity){
		this.quantity=quantity;
	}
	public int getQuantity(){
		return quantity;
	}
	public void setUnit(String unit){
		this.unit=unit;
	}
	public String getUnit(){
		return unit;
	}
	public void setPrice(String price){
		this.price=price;
	}
	public String getPrice(){
		return price;
	}
	public void setTotal(String total){
		this.total=total;
	}
	public String getTotal(){
		return total;
	}
	public void setRemark(String remark){
		this.remark=remark;
	}
	public String getRemark(){
		return remark;
	}
	/**
	 * Returns 0 because no file descriptors are part of this object's parcel contents.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
}
