/*
 * Handles a pick in a two-level city selector on TabWeatherActivity. The pick is stored in
 * cityTable at level minus one. Then a weather load starts for the picked key or, at level 1 for
 * items flagged Y, the next list is loaded.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.AmountInputListener;

class TabWeatherCityListener implements AmountInputListener {
		final TabWeatherActivity activity;
		private final int level;
		private final String[][] items;
		
		TabWeatherCityListener(TabWeatherActivity activity, int level, String[][] items) {
			this.activity = activity;
			this.level = level;
			this.items = items;
		}
		
		@Override
		public void onSelected(int which, String key, String label) {
			// level is 1-based, so level 2 writes cityTable[1] and level 0 would index -1.
			activity.cityTable[level - 1] = new String[]{key, label};
			if (level == 2) {
				if (!activity.loadingDialog.isShowing()) {
					activity.loadingDialog.show();
				}
				// The change_city view shows only for key 101010100. cityName keeps the key so the
				// load task can check it again.
				activity.findViewById(R.id.change_city).setVisibility("101010100".equals(key) ? View.VISIBLE : View.GONE);
				activity.cityName = key;
				activity.setTitleBarRightText(true, "天气预报", label);
				new TabWeatherLoadTask(activity).execute("http://m.weather.com.cn/data/" + key + ".html");
			} else {
				// items[which] needs at least three entries. A third column equal to Y sends the
				// key to loadInsuranceList(2, key) instead of loading weather.
				if ("Y".equals(items[which][2])) {
					activity.loadInsuranceList(2, key);
				} else {
					if (!activity.loadingDialog.isShowing()) {
						activity.loadingDialog.show();
					}
					if ("101010100".equals(key)) {
						activity.findViewById(R.id.change_city).setVisibility(View.VISIBLE);
					} else {
						activity.findViewById(R.id.change_city).setVisibility(View.GONE);
					}
					activity.cityName = key;
					activity.setTitleBarRightText(true, "天气预报", label);
					new TabWeatherLoadTask(activity).execute("http://m.weather.com.cn/data/" + key + ".html");
				}
			}
		}
}
