/*
 * Displays one insured person or the policyholder read-only, with rows that vary by relation, step
 * and product code. initView binds the data rows and the companion views held as extraText1 to
 * extraText13, and in simple mode hides nameText and the panel. bindInsured fills rows from an
 * AccInsured and, for a self insured, hides all but the step's few rows. setAccAppnt fills from an
 * AccAppnt, and setType hides rows by product code. Nothing here ever shows a hidden row again, so
 * each instance reflects every call made on it so far.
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
public class AccidentCustomShowNew extends LinearLayout {

	private TextView relationText;
	private TextView nameText;
	private TextView sexText;
	private TextView birthdayText;
	private TextView idTypeText;
	private TextView idNumberText;
	private TextView occupationText;
	private TextView addressText;
	private TextView mobileText;
	private TextView emailText;
	private TextView postalCodeText;
	private TextView validUntilText;
	private TextView phoneText;
	private TextView specifiedRelationText;
	private TextView extraText1;

	private TextView extraText3;

	private TextView extraText2;

	private TextView extraText5;

	private TextView extraText4;

	private TextView extraText6;
	private TextView extraText7;
	private TextView extraText8;

	private TextView extraText10;

	private TextView extraText9;
	private TextView extraText11;
	private TextView extraText12;
	private TextView extraText13;
	private int mode = AccidentCustomNew.MODE_SIMPLE;

	public AccidentCustomShowNew(Context context, int mode) {
		super(context);
		// Only MODE_SIMPLE or MODE_RELATION is accepted; any other value keeps the default
		// MODE_SIMPLE.
		if (mode == AccidentCustomNew.MODE_SIMPLE
				|| mode == AccidentCustomNew.MODE_RELATION)
			this.mode = mode;
		this.initView(context, null);
	}

	public AccidentCustomShowNew(Context context, AttributeSet attrs) {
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
		LayoutInflater.from(context).inflate(
				R.layout.accidentcustomnew_show_new, this);

		// Field names do not match contents. nameText shows the relation label and relationText
		// the person's name. addressText (LicenseNo) shows the residence, postalCodeText the
		// address, validUntilText the address detail and phoneText the structure label.
		this.nameText = (TextView) this.findViewById(R.id.inputView);
		this.relationText = (TextView) this.findViewById(R.id.inputView1);
		this.sexText = (TextView) this.findViewById(R.id.inputView4);
		this.birthdayText = (TextView) this.findViewById(R.id.inputView5);
		this.idTypeText = (TextView) this.findViewById(R.id.inputView2);
		this.idNumberText = (TextView) this.findViewById(R.id.inputView3);
		this.occupationText = (TextView) this.findViewById(R.id.inputView11);
		this.addressText = (TextView) this.findViewById(R.id.LicenseNo);
		this.mobileText = (TextView) this.findViewById(R.id.inputView6);
		this.emailText = (TextView) this.findViewById(R.id.inputView13);
		this.postalCodeText = (TextView) this.findViewById(R.id.inputView12);
		this.validUntilText = (TextView) this.findViewById(R.id.inputView22);
		this.phoneText = (TextView) this.findViewById(R.id.inputView24);
		specifiedRelationText = (TextView) this.findViewById(R.id.inputView21);// 特定关系人

		if (this.mode == AccidentCustomNew.MODE_SIMPLE) {
			this.nameText.setVisibility(View.GONE);
			this.findViewById(R.id.panel).setVisibility(View.GONE);
		}

		// These views are found under imageView and textView ids and are only ever hidden. The
		// imageView11, imageView12 and imageView16 lookups in setType reach the same views as
		// extraText11, extraText12 and extraText6.
		this.extraText1 = (TextView) findViewById(R.id.imageView1);
		this.extraText2 = (TextView) findViewById(R.id.imageView2);
		this.extraText3 = (TextView) findViewById(R.id.imageView3);
		this.extraText4 = (TextView) findViewById(R.id.imageView4);
		this.extraText5 = (TextView) findViewById(R.id.imageView5);
		this.extraText6 = (TextView) findViewById(R.id.imageView16);
		this.extraText7 = (TextView) findViewById(R.id.imageView6);
		this.extraText8 = (TextView) findViewById(R.id.imageView13);
		this.extraText9 = (TextView) findViewById(R.id.textView10);
		this.extraText10 = (TextView) findViewById(R.id.imageView10);

		this.extraText11 = (TextView) findViewById(R.id.imageView11);
		this.extraText12 = (TextView) findViewById(R.id.imageView12);
		this.extraText13 = (TextView) findViewById(R.id.textView12);
	}

	/**
	 * 显示被保人信息
	 * 
	 * @param customer
	 * @param index
	 * @param step
	 * @param text
	 */
	public void bindInsured(AccInsured customer, int index, int step, String text) {

		nameText.setText(customer.getExtraU());
		// A relation text of "本人" (self) shows only a few rows, chosen by step. Step 9 keeps the
		// relation, address detail, zip and the specifiedRelationText line given by text. Step 10
		// keeps the relation and residence (InsuDriveNo). Any other step only sets the relation
		// row.
		if ("本人".equals(customer.getExtraU())) {
			if (step == 9) {
				validUntilText.setText(customer.getInsuAddressDetail());
				emailText.setText(customer.getInsuZipCode());
				specifiedRelationText.setText(text);

				// Hides the identity, contact and structure rows with their companion views;
				// extraText10, extraText11 and extraText13 are left as they are.
				relationText.setVisibility(View.GONE);
				sexText.setVisibility(View.GONE);
				birthdayText.setVisibility(View.GONE);
				idTypeText.setVisibility(View.GONE);
				idNumberText.setVisibility(View.GONE);
				occupationText.setVisibility(View.GONE);
				addressText.setVisibility(View.GONE);
				mobileText.setVisibility(View.GONE);
				postalCodeText.setVisibility(View.GONE);
				phoneText.setVisibility(View.GONE);

				extraText12.setVisibility(View.GONE);
				extraText9.setVisibility(View.GONE);
				extraText8.setVisibility(View.GONE);
				extraText7.setVisibility(View.GONE);
				extraText6.setVisibility(View.GONE);
				extraText5.setVisibility(View.GONE);
				extraText4.setVisibility(View.GONE);
				extraText3.setVisibility(View.GONE);
				extraText2.setVisibility(View.GONE);
				extraText1.setVisibility(View.GONE);

			} else if (step == 10) {
				addressText.setText(customer.getInsuDriveNo());

				// Everything except nameText and addressText is hidden; among the companion views
				// only extraText6 is left as it is.
				relationText.setVisibility(View.GONE);
				sexText.setVisibility(View.GONE);
				birthdayText.setVisibility(View.GONE);
				idTypeText.setVisibility(View.GONE);
				idNumberText.setVisibility(View.GONE);
				occupationText.setVisibility(View.GONE);
				mobileText.setVisibility(View.GONE);
				emailText.setVisibility(View.GONE);
				postalCodeText.setVisibility(View.GONE);
				phoneText.setVisibility(View.GONE);
				validUntilText.setVisibility(View.GONE);
				specifiedRelationText.setVisibility(View.GONE);// 特定关系人

				extraText13.setVisibility(View.GONE);
				extraText12.setVisibility(View.GONE);
				extraText11.setVisibility(View.GONE);
				extraText10.setVisibility(View.GONE);
				extraText9.setVisibility(View.GONE);
				extraText8.setVisibility(View.GONE);
				extraText8.setVisibility(View.GONE);
				extraText7.setVisibility(View.GONE);
				extraText5.setVisibility(View.GONE);
				extraText4.setVisibility(View.GONE);
				extraText3.setVisibility(View.GONE);
				extraText2.setVisibility(View.GONE);
				extraText1.setVisibility(View.GONE);
			}
		} else {
			// Any other relation fills every data row; text reaches specifiedRelationText only on
			// step 9.
			relationText.setText(customer.getInsuName());
			sexText.setText(customer.getExtraV());
			birthdayText.setText(customer.getInsuBirthday());
			idTypeText.setText(customer.getExtraX());
			idNumberText.setText(customer.getInsuIdNo());
			occupationText.setText(customer.getInsuEmail());// 职业
			addressText.setText(customer.getInsuDriveNo());// 住址
			mobileText.setText(customer.getInsuMobile());// 手机号
			emailText.setText(customer.getInsuZipCode());
			postalCodeText.setText(customer.getInsuAddress());
			validUntilText.setText(customer.getInsuAddressDetail());
			if (step == 9) {
				specifiedRelationText.setText(text);
			}
			// phoneText shows ExtraB, the structure type label that AccidentCustomNew's build
			// methods store.
			phoneText.setText(customer.getExtraB());
		}

	}

	/**
	 * 显示投保人信息
	 * 
	 * @param appnt
	 */
	public void setAccAppnt(AccAppnt appnt) {
		// nameText, validUntilText, phoneText and specifiedRelationText are left untouched.
		// addressText shows AppExtraE, which AccidentCustomNew.getAccAppnt does not set.
		relationText.setText(appnt.getAppName());// 姓名
		sexText.setText(appnt.getAppExtraM());// 性别
		birthdayText.setText(appnt.getAppBirthday());// 出生日期
		idTypeText.setText(appnt.getAppExtraN());// 证件类型
		idNumberText.setText(appnt.getAppIdNo());// 证件号码
		occupationText.setText(appnt.getAppEmail());// 职业
		addressText.setText(appnt.getAppExtraE());
		mobileText.setText(appnt.getAppMobile());// 手机号
		emailText.setText(appnt.getAppZipCode());
		postalCodeText.setText(appnt.getAppAddress());

	}

	/**
	 * 设置险种
	 * 
	 * @param type
	 */
	public void setType(String type) {
		// No constructor calls this, so it must be called separately. "023" hides the
		// address-detail, structure and specified-relation rows, plus the residence row in simple
		// mode. "026" always hides the residence row, and in simple mode also hides the
		// address-detail, structure and specified-relation rows and extraText9 and extraText10.
		// Any other code changes nothing.
		if ("023".equals(type)) {
			validUntilText.setVisibility(View.GONE);
			phoneText.setVisibility(View.GONE);
			specifiedRelationText.setVisibility(View.GONE);

			extraText13.setVisibility(View.GONE);
			findViewById(R.id.imageView11).setVisibility(View.GONE);
			findViewById(R.id.imageView12).setVisibility(View.GONE);
			if (this.mode == AccidentCustomNew.MODE_SIMPLE) {
				addressText.setVisibility(View.GONE);
				specifiedRelationText.setVisibility(View.GONE);// 特定关系人
				extraText13.setVisibility(View.GONE);
				findViewById(R.id.imageView16).setVisibility(View.GONE);
			}
		} else if ("026".equals(type)) {
			if (this.mode == AccidentCustomNew.MODE_SIMPLE) {
				validUntilText.setVisibility(View.GONE);
				phoneText.setVisibility(View.GONE);
				specifiedRelationText.setVisibility(View.GONE);

				extraText13.setVisibility(View.GONE);
				findViewById(R.id.imageView11).setVisibility(View.GONE);
				findViewById(R.id.imageView12).setVisibility(View.GONE);
				extraText10.setVisibility(View.GONE);
				extraText9.setVisibility(View.GONE);
			}
			addressText.setVisibility(View.GONE);
			findViewById(R.id.imageView16).setVisibility(View.GONE);
		}
	}
}
