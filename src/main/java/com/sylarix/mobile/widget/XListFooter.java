/*
 * A list footer holding an inflated layout whose content area shows either a hint text or a
 * progress bar, driven by setState, showLoading and showHint. Its height is collapsed with hide
 * and restored with show, and its bottom margin can be read and set to push the content up.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class XListFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	private View contentView;
	private View progressView;
	private TextView hintView;
	private Context context;
	final XListView listView;

	public XListFooter(XListView listView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.listView = listView;
		initView(context);
	}

	public XListFooter(XListView listView, Context context) {
		super(context);
		this.listView = listView;
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflated with no parent, so the root's layout attributes from XML are dropped; full
		// width and wrapped height are set below instead.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressView = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}

	/**
	 * Both indicators are hidden first. Any state other than STATE_READY or STATE_LOADING is
	 * handled as STATE_NORMAL.
	 */
	public void setState(int state) {
		hintView.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// Negative heights are ignored and leave the current margin unchanged.
		if (height < 0)
			return;
		// The casts require contentView's parent in the layout to be a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	public void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	/**
	 * Height 0 collapses the content, while the footer view itself stays in the list.
	 */
	public void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * Uses GONE here, unlike setState's INVISIBLE, so the hidden view takes no space.
	 */
	public void showLoading() {
		hintView.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
	}

	public void showHint() {
		hintView.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
	}
}
