/*
 * Lets the user add or change the referrer linked to the current customer. onCreate takes the
 * CustomerInfo from the application object. If a referrer exists it fills and shows the detail
 * fields; otherwise it hides them and offers to add one. Submit clicks go to a listener built with
 * this activity. initViews checks the two editable inputs and sends a request with flag 0.
 * onDataLoaded copies the reply into customerInfo and calls fillFields to redraw the screen.
 * customerInfo is the shared state that all these methods read, and onDataLoaded writes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐人设置维护
 */
public class FundsRecommended extends BaseActivity {
    private static final String TAG = "FundsRecommended";

    private CustomerInfo customerInfo;
    private InputView salesmanTypeInput;
    private InputView referralCodeInput;
    private InputView teamCodeInput;
    private InputView identNumberInput;
    private InputView jobNumInput;
    private InputView nameInput;
    private InputView sexInput;
    private InputView departmentInput;
    private Button submitButton;

    /**
     * Validates and submits the form. It stops on an empty type or code, and also when both match
     * the stored values; otherwise it sends the salesManSet request. Example: with stored type
     * "02" and code "123", resubmitting those same values shows the no-change message and sends
     * nothing.
     */
    final void initViews() {
        if ("".equals(salesmanTypeInput.getText())) {
            DialogUtils.showError(this, "请输入推荐人类型");
        } else if ("".equals(referralCodeInput.getText())) {
            DialogUtils.showError(this, "请输入推荐人代码");
        } else if (salesmanTypeInput.getSelectView().getSelectedKey().equals(customerInfo.getSalesmanType())
                && referralCodeInput.getText().equals(customerInfo.getSalesmanCode())) {
            DialogUtils.showError(this, "您未进行任何修改");
        } else {

            // Request id 0 is the value onDataLoaded matches, so the two must change together.
            // Only the selected type key, the typed code and the customer id are sent.
            runTableRequest(0, "accident", "salesManSet", new String[][]{{"CustomerID", customerInfo.getCustomerId()},
                    {"SalemanLoginType", salesmanTypeInput.getSelectView().getSelectedKey()},
                    {"ReferralCode", referralCodeInput.getText()}, {"ChangeType", "01"}});

        }
    }

    /**
     * Redraws the screen from customerInfo. Types "02", "03" and "00" each show a different set of
     * detail fields. Any other type leaves every visibility as it was and only sets the type, the
     * code and the button text.
     */
    private void fillFields() {
        salesmanTypeInput.getSelectView().setSelectedKey(customerInfo.getSalesmanType());
        referralCodeInput.setText(customerInfo.getSalesmanCode());
        if ("02".equals(customerInfo.getSalesmanType())) {
            teamCodeInput.setVisibility(View.GONE);
            identNumberInput.setVisibility(View.GONE);
            jobNumInput.setVisibility(View.GONE);
            nameInput.setVisibility(View.VISIBLE);
            sexInput.setVisibility(View.VISIBLE);
            departmentInput.setVisibility(View.VISIBLE);
            nameInput.setText(customerInfo.getSalesmanName());
            // Any sex value other than "M", including null, shows the female label.
            sexInput.setText("M".equals(customerInfo.getSalesmanSex()) ? "男" : "女");
            departmentInput.setText(customerInfo.getDepartmentNo());
        } else if ("03".equals(customerInfo.getSalesmanType())) {
            teamCodeInput.setVisibility(View.VISIBLE);
            identNumberInput.setVisibility(View.VISIBLE);
            jobNumInput.setVisibility(View.VISIBLE);
            nameInput.setVisibility(View.VISIBLE);
            sexInput.setVisibility(View.GONE);
            departmentInput.setVisibility(View.GONE);
            teamCodeInput.setText(customerInfo.getTeamCode());
            identNumberInput.setText(customerInfo.getIdentNumber());
            jobNumInput.setText(customerInfo.getJobNum());
            nameInput.setText(customerInfo.getSalesmanName());
        } else if ("00".equals(customerInfo.getSalesmanType())) {
            teamCodeInput.setVisibility(View.GONE);
            identNumberInput.setVisibility(View.GONE);
            jobNumInput.setVisibility(View.GONE);
            nameInput.setVisibility(View.VISIBLE);
            sexInput.setVisibility(View.GONE);
            departmentInput.setVisibility(View.VISIBLE);
            nameInput.setText(customerInfo.getSalesmanName());
            departmentInput.setText(customerInfo.getDepartmentNo());
        }

        // Once a referrer is on record, the button switches from the add label to the modify
        // label.
        submitButton.setText("修改");
    }

