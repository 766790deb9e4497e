/*
 * Adapter for ListPickerDialog's plain modes that reads labels from the dialog on every call, so
 * it must not be bound while labels is null.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;

class LabelAdapter extends BaseAdapter {
	LabelAdapter(ListPickerDialog dialog) {
		this.dialog = dialog;
	}

	public int getCount() {
		return dialog.labels.length;
	}

	public Object getItem(int position) {
		return dialog.labels[position];
	}

	/**
	 * Every row id is 0; taps are resolved by position.
	 */
	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LabelHolder holder;
		// A row is inflated only when none can be reused, and its LabelHolder tag caches the label
		// view.
		if (convertView == null) {
			View root = LayoutInflater.from(dialog.context).inflate(
					R.layout.ebz_pub_options_dialog_item, null);
			TextView label = (TextView) root.findViewById(R.id.label);
			holder = new LabelHolder(this);
			holder.label = label;
			root.setTag(holder);
			convertView = root;
		} else {
			holder = (LabelHolder) convertView.getTag();
		}
		// Set on every bind, because a reused row still shows its previous label.
		holder.label.setText(dialog.labels[position]);

		return convertView;
	}

	final ListPickerDialog dialog;

}
