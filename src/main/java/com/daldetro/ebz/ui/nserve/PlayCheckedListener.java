/*
 * Gives the sixth of six category buttons its _0 image and the other five their _1 image, then
 * sets the keyword to 玩 and reloads the activity's list.
 */
package com.daldetro.ebz.ui.nserve;

import android.widget.CompoundButton;
import com.daldetro.ebz.R;

class PlayCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final OneAddnActivity activity;
	PlayCheckedListener(OneAddnActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isChecked is never read, so an uncheck event does the same work as a check. All six
		// images are reset each time, so whichever button was marked before is cleared.
		activity.checkBoxFirst.setBackgroundResource(R.drawable.ebz_n1_btn_yi_1);
		activity.checkBoxSecond.setBackgroundResource(R.drawable.ebz_n1_btn_shi_1);
		activity.checkBoxThird.setBackgroundResource(R.drawable.ebz_n1_btn_zhu_1);
		activity.checkBoxFourth.setBackgroundResource(R.drawable.ebz_n1_btn_xi_1);
		activity.checkBoxFifth.setBackgroundResource(R.drawable.ebz_n1_btn_yo_1);
		activity.checkBoxSixth.setBackgroundResource(R.drawable.ebz_n1_btn_wa_0);
		activity.keyword = "玩";
		activity.loadList();
	}
}
