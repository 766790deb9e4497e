/*
 * Shows a saved insured person or policyholder read-only. It inflates its layout, keeps the text
 * rows, and fills them from an AccInsured through bindInsured or from an AccAppnt through
 * setAccAppnt. The mode decides in initView whether the relation row and the year, month and day
 * rows are shown; the index row and the panel view are always hidden.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.AccAppnt;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;

/**
 * 被保人信息展示控件
 */
public class AccidentCustomShow extends LinearLayout {

	private TextView indexText;
	private TextView relationText;
	private TextView nameText;
	private TextView sexText;
	private TextView birthdayText;
	private TextView idTypeText;
	private TextView idNumberText;
	private TextView occupationText;
	private TextView mobileText;
	private TextView emailText;
	private TextView addressText;
	private TextView yearText;
	private TextView monthText;
	private TextView dayText;
	private int mode = AccidentCustomNew.MODE_SIMPLE;

	public AccidentCustomShow(Context context, int mode) {
		super(context);
		// Only MODE_SIMPLE or MODE_RELATION is accepted; any other value keeps the default
		// MODE_SIMPLE.
		if (mode == AccidentCustomNew.MODE_SIMPLE
				|| mode == AccidentCustomNew.MODE_RELATION)
			this.mode = mode;
		this.initView(context, null);
	}

	public AccidentCustomShow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AccidentCustom);
		// A styleable value, when present, overrides the mode chosen by the constructor; otherwise
		// the current mode is the fallback.
		this.mode = typedArray.getInt(0, this.mode);
		typedArray.recycle();
		LayoutInflater.from(context).inflate(R.layout.accidentcustomnew_show,
				this);
		this.indexText = (TextView) this.findViewById(R.id.textView15);
		this.relationText = (TextView) this.findViewById(R.id.inputView);
		this.nameText = (TextView) this.findViewById(R.id.inputView1);
		this.sexText = (TextView) this.findViewById(R.id.inputView4);
		this.birthdayText = (TextView) this.findViewById(R.id.inputView5);
		this.idTypeText = (TextView) this.findViewById(R.id.inputView2);
		this.idNumberText = (TextView) this.findViewById(R.id.inputView3);
		this.occupationText = (TextView) this.findViewById(R.id.inputView11);
		this.mobileText = (TextView) this.findViewById(R.id.inputView6);
		this.emailText = (TextView) this.findViewById(R.id.inputView13);
		this.addressText = (TextView) this.findViewById(R.id.inputView12);
		this.yearText = (TextView) this.findViewById(R.id.textView16);
		this.monthText = (TextView) this.findViewById(R.id.textView17);
		this.dayText = (TextView) this.findViewById(R.id.textView18);

		this.indexText.setVisibility(View.GONE);

		this.findViewById(R.id.panel).setVisibility(View.GONE);
		// Simple mode hides the relation row and the date-part rows together with their
		// accompanying views.
		if (this.mode == AccidentCustomNew.MODE_SIMPLE) {
			this.relationText.setVisibility(View.GONE);
			this.yearText.setVisibility(View.GONE);
			this.monthText.setVisibility(View.GONE);
			this.dayText.setVisibility(View.GONE);
			this.findViewById(R.id.imageView1).setVisibility(View.GONE);
			this.findViewById(R.id.imageView11).setVisibility(View.GONE);
			this.findViewById(R.id.imageView12).setVisibility(View.GONE);
			this.findViewById(R.id.textView12).setVisibility(View.GONE);
		}
	}

	/**
	 * 显示被保人信息
	 * 
	 * @param customer
	 * @param index
	 */
	public void bindInsured(AccInsured customer, int index) {
		// The index is written even though indexText was hidden in initView. Coded fields show
		// their stored display texts, InsuEmail fills the occupation row and InsuZipCode fills
		// emailText.
		this.indexText.setText(String.valueOf(index));
		this.relationText.setText(customer.getExtraU());
		this.nameText.setText(customer.getInsuName());
		this.sexText.setText(customer.getExtraV());
		this.birthdayText.setText(customer.getInsuBirthday());
		this.idTypeText.setText(customer.getExtraX());
		this.idNumberText.setText(customer.getInsuIdNo());
		this.occupationText.setText(customer.getInsuEmail());
		this.mobileText.setText(customer.getInsuMobile());
		this.emailText.setText(customer.getInsuZipCode());
		this.addressText.setText(customer.getInsuAddress());
		// getExtraW must be non-null. Three or more dash-separated parts fill year, month and day;
		// exactly two parts fill year and month and blank the day; a value with no dash leaves all
		// three rows unchanged.
		String[] ymd = customer.getExtraW().split("-");
		if (ymd.length > 2) {
			this.yearText.setText(ymd[0]);
			this.monthText.setText(ymd[1]);
			this.dayText.setText(ymd[2]);
		} else if (ymd.length > 1) {
			this.yearText.setText(ymd[0]);
			this.monthText.setText(ymd[1]);
			this.dayText.setText("");
		}
	}

	/**
	 * 显示投保人信息
	 * 
	 * @param appnt
	 */
	public void setAccAppnt(AccAppnt appnt) {
		// Fills the same rows as bindInsured but leaves the relation, index and date-part rows
		// untouched; AppExtraM and AppExtraN supply the displayed sex and ID type.
		this.nameText.setText(appnt.getAppName());// 姓名
		this.sexText.setText(appnt.getAppExtraM());// 客户性别
		this.birthdayText.setText(appnt.getAppBirthday());// 出生日期
		this.idTypeText.setText(appnt.getAppExtraN());// 证件类型
		this.idNumberText.setText(appnt.getAppIdNo());// 证件号码
		this.occupationText.setText(appnt.getAppEmail());
		this.mobileText.setText(appnt.getAppMobile());// 手机
		this.emailText.setText(appnt.getAppZipCode());
		this.addressText.setText(appnt.getAppAddress());
	}

}
