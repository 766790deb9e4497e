/*
 * Read-only view of one insured person, inflated from activation_card_custom_show. The mode comes
 * from attribute index 0 of the AccidentCustom styleable or from the int constructor. setCustom
 * copies the display names and values of a CardCustom bean into text views and re-applies the
 * mode's hiding rules first.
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
import com.sylarix.mobilebiz.chinalife.bean.CardCustom;

/**
 * 被保险人信息查看视图
 */
public class ActivationCardCustomShow extends LinearLayout {

	/**
	 * Defaults to 1. Any mode value other than 2, 3 or 4 hides views as mode 1 does.
	 */
	private int mode = 1;
	public ActivationCardCustomShow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context,attrs);
	}

	public ActivationCardCustomShow(Context context,int mode) {
		super(context);
		// Values outside 1 to 4 are ignored, so the default 1 stays.
		if(mode==1||mode==2||mode==3||mode==4){
			this.mode=mode;
		}
		initViews(context,null);
	}

	private TextView titleView;
	private TextView insuNoView;
	private TextView appntNameView;
	private TextView idTypeView;
	private TextView appntBirthdayView;
	private TextView sexView;
	private TextView appntIdNoView;
	private TextView contactView;
	private TextView addressView;
	private TextView emailView;
	private TextView telephoneView;

	/**
	 * Only ever hides views and never shows them again, so repeated calls are harmless. Modes 2
	 * and 4 hide the same set.
	 */
	private void updateVisibility(){
		if(mode==1){
			titleView.setVisibility(View.GONE);
			insuNoView.setVisibility(View.GONE);
			findViewById(R.id.custom_income_ben_txt).setVisibility(View.GONE);
			findViewById(R.id.custom_relation_to_appnt_txt).setVisibility(View.GONE);
		}else if(mode==2||mode==4){
			// 多被保险人
			titleView.setVisibility(View.GONE);
			emailView.setVisibility(View.GONE);
			telephoneView.setVisibility(View.GONE);
			findViewById(R.id.custom_income_ben_txt).setVisibility(View.GONE);
			findViewById(R.id.custom_appnt_telephone_lable_txt).setVisibility(View.GONE);
			findViewById(R.id.custom_appnt_address_lable_txt).setVisibility(View.GONE);
		}else if(mode==3){
			// 团单被保险人
			titleView.setVisibility(View.GONE);
			findViewById(R.id.custom_income_ben_txt).setVisibility(View.GONE);
		}
	}
	private void initViews(Context context,AttributeSet attributes) {
		TypedArray a = context.obtainStyledAttributes(attributes,
				R.styleable.AccidentCustom);
		// The current mode is the default, so a value from the int constructor survives when
		// attributes are null.
		mode = a.getInt(0, mode);
		a.recycle();
		LayoutInflater.from(context).inflate(R.layout.activation_card_custom_show, this);
		titleView = (TextView) findViewById(R.id.InsuIndex);
		// Bound to the relation view; setCustom puts the relation name here, not an insured
		// number.
		insuNoView = (TextView) findViewById(R.id.custom_relation_to_appnt);
		appntNameView = (TextView) findViewById(R.id.custom_appnt_name);
		idTypeView = (TextView) findViewById(R.id.custom_appnt_idtype);
		appntIdNoView = (TextView) findViewById(R.id.custom_appnt_idno);
		sexView = (TextView) findViewById(R.id.custom_appnt_sex);
		appntBirthdayView = (TextView) findViewById(R.id.custom_appnt_birthday);
		addressView = (TextView) findViewById(R.id.custom_appnt_address);
		contactView = (TextView) findViewById(R.id.custom_appnt_contact);
		emailView = (TextView) findViewById(R.id.custom_appnt_email);
		telephoneView = (TextView) findViewById(R.id.custom_appnt_telephone);
		// 默认
		titleView.setVisibility(View.GONE);
		findViewById(R.id.custom_income_ben_txt).setVisibility(View.GONE);
		updateVisibility();
	}
	public void setCustom(CardCustom custom){
		// Re-applied on each call so the views hidden for the mode stay hidden.
		updateVisibility();
		insuNoView.setText(custom.getRelationName());
		appntNameView.setText(custom.getCustomName());
		idTypeView.setText(custom.getIdTypeName());
		appntIdNoView.setText(custom.getIdNo());
		sexView.setText(custom.getGenderName());
		appntBirthdayView.setText(custom.getBirthDate());
		addressView.setText(custom.getAddress());
		contactView.setText(custom.getMobile());
		emailView.setText(custom.getEmail());
		telephoneView.setText(custom.getTelephone());
	}
}
