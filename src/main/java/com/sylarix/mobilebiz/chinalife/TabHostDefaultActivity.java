/*
 * Builds a TabHost from the list a subclass returns from createTabItems. Each item becomes one
 * tab, in list order. Its indicator is an inflated icon-and-label view, its content is the
 * activity its intent opens, and its title is the tab's tag.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;

/**
 * 标签主界面基类：子类给出标签项，每项一个标签（图标加文字），内容为其 Intent 打开的 Activity
 */
public abstract class TabHostDefaultActivity extends TabActivity {

	/**
	 * Called once per onCreate, after the tab layout has been set.
	 */
	protected abstract List<TabItem> createTabItems();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_host);
		TabHost host = getTabHost();
		for (TabItem item : createTabItems()) {
			// Inflated with a null parent, so the layout attributes of the XML root are not
			// applied until TabHost adds the view.
			View tab = getLayoutInflater().inflate(R.layout.tab_layout_tab, null);
			((ImageView) tab.findViewById(R.id.tab_item_img)).setImageResource(item.getIconResId());
			((TextView) tab.findViewById(R.id.tab_item_tv)).setText(item.getLabelResId());
			host.addTab(host.newTabSpec(item.getTitle()).setIndicator(tab).setContent(item.getIntent()));
		}
	}
}
