/*
 * Builds a labelled form row: a label TextView followed by one input chosen by type. The input is
 * an edit box, select view, date-time picker or toggle, or nothing for the label type. Both
 * constructors funnel into initViews, which picks layout weights from editable, the label and the
 * empty-label background. It creates only the child for the current type and applies the disabled
 * flag. Later setters and readers switch on type and talk to that one child, and getters for the
 * other children return null.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

/**
 * 带标签的输入控件，根据type显示编辑框、选择视图、时间选择或开关
 * NOTE:样式属性需要在attrs.xml中定义
 */
public class InputView extends LinearLayout {

	/**
	 * 编辑框
	 **/
	public static final int TYPE_EDIT = 1;

	/**
	 * 选择视图
	 **/
	public static final int TYPE_SELECT = 2;

	/**
	 * 时间选择视图
	 **/
	public static final int TYPE_TIME = 3;

	/**
	 * 开关
	 **/
	public static final int TYPE_TOGGLE = 4;

	/**
	 * 文本标签
	 **/
	public static final int TYPE_LABEL = 5;

	protected VerifyEditText editText; // 编辑框

	protected TextView labelView; // 标签文本

	protected SelectView selectView; // 选择视图

	protected DateTimePicker timePicker; // 时间选择

	private final int marker = 0;
	protected ToggleButton toggleButton; // 开关

	// 当前输入视图类型
	protected int type;

	/**
	 * Set by validate for edit boxes only. getVerifyError fills in a default when it is empty.
	 */
	private String verifyError; // 校验错误

	private boolean editable; // 影响标签与输入控件的布局方式，并传给输入控件


	/**
	 * Label background used when the label text is empty. 0 means none, and the label then shows
	 * as text.
	 */
	private int emptyBackgroundRes;
	/**
	 * Only the code constructor sets this to true. Views inflated from XML keep it false and fall
	 * back to LinearLayout touch handling.
	 */
	private boolean consumeTouch; // 是否消费触摸事件

	public InputView(Context context, int type) {
		super(context);
		consumeTouch = true;
		this.type = type;
		editable = true;
		// The code path has no label and no empty background, so the label takes the text branch
		// with the default style, the row is enabled, and the input has one line.
		initViews(context, null, null, R.layout.m_input_view_default_label_style,
				R.layout.m_input_view_default_text_style, false, 1);
		setGravity(Gravity.CENTER_VERTICAL);
		float density = DisplayUtil.getDensity(context);
		// Left padding is 10 dp and the other sides are 5 dp. Only edit, time and select children
		// get the same padding; toggle and label types get none.
		int padding = (int) (10 * density); // 边框。
		int morePadding = (int) (5 * density);
		setPadding(padding, morePadding, morePadding, morePadding);
		switch (type) {
		case TYPE_EDIT:
			editText.setPadding(padding, morePadding, morePadding, morePadding);
			break;
		case TYPE_TIME:
			timePicker.setPadding(padding, morePadding, morePadding, morePadding);
			break;
		case TYPE_SELECT:
			selectView.setPadding(padding, morePadding, morePadding, morePadding);
			break;
		default:
			break;
		}
	}

	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
		// 获得抽象出来的属性
		String label = a.getString(R.styleable.InputView_label); // 标签
		boolean disable = a.getBoolean(R.styleable.InputView_disable, false); // 是否禁止编辑
		int lines = a.getInt(R.styleable.InputView_lines, 1); // 当前行数
		// The default 1 is TYPE_EDIT. Note that editable below defaults to false, unlike the code
		// constructor.
		type = a.getInt(R.styleable.InputView_update_type, 1);
		// 获得自定义的样式属性
		int labelStyle = a.getResourceId(R.styleable.InputView_label_style,
				R.layout.m_input_view_default_label_style);
		int textStyle = a.getResourceId(R.styleable.InputView_text_style,
				R.layout.m_input_view_default_text_style);
		editable = a.getBoolean(R.styleable.InputView_editable, false);

		// 空标签的背景
		emptyBackgroundRes = a.getResourceId(R.styleable.InputView_empty_backgrond, 0);
		a.recycle(); // 回收

