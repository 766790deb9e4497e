/*
 * Caches up to five image views and ten text views of one GridDataAdapter cell in fixed numbered
 * slots; the adapter fills them once when a cell is inflated and writes images and text through
 * them on every bind.
 */
package com.sylarix.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * GridViewHolder
 */
class GridViewHolder {
	
	final GridDataAdapter	 outer;
	
	ImageView							imageView0;
	
	ImageView							imageView1;
	
	ImageView							imageView2;
	
	ImageView							imageView3;
	
	ImageView							imageView4;
	
	TextView							textView0;
	
	TextView							textView1;
	
	TextView							textView2;
	
	TextView							textView3;
	
	TextView							textView4;
	
	TextView							textView5;
	
	TextView							textView6;
	
	TextView							textView7;
	
	TextView							textView8;
	
	TextView							textView9;
	
	GridViewHolder(GridDataAdapter gridDataAdapter) {
		outer = gridDataAdapter;
	}
	
	/**
	 * Indexes outside 0 to 4, or slots never set, give null.
	 */
	public ImageView getImageView(int index) {
		ImageView view = null;
		switch (index) {
			case 0:
				view = imageView0;
				break;
			case 1:
				view = imageView1;
				break;
			case 2:
				view = imageView2;
				break;
			case 3:
				view = imageView3;
				break;
			case 4:
				view = imageView4;
				break;
		}
		
		return view;
	}
	
	/**
	 * Does nothing when getImageView returns null, so an image index beyond the slots or a view id
	 * missing from the layout is skipped silently.
	 */
	public void setImageResource(int index, int resId) {
		ImageView view = getImageView(index);
		if (view != null) {
			view.setImageResource(resId);
		}
	}
	
	/**
	 * Indexes outside 0 to 4 are ignored, so the view is not stored.
	 */
	public void setImageView(int index, ImageView view) {
		switch (index) {
			case 0:
				this.imageView0 = view;
				break;
			case 1:
				this.imageView1 = view;
				break;
			case 2:
				this.imageView2 = view;
				break;
			case 3:
				this.imageView3 = view;
				break;
			case 4:
				this.imageView4 = view;
				break;
		}
	}
	
	/**
	 * Indexes outside 0 to 9 are ignored.
	 */
	public void setTextView(int index, TextView view) {
		switch (index) {
			case 0:
				this.textView0 = view;
				break;
			case 1:
				this.textView1 = view;
				break;
			case 2:
				this.textView2 = view;
				break;
			case 3:
				this.textView3 = view;
				break;
			case 4:
				this.textView4 = view;
				break;
			case 5:
				this.textView5 = view;
				break;
			case 6:
				this.textView6 = view;
				break;
			case 7:
				this.textView7 = view;
				break;
			case 8:
				this.textView8 = view;
				break;
			case 9:
				this.textView9 = view;
				break;
		}
		
	}
	
	/**
	 * Like setImageResource, skips a null view from an index out of range or a missing layout id.
	 */
	public void setText(int index, String text) {
		TextView view = this.getTextView(index);
		if (view != null) {
			view.setText(text);
		}
	}
	
	/**
	 * Indexes outside 0 to 9, or slots never set, give null.
	 */
	public TextView getTextView(int index) {
		TextView view = null;
		switch (index) {
			case 0:
				view = textView0;
				break;
			case 1:
				view = textView1;
				break;
			case 2:
				view = textView2;
				break;
			case 3:
				view = textView3;
				break;
			case 4:
				view = textView4;
				break;
			case 5:
				view = textView5;
				break;
			case 6:
				view = textView6;
				break;
			case 7:
				view = textView7;
				break;
			case 8:
				view = textView8;
				break;
			case 9:
				view = textView9;
				break;
		}
		
		return view;
		
	}
	
}
