/*
 * Shows each string of texts as a list row with the icon of the same index to its left; getView
 * builds a new styled TextView for every call and does not reuse convertView.
 */
package com.sylarix.mobile.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.sylarix.mobile.R;

/**
 * IconTextAdapter
 */
public class IconTextAdapter extends BaseAdapter {
	
	private Context context;
	
	private String[] texts;
	
	private int[] icons;
	
	/**
	 * texts and icons are parallel arrays; icons needs at least texts.length entries, or getView
	 * throws for the later positions.
	 */
	public IconTextAdapter(Context context, String[] texts, int[] icons) {
		this.context = context;
		this.texts = texts;
		this.icons = icons;
	}
	
	public String getText(int position) {
		return this.texts[position];
	}
	
	@Override
	public int getCount() {
		return this.texts.length;
	}
	
	@Override
	public Object getItem(int position) {
		return this.texts[position];
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = new TextView(context);
		SpannableString spannableString = new SpannableString(texts[position]);
		// The span covers the whole string, so the icon_text_adapter style applies to all of it.
		spannableString.setSpan(new TextAppearanceSpan(context, R.style.icon_text_adapter), 0,
				texts[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannableString);
		textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER_VERTICAL);
		
		// When the number of entries within two lines,Set a different height
		if (getCount() <= 2) {
			// setMinHeight and setPadding take pixels; a list of one or two rows uses 65 pixel
			// rows, while three or more rows drop to 45.
			textView.setMinHeight(65);
		} else {
			textView.setMinHeight(45);
		}
		
		// Set the text in front of the small icon
		textView.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		// Set padding
		textView.setPadding(15, 8, 15, 8);
		// Set the picture and text interval
		textView.setCompoundDrawablePadding(15);
		return textView;
	}
	
}
