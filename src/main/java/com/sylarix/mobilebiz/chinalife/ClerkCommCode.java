/*
 * Fetches and shows the current salesman's referral code. onCreate reads the clerk info held by
 * the application object and sends request 1 with its customer ID and login type; onDataLoaded
 * puts the Referralcode value from the reply into the text view, or shows the server message on
 * failure.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import org.json.JSONObject;

/**
 * 查看推荐码
 */
public class ClerkCommCode extends BaseActivity {

	private TextView referralCodeView;// 推荐码
	private TextView codeTitleView;
	private UserInfo salesmanInfo;

	@Override
	public void onDataLoaded(int resultCode, ApiResult apiResult) {
		super.onDataLoaded(resultCode, apiResult);
		if (!apiResult.isSuccess()) {
			DialogUtils.showError(this, apiResult.getMessage());
		} else {
			try {
				JSONObject json = apiResult.getDataObject();
				String code = json.getString("Referralcode");
				referralCodeView.setText(code);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clerk_ch_comm_code);
		setTitleBarLeft(true,"查看推荐码");
                // Must be read before the request below, which takes its customer ID and user
                // type.
                salesmanInfo = ((CustomApplication) getApplication()).getClerkInfo();
		referralCodeView = (TextView) findViewById(R.id.referralCode);
		codeTitleView = (TextView) findViewById(R.id.codeTitle);
		// 发起请求 获取推荐码
		runTableRequest(1, "salesManManager", "getReferralcode", new String[][] { 
		                { "CustomerID", salesmanInfo.getCustomerId() },
		                { "SalemanLoginType", salesmanInfo.getUserType() }
	        });
	}
}
