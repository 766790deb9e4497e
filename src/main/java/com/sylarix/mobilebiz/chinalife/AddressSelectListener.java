/*
 * Makes a tap on the address selector open the first-level dialog, built from the popup's whole
 * address list; picks are handled by AddressPickListener, so onOptionSelected does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AddressSelectListener	implements OnOptionSelectedListener{
	
	final InsuranceApplyPopup popup;

	    AddressSelectListener(InsuranceApplyPopup insuranceApplyPopup)
	    {
	        popup = insuranceApplyPopup;
	    }

	    public void onOptionSelected(String key, String value, String shortName, String pinyin)
	    {
	    }

	    public boolean interceptClick()
	    {
	        popup.showAddressList(1, popup.addresses);
	        return false;
	    }
}
