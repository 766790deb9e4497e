/*
 * Builds a HotlineDialog that shows a title, an extra text line, four label and number pairs and
 * an optional button. The setters store values and return the builder for chaining. create()
 * inflates the layout, writes the values into HotlineDialog's static view fields and wires the
 * button through HotlineButtonListener. Text is read only while create() runs, so text set later
 * never reaches a dialog that already exists; the button listener is the exception, because it is
 * read on each click.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

public class HotlineDialogBuilder {
	private Context context;
	/**
	 * These are the defaults that the one-argument constructor keeps; the eleven-argument
	 * constructor replaces every one of them with whatever it is given, null included.
	 */
	private String title = "客服电话";
	private String subtitle;
	private String autoSalesLabel = "车险销售：";
	private String message;
	private String footer;
	private String autoSalesNumber = "4008007007";
	/**
	 * create() writes extraText, not subtitle, into the subtitle view.
	 */
	private String extraText = "";
	private String customerServiceLabel = "客户服务：";
	private String lifeSalesLabel = "寿险销售：";
	private String lifeSalesNumber = "4008777777";
	private String pensionLabel = "养老理财：";
	private String pensionNumber = "95519-6";
	private String customerServiceNumber = "95519";
	private View contentView;
	private CharSequence buttonText;
	private int buttonTextRes;
	/**
	 * Package-visible so that HotlineButtonListener can read it on click; when it is null, a click
	 * only dismisses the dialog.
	 */
	View.OnClickListener buttonListener;

	public HotlineDialogBuilder(Context context) {
		this.context = context;
	}

	/** 以下的参数依次为：弹出框标题、车险销售标签、车险销售电话、提示语、客户服务标签、客户服务电话、寿险销售标签、寿险销售电话、养老标签、养老电话 */
	public HotlineDialogBuilder(Context context, String title,String autoSalesLabel,String autoSalesNumber,
			String extraText,String customerServiceLabel, String customerServiceNumber,String lifeSalesLabel,
			String lifeSalesNumber,String pensionLabel,String pensionNumber) {
		this.context = context;
		this.title = title;
		this.autoSalesLabel = autoSalesLabel;
		this.autoSalesNumber = autoSalesNumber;
		this.extraText = extraText;
		this.customerServiceLabel = customerServiceLabel;
		this.customerServiceNumber = customerServiceNumber;
		this.lifeSalesLabel = lifeSalesLabel;
		this.lifeSalesNumber = lifeSalesNumber;
		this.pensionLabel = pensionLabel;
		this.pensionNumber = pensionNumber;
	}

	public HotlineDialogBuilder setButtonRes(final int buttonTextId, View.OnClickListener listener) {
		this.buttonTextRes = buttonTextId;
		// The string is looked up right away, so an unknown resource id fails here rather than in
		// create().
		this.buttonText = context.getResources().getString(this.buttonTextRes);
		this.buttonListener = listener;
		return this;
	}

	public HotlineDialogBuilder setContentView(View v) {
		this.contentView = v;
		return this;
	}

	/**
	 * A null or empty text makes create() hide the button, though the listener is still attached.
	 */
	public HotlineDialogBuilder setButton(CharSequence text, View.OnClickListener listener) {
		this.buttonText = text;
		this.buttonListener = listener;
		return this;
	}

	public HotlineDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public HotlineDialogBuilder setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public HotlineDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public HotlineDialogBuilder setFooter(String footer) {
		this.footer = footer;
		return this;
	}

	public String getFooter() {
		return footer;
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * Each call builds a new dialog and view tree, but it overwrites the static fields shared with
	 * any dialog made earlier.
	 */
	public HotlineDialog create() {
		// 创建Dialog对象
		HotlineDialog dialog = new HotlineDialog(context, R.style.dialog);

		// 创建布局填充器
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 调用布局填充器
		View container = inflater.inflate(R.layout.chinalife_layout_telcustomdialog, null);

		// 取出布局上控件的引用
		dialog.titleView = ((TextView) container.findViewById(R.id.dialog_title));
		dialog.autoSalesNumberView = ((TextView) container.findViewById(R.id.autoSalesNumber));
		dialog.subtitleView = ((TextView) container.findViewById(R.id.dialog_subtitle2));
		dialog.customerServiceNumberView = ((TextView) container.findViewById(R.id.customerServiceNumber));
		dialog.autoSalesLabelView = ((TextView) container.findViewById(R.id.autoSalesLabel));
		dialog.customerServiceLabelView = ((TextView) container.findViewById(R.id.customerServiceLabel));
		dialog.lifeSalesLabelView = ((TextView) container.findViewById(R.id.lifeSalesLabel));
		dialog.pensionLabelView = ((TextView) container.findViewById(R.id.pensionLabel));
		dialog.lifeSalesNumberView = ((TextView) container.findViewById(R.id.lifeSalesNumber));
		dialog.pensionNumberView = ((TextView) container.findViewById(R.id.pensionNumber));
		dialog.autoSalesRow = ((LinearLayout) container.findViewById(R.id.autoSalesRow));
		dialog.lifeSalesRow = ((LinearLayout) container.findViewById(R.id.lifeSalesRow));
		dialog.pensionRow = ((LinearLayout) container.findViewById(R.id.pensionRow));
		dialog.customerServiceRow = ((LinearLayout) container.findViewById(R.id.customerServiceRow));

		// 给布局上各项控件赋值
		dialog.titleView.setText(title);
		// Only the exact title 服务热线 gets the other title background.
		if("服务热线".equals(title)){
			dialog.titleView.setBackgroundColor(Color.parseColor("#d19034"));
		}
		dialog.autoSalesNumberView.setText(autoSalesNumber);
		dialog.subtitleView.setText(extraText);
		dialog.customerServiceNumberView.setText(customerServiceNumber);
		dialog.autoSalesLabelView.setText(autoSalesLabel);
		dialog.customerServiceLabelView.setText(customerServiceLabel);
		dialog.lifeSalesLabelView.setText(lifeSalesLabel);
		dialog.pensionLabelView.setText(pensionLabel);
		dialog.lifeSalesNumberView.setText(lifeSalesNumber);
		dialog.pensionNumberView.setText(pensionNumber);
		
		// Copying after setText makes the static strings hold the text the views show.
		dialog.autoSalesNumber = dialog.autoSalesNumberView.getText().toString();
		dialog.customerServiceNumber = dialog.customerServiceNumberView.getText().toString();
		dialog.lifeSalesNumber = dialog.lifeSalesNumberView.getText().toString();
		dialog.pensionNumber = dialog.pensionNumberView.getText().toString();
		
		// When both the customer-service label and number are empty, the customer, auto-sales and
		// life-sales rows are hidden; the pension row keeps its layout visibility in either
		// branch.
		if("".equals(dialog.customerServiceLabelView.getText().toString()) && 
				"".equals(dialog.customerServiceNumberView.getText().toString())){
			dialog.customerServiceRow.setVisibility(View.GONE);
			dialog.autoSalesRow.setVisibility(View.GONE);
			dialog.lifeSalesRow.setVisibility(View.GONE);
		}else{
			dialog.customerServiceRow.setVisibility(View.VISIBLE);
			dialog.autoSalesRow.setVisibility(View.VISIBLE);
			dialog.lifeSalesRow.setVisibility(View.VISIBLE);
		}

		

		// 设置window属性
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		// 一般对话框都会有按钮，这里处理按钮
		Button appendButton = ((Button) container.findViewById(R.id.dialog_button));
		if (TextUtils.isEmpty(buttonText)) {
			appendButton.setVisibility(View.GONE); // 如果未指定的话，隐藏按钮
		} else {
			appendButton.setText(buttonText);
		}
		appendButton.setOnClickListener(new HotlineButtonListener(this, dialog, appendButton));

		// 将组装好的布局加入到对话框对象中
		dialog.addContentView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// 返回创建好的对话框
		return dialog;
	}

}
