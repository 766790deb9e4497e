/*
 * Lets the user rename their account. The screen shows the current username and an empty input
 * field. Confirm runs ModifyUserNameTask with the new name when a current user exists.
 * onModifyResult then shows a toast and closes on success, or shows the server's error message, or
 * a generic failure for a null result.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.request.ModifyUserNameTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class ModifyUserNameActivity extends SuperActivity implements View.OnClickListener {
	private EditText    nameEdit;
	private TextView  currentNameText;
	
	private void initViews() {
		findViewById(R.id.button_confirm).setOnClickListener(this);
		findViewById(R.id.button_cancel).setOnClickListener(this);
		nameEdit = (EditText)findViewById(R.id.edittext_account_name);
		currentNameText = (TextView)findViewById(R.id.textview_current_account_name);
	}
	
	private void loadCurrentName(){
		currentNameText.setText(AppContext.getUserInfo().getUsername());
		// Clearing the input means each opening starts with an empty field.
		nameEdit.setText("");
	}
	
	public void onModifyResult(ApiResult result){
		if(result != null && result.isSuccess()) {
			ToastUtils.show(ModifyUserNameActivity.this, "修改成功", ResultType.RIGHT);
			finish();
		}else if(result != null){
			ToastUtils.show(ModifyUserNameActivity.this, result.getErrorMessage(),
					ResultType.WRONG);
		}else{
			ToastUtils.show(ModifyUserNameActivity.this, "修改失败",
					ResultType.WRONG);
		}
	}
	
	@Override
	public void onClick(View view) {
		// Clicks from any other view id fall through without action.
		switch(view.getId()){
			case R.id.button_cancel:
				finish();
				break;
			case R.id.button_confirm:
				// Any non-empty text is sent as typed, with no trimming, so a name of only spaces
				// passes.
				if(nameEdit.getText().length() > 0){
					// With no current user, confirm does nothing and shows no message.
					if(AppContext.getCurrentUser() != null){
						new ModifyUserNameTask(this).execute(nameEdit.getText().toString());
					}
				}else{
					ToastUtils.show(ModifyUserNameActivity.this, "请填写新用户名", ResultType.WRONG);
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_modify_username);
		super.onCreate(savedInstanceState);
		initViews();
		loadCurrentName();
	}
}
