// Stand-in for the wheel widget library's NumericWheelAdapter (the numbers min..max).
package kankan.wheel.widget.a;

import android.content.Context;

public class e extends c {
	private final int min, max;

	public e(Context context, int min, int max) {
		super(context);
		this.min = min;
		this.max = max;
	}

	protected int getItemsCount() {
		return max - min + 1;
	}

	protected CharSequence getItemText(int index) {
		return String.valueOf(min + index);
	}
}
