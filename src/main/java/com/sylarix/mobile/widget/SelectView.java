/*
 * EditText that works as a picker over a fixed table of options, each row holding a key in column
 * 0 and a display value in column 1. selectedIndex, with -1 for none, decides the key and value
 * the getters return and the text shown. Options come from an XML attribute string or
 * setSelectOptions. A tap calls showOptions, which opens an AlertDialog filled by
 * SelectViewAdapter, and SelectDialogClickListener applies the pick; SelectViewHandler refreshes
 * that adapter when the table is replaced or cleared.
 */
package com.sylarix.mobile.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.sylarix.mobilebiz.chinalife.R;

/**
 * 具有选项的控件。可以模拟输入框或下拉框。固定几个选项，通过单击来进行选择
 */
public class SelectView extends EditText {
    protected Context context;
    protected Handler handler;
    /**
     * -1 means nothing is selected; any other value indexes a row of options.
     */
    int selectedIndex = -1;
    /**
     * Previous value and key, saved by showOptions before the dialog opens and cleared by
     * clearOptions. They go to the listener as the old pair and are not updated by the setters.
     */
    String selectedValue;
    String selectedKey;
    OnOptionSelectedListener selectedListener;
    /**
     * Each row is {key, value}; a row from a malformed XML entry stays {null, null}.
     */
    String[][] options;
    /**
     * Reads options live, so a replaced array only needs notifyDataSetChanged to show.
     */
    BaseAdapter adapter = new SelectViewAdapter(this);
    /**
     * Captured when selection is switched off and restored when it is switched back on.
     */
    private Drawable savedBackground;
    private String title;

    /** 是否将第一个选项直接选中，比如第一个选项是请选择的情况下，可以选中第一个，而不显示请选择 */
    private boolean selectFirst;
    /** 是否是下拉框，下拉框的控件右侧可以进行下拉 */
    private boolean isDropDown;


    /**
     * 直接创建
     * @param context 上下文
     */
    public SelectView(Context context) {
        // Passes a null title and false, giving the non-drop-down look.
        this(context, null, null, false);
    }

    /**
     * 在xml布局中创建
     * @param context 上下文
     * @param attrs 属性集
     */
    public SelectView(Context context, AttributeSet attrs) {
        this(context, attrs, null, false);
    }


