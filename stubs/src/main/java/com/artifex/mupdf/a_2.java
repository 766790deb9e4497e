// Stand-in for the PDF library's page adapter: one page view (h) for each page of the document.
package com.artifex.mupdf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class a_2 extends BaseAdapter {
	private final Activity activity;
	private final MuPDFCore core;

	public a_2(Activity activity, MuPDFCore core) {
		this.activity = activity;
		this.core = core;
	}

	public int getCount() {
		return core.countPages();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return new h(activity, position, getCount());
	}
}
