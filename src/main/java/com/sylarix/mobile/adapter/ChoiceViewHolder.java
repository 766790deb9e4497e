/*
 * Holds the views of one ChoiceAdapter row so that a recycled row is not searched again with
 * findViewById: a selection icon plus up to twenty column text views, kept in fixed numbered
 * slots. ChoiceAdapter.getView fills the slots once through setTextView when it inflates a row,
 * then writes cell text through setText on every bind.
 */
package com.sylarix.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ChoiceViewHolder
 */
class ChoiceViewHolder {
	
	final ChoiceAdapter	 outer;
	
	/**
	 * Selection icon, found by R.id.imageview; ChoiceAdapter sets it to the selected or unselected
	 * icon on every bind when a selection mode is set.
	 */
	ImageView						image;
	
	/**
	 * 第0列
	 */
	TextView						textView0;
	
	/**
	 * 第1列
	 */
	TextView						textView1;
	
	/**
	 * 第2列
	 */
	TextView						textView2;
	
	/**
	 * 第3列
	 */
	TextView						textView3;
	
	/**
	 * 第4列
	 */
	TextView						textView4;
	
	/**
	 * 第5列
	 */
	TextView						textView5;
	
	/**
	 * 第6列
	 */
	TextView						textView6;
	
	/**
	 * 第7列
	 */
	TextView						textView7;
	
	/**
	 * 第8列
	 */
	TextView						textView8;
	
	/**
	 * 第9列
	 */
	TextView						textView9;
	
	/**
	 * 第10列
	 */
	TextView						textView10;
	
	/**
	 * 第11列
	 */
	TextView						textView11;
	
	/**
	 * 第12列
	 */
	TextView						textView12;
	
	/**
	 * 第13列
	 */
	TextView						textView13;
	
	/**
	 * 第14列
	 */
	TextView						textView14;
	
	/**
	 * 第15列
	 */
	TextView						textView15;
	
	/**
	 * 第16列
	 */
	TextView						textView16;
	
	/**
	 * 第17列
	 */
	TextView						textView17;
	
	/**
	 * 第18列
	 */
	TextView						textView18;
	
	/**
	 * 第19列
	 */
	TextView						textView19;
	
	ChoiceViewHolder(ChoiceAdapter choiceAdapter) {
		outer = choiceAdapter;
	}
	
	/**
	 * Maps a column index to its slot; indexes outside 0 to 19, and slots never set, give null.
	 */
	public TextView getTextView(int index) {
		TextView view = null;
		switch (index) {
			case 0:
				view = this.textView0;
				break;
			case 1:
				view = this.textView1;
				break;
			case 2:
				view = this.textView2;
				break;
			case 3:
				view = this.textView3;
				break;
			case 4:
				view = this.textView4;
				break;
			case 5:
				view = this.textView5;
				break;
			case 6:
				view = this.textView6;
				break;
			case 7:
				view = this.textView7;
				break;
			case 8:
				view = this.textView8;
				break;
			case 9:
				view = this.textView9;
				break;
			case 10:
				view = this.textView10;
				break;
			case 11:
				view = this.textView11;
				break;
			case 12:
				view = this.textView12;
				break;
			case 13:
				view = this.textView13;
				break;
			case 14:
				view = this.textView14;
				break;
			case 15:
				view = this.textView15;
				break;
			case 16:
				view = this.textView16;
				break;
			case 17:
				view = this.textView17;
				break;
			case 18:
				view = this.textView18;
				break;
			case 19:
				view = this.textView19;
				break;
		}
		
		return view;
	}
	
	/**
	 * Indexes outside 0 to 19 fall through the switch and are ignored, so a view for them is
	 * dropped without error.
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
			case 10:
				this.textView10 = view;
				break;
			case 11:
				this.textView11 = view;
				break;
			case 12:
				this.textView12 = view;
				break;
			case 13:
				this.textView13 = view;
				break;
			case 14:
				this.textView14 = view;
				break;
			case 15:
				this.textView15 = view;
				break;
			case 16:
				this.textView16 = view;
				break;
			case 17:
				this.textView17 = view;
				break;
			case 18:
				this.textView18 = view;
				break;
			case 19:
				this.textView19 = view;
				break;
		}
	}
	
	/**
	 * A null view is skipped, so a column whose index is out of range, or whose id the row layout
	 * lacks so that findViewById returned null, simply shows no text.
	 */
	public void setText(int index, String text) {
		TextView view = this.getTextView(index);
		if (view != null) {
			view.setText(text);
		}
	}
}
