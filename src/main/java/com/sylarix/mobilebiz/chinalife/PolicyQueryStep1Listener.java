/*
 * Calls PolicyQueryStep1.updateInputVisibility again whenever the query-type option changes, so
 * the shown inputs follow the new type; the four key and value arguments are not read.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class PolicyQueryStep1Listener implements OnOptionSelectedListener{
	final PolicyQueryStep1 step;

	PolicyQueryStep1Listener(PolicyQueryStep1 policyQueryStep1){
		step = policyQueryStep1;
	}

	public boolean interceptClick()
    {
        return true;
    }

	public void onOptionSelected(String selectedKey, String selectedValue, String newSelectedKey, String newSelectedValue)
    {
        step.updateInputVisibility();
    }
	
}
