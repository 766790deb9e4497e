/*
 * Sets a ListView's layout height to the summed natural heights of its adapter rows plus the
 * dividers between them.
 */
package com.daldetro.ebz.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

	public static void setListViewHeightToContent(ListView listView) {
		ListAdapter la = listView.getAdapter();
		if (la != null) {
			int size = la.getCount();
			int height = 0;
			for (int i = 0; i < size; i++) {
				View item = la.getView(i, null, listView);
				// A measure spec of 0 is UNSPECIFIED, so each row reports its unconstrained
				// height.
				item.measure(0, 0);
				height += item.getMeasuredHeight();
			}

			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			// Dividers sit only between rows: three 50px rows with a 2px divider give 154. The max
			// keeps an empty adapter at zero.
			layoutParams.height = height + listView.getDividerHeight()
					* Math.max(la.getCount() - 1, 0);
			listView.setLayoutParams(layoutParams);
		}
	}
}
