/*
 * Fills a birthday field and a male/female radio pair from a Chinese resident identity number,
 * whenever the watched text changes or updateFromIdCard is called directly. The number comes from
 * the fixed text given to the second constructor when that is non-blank, and otherwise from the
 * input field. The type view must read 身份证 or 居民身份证, or nothing is changed. Birth date and sex
 * digit are cut from fixed positions, which differ between the 18- and 15-character formats.
 */
package com.daldetro.ebz.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 
 * 
 * 文件名：IdCardTextWatcher.java
 */
public class IdCardTextWatcher implements TextWatcher {

	private EditText inputField;
	private TextView typeView;
	private TextView birthdayView;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;

	private String text;

	/**
	 * 
	 * @param inputField
	 *            输入框对象编码获得者
	 * @param typeView
	 *            证件类型框对象编码获得
	 */
	public IdCardTextWatcher(EditText inputField, TextView typeView,
			TextView birthdayView, RadioButton maleRadio,
			RadioButton femaleRadio) {
		this.inputField = inputField;
		this.typeView = typeView;
		this.birthdayView = birthdayView;
		this.maleRadio = maleRadio;
		this.femaleRadio = femaleRadio;
	}

	public IdCardTextWatcher(String text, TextView typeView,
			TextView birthdayView, RadioButton maleRadio,
			RadioButton femaleRadio) {
		this.text = text;
		this.typeView = typeView;
		this.birthdayView = birthdayView;
		this.maleRadio = maleRadio;
		this.femaleRadio = femaleRadio;
	}

	/**
	 * 根据身份证自动获取输入信息
	 */
	public void updateFromIdCard() {
		String idNo = "";
		if (null != text && text.trim().length() > 0) {
			idNo = text.trim();
		} else if (null != inputField) {
			idNo = inputField.getText().toString().trim();
		}
		String certiType = "";
		if (null != typeView) {
			certiType = typeView.getText().toString().trim();
		}

		if ("身份证".equals(certiType)
				|| "居民身份证".equals(certiType)) {
			// In the 18-character form the characters at indexes 6 to 13 hold yyyyMMdd, so a
			// number with "19900115" there yields "1990-01-15". The character at index 16 is the
			// sex digit.
			if (idNo.length() == 18) {
				String strBirth = idNo.substring(6, 14);
				String year = strBirth.substring(0, 4);
				String month = strBirth.substring(4, 6);
				String date = strBirth.substring(6, 8);
				String birthday = year + "-" + month + "-" + date;
				birthdayView.setText(birthday);
				String sex = idNo.substring(16, 17);
				try {
					int iSex = Integer.parseInt(sex);
					// An odd digit checks the male button and an even one the female button, so 3
					// gives male and 4 gives female. Both buttons are set explicitly, so the pair
					// never shows two checks.
					if (iSex % 2 > 0) {
						maleRadio.setChecked(true);
						femaleRadio.setChecked(false);
					} else {
						maleRadio.setChecked(false);
						femaleRadio.setChecked(true);
					}
				} catch (Exception e) {
					birthdayView.setText("");
					inputField.setText("");
				}

			} else if (idNo.length() == 15) {
				String strBirth = idNo.substring(6, 12);
				String year = strBirth.substring(0, 2);
				String month = strBirth.substring(2, 4);
				String date = strBirth.substring(4, 6);
				String birthday = "19" + year + "-" + month + "-" + date;
				birthdayView.setText(birthday);
				String sex = idNo.substring(14, 15);
				try {
					int iSex = Integer.parseInt(sex);
					if (iSex % 2 > 0) {
						maleRadio.setChecked(true);
						femaleRadio.setChecked(false);
					} else {
						maleRadio.setChecked(false);
						femaleRadio.setChecked(true);
					}
				} catch (Exception e) {
					birthdayView.setText("");
					inputField.setText("");
				}
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateFromIdCard();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