    @Override
    public void onDataLoaded(int flag, ApiResult result) {
        super.onDataLoaded(flag, result);
        // On failure the server error is shown and customerInfo is left unchanged.
        if (!result.isSuccess()) {
            DialogUtils.showError(this, result.getError());
        } else {
            if (flag == 0) {
                try {
                    // Each getString throws when its key is missing, and the empty catch then
                    // skips the rest. Setters that already ran keep their new values, but
                    // fillFields and the success message are skipped.
                    JSONObject data = result.getDataObject();
                    customerInfo.setHaveSalesMan("Y");
                    customerInfo.setSalesmanType(data.getString("salemanType"));
                    customerInfo.setSalesmanCode(data.getString("salemanCode"));
                    customerInfo.setTeamCode(data.getString("teamCode"));
                    customerInfo.setIdentNumber(data.getString("identNumber"));
                    customerInfo.setJobNum(data.getString("jobNum"));
                    customerInfo.setSalesmanName(data.getString("salemanName"));
                    customerInfo.setSalesmanSex(data.getString("salemanSex"));
                    customerInfo.setDepartmentNo(data.getString("departmentNo"));
                    fillFields();
                    // The success message uses the error dialog helper and appears only when
                    // isSuccess is "Y"; the fields have already been refreshed either way.
                    if ("Y".equals(data.getString("isSuccess"))) {
                        DialogUtils.showError(this, "推荐人设置成功");
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_recommended);
        setTitleBarLeft(true, "推荐人设置");
        // Every method here uses customerInfo without a null check, so this must not return null.
        customerInfo = ((CustomApplication) getApplication()).getPolicyInfo();

        salesmanTypeInput = (InputView) findViewById(R.id.recommended_04_a_frv_a_righttext);
        referralCodeInput = (InputView) findViewById(R.id.recommended_04_a_frv_b_righttext);
        referralCodeInput.getEditText().setHint("推荐人代码/手机号");
        teamCodeInput = (InputView) findViewById(R.id.recommended_04_a_frv_c_righttext);
        identNumberInput = (InputView) findViewById(R.id.recommended_04_a_frv_d_righttext);
        jobNumInput = (InputView) findViewById(R.id.recommended_04_a_frv_e_righttext);
        nameInput = (InputView) findViewById(R.id.recommended_04_a_frv_f_righttext);
        sexInput = (InputView) findViewById(R.id.recommended_04_a_frv_g_righttext);
        departmentInput = (InputView) findViewById(R.id.recommended_04_a_frv_h_righttext);
        submitButton = (Button) findViewById(R.id.recommended_04_a_btn_ok);
        // Only the exact value "Y" counts as having a referrer. Anything else, including null,
        // shows the empty add form with just the type and code inputs.
        if ("Y".equals(customerInfo.getHaveSalesMan())) {
            fillFields();
        } else {
            teamCodeInput.setVisibility(View.GONE);
            identNumberInput.setVisibility(View.GONE);
            jobNumInput.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            sexInput.setVisibility(View.GONE);
            departmentInput.setVisibility(View.GONE);
            submitButton.setText("增加");
        }
        submitButton.setOnClickListener(new FundsRecommendedClick(this));
    }
}
