/*
 * A feedback form where the user picks a type from a list dialog, types text and submits. The
 * activity handles clicks for the type row, the clear button and the submit button. Submit checks
 * the type and the text, then runs FeedBackTask with both strings. onSubmitResult then shows a
 * thank-you confirm dialog with a FeedBackCloseListener, or a failure toast.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.request.FeedBackTask;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class FeedBackActivity extends SuperActivity implements View.OnClickListener{
	
	TextView typeText;
	EditText contentEdit;

	RelativeLayout typeLayout;

	Button clearButton;
	Button submitButton;

	
	private void initViews(){
		typeText   = (TextView)   findViewById(R.id.textview_type);
		contentEdit = (EditText) findViewById(R.id.edittext_content);

		typeLayout     = (RelativeLayout) findViewById(R.id.layout_feedback_type);
		clearButton  = (Button) findViewById(R.id.button_clear);
		submitButton = (Button) findViewById(R.id.button_submit);
		
		typeLayout.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	public void onSubmitResult(ApiResult result) {
		// A null result is treated the same as a failed one.
		if(result != null && result.isSuccess()) {
			DialogUtils.showConfirmDialog(this, "感谢您提出的意见或建议，我们会认真处理", 
					new FeedBackCloseListener(this));
		}else {
			ToastUtils.show(this, "提交失败", ResultType.WRONG);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_feedback_type:
			// The choices come from R.array.array_feedback_type, and FeedBackTextCallback receives
			// the pick.
			new ListPickerDialog(this, view, "请选择意见反馈类型", R.array.array_feedback_type, new FeedBackTextCallback(this)).show();
			break;
		case R.id.button_clear:
			contentEdit.setText("");
			break;
		case R.id.button_submit: {
			// The checks run in order: type, empty text, then length. The first failure focuses
			// the field, shows a toast and returns without submitting.
			if(typeText.getText().toString().length() < 1) {
				typeText.requestFocus();
				ToastUtils.show(this, "请选择反馈类型", ResultType.WRONG);
				return;
			}
			if(contentEdit.getText().toString().length() < 1) {
				contentEdit.requestFocus();
				ToastUtils.show(this, "请填写反馈意见", ResultType.WRONG);
				return;
			}
			// length counts UTF-16 chars, so 2000 Chinese characters pass and 2001 are rejected.
			if(contentEdit.getText().toString().length() > 2000){
				contentEdit.requestFocus();
				ToastUtils.show(this, "意见内容过长，请勿超过2000字", ResultType.WRONG);
				return;
			}
			// The arguments go in the order type, then content.
			new FeedBackTask(this).execute(typeText.getText().toString(),contentEdit.getText().toString());
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_feedback);
		super.onCreate(savedInstanceState);
		
		initViews();
	}
}
