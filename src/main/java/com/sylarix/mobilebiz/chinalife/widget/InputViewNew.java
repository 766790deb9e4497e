/*
 * Builds a labeled form row as a LinearLayout: a TextView label followed by one input widget
 * chosen by the inputType code (text, select, time or toggle). Both constructor paths end in
 * initViews, which creates only the widget for that type, so the other widget fields stay null and
 * most methods switch on inputType before touching one. Values move through getText/getValue and
 * setText/setValue, which differ only for select rows (shown text versus selected key), while
 * toggles use "Y"/"N". isValid, getVerifyError and setOnChangedListener route checks and change
 * events to whichever widget exists.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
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
import com.sylarix.mobile.widget.DateTimePicker;
import com.sylarix.mobile.widget.OnOptionSelectedListener;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobile.widget.VerifyEditText;
import com.sylarix.mobilebiz.chinalife.R;

public class InputViewNew extends LinearLayout {
	protected VerifyEditText editText;
	protected SelectView selectView;
	protected TextView labelView;
	protected DateTimePicker timePicker;
	protected ToggleButton toggleButton;
	/**
	 * One of the TYPE_ codes; fixed at construction and read by most methods to pick the child
	 * widget.
	 */
	protected int inputType;

	/**
	 * Type codes for inputType; TYPE_EXTRA and any unlisted value create only the label, so
	 * getText/getValue return "" and isValid returns true for them.
	 */
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_SELECT = 2;
	public static final int TYPE_TIME = 3;
	public static final int TYPE_TOGGLE = 4;
	public static final int TYPE_EXTRA = 5;
	protected InputViewValueListener changedListener;
	/**
	 * Background given to the created input widget in initViews, so it must be set before
	 * initViews runs, as the attribute constructor does with a transparent color; the programmatic
	 * constructors leave it at 0, and a resource id of 0 removes the widget's background.
	 */
	protected int backgroundRes = 0;
	/**
	 * Last message taken from the edit text by isValid; only text rows fill it.
	 */
	private String verifyError;
	/**
	 * Chooses the layout weights in initViews and is passed on to the child widget's constructor.
	 */
	protected boolean inline;
	/**
	 * True only from the programmatic constructors; the attribute constructor leaves it false, so
	 * onTouchEvent then falls through to the LinearLayout handling.
	 */
	private boolean consumeTouch;

	public InputViewNew(Context context, int type) {
		this(context, type, null);
	}

	public InputViewNew(Context context, int type, String label) {
		this(context, type, label, true);
	}

	/**
	 * Programmatic path with fixed label and input styles, editable, not required, one line. After
	 * initViews it calls layout() on the label and the input to set their left edges from the
	 * margin_left and divisor_x dimensions and left-aligns the input's content; toggle rows get no
	 * input adjustment.
	 */
	public InputViewNew(Context context, int type, String label, boolean inline) {
		super(context);
		consumeTouch = true;
		this.inputType = type;
		this.inline = inline;
		initViews(context, null, label, R.style.inputlabel,
				R.style.inputviewmiddle, false, false, 1);
		this.setGravity(Gravity.CENTER_VERTICAL);
		Resources res = context.getResources();
		// 设置文本显示位置
		labelView.layout(res.getDimensionPixelSize(R.dimen.margin_left), 0, 0,
				0);
		int _x = res.getDimensionPixelSize(R.dimen.divisor_x);
		switch (type) {
		case TYPE_TEXT:
			editText.layout(_x, 0, 0, 0);
			editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case TYPE_SELECT:
			selectView.layout(_x, 0, 0, 0);
			selectView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case TYPE_TIME:
			timePicker.layout(_x, 0, 0, 0);
			timePicker.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		}
	}

	/**
	 * XML path: reads type, label, lines, disabled and required flags, styles and horizontal from
	 * the InputViewNew attributes, with defaults TYPE_TEXT, one line and horizontal false. The
	 * TypedArray is recycled before initViews, since only the copied values are needed after that.
	 */
	public InputViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.InputViewNew);
		String label = array.getString(R.styleable.InputViewNew_labelText);
		boolean disable = array.getBoolean(R.styleable.InputViewNew_disableText,
				false);
		int lines = array.getInt(R.styleable.InputViewNew_lines, 1);
		boolean necessary = array.getBoolean(R.styleable.InputViewNew_necessary,
				false);

		this.inputType = array.getInt(R.styleable.InputViewNew_widgetType,
				TYPE_TEXT);
		int labelStyle = array.getResourceId(R.styleable.InputViewNew_labelStyle,
				R.style.input_view_new);
		backgroundRes = android.R.color.transparent;
		int inputStyle = array.getResourceId(R.styleable.InputViewNew_inputStyle,
				R.style.input_view_new_2);
		this.inline = array.getBoolean(R.styleable.InputViewNew_horizontal, false);
		array.recycle();
		initViews(context, attrs, label, labelStyle, inputStyle, disable,
				necessary, lines);
	}

	/**
	 * 增加文本监听器，在文本发生变化时触发事件
	 * 
	 * @param watcher
	 */
	public void addTextWatcher(TextWatcher watcher) {
		// Only text rows have an edit text; for other types the watcher is dropped without notice.
		if (this.inputType == TYPE_TEXT) {
			editText.addTextChangedListener(watcher);
		}
	}

	/**
	 * Must run after inputType and inline are set, since both decide what is built. It adds the
	 * label first and then the input, so the child order is label then input, and finally applies
	 * the required marker, the editable state and the row background; setNecessary relies on the
	 * label text set at the top.
	 */
	protected void initViews(Context context, AttributeSet attrs, String label,
			int labelStyle, int inputStyle, boolean disable, boolean necessary,
			int lines) {
		labelView = new TextView(context);
		labelView.setText(label);
		if (!isInEditMode()) {
			labelView.setTextAppearance(context, labelStyle);
		} else {
			labelView.setTextColor(Color.BLACK);
			labelView.setTextSize(14);
		}
		LayoutParams label_ll, input_ll;
		// Three layouts: for non-inline rows both children are FILL_PARENT with weights 4 and 2;
		// for toggles the label fills with weight 1 and the toggle wraps at the end; for inline
		// rows the label wraps and the input takes the remaining width.
		if (!inline && inputType != TYPE_TOGGLE) {
			label_ll = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			label_ll.weight = 4;
			input_ll = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			input_ll.weight = 2;
		} else if(inputType == TYPE_TOGGLE){
			label_ll = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			label_ll.weight = 1;
			input_ll = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);					
		} else {
			label_ll = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			input_ll = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			input_ll.weight = 1;
		}
		// Margins of 5 and 3 density units, e.g. at density 2.0 these become 10 px and 6 px;
		// skipped in the layout editor, as the label styling above is.
		if (!isInEditMode()) {
			float dimen = DisplayUtil.getDensity(context);
			label_ll.leftMargin = (int) (5 * dimen);
			input_ll.leftMargin = (int) (3 * dimen);
		}
		addView(labelView, label_ll);
		switch (inputType) {
		case TYPE_TEXT:
			editText = new VerifyEditText(context, attrs, label, lines == 1 ? inline
					: false);
			editText.setBackgroundResource(backgroundRes);
			if (!isInEditMode()) {
				editText.setTextAppearance(context, inputStyle);
			}
			editText.setLines(lines);
			addView(editText, input_ll);
			break;
		case TYPE_SELECT:
			selectView = new SelectView(context, attrs, label, inline);
			selectView.setBackgroundResource(backgroundRes);
			selectView.setTextAppearance(context, inputStyle);
			addView(selectView, input_ll);
			break;
		case TYPE_TIME:
			timePicker = new DateTimePicker(context, attrs, label, inline);
			timePicker.setBackgroundResource(backgroundRes);
			timePicker.setTextAppearance(context, inputStyle);
			addView(timePicker, input_ll);
			break;
		case TYPE_TOGGLE:
			toggleButton = new ToggleButton(context);
			input_ll.width = LayoutParams.WRAP_CONTENT;
			addView(toggleButton, input_ll);
			break;
		}
		// setEditAble dispatches on inputType to the widget just created, so it has to follow the
		// switch.
		setNecessary(necessary);
		setEditAble(!disable);
		// Goes through the overridden setBackgroundResource, so the row keeps its padding.
		setBackgroundResource(R.drawable.bg_selector_input);
	}

	/**
	 * Hidden or gone rows count as valid. Text rows run the edit text's verification and keep its
	 * message for getVerifyError, select rows need a selection, time rows need a non-empty time,
	 * and toggle and other rows are always valid.
	 */
	public boolean isValid() {
		boolean valid = true;
		if(this.getVisibility() == View.VISIBLE){
			switch (inputType) {
			case TYPE_TEXT:
					valid = editText.verify();
					verifyError = editText.getVerifyError();
				break;
			case TYPE_SELECT:
					valid = selectView.isSelected();
				break;
			case TYPE_TIME:
					valid = !"".equals(timePicker.getTime());
				break;
			}
		}
		return valid;
	}

	/**
	 * get the edit input
	 * 
	 * @return null if the widget type is not TYPE_TEXT
	 */
	public VerifyEditText getEditText() {
		return editText;
	}

	/**
	 * @return labelText
	 * */
	public String getLableText() {
		return labelView.getText().toString();
	}

	/**
	 * get the select view
	 * 
	 * @return null if the widget type is not TYPE_SELECT
	 */
	public SelectView getSelectView() {
		return selectView;
	}

	/**
	 * @return显示值
	 * */
	public String getText() {
		String text;
		// Display value: for selects this is the shown option text, unlike getValue, which returns
		// the selected key.
		switch (inputType) {
		case TYPE_TEXT:
			text = editText.getText().toString();
			break;
		case TYPE_SELECT:
			text = selectView.getText().toString();
			break;
		case TYPE_TIME:
			text = timePicker.getText().toString();
			break;
		case TYPE_TOGGLE:
			// Toggles map to "Y"/"N", the same encoding that setText and setValue read back.
			text = toggleButton.isChecked() ? "Y" : "N";
			break;
		default:
			text = "";
		}
		return text;
	}

	/**
	 * get the time picker
	 * 
	 * @return null if the widget type is not TYPE_TIME
	 */
	public DateTimePicker getTimePicker() {
		return timePicker;
	}

	/**
	 * get ToggleButton
	 * 
	 * @return null if the widget type is not TYPE_TOGGLE
	 */
	public ToggleButton getToggleButton() {
		return toggleButton;
	}

	/**
	 * @return值
	 * */
	public String getValue() {
		String text;
		switch (inputType) {
		case TYPE_TEXT:
			text = editText.getText().toString();
			break;
		case TYPE_SELECT:
			// Select rows return the key behind the shown option; the other types match getText.
			text = selectView.getSelectedKey();
			break;
		case TYPE_TIME:
			text = timePicker.getText().toString();
			break;
		case TYPE_TOGGLE:
			text = toggleButton.isChecked() ? "Y" : "N";
			break;
		default:
			text = "";
		}
		return text;
	}

	public String getVerifyError() {
		// Falls back to a generic prompt about filling every field marked with * and stores it, so
		// later calls return it too until isValid overwrites it.
		if(verifyError == null || "".equals(verifyError)){
			verifyError = "请您完整填写带*号必填项内容";
		}
		return verifyError;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (inputType) {
		case TYPE_TEXT:
			// Forwards the raw event to the input so a touch anywhere on the row reaches it;
			// toggle rows get no forwarding.
			editText.onTouchEvent(event);
			break;
		case TYPE_SELECT:
			selectView.onTouchEvent(event);
			break;
		case TYPE_TIME:
			timePicker.onTouchEvent(event);
			break;
		}
		// Returning true keeps the rest of the gesture coming to this row.
		return consumeTouch ? true : super.onTouchEvent(event);
	}

	@Override
	public void setBackgroundResource(int resid) {
		// Setting a background drawable can replace the view's padding with the drawable's own, so
		// the four paddings are saved first and restored after.
		int _x = getPaddingLeft();
		int _y = getPaddingTop();
		int _z = getPaddingRight();
		int _w = getPaddingBottom();
		super.setBackgroundResource(resid);
		setPadding(_x, _y, _z, _w);
	}

	/**
	 * set edit text able to edit
	 */
	public void setEditAble(boolean flag) {
		// Each widget has its own enable call; TYPE_EXTRA rows are left as they are.
		switch (inputType) {
		case TYPE_TEXT:
			editText.setEditAble(flag);
			break;
		case TYPE_SELECT:
			selectView.setSelectAble(flag);
			break;
		case TYPE_TIME:
			timePicker.setSelectAble(flag);
			break;
		case TYPE_TOGGLE:
			toggleButton.setEnabled(flag);
			break;
		}
	}

	/**
	 * 设置labelText
	 * */
	public void setLableText(String lableText) {
		// The text is parsed as HTML and replaces the whole label, including any required marker
		// from setNecessary.
		labelView.setText(Html.fromHtml(lableText));
	}

	/**
	 * setMaxLength
	 * */
	public void setMaxLength(int length) {
		// Replaces every existing filter on the edit text with a single length limit, e.g. 11
		// stops input after 11 characters; acts on editText, which exists only for text rows.
		InputFilter[] filter = { new InputFilter.LengthFilter(length) };
		editText.setFilters(filter);
	}

	public void setNecessary(boolean necessary) {
		// Reads the label's plain text, so earlier markup is dropped, then wraps it in a colored
		// font tag with a trailing *, e.g. "Name" becomes a colored "Name*"; false leaves the
		// label untouched, and a second true call appends another *.
		String lable = labelView.getText().toString();
		if (necessary) {
			String color = "#ef6842";
			lable = "<font color='" + color + "'>" + lable + "*</font>";
			labelView.setText(Html.fromHtml(lable));
		}
	}

	public void setOnChangedListener(InputViewValueListener l) {		
		// A null listener is ignored rather than clearing earlier ones. Each type wraps the
		// listener in its own adapter together with this row; text rows add a watcher, while the
		// toggle's single checked listener replaces one set by setOnCheckedChangeListener, and the
		// other way round.
		if (null != l) {
			switch (inputType) {
			case TYPE_TEXT:
				editText.addTextChangedListener(new InputViewTextWatcher(this,l));
				break;
			case TYPE_SELECT:
				selectView.setOnSelectedListener(new InputViewValidator(this,l));
				break;
			case TYPE_TIME:
				timePicker.setOnTimeChangeListener(new InputViewChangeAdapter(this,l));
				break;
			case TYPE_TOGGLE:
				toggleButton.setOnCheckedChangeListener(new InputViewCheckListener(this, l));
				break;
			}
		}
	}

	/**
	 * set on checked change listener if the input is a toggle button
	 * 
	 * @param l
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
		if (inputType == TYPE_TOGGLE) {
			toggleButton.setOnCheckedChangeListener(l);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// Text rows also give the listener to the edit text, so taps on the field itself reach it
		// as well as taps on the row.
		if (inputType == TYPE_TEXT) {
			editText.setOnClickListener(l);
		}
		super.setOnClickListener(l);
	}

	/**
	 * set onItemSelected listener for input
	 * 
	 * @param l
	 */
	public void setOnSelectedListener(OnOptionSelectedListener l) {
		if (inputType == TYPE_SELECT) {
			selectView.setOnSelectedListener(l);
		}
	}

	/**
	 * 设置Layout的padding图片对应竖直方向位置
	 * 
	 * @param position
	 */
	public void setPosition(int position) {
		// Any value outside 0 to 3 leaves the background unchanged; each case goes through
		// setBackgroundResource above, so padding is kept.
		switch (position) {
		case 0:// 顶端
			setBackgroundResource(R.drawable.able_bg_top);
			break;
		case 1:// 中间
			setBackgroundResource(R.drawable.table_bg_mid);
			break;
		case 2:// 底部
			setBackgroundResource(R.drawable.table_bg_bottom);
			break;
		case 3:// 无
			setBackgroundResource(R.drawable.input_below_nor);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置显示值
	 * */
	public void setText(String text) {
		// Select rows choose by shown value here, while setValue chooses by key.
		switch (inputType) {
		case TYPE_TEXT:
			editText.setText(text);
			break;
		case TYPE_SELECT:
			selectView.setSelectedValue(text);
			break;
		case TYPE_TIME:
			timePicker.setTime(text);
			break;
		case TYPE_TOGGLE:
			// Only exactly "Y" checks the toggle; "N", "y", null or anything else unchecks it.
			toggleButton.setChecked("Y".equals(text));
			break;
		}
	}

	/**
	 * set edit text background
	 * 
	 * @param resid
	 */
	public void setTextBackground(int resid) {
		// Styles the input widget, not the row; toggle rows are left unchanged.
		switch (inputType) {
		case TYPE_TEXT:
			editText.setBackgroundResource(resid);
			break;
		case TYPE_SELECT:
			selectView.setBackgroundResource(resid);
			break;
		case TYPE_TIME:
			timePicker.setBackgroundResource(resid);
			break;
		}
	}

	/**
	 * 设置值
	 * */
	public void setValue(String value) {
		switch (inputType) {
		case TYPE_TEXT:
			editText.setText(value);
			break;
		case TYPE_SELECT:
			selectView.setSelectedKey(value);
			break;
		case TYPE_TIME:
			timePicker.setTime(value);
			break;
		case TYPE_TOGGLE:
			toggleButton.setChecked("Y".equals(value));
			break;
		}
	}

	/**
	 * 校验正则的类型
	 */
	public void setVerify(int emailType) {
		// Passes the verification type straight to the edit text, which exists only for text rows.
		editText.setVerify(emailType);
	}
}
