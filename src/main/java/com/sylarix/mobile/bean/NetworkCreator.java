/*
 * Rebuilds Network objects from a Parcel: readNetwork fills a new Network with ten strings, and
 * the two Creator methods hand off to it and to a typed array factory.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

class NetworkCreator implements Parcelable.Creator {

	/**
	 * The ten reads must stay in the same order the fields were written, since a Parcel is read by
	 * position and not by name.
	 */
	public Network readNetwork(Parcel source) {
		Network n = new Network();
		n.nodeId = source.readString();
		n.nodeName = source.readString();
		n.province = source.readString();
		n.city = source.readString();
		n.rate = source.readString();
		n.fee = source.readString();
		n.level = source.readString();
		n.type = source.readString();
		n.region = source.readString();
		n.regionCode = source.readString();
		return n;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readNetwork(source);
	}

	public Network[] createNetworkArray(int size) {
		return new Network[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createNetworkArray(size);
	}
}
