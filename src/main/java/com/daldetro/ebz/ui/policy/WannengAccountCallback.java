/*
 * Handles the result of the account query started by WannengBalanceClickListener. A non-empty
 * payload list is passed, together with the policyIndex, to PolicyWannengAccountActivity. An empty
 * or null list, or a failure, shows a toast. A null result also finishes the detail activity.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.WanNengCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;

class WannengAccountCallback implements WanNengCallback {
	
	final WannengBalanceClickListener owner;
	
	WannengAccountCallback(WannengBalanceClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onWanNengResult(ApiResult result) {
		 if(null == result) {
        	 ToastUtils.show(owner.activity, R.string.msg_data_not_set, ResultType.WRONG);
	         owner.activity.finish();
             return;
         } else if(result.isSuccess()) {
             // The payload is cast unchecked to a raw ArrayList, so it must hold Parcelable items
             // for putParcelableArrayListExtra to work.
             ArrayList accounts = (ArrayList) result.getPayload();
        	 if(accounts != null && accounts.size() > 0) {
		         Intent i = new Intent(owner.activity, PolicyWannengAccountActivity.class);
		         i.putExtra("policyIndex", owner.activity.policyIndex);
		         // The next screen receives the accounts under the key "wannengAccounts".
		         i.putParcelableArrayListExtra("wannengAccounts", accounts);
		         owner.activity.startActivity(i);
	        } else {
	            ToastUtils.show(owner.activity, "没有符合条件的信息如有疑问,请致电555-0100", ResultType.WRONG);
	        }
	    } else {
	         ToastUtils.show(owner.activity, result.getErrorMessage(), ResultType.WRONG);
	    }
	}

}
