// Stand-in for the wheel widget library's WheelView: a plain view showing its adapter's current item; moving
// the current item (kept within the adapter's selectable range) tells the change listeners. No scrolling.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.a.c;

public class WheelView extends FrameLayout {
	private final List<b_2> listeners = new ArrayList<b_2>();
	private c adapter;
	private int current;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(c adapter) {
		this.adapter = adapter;
		show();
	}

	public c getViewAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int index) {
		a(index, false);
	}

	public void a(int index, boolean animated) {
		if (adapter != null) {
			// Clamps an out-of-range index to the adapter's range; the library's wheel ignores
			// such an index, or wraps it when cyclic.
			index = Math.max(adapter.a(), Math.min(index, adapter.b()));
		}
		int old = current;
		current = index;
		show();
		if (old != index) {
			for (b_2 l : new ArrayList<b_2>(listeners)) {
				l.a(this, old, index);
			}
		}
	}

	public void a(b_2 listener) {
		listeners.add(listener);
	}

	private void show() {
		removeAllViews();
		android.view.View item = adapter == null ? null : adapter.a(current, null, this);
		if (item != null) {
			addView(item);
		}
	}
}
