/*
 * Option callback for the Traffic activity that ignores every selection and returns true from
 * interceptClick.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class EmptyTrafficCallback implements OnOptionSelectedListener {

		final Traffic activity;
		
		EmptyTrafficCallback(Traffic activity) {
			this.activity = activity;
		}
		
		@Override
		public void onOptionSelected(String group, String name, String key, String itemName) {
		}
		
		@Override
		public boolean interceptClick() {
			return true;
		}
	}
