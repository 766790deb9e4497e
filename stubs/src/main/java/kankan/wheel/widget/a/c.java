// Stand-in for the wheel widget library's text adapter base: item views are TextViews; a() and b() give the
// first and last selectable index.
package kankan.wheel.widget.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class c {
	protected final Context context;

	protected c(Context context) {
		this.context = context;
	}

	protected abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public View a(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(getItemText(index));
		a(view);
		return view;
	}

	/**
	 * Sets only colour and gravity; the library's text adapter also sets text size, typeface and a
	 * single line.
	 */
	protected void a(TextView view) {
		view.setTextColor(0xFF585858);
		view.setGravity(Gravity.CENTER);
	}

	public int a() {
		return 0;
	}

	public int b() {
		return getItemsCount() - 1;
	}
}
