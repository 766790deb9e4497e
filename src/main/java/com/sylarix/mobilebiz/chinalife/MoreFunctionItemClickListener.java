/*
 * Opens the screen that matches the tapped menu title in MoreFunction. The title at the clicked
 * position selects the target activity, and a title that matches no branch does nothing. Two
 * titles open PhoneGap, one with a Flag extra and one without. The clerk-space title picks between
 * two screens based on the application's login flag.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreFunctionItemClickListener implements AdapterView.OnItemClickListener {

	final MoreFunction function;

	MoreFunctionItemClickListener(MoreFunction function) {
		this.function = function;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each branch checks the title against a fixed literal from the menu list, so renaming a
		// menu label means changing its branch here too.
		if (function.menuTitles[position] == "关于示例") {
			Intent intent = new Intent(function, com.sylarix.mobilebiz.chinalife.About.class);
			function.startActivity(intent);
		} else if (function.menuTitles[position] == "示例新闻") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.NewsList.class);
			function.startActivity(intent);
		} else if (function.menuTitles[position] == "保险知识") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.InsureKnowledge.class);
			function.startActivity(intent);
		} else if (function.menuTitles[position] == "路况查询") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.RealTimeTraffic.class);
			function.startActivity(intent);
		} else if (function.menuTitles[position] == "示例大讲堂") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.Knowledge.class);
			function.startActivity(intent);
		} else if (function.menuTitles[position] == "违章查询") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.Traffic.class);
			function.startActivity(intent);
		} else if (function.menuTitles[position] == "驾驶员记分查询") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.IntegrationQuery.class);
			function.startActivity(intent);
		}else if (function.menuTitles[position] == "资金险") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.PhoneGap.class);
			// The Flag extra "3" is the only difference from the branch below, which opens
			// PhoneGap with no extras.
			intent.putExtra("Flag", "3");
			function.startActivity(intent);
		}else if (function.menuTitles[position] == "车险续保") {
			Intent intent = new Intent(function,
					com.sylarix.mobilebiz.chinalife.PhoneGap.class);
			function.startActivity(intent);
		}else if (function.menuTitles[position] == "业务员空间") {
			String loginStatus =((CustomApplication) function.getApplication()).getLoginFlag();
			// A login flag of "N" opens ClerkSpace. Any other value, null included, opens
			// ClerkSpaceStep1.
			if("N".equals(loginStatus)){
				Intent intent = new Intent(function,
						com.sylarix.mobilebiz.chinalife.ClerkSpace.class);
				function.startActivity(intent);
			}else{
				Intent intent = new Intent(function,ClerkSpaceStep1.class);
				function.startActivity(intent);
			}
		}
	}
}
