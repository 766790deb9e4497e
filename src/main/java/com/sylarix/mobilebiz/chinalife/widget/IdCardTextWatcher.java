/*
 * Watches the ID number field of AccidentCustom. When the ID type key is "01" and
 * InputValidator.checkIdCard returns an empty string for the upper-cased text, it writes a
 * yyyy-MM-dd date into idNoView and picks the sex option from one digit, then locks both views
 * against editing.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylarix.mobile.util.InputValidator;

/** 身份证号码输入监听
 * 根据身份证号码填写出生日期和性别 */
class IdCardTextWatcher implements TextWatcher {
	final AccidentCustom accidentCustom;
	
	IdCardTextWatcher(AccidentCustom accidentCustom) {
		this.accidentCustom = accidentCustom;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String idNo = s.toString().toUpperCase();
		if ("01".equals(accidentCustom.idTypeView.getSelectView().getSelectedKey()) && "".equals(InputValidator.checkIdCard(idNo))) {
			if (idNo.length() == 15) {
				// The two-digit year gets "19" in front: 850312 at index 6-11 becomes 1985-03-12.
				accidentCustom.idNoView.setText("19" + idNo.substring(6, 8) + "-" + idNo.substring(8, 10) + "-" + idNo.substring(10, 12));
				accidentCustom.idNoView.setEditAble(false);
				// The sex digit is the last one, index 14; an odd digit such as 7 selects 男性, an
				// even one 女性.
				int lastid = Integer.parseInt(idNo.substring(14, 15));
                int parity = lastid % 2;
                
                if(parity == 0){
                	//偶数代表女
                	accidentCustom.sexView.getSelectView().setSelectedValue("女性");
                	accidentCustom.sexView.setEditAble(false);
                }else{
                	//奇数代表男
                	accidentCustom.sexView.getSelectView().setSelectedValue("男性");
                	accidentCustom.sexView.setEditAble(false);
                }
			} else if (idNo.length() == 18) {
				// Four-digit year at index 6-9, month at 10-11, day at 12-13; any other length
				// changes nothing.
				accidentCustom.idNoView.setText(idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14));
				accidentCustom.idNoView.setEditAble(false);
				// For 18 digits the sex digit is index 16, the second-last character, so a
				// trailing X is never parsed.
				int lastid = Integer.parseInt(idNo.substring(16, 17));
                int parity = lastid % 2;
                if(parity == 0){
                	//偶数代表女
                	accidentCustom.sexView.getSelectView().setSelectedValue("女性");
                	accidentCustom.sexView.setEditAble(false);
                }else{
                	//奇数代表男
                	accidentCustom.sexView.getSelectView().setSelectedValue("男性");
                	accidentCustom.sexView.setEditAble(false);
                }
                
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
