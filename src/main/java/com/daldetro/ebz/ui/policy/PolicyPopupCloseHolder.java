/*
 * Popup menu entry for the close icon: bindView looks up icon_close and bindListener attaches a
 * PolicyPopupDismissListener. bindView has to run first, or iconView is still null when the
 * listener is set.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import android.widget.ImageView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.widget.PopupMenuItem;

class PolicyPopupCloseHolder extends PopupMenuItem {

	final PolicyActivity activity;
	ImageView iconView;

	PolicyPopupCloseHolder(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void bindView(View root) {
		iconView = (ImageView) root.findViewById(R.id.icon_close);
	}

	@Override
	public void bindListener() {
		iconView.setOnClickListener(new PolicyPopupDismissListener(this));
	}

}
