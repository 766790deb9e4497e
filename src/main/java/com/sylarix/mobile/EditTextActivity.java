/*
 * Edits one text value passed in through intent extras, and reports the result by broadcasting an
 * intent with action CustomEditText and extra text before finishing. onCreate wires the clear-icon
 * watcher, the clear-button touch listener, the editor action listener and, with notdelete, the
 * backspace listener onto the field. It also sets the input type and a length limit from the
 * verify type. The title's right action, the keyboard action and Back all confirm through
 * onActionClick, and a changed, non-empty value must pass VerifyEditText first.
 */
package com.sylarix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.VerifyEditText;

public class EditTextActivity extends BaseActivity{
	
	/**
	 * Set while a confirm is in progress, so repeated taps do nothing; ResetClickListener clears
	 * it after a failed check.
	 */
	boolean confirming = false;
	private String originalText;
	private int verifyType;
	private String verifyParam;
	private String notContains;
	Drawable clearIcon;
	EditText editText;
	boolean notDelete;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent edit = this.getIntent();
		
		this.setContentView(R.layout.edit_text);
		this.setTitleWithSubtitle(edit.getStringExtra("title"), "完成");
		
		this.notDelete = edit.getBooleanExtra("notdelete", false);
		
		this.clearIcon = this.getResources().getDrawable(R.drawable.field_clear);
		this.editText = (EditText)this.findViewById(R.id.input_txt);
		
		this.editText.addTextChangedListener(new ClearIconTextWatcher(this));
		if(this.notDelete){
			this.editText.setOnKeyListener(new BackspaceKeyListener(this));
		}
		this.editText.setOnTouchListener(new ClearButtonTouchListener(this));
		this.editText.setOnEditorActionListener(new EditorActionListener(this));
		//设置默认文本
		this.originalText = edit.getStringExtra("text");
		this.verifyType = edit.getIntExtra("verify", 0);
		this.verifyParam = edit.getStringExtra("verifys");
		// 密码类型
		if(this.verifyType == 8){
			this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		String def = edit.getStringExtra("default_value");
		def = (def == null)?"":def;
		// originalText falls back to default_value and then to the empty string, so it is never
		// null for setSelection and for the equality check on confirm.
		this.originalText  = (this.originalText == null || "".equals(this.originalText ))? def: this.originalText ;
		this.notContains = edit.getStringExtra("notContains");
		this.editText.setText(this.originalText);
		this.editText.setHint(edit.getStringExtra("hint"));	
		this.editText.setSelection(this.originalText.length());
		
		
		int len ;
		if(this.verifyType == 9){
			len= 17;
		}else{
			len  = VerifyEditText.getMaxLength(this.verifyType, this.verifyParam);
		}
			
		// A length of zero or less leaves the field without a length filter.
		if(len > 0){
			this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
		}
		
		InputMethodManager imm = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
		imm.hideSoftInputFromWindow(this.editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	protected void onActionClick(int action) {
		if(action == ACTION_RIGHT && !confirming){
			confirming = true;
			String text = this.editText.getText().toString();
			// Unchanged or empty text skips verification: with original text abc and current text
			// abc, the value is broadcast as it is.
			if(!this.originalText.equals(text)
					&& !"".equals(text)){
				VerifyEditText verifyEt = new VerifyEditText(this, this.title,false);
				// On a failed check the activity stays open and confirming stays true until the
				// dialog's ResetClickListener runs.
				if(!verifyEt.verifyText(text, this.verifyType, this.verifyParam, this.notContains)){
					DialogUtils.showCancelableDialog(this, verifyEt.getVerifyError(), 
							new ResetClickListener(this), false);
					return;
				}
			}
			//保存结果
			Intent result = new Intent("CustomEditText");
			result.putExtra("text",text);
			this.sendBroadcast(result);
			this.finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back restores the original text and confirms, so it returns the unchanged value; every
		// key is consumed, and Back does nothing while confirming is still true.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			this.editText.setText(this.originalText);
			this.onActionClick(ACTION_RIGHT);
		}
		return true;
	}
}
