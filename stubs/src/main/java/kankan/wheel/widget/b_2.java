// Stand-in for the wheel widget library's obfuscated OnWheelChangedListener.
package kankan.wheel.widget;

public interface b_2 {
	void a(WheelView wheel, int oldValue, int newValue);
}
