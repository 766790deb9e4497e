/*
 * Shows either the license number input or the frame number input of ProposalQuery and hides the
 * other, depending on which radio button is checked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.RadioGroup;

class ProposalQueryRadioListener implements RadioGroup.OnCheckedChangeListener{

	final ProposalQuery query;

	ProposalQueryRadioListener(ProposalQuery proposalQuery){
		query = proposalQuery;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch(checkedId)
        {
        // Any other id leaves both inputs as they were.
        default:
            break;

        case R.id.license_no_radio: 
            query.licenseNoInput.setVisibility(View.VISIBLE);
            query.frameNoInput.setVisibility(View.GONE);
            break;

        case R.id.frame_no_radio: 
            query.licenseNoInput.setVisibility(View.GONE);
            query.frameNoInput.setVisibility(View.VISIBLE);
            break;
        }
    }
	
}
