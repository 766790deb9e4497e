/*
 * Rebuilds a TreeElement and its whole subtree from a Parcel: two constructor strings, then a
 * description, then an array of child elements that are each added to the new node.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

class TreeElementCreator implements Parcelable.Creator {

	public TreeElement readTreeElement(Parcel source) {
		// Java evaluates arguments from left to right, so the first string read is always the
		// first constructor argument.
		TreeElement e = new TreeElement(source.readString(), source.readString());
		e.setDescription(source.readString());
		// Passes TreeElement's class loader so nested children can be rebuilt; each child is
		// itself parcelable, so the whole tree comes back through one call.
		Parcelable[] arrays = source.readParcelableArray(TreeElement.class.getClassLoader());
		for (Parcelable p : arrays) {
			e.addChild((TreeElement) p);
		}
		return e;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readTreeElement(source);
	}

	public TreeElement[] createTreeElementArray(int size) {
		return new TreeElement[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createTreeElementArray(size);
	}
}
