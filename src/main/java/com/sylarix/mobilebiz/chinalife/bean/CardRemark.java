/*
 * Holds one activation card remark as an id, a name and a content field, and is Parcelable through
 * CardRemarkCreator. Several alternate setters and getters reach the same three fields.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 激活卡备注项: 代码(备注ID)、名称、内容,按 CardRemarkCreator 的顺序写入 Parcel
 */
public class CardRemark implements Parcelable {
	private String remarkId;
	private String remarkName;
	private String remarkContent;

	public String getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(String remarkId) {
		this.remarkId = remarkId;
	}

	/**
	 * An alias of setRemarkId.
	 */
	public void setCode(String code) {
		this.remarkId = code;
	}

	public String getRemarkName() {
		return remarkName;
	}

	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}

	/**
	 * An alias of setRemarkName.
	 */
	public void setName(String name) {
		this.remarkName = name;
	}

	public String getRemarkContent() {
		return remarkContent;
	}

	/**
	 * Returns the same field as getRemarkContent.
	 */
	public String getRemarkContext() {
		return remarkContent;
	}

	public void setContent(String content) {
		this.remarkContent = content;
	}

	public void setRemarkContext(String context) {
		this.remarkContent = context;
	}

	/**
	 * setContent, setRemarkContext and setRemarkValue all overwrite the one content field, so
	 * whichever is called last wins.
	 */
	public void setRemarkValue(String value) {
		this.remarkContent = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order id, name, content must match the order in which CardRemarkCreator reads them
		// back.
		dest.writeString(this.remarkId);
		dest.writeString(this.remarkName);
		dest.writeString(this.remarkContent);
	}

	public static final Parcelable.Creator<CardRemark> CREATOR = new CardRemarkCreator();
}
