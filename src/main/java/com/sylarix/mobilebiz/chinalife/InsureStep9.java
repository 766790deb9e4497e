/*
 * Collects delivery details for a policy (receiver, mobile, address, invoice flag and invoice
 * number) and submits them as a table request. onCreate reads the cached car insurance info from
 * the application and prefills the receiver, mobile and invoice number from the insured person.
 * nextStep validates the address and sends request 1 or request 2, depending on the "tag" extra.
 * onDataLoaded receives the reply under the same index and shows a cancelable dialog whose
 * listener decides what follows, or an error dialog on failure.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

public class InsureStep9 extends BaseActivity {

	private InputView receiverView;
	private InputView mobileView;
	private InputView addressView;
	InputView invoiceFlagView;
	InputView invoiceNoView;
	CarInsuranceInfo insureInfo;
	/**
	 * Copy of the "tag" intent extra. Only the value "2" selects the getWuliuShangmen request; any
	 * other value, including null, selects getWuliu.
	 */
	private String flag;

	@Override
	public void onDataLoaded(int index, ApiResult result) {
		if (result.isSuccess()) {
			// Index 1 is the getWuliuShangmen reply. Its dialog text is the server's ReturnMsg
			// field, which optString turns into an empty string when absent.
			if (index == 1) {
				DialogUtils
						.showCancelableDialog(this, result.getDataObject()
								.optString("ReturnMsg"),
								new InsureStep9ConfirmClickListener(this), false);
			} else if (index == 2) {
				DialogUtils
						.showCancelableDialog(
								this,
								"投保过程已完成，非常感谢您投保示例保险！若有疑问，请与 4000000000 联系.",
								new InsureStep9SaveClickListener(this), false);
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}

	}

	public void nextStep(View view) {
		// Only the address field goes through InputValidator; the receiver, mobile and invoice
		// values are sent as entered.
		if (InputValidator.validateAll(this, new InputView[] { addressView })) {
			com.calnenix.mobile.analytics.f.a(insureInfo.getExtraValue(),
					insureInfo.getExtraCode(), insureInfo.getSellerId(),
					insureInfo.getSellerType());
			// policyInfo may be null, in which case CustomerID is sent as an empty string instead
			// of failing.
			CustomerInfo policyInfo = ((CustomApplication) this
					.getApplication()).getPolicyInfo();
			if ("2".equals(flag)) {
				runTableRequest(
						1,
						"insureJFD",
						"getWuliuShangmen",
						new String[][] { { "Reciver", receiverView.getText() },
								{ "Mobile", mobileView.getText() },
								{ "Address", addressView.getText() },
								{ "InvoiceFlag", invoiceFlagView.getText() },
								{ "InvoiceNO", invoiceNoView.getText() },
								{ "Province", "" }, { "City", "" },
								{ "Area", "" },
								{ "CustomerID", policyInfo == null ? "" : policyInfo.getCustomerId() } });
			} else {
				runTableRequest(
						2,
						"insureJFD",
						"getWuliu",
						new String[][] { { "Reciver", receiverView.getText() },
								{ "Mobile", mobileView.getText() },
								{ "Address", addressView.getText() },
								{ "InvoiceFlag", invoiceFlagView.getText() },
								{ "InvoiceNO", invoiceNoView.getText() },
								{ "Province", "" }, { "City", "" },
								{ "Area", "" },
								{ "CustomerID", policyInfo == null ? "" : policyInfo.getCustomerId() } });
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insure_step9);
		setTitleBarLeft(true, "物流配送");
		this.flag = this.getIntent().getStringExtra("tag");
		insureInfo = ((CustomApplication) this.getApplication())
				.getCustomerInfo();
		// Without the cached info there is nothing to prefill, so the method stops after the error
		// dialog and the views are never bound.
		if (insureInfo == null) {
			DialogUtils.showError(this, "获取缓存投保信息失败！");
			return;
		}
		receiverView = (InputView) findViewById(R.id.receiverView);
		mobileView = (InputView) findViewById(R.id.mobileView);
		addressView = (InputView) findViewById(R.id.addressView);
		invoiceFlagView = (InputView) findViewById(R.id.invoiceFlagView);
		invoiceNoView = (InputView) findViewById(R.id.invoiceNoView);
		// The invoice number is prefilled with the same insured value as the receiver and made
		// read-only.
		invoiceNoView.setText(insureInfo.getInsured());
		invoiceNoView.setEditAble(false);
		invoiceFlagView
				.setOnCheckedChangeListener(new InsureStep9CheckedListener(
						this));
		// Setting true and then false leaves the toggle unchecked. It also ensures the listener
		// registered just above receives a change event, whatever the toggle's initial state.
		invoiceFlagView.getToggleButton().setChecked(true);
		invoiceFlagView.getToggleButton().setChecked(false);
		receiverView.setText(insureInfo.getInsured());
		mobileView.setText(insureInfo.getInsuredMobile());
	}
}
