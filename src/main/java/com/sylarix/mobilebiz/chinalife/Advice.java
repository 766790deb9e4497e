/*
 * Collects feedback text and an optional email and sends both to the suggestion service. When the
 * reply arrives it shows a thank-you confirmation on success or the returned error.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.EditText;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

/**
 * 意见反馈
 *
 */
public class Advice extends BaseActivity {
	
	private EditText adviceInput;
	private EditText emailInput;
	
	@Override
	protected void onActionClick(int actionId) {
		if(actionId==2){
			String advice=adviceInput.getText().toString();
			// Only a completely empty string is rejected, so input made only of spaces is still
			// sent; the email is never checked.
			if("".equals(advice)){
				DialogUtils.showError(this, "请输入您的宝贵意见！");
				return;
			}
			String email=emailInput.getText().toString();
			String[][] params={{"Advice",advice},{"Email",email}};
			// Sent as request 0; the reply comes back through onDataLoaded, which does not look at
			// the request id.
			runTableRequest(0, "suggest", "getSuggestCollect", params);
		}
	}
	
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		if(result.isSuccess()){
			// The confirm dialog gets a listener built around this activity, and the listener runs
			// when the user confirms.
			DialogUtils.showConfirm(this, "感谢您的宝贵建议，谢谢！", new AdviceCloseListener(this));
		}
		else{
			DialogUtils.showError(this, result.getError());
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.advice);
		setTitleBarRightText(true, "意见反馈", "提交");
		adviceInput = (EditText) findViewById(R.id.field_1);
		emailInput = (EditText) findViewById(R.id.field_2);
	}
}
