/*
 * Toggles a BadgeView on each click, hiding it when isShown reports it visible and showing it
 * otherwise.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.BadgeView;

class BadgeToggleListener implements View.OnClickListener {
		final TestWidget widget;
		private final BadgeView badge;
		
		BadgeToggleListener(TestWidget widget, BadgeView badge) {
			this.widget = widget;
			this.badge = badge;
		}
		
		@Override
		public void onClick(View v) {
			if (badge.isShown()) {
				badge.hide();
			} else {
				badge.show();
			}
		}
	}
