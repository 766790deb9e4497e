/*
 * Shows one text field whose purpose is chosen by the "Flag" extra, and returns the typed value to
 * the caller. onCreate reads the extras, wires the field's clear icon and editor listeners, and
 * sets up the send button and check-code image for the "carType" and "pic" modes. onActionClick
 * finishes with a result in the "carType", "pic" and "mobile" modes; in any other mode it sends a
 * customer keyword search, whose answer arrives in onDataLoaded as request 0. Requests 1 and 6 are
 * also handled there: one fills a choice dialog, the other replaces the check-code image and the
 * shared checkNO.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.ChoiceDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditTextActivity1 extends BaseActivity {
	EditText et ;
	/**
	 * A new dialog is created for each successful list response, so this holds the one most
	 * recently shown.
	 */
	private ChoiceDialog choiceDlg;
	Drawable imgX;
	private ImageView img_pic;
	private Button btn_send;
	/**
	 * Set from the "json" extra in "pic" mode and overwritten by each request 6 response; it is
	 * returned with the "pic" result.
	 */
	private String checkNO;
	private TextView tv_checkNo;
	/**
	 * flag selects the screen mode; json is parsed only in "pic" mode, where it supplies CheckNo
	 * and CheckCode.
	 */
	private String flag,json;
	String comCode,licenseNo,frameNo;
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			if (requestId == 0) {
				JSONArray jsonArray = result.getData();
				// A missing data array gives size 0, so an empty dialog is still shown.
				int size = jsonArray == null ? 0 : jsonArray.length();
				String[][] arr = new String[size][];
				for (int i = 0; i < size; i++) {
					JSONObject object = jsonArray.optJSONObject(i);
					try {
						// Each row becomes {OrganNo, Name}; if either key is absent the exception
						// is printed and that row stays null.
						arr[i] = new String[] { object.getString("OrganNo"), object.getString("Name") };
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				choiceDlg = ChoiceDialog.create2(this, "请选择");
				choiceDlg.setItems(arr);
				choiceDlg.setOnSelectListener(new SelectResultListener(this));
				choiceDlg.show();
			}
			else if (requestId == 1) {
				JSONArray jsonArray = result.getData();
				int size = jsonArray == null ? 0 : jsonArray.length();
				String[][] arr = new String[size][];
				for (int i = 0; i < size; i++) {
					JSONObject object = jsonArray.optJSONObject(i);
					try {
						// Rows here are {BrandName, VehicleDesc}, and a selection goes to
						// SelectTextListener instead of SelectResultListener.
						arr[i] = new String[] { object.getString("BrandName"), object.getString("VehicleDesc") };
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				choiceDlg = ChoiceDialog.create2(this, "品牌型号");
				choiceDlg.setItems(arr);
				choiceDlg.setOnSelectListener(new SelectTextListener(this));
				choiceDlg.show();
			}
			else if (requestId == 6) {
				JSONObject object = result.getDataObject();
				// Replacing checkNO here keeps the number sent back in the "pic" result matched to
				// the image now shown.
				String checkCode = object.optString("CheckCode");
				checkNO = object.optString("CheckNo");
				Bitmap imgData = ChinaLifeActivity.createCheckCodeBitmap(checkCode, checkNO, "");
				img_pic.setImageBitmap(imgData);
			}

		} else {
			if (requestId == 0) {
				// Request 0 failures get a confirm dialog with CloseClickListener, request 1
				// failures a plain error, and other request ids, 6 included, show nothing.
				DialogUtils.showConfirm(this, result.getError(), new CloseClickListener(this));
			}
			else if (requestId == 1) {
				DialogUtils.showError(this, result.getError());
			}
			
			
		}
	}

	@Override
	protected void onActionClick(int resourceId) {
		// Only resource id 2 is acted on; any other id is ignored.
		if (resourceId == 2) {
			if ("carType".equals(flag)) {
				Intent intent = new Intent();
				intent.putExtra("value", et.getText().toString());
				// carType mode uses the resource value R.string.cancel as its result code, unlike
				// the 6 used by the "pic" and "mobile" modes.
				setResult(R.string.cancel, intent);
				finish();
				return;
			}
			else if ("pic".equals(flag)) {
				Intent intent = new Intent();
				// pic mode returns both the typed code and the checkNO of the image it was typed
				// against.
				intent.putExtra("checkNO", this.checkNO);
				intent.putExtra("value", et.getText().toString());
				setResult(6, intent);
				finish();
				return;
			}
			else if ("mobile".equals(flag)) {
				// An empty number is accepted and returned as ""; only non-empty text must pass
				// isMobileNumber, and a failure keeps the screen open.
				if(!"".equals(et.getText().toString())){
					if (!InputValidator.isMobileNumber(et.getText().toString())) {
						DialogUtils.showError(this, "手机号码格式不正确");
						return;
					}
				}
				Intent intent = new Intent();
				intent.putExtra("value", et.getText().toString());
				setResult(6, intent);
				finish();
				return;
			}
			// Reached only when no branch above has finished the screen.
			runTableRequest(0, "annuityEnter", "searchCustNameQuery", new String[][] { { "CustomNo", AnnuityState.customNo }, { "KeyWord", et.getText().toString() } });
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_edittext);
		Intent intent = getIntent();
		// The title extra serves both as the title and, below, as the field's hint; "完成" is the
		// subtitle text.
		setTitleWithSubtitle(intent.getStringExtra("title"), "完成");
		flag = intent.getStringExtra("Flag");
		comCode = intent.getStringExtra("ComCode");
		licenseNo = intent.getStringExtra("LicenseNo");
		frameNo = intent.getStringExtra("FrameNo");
		json = intent.getStringExtra("json");
		// 取得用于显示的图片
		imgX = this.getResources().getDrawable(R.drawable.icon_clear);
		et = (EditText) findViewById(R.id.edittext);
		et.addTextChangedListener(new ClearIconTextWatcher(this));
		// 设置监听事件
		et.setOnTouchListener(new ClearIconTouchListener(this));
		et.setOnEditorActionListener(new EditorDoneListener(this));
		et.setHint(intent.getStringExtra("title"));
		et.setText(intent.getStringExtra("text"));
		// The cursor is placed after the preset text, so text "ABC" gives selection 3.
		et.setSelection(intent.getStringExtra("text").length());
		
		btn_send = (Button) findViewById(R.id.btn_send);
		tv_checkNo = (TextView) findViewById(R.id.cheakNo_value);
		img_pic = (ImageView) findViewById(R.id.pic);
		// In carType mode the send button and check-number label are hidden only for company code
		// "3310000" and shown for any other code.
		if ("carType".equals(flag)) {
			if ("3310000".equals(comCode)) {
				btn_send.setVisibility(View.GONE);
				tv_checkNo.setVisibility(View.GONE);
			}
			else {
				btn_send.setVisibility(View.VISIBLE);
				tv_checkNo.setVisibility(View.VISIBLE);
			}

		}
		else if ("pic".equals(flag)) {
			btn_send.setText("点击获取验证码");
			btn_send.setVisibility(View.VISIBLE);
			tv_checkNo.setVisibility(View.GONE);
			img_pic.setVisibility(View.VISIBLE);
			Bitmap pic = null;
			JSONObject modelJsonObject;
			try {
				// An unparseable json extra is only printed, leaving the image empty and checkNO
				// unchanged.
				modelJsonObject = new JSONObject(json);
				this.checkNO = modelJsonObject.optString("CheckNo");
				pic = ChinaLifeActivity.createCheckCodeBitmap(modelJsonObject.optString("CheckCode"), checkNO, "");
				img_pic.setImageBitmap(pic);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else {
			btn_send.setVisibility(View.GONE);
			tv_checkNo.setVisibility(View.GONE);
		}

		// pic mode wires the button to VerifyCarInfoClickListener; every other mode, including
		// those where the button is hidden, gets CarModelQueryClickListener.
		if ("pic".equals(flag)) {
			btn_send.setOnClickListener(new VerifyCarInfoClickListener(this));
		}
		else{
			btn_send.setOnClickListener(new CarModelQueryClickListener(this));
		}

		// 强制隐藏Android输入法窗口
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
