/*
 * Checks the result of a purse query and sets the activity's loaded flag and check box from it. A
 * null result shows a network-error toast, and a failed result shows its error message; both clear
 * the flag and the box. On success, the account counts as existing only when data holds isExist
 * equal to "1". An existing account with selectedIndex at -1 calls openWallet. A missing account
 * calls confirmOpenWallet, but only when removeOnNotExist is set.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class AccountExistCallback implements PurseQueryCallback {
	final PolicyAccountManageChangeActivity activity;

    AccountExistCallback(PolicyAccountManageChangeActivity activity, boolean removeRecord) {
        this.activity = activity;
    	removeOnNotExist=removeRecord;
    }
    
    /**
     * Chosen per instance. When false, a missing account only unchecks the box and asks nothing
     * further.
     */
    private final boolean removeOnNotExist;
	@Override
	public void onResult(ApiResult result) {
		if(result == null){
			ToastUtils.show(activity, R.string.network_error, ResultType.WRONG);
			activity.loaded=false;
			activity.changeCheckBox.setChecked(false);
			return;
		}
		if(result.isSuccess()){
			Map<String, Object> data = result.getData();
			// A null or empty data map is treated the same as a non-existing account.
			if (data == null || data.size() <= 0) {
				activity.loaded=false;
			} else if (((String) data.get("isExist")).equals("1")) {
				activity.loaded=true;
				
			} else {
				activity.loaded=false;
			}
			if(activity.loaded){
				activity.changeCheckBox.setChecked(true);
				if(activity.selectedIndex==-1){
					System.out.println("********添加银行？");
					activity.openWallet();
				}
			}else {
				activity.changeCheckBox.setChecked(false);
				if (removeOnNotExist) {
					activity.confirmOpenWallet();
				}
			}
			
		}else{
			activity.loaded=false;
			activity.changeCheckBox.setChecked(false);
			ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
		}
		
	}
	

}
