/*
 * Lets the user edit an activation card's contact details and effective date, then submits them.
 * onCreate fills the form from the "json" Intent extra and, from the EffectiveDate rule, either
 * fixes the date or computes the allowed range earliestDate to latestDate. nextStep validates,
 * range-checks the date and sends updatePolicyInfo with the card number and password held as
 * static fields of ActivationCardLogin, and onDataLoaded reports the outcome.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡信息修改
 */
public class ActivationCardInfoModify extends BaseActivity {

	private InputView mobileView,telephoneView,emailView,addressView;
	InputView effectiveDateView;
	/**
	 * effectiveRule is "" when the JSON has no EffectiveDate; activationDate is compared with
	 * todayDate to decide whether the date may change.
	 */
	private String effectiveRule,activationDate;
	String earliestDate,latestDate;
	/**
	 * Taken once when the activity object is created, so onCreate and nextStep compare against the
	 * same day.
	 */
	private String todayDate = DateUtil.getCurrentDate();

	@Override
	public void onDataLoaded(int type, ApiResult respResult) {
		super.onDataLoaded(type, respResult);
		if (!respResult.isSuccess()) {
			DialogUtils.showError(this, respResult.getError());
		} else {
			// On success the confirm dialog's button is handled by
			// ActivationCardInfoModifyBackClick.
			DialogUtils.showConfirm(this, "信息修改成功",new ActivationCardInfoModifyBackClick(this));
		}
	}

	// 提交修改
	public void nextStep(View button) {
		if (InputValidator.validateAll(this, mobileView, emailView, effectiveDateView)) {
			// Rules "1-1" and "2-2" set fixed, non-editable dates in onCreate, and an empty rule
			// has no range. Only other rules are range-checked, and only for a card activated today.
			if(todayDate.equals(activationDate)&&!"".equals(effectiveRule)&&!"1-1".equals(effectiveRule)&&!"2-2".equals(effectiveRule)){
				// 自定义日期
				int diffEarliest = DateUtil.diffByFormat(effectiveDateView.getText(), earliestDate);
				//生效日期不能早于最早生效日期
				if (diffEarliest < 0) {
					DialogUtils.showError(this, "最早生效日期为" + earliestDate);
					return;
				}
				// A positive difference means the chosen date is after latestDate; with rule
				// "3-10", anything later than today plus 10 days is refused.
				int diffLatest = DateUtil.diffByFormat(effectiveDateView.getText(), latestDate);
				//生效日期不能晚于最晚生效日期
				if (diffLatest > 0) {
					DialogUtils.showError(this, "最晚生效日期为" + latestDate);
					return;
				}
			}
			com.calnenix.mobile.analytics.b_2.i();

			// cardEffectiveDate is sent only for a card activated today and as an empty string
			// otherwise; telephone and address are sent without validation.
			runTableRequest(0, "selfcard","updatePolicyInfo", new String[][] {
					{ "CardNo", ActivationCardLogin.cardNo }, 
					{ "PassWord", ActivationCardLogin.cardPassword },
					{ "cardEffectiveDate",todayDate.equals(activationDate)?effectiveDateView.getText():""}, 
					{ "appEmail", emailView.getText() },
					{ "appMobile", mobileView.getText() },
					{ "appAddress", addressView.getText() },
					{ "appTelephone", telephoneView.getText() }
					});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activation_card_modify_active_page1);
		setTitleBarLeft(true, "卡信息修改");
		String json = getIntent().getStringExtra("json");
		try {
			JSONObject object = new JSONObject(json);
			mobileView = (InputView) findViewById(R.id.mobile);
			mobileView.setText(object.optString("appMobile"));
			emailView = (InputView) findViewById(R.id.email);
			emailView.setText(object.optString("appEmail"));
			telephoneView = (InputView) findViewById(R.id.telephone);
			telephoneView.setText(object.optString("appTelephone"));
			addressView = (InputView) findViewById(R.id.address);
			addressView.setText(object.optString("appAddress"));
			effectiveDateView = (InputView) findViewById(R.id.effective_date);
			effectiveRule = object.has("EffectiveDate")?object.getString("EffectiveDate"):"";
			activationDate = object.optString("activationDate");
			//判断激活日期是否是今天，
			if(!todayDate.equals(activationDate)){
				//不是今天激活的，生效日期不能编辑
				effectiveDateView.setEditAble(false);
			}
			if("1-1".equals(effectiveRule)){
				//当日生效
				effectiveDateView.setText(todayDate);
				effectiveDateView.setEditAble(false);
			}else if("2-2".equals(effectiveRule)){
				//次日生效
				effectiveDateView.setText(DateUtil.addDays(todayDate, 1));
				effectiveDateView.setEditAble(false);
			}else{
				effectiveDateView.setText(object.optString("cardEffectiveDate"));
				if(!"".equals(effectiveRule)){
					String array[] = effectiveRule.split("-");
					// Rule "a-b" gives earliest = today + (a-1) days and latest = today + b days,
					// so "3-10" on day D allows D+2 through D+10.
					earliestDate=DateUtil.addDays(todayDate, Integer.parseInt(array[0])-1);
					latestDate=DateUtil.addDays(todayDate, Integer.parseInt(array[1]));
					// The listener is attached only when a range exists, even when the field was
					// made non-editable because activation was not today.
					effectiveDateView.getTimePicker().setOnTimeChangeListener(new ActivationCardInfoModifyDateCallback(this));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtils.showError(this, "json解析失败");
		}
	}

}
