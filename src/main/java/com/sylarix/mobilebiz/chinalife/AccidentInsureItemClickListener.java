/*
 * Opens the next step for a tapped list row, choosing the screen by the code stored at that row's
 * position in codes and passing along the activity's clerk id.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AccidentInsureItemClickListener implements AdapterView.OnItemClickListener {

		final AccidentInsure activity;
		private final int[] codes;
		
		AccidentInsureItemClickListener(AccidentInsure activity, int[] codes) {
			this.activity = activity;
			this.codes = codes;
		}
		
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			Intent intent = new Intent();
			// Codes 9 and 10 go to AccidentStep1New, with the code sent as homeindexs. Every other
			// code goes to AccidentStep1, with the activity's selectedCodes as Discount and the
			// code as Index. A null clerkId is sent as an empty string.
			if (codes[position] == 9 || codes[position] == 10) {
				intent.setClass(activity, AccidentStep1New.class);
				intent.putExtra("homeindexs", codes[position]);
				intent.putExtra("Clerkid", activity.clerkId == null ? "" : activity.clerkId);
				activity.startActivity(intent);
			} else {
				intent.setClass(activity, AccidentStep1.class);
				intent.putExtra("Discount", activity.selectedCodes);
				intent.putExtra("Index", codes[position]);
				intent.putExtra("Clerkid", activity.clerkId == null ? "" : activity.clerkId);
				activity.startActivity(intent);
			}
		}
	}