		initViews(context, attrs, label, labelStyle, textStyle, disable, lines);
	}

	/**
	 * 添加编辑框文本监听器
	 * 
	 * @param watcher
	 */
	public void addTextWatcher(TextWatcher watcher) {
		if (this.type == TYPE_EDIT) {
			editText.addTextChangedListener(watcher);
		}
	}

	/**
	 * 校验输入
	 * 
	 * @return 校验是否通过
	 */
	public boolean validate() {
		// Hidden rows always pass, so a form can hide optional fields without failing validation.
		if (this.getVisibility() != View.VISIBLE) {
			return true;
		}
		boolean result = true;
		switch (type) {
		case TYPE_EDIT:
			result = editText.verify();
			verifyError = editText.getVerifyError();
			break;
		case TYPE_SELECT:
			// A select row passes only when selectView reports a selection. A time row fails on an
			// empty string, and toggle and label rows always pass.
			result = selectView.isSelected();
			break;
		case TYPE_TIME:
			String time = timePicker.getTime();
			if ("".equals(time)) {
				result = false;
			}
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * 初始化VIEW
	 * 
	 * @param context
	 * @param label
	 *            标签
	 * @param labelStyle
	 *            标签样式
	 * @param textStyle
	 *            文本样式
	 */
	private void initViews(Context context, AttributeSet attrs, String label, int labelStyle,
			int textStyle, boolean disable, int lines) {
		labelView = new TextView(context); // 新建TextView
		// The label shows styled text unless the text is empty and a background is configured; in
		// that case it shows only the background.
		if (!"".equals(label) || emptyBackgroundRes == 0) {
			labelView.setText(label); // 设置文本
			// In the layout editor preview a fixed black 14 size is used instead of the style
			// resource.
			if (!isInEditMode()) {
				labelView.setTextAppearance(context, labelStyle); // 设置样式
			} else {
				labelView.setTextColor(Color.BLACK);
				labelView.setTextSize(14);
			}
		} else {
			labelView.setBackgroundResource(emptyBackgroundRes);
		}
		LayoutParams labelParams = null;
		LayoutParams params = null;

		if (!editable) {
			// For a read-only row, the label and input share the width by weight: 4 and 1 for the
			// four listed backgrounds, 5 and 1 for any other empty-label background, and 3 and 1
			// otherwise.
			if ("".equals(label) && emptyBackgroundRes != 0) {
				if (emptyBackgroundRes == R.drawable.home_header_bg
						|| emptyBackgroundRes == R.drawable.title_bar
						|| emptyBackgroundRes == R.drawable.ic_launcher
						|| emptyBackgroundRes == R.drawable.background_1
				) {
					labelParams = new LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					labelParams.weight = 4;

					params = new LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					params.weight = 1;
				} else {
					labelParams = new LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					labelParams.weight = 5;

					params = new LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					params.weight = 1;
				}
			} else {
				labelParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				labelParams.weight = 3;

				params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				params.weight = 1;
			}
		} else {
			// For an editable toggle row, the label takes the free width and the toggle wraps its
			// content. Other editable rows do the reverse: the label wraps and the input fills.
			if (type == InputView.TYPE_TOGGLE) {
				labelParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				labelParams.weight = 1;
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			} else {
				labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				params.weight = 1;
			}
		}

		// Margins are raw pixels and are applied after every branch, so all layouts share them.
		labelParams.leftMargin = 20;
		params.leftMargin = 5;
		params.rightMargin = 15;
		addView(labelView, labelParams); // 添加视图
		switch (type) {
		case TYPE_TOGGLE:
			toggleButton = new ToggleButton(context); // 建立开关
			params.width = LayoutParams.WRAP_CONTENT;
			addView(toggleButton, params); // 添加视图
			break;
		case TYPE_EDIT:
			// Multi-line edit boxes always get false for editable, whatever the attribute says.
			editText = new VerifyEditText(context, attrs, label, lines == 1 ? editable : false); // 新建编辑框
			editText.setBackgroundResource(0);
			if (!isInEditMode()) {
				editText.setTextAppearance(context, textStyle); // 设置文本样式
			}
			editText.setLines(lines);
			addView(editText, params); // 添加视图
			break;
		case TYPE_SELECT:
			selectView = new SelectView(context, attrs, label, editable); // 新建选择视图
			selectView.setBackgroundResource(0);
			selectView.setTextAppearance(context, textStyle);
			addView(selectView, params); // 添加视图
			break;
		case TYPE_TIME:
			timePicker = new DateTimePicker(context, attrs, label, editable); // 新建时间视图
			timePicker.setBackgroundResource(0);
			timePicker.setTextAppearance(context, textStyle);
			addView(timePicker, params); // 添加视图
			break;
		default:
			break;
		}

		// Runs last so the child for this type already exists; a disabled row is made
		// non-editable.
		setEditAble(disable ? false : true); // 设置可编辑
	}

	public VerifyEditText getEditText() {
		return editText;
	}

	public String getLableText() {
		return labelView.getText().toString();
	}

	public SelectView getSelectView() {
		return selectView;
	}

	/**
	 * 获取文本内容
	 * 
	 * @return 文本内容
	 */
	public String getText() {
		String s = "";
		switch (type) {
		case TYPE_EDIT:
			s = editText.getText().toString(); // 编辑框文本
			break;
		case TYPE_SELECT:
			s = selectView.getText().toString(); // 选择视图文本
			break;
		case TYPE_TIME:
			s = timePicker.getText().toString(); // 时间选择视图文本
			break;
		case TYPE_TOGGLE:
			// A toggle row returns "Y" or "N". A label row returns an empty string.
			return toggleButton.isChecked() ? "Y" : "N";
		}
		return s;
	}

	/**
	 * 获取日期选择框
	 * 
	 * @return DateTimePicker
	 */
	public DateTimePicker getTimePicker() {
		return timePicker;
	}

	public ToggleButton getToggleButton() {
		return toggleButton;
	}

	/**
	 * 获取校验不通过原因
	 * 
	 * @return 校验错误信息
	 */
	public String getVerifyError() {
		// Builds a prompt from the label and keeps it in the field. Later calls return the same
		// text until validate on an edit box overwrites it.
		if (verifyError == null || "".equals(verifyError)) {
			verifyError = "请选择" + labelView.getText().toString();
		}
		return verifyError;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Forwards the touch to the input child, so touches on the label or padding also reach it.
		switch (type) {
		case TYPE_EDIT:
			editText.onTouchEvent(event);
			break;
		case TYPE_SELECT:
			selectView.onTouchEvent(event);
			break;
		case TYPE_TIME:
			timePicker.onTouchEvent(event);
			break;
		}
		// Consumes the event when consumeTouch is set; otherwise it leaves the decision to
		// LinearLayout.
		if (consumeTouch)
			return true;
		else
			return super.onTouchEvent(event);
	}

	/**
	 * 设置是否可以编辑
	 * 
	 * @param enabled
	 */
	public void setEditAble(boolean enabled) {
		switch (type) {
		case TYPE_EDIT:
			editText.setEditAble(enabled);
			break;
		case TYPE_SELECT:
			selectView.setSelectAble(enabled);
			break;
		case TYPE_TIME:
			timePicker.setSelectAble(enabled);
			break;
		case TYPE_TOGGLE:
			toggleButton.setEnabled(enabled);
			break;
		}
	}

	/**
	 * 设置标签文本
	 * 
	 * @param s
	 *            标签文本
	 */
	public void setLableText(String s) {
		labelView.setText(s); // 设置输入视图的标签
	}

	/**
	 * 监听选择切换
	 * 
	 * @param listener
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		if (type == TYPE_TOGGLE) {
			toggleButton.setOnCheckedChangeListener(listener);
		}
	}

	/**
	 * 监听点击事件
	 * 
	 * @param onclick
	 */
	@Override
	public void setOnClickListener(View.OnClickListener onclick) {
		// For edit rows the listener is registered on both the edit box and this view.
		if (type == TYPE_EDIT) {
			editText.setOnClickListener(onclick);
		}
		super.setOnClickListener(onclick);
	}

	/**
	 * 监听选择事件
	 * 
	 * @param listener
	 */
	public void setOnSelectedListener(OnOptionSelectedListener listener) {
		if (type == TYPE_SELECT) {
			selectView.setOnSelectedListener(listener);
		}
	}

	/**
	 * 根据显示位置设置背景
	 * 
	 * @param position
	 *            显示位置
	 */
	public void setPosition(int position) {
		// Picks the row background by position, values 0 to 3. Any other value leaves the
		// background unchanged.
		switch (position) {
		case 0:
			setBackgroundResource(R.drawable.form_button_normal_noneright);
			break;
		case 1:
			setBackgroundResource(R.drawable.form_button_normal_middle);
			break;
		case 2:
			setBackgroundResource(R.drawable.form_button_normal_normal);
			break;
		case 3:
			setBackgroundResource(R.drawable.form_button_normal_none);
			break;
		}
	}

	/**
	 * 设置文本内容
	 * 
	 * @param value
	 */
	public void setText(String value) {
		switch (type) {
		case TYPE_EDIT:
			editText.setText(value); // 编辑框文本
			break;
		case TYPE_SELECT:
			selectView.setSelectedValue(value); // 选择视图文本
			break;
		case TYPE_TIME:
			timePicker.setTime(value); // 时间选择文本
			break;
		case TYPE_TOGGLE:
			// Only the exact string "Y" checks the toggle; null, "y" or anything else unchecks it.
			boolean ck = "Y".equals(value) ? true : false;
			toggleButton.setChecked(ck);
		}
	}

	/**
	 * 设置校验
	 * 
	 * @param verify
	 *            校验类型
	 */
	public void setVerify(int verify) {
		// Valid only for TYPE_EDIT rows, because editText is created only for that type.
		editText.setVerify(verify);
	}

}