    /**
     * 在xml中创建
     * @param context 上下文
     * @param attrs 属性集
     * @param title 面板弹出的标题
     * @param isDropDown 是否是下拉框
     */
    public SelectView(Context context, AttributeSet attrs, String title, boolean isDropDown) {
        super(context, attrs);
        this.context = context;
        this.title = title;
        this.isDropDown = isDropDown;

        // Drop-down mode shows the drop-down icon on the right; the other mode shows the
        // select-more icon.
        int compoundDrawableResId = isDropDown ? R.drawable.dropdown_icon : R.drawable.select_more_icon;
        setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(compoundDrawableResId), null);
        setSingleLine(false);
        // Both modes hide the cursor and install a key listener that consumes no keys; only
        // drop-down mode right-aligns the text.
        if(isDropDown){
            setCompoundDrawablePadding(10);
            setGravity(Gravity.RIGHT);
            setCursorVisible(false);
            setKeyListener(new ReadOnlyKeyListener(this));
        }else{
            setCompoundDrawablePadding(10);
            setCursorVisible(false);
            setKeyListener(new DisabledKeyListener(this));
        }

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectView);
            // Index 0 of the styleable holds the option string and index 1 the selectFirst flag.
            // Rows split on "@" and columns on "^": "a^A@b^B" gives {"a","A"} and {"b","B"}.
            // "a^A@b" leaves row 1 as {null, null}, because that row has only one part.
            String content = typedArray.getString(0);
            if(content != null && !"".equals(content)){
                // Only the whole string is trimmed, so spaces next to "@" or "^" stay in the keys
                // and values.
                String[] contentArray = content.trim().split("@");
                int rows = contentArray.length;
                int columns = 2;
                this.options = new String[rows][columns];
                for(int i = 0; i < rows; i++){
                    String[] rowContents = contentArray[i].split("\\^");
                    if(rowContents.length == columns){
                        options[i] = rowContents;
                    }
                }
            }
            selectFirst = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }

        //从属性中读取之后，需要判断 selectFirst 因此必须在属性读取之后进行
        if(selectFirst){
            if(this.options != null && this.options.length > 0){
                // Shows the first row's value in the field without calling the listener.
                this.setSelectedIndex(0);
            }
        }

        //用于控制异步
        this.handler = new SelectViewHandler(this);
    }

    /**
     * 显示弹出的面板
     */
    public void showOptions() {
        // With no options, a tap opens nothing.
        if (options == null || options.length == 0) {
            return;
        }
        // Snapshot taken before the dialog, so SelectDialogClickListener can report the old key
        // and value after the index changes.
        selectedKey = getSelectedKey();
        selectedValue = getSelectedValue();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(title);
        // Positions in the dialog list equal row indexes in options, which the click listener
        // relies on.
        builder.setAdapter(adapter, new SelectDialogClickListener(this));
        builder.create().show();
    }

    /**
     * 清空选项
     */
    public void clearOptions() {
        this.options = null;
        this.setText("");
        // Without this reset, getSelectedKey and getSelectedValue would index the now-null options
        // array.
        this.selectedIndex = -1;
        this.selectedKey = null;
        this.selectedValue = null;
        // Message 100 makes SelectViewHandler call notifyDataSetChanged, so the dialog list sees
        // zero rows.
        this.handler.sendEmptyMessage(100);
        this.setText("");
    }

    /**
     * 获取选项的数量
     *
     * @return 选项的数量
     */
    public int getOptionsCount() {
        return options == null ? 0 : options.length;
    }

    /**
     * 获取被选项的索引
     *
     * @return 选项的索引
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 获取被选项的键
     *
     * @return 被选项的键
     */
    public String getSelectedKey() {
        // Expects selectedIndex to be -1 or a valid row, since the index setter does not check the
        // range.
        return selectedIndex == -1 ? null : options[selectedIndex][0];
    }

    /**
     * 获得选项被选中后的监听器
     */
    public OnOptionSelectedListener getSelectedListener() {
        return selectedListener;
    }

    /**
     * 获取被选项的值
     *
     * @return 被选项的值
     */
    public String getSelectedValue() {
        return selectedIndex == -1 ? null : options[selectedIndex][1];
    }

    /**
     * 获取该控件的标题
     *
     * @return 该标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取是否已经被选择
     *
     * @return 是否已经被选择
     */
    @Override
    public boolean isSelected() {
        // Overrides the View selected flag to mean an option is chosen: true only when options has
        // rows and selectedIndex is not -1.
        return (options == null || options.length == 0 || selectedIndex == -1) ? false : true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Opens the dialog on finger lift. A listener can veto it by returning false from
            // interceptClick; without a listener the dialog always opens.
            case MotionEvent.ACTION_UP:
                if (!isClickable()) {
                    break;
                }
                if (this.selectedListener != null) {
                    if (this.selectedListener.interceptClick() == true) {
                        showOptions();
                    }
                } else {
                    showOptions();
                }
                break;
        }
        // The event still reaches EditText, so focus and normal touch handling carry on.
        return super.onTouchEvent(event);
    }

    /**
     * 设置监听器
     */
    public void setOnSelectedListener(OnOptionSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * 设置是否可以选择
     *
     * @param selectable 是否可以选择
     */
    public void setSelectAble(boolean selectable) {
        // Returns early when the clickable flag already matches the request. This also keeps a
        // repeated disable from overwriting savedBackground with the null background set below.
        if ((selectable == false && this.isClickable() == false) || (selectable == true && this.isClickable() == true)) {
            return;
        }
        this.setFocusable(selectable);
        this.setFocusableInTouchMode(selectable);
        this.setClickable(selectable);

        // Drop-down mode changes only focus and clickability, not the icon, cursor or background.
        if (!isDropDown) {
            this.setCursorVisible(selectable);
            if (selectable) {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.select_more_icon), null);
                this.setBackgroundDrawable(savedBackground);
            } else {
                savedBackground = this.getBackground();
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * 设置选项
     *
     * @param options 选项集合
     */
    public void setSelectOptions(String[][] options) {
        // Clearing first resets the index, so an old selection cannot point past the end of a
        // shorter new table.
        this.clearOptions();
        this.options = options;
        this.handler.sendEmptyMessage(100);
        // selectFirst is applied again to each new table.
        if (selectFirst && options != null && options.length > 0) {
            this.setSelectedIndex(0);
        }
    }

    /**
     * 设置被选项，只通过索引
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // No range check: -1 or an index past the last row throws ArrayIndexOutOfBoundsException.
        // The listener and the saved previous pair are left alone.
        this.setText(options[selectedIndex][1]);
    }

    /**
     * 设置被选项，只通过键
     *
     * @param selectedKey 被选项的键
     */
    public void setSelectedKey(String selectedKey) {
        // A null key or a key with no match leaves the current selection as it was; with duplicate
        // keys the first row wins.
        int length = options == null ? 0 : options.length;
        if (selectedKey != null) {
            for (int i = 0; i < length; i++) {
                if (selectedKey.equals(options[i][0])) {
                    this.selectedIndex = i;
                    this.setText(options[i][1]);
                    break;
                }
            }
        }
    }

    /**
     * 设置被选项，将会触发选项变化的监听器
     *
     * @param selectedKey 被选项的键
     */
    public void setSelectedKeyListener(String selectedKey) {
        // The parameter shadows the field: the loop matches the parameter, while the listener gets
        // this.selectedKey and this.selectedValue as the old pair. That pair was saved by the last
        // showOptions or cleared by clearOptions. The key must be non-null when options has rows,
        // and the listener fires even when the key did not change.
        int length = options == null ? 0 : options.length;
        for (int i = 0; i < length; i++) {
            if (selectedKey.equals(options[i][0])) {
                this.selectedIndex = i;
                this.setText(options[i][1]);
                if (this.selectedListener != null) {
                    this.selectedListener.onOptionSelected(this.selectedKey, this.selectedValue, options[i][0], options[i][1]);
                }
                break;
            }
        }
    }

    /**
     * 设置被选项，只通过值
     *
     * @param selectedValue 被选项的值
     */
    public void setSelectedValue(String selectedValue) {
        int length;

        // Matches on the display value, and the first matching row wins; a null value skips the
        // search.
        if (selectedValue != null) {
            length = options == null ? 0 : options.length;
            for (int i = 0; i < length; i++) {
                if (selectedValue.equals(options[i][1])) {
                    this.selectedIndex = i;
                    this.setText(selectedValue);
                    return;
                }
            }
        }

        // When no option matches, the text is cleared and nothing is selected.
        this.selectedIndex = -1;
        this.setText("");
    }
}
