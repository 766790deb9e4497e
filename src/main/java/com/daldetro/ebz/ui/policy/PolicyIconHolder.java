/*
 * Popup menu entry that shows one icon. bindView finds the icon view and applies iconRes, and
 * bindListener attaches a PolicyMenuItemClickListener that acts on this entry's index. setIconRes
 * must be called before bindView, and bindView before bindListener, because bindListener uses the
 * iconView that bindView sets.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import android.widget.ImageView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.widget.PopupMenuItem;

class PolicyIconHolder extends PopupMenuItem {

	final PolicyActivity activity;
	ImageView iconView;
	int iconRes;

	PolicyIconHolder(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void bindView(View root) {
		iconView = (ImageView) root.findViewById(R.id.icon);
		iconView.setImageResource(iconRes);
	}

	@Override
	public void bindListener() {
		iconView.setOnClickListener(new PolicyMenuItemClickListener(this));
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public int getIconRes() {
		return iconRes;
	}

}
