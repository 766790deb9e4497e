// Stand-in for the wheel widget library's ArrayWheelAdapter.
package kankan.wheel.widget.a;

import android.content.Context;

public class d<T> extends c {
	private final T[] items;

	public d(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	protected int getItemsCount() {
		return items.length;
	}

	protected CharSequence getItemText(int index) {
		return String.valueOf(items[index]);
	}
}
