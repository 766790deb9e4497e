/*
 * Dispatches clicks on AccidentLogin's menu and account views by view id. Some branches open
 * another activity, and some change AccidentLogin's layout flags and redraw. Others call
 * runTableRequest with a numeric request id, a service name, an action and key-value pairs.
 * Pension entries set pensionMenuIndex before calling checkPensionUser. Several branches hand off
 * to the helper listeners ContinueAnnuityListener, NewAnnuityListener, EditProfileListener and
 * ContextCallbackListener, which reach the activity through this listener's accidentLogin field.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.util.DialogUtils;
import com.daldetro.ebz.common.task.VerifyCodeTask;

class MenuClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    MenuClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // Ids that are not listed fall to the default case and do nothing.
        switch (view.getId()) {
            case R.id.tuijianren:
                com.calnenix.mobile.analytics.h.n();
                intent = new Intent(this.accidentLogin, FundsRecommended.class);
                this.accidentLogin.startActivity(intent);
                return;
            case R.id.img_password:
                intent = new Intent(this.accidentLogin, AccidentGetPwd.class);
                this.accidentLogin.startActivity(intent);
                return;
            // Takes AccidentLogin off the login layout; CancelClickListener later sets
            // isLoginLayout back to true.
            case R.id.img_username:
                this.accidentLogin.isLoginLayout = false;
                this.accidentLogin.refreshView();
                return;
            case R.id.menu_mytips:
                intent = new Intent(this.accidentLogin, PersonalInfo.class);
                this.accidentLogin.startActivity(intent);
                return;
            case R.id.menu_mytips2:
                intent = new Intent(this.accidentLogin, ClerkIntegration.class);
                intent.putExtra("isClerk", "N");
                this.accidentLogin.startActivity(intent);
                return;
            // Requests 10, 1 and 2 send only the current user's customer id, so currentUser must
            // be non-null for these three entries.
            case R.id.savecard_layout:
                this.accidentLogin.runTableRequest(10, "insure", "YZTLogin", new String[][]{new String[]{"CustomerID", this.accidentLogin.currentUser.getCustomerId()}});
                return;
            case R.id.menu_myorder:
                this.accidentLogin.runTableRequest(1, "insurecar", "getPayList", new String[][]{new String[]{"CustomerID", this.accidentLogin.currentUser.getCustomerId()}});
                return;
            case R.id.menu_myorder2:
                this.accidentLogin.runTableRequest(2, "insurecar", "getNoPayList", new String[][]{new String[]{"CustomerID", this.accidentLogin.currentUser.getCustomerId()}});
                return;
            case R.id.baodan_layout:
                com.calnenix.mobile.analytics.h.d();
                this.accidentLogin.startActivity(new Intent(this.accidentLogin, MyGeneralInsurancePolicy.class));
                return;
            // When currentUser is set, loginName and loginPassword are replaced by the policy
            // info's session token and app version. Otherwise VerifyCodeTask gets whatever values
            // the two fields already hold.
            case R.id.menu_lifepay:
                this.accidentLogin.readScreenMetrics();
                if (this.accidentLogin.currentUser != null) {
                    this.accidentLogin.loginName = ((CustomApplication) this.accidentLogin.getApplication()).getPolicyInfo().getSessionToken();
                    this.accidentLogin.loginPassword = ((CustomApplication) this.accidentLogin.getApplication()).getPolicyInfo().getAppVersion();
                }
                new VerifyCodeTask(this.accidentLogin.loginName, this.accidentLogin.loginPassword, this.accidentLogin, new ContextCallbackListener(this)).execute(new String[]{""});
                return;
            // Without policy info, the annuity flow starts fresh at AnnuityEStep1. With it, a
            // confirm dialog offers to continue as the logged-in user or to start anew.
            case R.id.menu_mypensionplan:
                if (((CustomApplication) this.accidentLogin.getApplication()).getPolicyInfo() == null) {
                    com.calnenix.mobile.analytics.h.f();
                    intent = new Intent(this.accidentLogin, AnnuityEStep1.class);
                    this.accidentLogin.startActivity(intent);
                    return;
                } else {
                    DialogUtils.showConfirmCancel(this.accidentLogin, "个人用户已登录，是否直接进入?", new ContinueAnnuityListener(this), new NewAnnuityListener(this));
                    return;
                }
            case R.id.menu_country_tran:
                // pensionMenuIndex tells checkPensionUser which pension screen to open next, using
                // values 1 to 5.
                this.accidentLogin.pensionMenuIndex = 1;
                this.accidentLogin.checkPensionUser();
                return;
            // The numbers do not follow the case order: menu_myorder3 sets 3 and
            // menu_pension_change_psd sets 2.
            case R.id.menu_myorder3:
                this.accidentLogin.pensionMenuIndex = 3;
                this.accidentLogin.checkPensionUser();
                return;
            case R.id.menu_pension_change_psd:
                this.accidentLogin.pensionMenuIndex = 2;
                this.accidentLogin.checkPensionUser();
                return;
            case R.id.menu_bank_card:
                this.accidentLogin.pensionMenuIndex = 4;
                this.accidentLogin.checkPensionUser();
                return;
            case R.id.menu_mypensioninfo:
                this.accidentLogin.pensionMenuIndex = 5;
                this.accidentLogin.checkPensionUser();
                return;
            // Request 7 asks PensionAction for branchList with an empty parameter table.
            case R.id.accident_login:
                this.accidentLogin.runTableRequest(7, "PensionAction", "branchList", new String[0][]);
                return;
            case R.id.menu_mycarinfo:
                this.accidentLogin.initViews();
                return;
            // Only an elementFull of "0" runs the query. Any other value, null included, shows the
            // prompt whose confirm button opens PersonalInfoChange.
            case R.id.fund_query:
                if ("0".equals(this.accidentLogin.currentUser.getElementFull())) {
                    new Intent(this.accidentLogin, FundDetail.class);
                    // Maps the certificate type to the Type parameter: "01" to "0", "07" or "08"
                    // to "1", "04" to "2", "05" to "3", "02" to "5", and anything else, null
                    // included, to "7". For example, a type of "08" sends "1".
                    String fundType = "01".equals(this.accidentLogin.currentUser.getCertificateType()) ? "0" : ("07".equals(this.accidentLogin.currentUser.getCertificateType()) || "08".equals(this.accidentLogin.currentUser.getCertificateType())) ? "1" : "04".equals(this.accidentLogin.currentUser.getCertificateType()) ? "2" : "05".equals(this.accidentLogin.currentUser.getCertificateType()) ? "3" : "02".equals(this.accidentLogin.currentUser.getCertificateType()) ? "5" : "7";
                    // Request 15 sends that type together with the user's id number, name and
                    // birthdate, plus a fixed Network value of "0".
                    this.accidentLogin.runTableRequest(15, "FundAction", "getFundUrl", new String[][]{new String[]{"Type", fundType}, new String[]{"Num", this.accidentLogin.currentUser.getIdNo()}, new String[]{"Name", this.accidentLogin.currentUser.getName()}, new String[]{"Birthday", this.accidentLogin.currentUser.getBirthdate()}, new String[]{"Network", "0"}});
                    return;
                } else {
                    DialogUtils.showConfirm(this.accidentLogin, "请先完善个人资料", new EditProfileListener(this));
                    return;
                }
            default:
                return;
        }
    }
}
