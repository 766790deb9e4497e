/*
 * Picks a chart page by the Intent's "showStyle" extra and loads it through the web view base
 * class, with fixed series data carried in the query string.
 */
package com.sylarix.mobile;

import android.content.Intent;
import android.os.Bundle;

import com.sylarix.mobile.util.DialogUtils;

/**
 * 统计图显示的基类
 * 
 * 统计图类型
 * <ul> 
 * <li>0:饼图
 * <li>1:条状图
 * </ul>
 */
public class BaseChartActivity extends BaseWebViewActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = this.getIntent();
		String showStyle = intent.getStringExtra("showStyle");
		// "0" loads the pie page and "1" the column page; null or any other value shows an error
		// dialog and loads nothing.
		if ("0".equals(showStyle)) {
			// 饼图
			this.loadUrl("file:///android_asset/chart_pie.htm"
					+ "?str=[['海康',5.3],['民生',57.6],['生命',4.4],['阳光',3.2],['信泰',0.6],['泰康',7.5],{name:'中英',y:21.4,sliced:true,selected:true}]");
		} else if ("1".equals(showStyle)) {
			// 条形图
			this.loadUrl("file:///android_asset/chart_column.htm"
					+ "?str=['本月','去年同期','上月']@@[{name:'标准保费',data:[65746.10,55877.79,43000.00]},{name:'规模保费',data:[59994.90,54955.47,44950.00]}]");
		} else {
			DialogUtils.showError(this, "请指定显示类型");
		}
	}
}
