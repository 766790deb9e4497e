/*
 * Boots the app process: when Android creates the Application, onCreate hands it to start. start
 * stores the application-wide context in a static field and fills a fresh list with the class-name
 * strings of the app's screens. It then resets the startup stage counter, initializes AppContext
 * with the same context and installs a CrashHandler as the default handler for uncaught
 * exceptions. Last, it asks AppPrefs about two city tables and launches a CityDataImportTask if
 * either check is false. The other members are process-wide static values that other code reads
 * directly, plus one ProgressDialog slot held on the Application instance.
 */
package com.daldetro.ebz.common.app;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.daldetro.ebz.common.ui.UnderWayActivity;
import com.daldetro.ebz.task.CityDataImportTask;
import com.daldetro.ebz.ui.branch.FengongsiApplicationActivity;
import com.daldetro.ebz.ui.branch.FengongsiChannelActivity;
import com.daldetro.ebz.ui.call.PhoneCallActivity;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargFail;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargSucess;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepTwoActivity;
import com.daldetro.ebz.ui.claim.ClaimAccidentInfoActivity;
import com.daldetro.ebz.ui.claim.ClaimAccidentPersonInfoActivity;
import com.daldetro.ebz.ui.claim.ClaimActivityGroup;
import com.daldetro.ebz.ui.claim.ClaimAfterLoginByOpsnActviity;
import com.daldetro.ebz.ui.claim.ClaimDisposePathActivity;
import com.daldetro.ebz.ui.claim.ClaimFileUploadActivity;
import com.daldetro.ebz.ui.claim.ClaimInfoConfirmActivity;
import com.daldetro.ebz.ui.claim.ClaimInforQueryActivity;
import com.daldetro.ebz.ui.claim.ClaimMainActivity;
import com.daldetro.ebz.ui.claim.ClaimReportActivity;
import com.daldetro.ebz.ui.claim.ClaimReportDetailActivity;
import com.daldetro.ebz.ui.claim.ClaimReportFinishActivity;
import com.daldetro.ebz.ui.claim.ClaimReporterInfoActivity;
import com.daldetro.ebz.ui.claim.ClaimResultActiivty;
import com.daldetro.ebz.ui.claim.ClaimSearchAfterLoginActivity;
import com.daldetro.ebz.ui.claim.ClaimSearchBeforeLoginActivity;
import com.daldetro.ebz.ui.claim.ClaimServeActivity;
import com.daldetro.ebz.ui.claim.ClaimServeQueryActivity;
import com.daldetro.ebz.ui.claim.ClaimUpLoadActivity;
import com.daldetro.ebz.ui.claim.ClaimUploadBookActivity;
import com.daldetro.ebz.ui.claim.MyClaimServeActivity;
import com.daldetro.ebz.ui.claim.MyClaimServeListActivity;
import com.daldetro.ebz.ui.customer.BaiduMapViewActivity;
import com.daldetro.ebz.ui.customer.CustomerCenterActivity;
import com.daldetro.ebz.ui.customer.CustomerCenterCityActivity;
import com.daldetro.ebz.ui.customer.CustomerCenterDetailActivity;
import com.daldetro.ebz.ui.customer.CustomerCenterMapActivity;
import com.daldetro.ebz.ui.customer.MyMapViewActivity;
import com.daldetro.ebz.ui.gevey.AddBeneActivity;
import com.daldetro.ebz.ui.gevey.AddHolderActivity;
import com.daldetro.ebz.ui.gevey.AddInsuredActivity;
import com.daldetro.ebz.ui.gevey.CardClauseActivity;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;
import com.daldetro.ebz.ui.gevey.CardStepThreeActivity;
import com.daldetro.ebz.ui.gevey.CardStepTwoActivity;
import com.daldetro.ebz.ui.knowledge.InsureKnowLedageAnsweraActivity;
import com.daldetro.ebz.ui.knowledge.InsureKnowLedgeActivity;
import com.daldetro.ebz.ui.loginandregister.EclientTreatyActivity;
import com.daldetro.ebz.ui.loginandregister.FindPwdByPolicyActivity;
import com.daldetro.ebz.ui.loginandregister.FindUserNameActivity;
import com.daldetro.ebz.ui.loginandregister.FindUserPwdActivity;
import com.daldetro.ebz.ui.loginandregister.FindUserPwdManagerActivity;
import com.daldetro.ebz.ui.loginandregister.LoginActivity;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.loginandregister.NewEclientTreatyActivity;
import com.daldetro.ebz.ui.loginandregister.NewFindUserPwdActivity;
import com.daldetro.ebz.ui.loginandregister.NewFindUserPwdThreeActivity;
import com.daldetro.ebz.ui.loginandregister.NewFindUserPwdTwoActivity;
import com.daldetro.ebz.ui.loginandregister.RegisterActivity;
import com.daldetro.ebz.ui.loginandregister.RegisterStepOneActivity;
import com.daldetro.ebz.ui.mianlogin.HonglitipAcitvity;
import com.daldetro.ebz.ui.mianlogin.MianHuankuanStepOneActivity;
import com.daldetro.ebz.ui.mianlogin.MianLoginActivity;
import com.daldetro.ebz.ui.mianlogin.MianPolicyDetail;
import com.daldetro.ebz.ui.mianlogin.MianPolicyDetailCodeActivity;
import com.daldetro.ebz.ui.mianlogin.MianPolicyDetailMessageActivity;
import com.daldetro.ebz.ui.mianlogin.MianPolicyMtnHldCustInfoCodeActivity;
import com.daldetro.ebz.ui.mianlogin.MianPolicyMtnHldCustInfoStepOneActivity;
import com.daldetro.ebz.ui.mianlogin.MiancheckpolicyActivity;
import com.daldetro.ebz.ui.mianlogin.MianlinkmanActivity;
import com.daldetro.ebz.ui.mianlogin.MianlinkmaninfoActivity;
import com.daldetro.ebz.ui.mianlogin.MianlinkmaninfoCodeActivity;
import com.daldetro.ebz.ui.mianlogin.MianpolicybaseinfoActivity;
import com.daldetro.ebz.ui.mianlogin.ModifyDeviceIdMobileCodeActivity;
import com.daldetro.ebz.ui.news.CompanyNewsActivity;
import com.daldetro.ebz.ui.news.CompanyReadNewsActivity;
import com.daldetro.ebz.ui.nserve.CityListActivity;
import com.daldetro.ebz.ui.nserve.OneAddnActivity;
import com.daldetro.ebz.ui.nserve.OneAddnMessageActivity;
import com.daldetro.ebz.ui.nserve.OneAddnReadActivity;
import com.daldetro.ebz.ui.policy.PolicyAccountInfoActivity;
import com.daldetro.ebz.ui.policy.PolicyAcctTableActivity;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.policy.PolicyAddActivity;
import com.daldetro.ebz.ui.policy.PolicyAddStepTwoActivity;
import com.daldetro.ebz.ui.policy.PolicyAddedPolicys;
import com.daldetro.ebz.ui.policy.PolicyApplyInfoActivity;
import com.daldetro.ebz.ui.policy.PolicyBeneficiarysActivity;
import com.daldetro.ebz.ui.policy.PolicyBindingActivity;
import com.daldetro.ebz.ui.policy.PolicyChangeMtnMafpTypeActivity;
import com.daldetro.ebz.ui.policy.PolicyDealInfoActivity;
import com.daldetro.ebz.ui.policy.PolicyDetail;
import com.daldetro.ebz.ui.policy.PolicyDetailEInfoActivity;
import com.daldetro.ebz.ui.policy.PolicyDetailMessageActivity;
import com.daldetro.ebz.ui.policy.PolicyDetailTypeBonusActivity;
import com.daldetro.ebz.ui.policy.PolicyFlowInfoActivity;
import com.daldetro.ebz.ui.policy.PolicyHistoryActivity;
import com.daldetro.ebz.ui.policy.PolicyInsuredsActivity;
import com.daldetro.ebz.ui.policy.PolicyJiaoFeiPinCiCodeActivity;
import com.daldetro.ebz.ui.policy.PolicyLinkmanChangeActivity;
import com.daldetro.ebz.ui.policy.PolicyLinkmanChange_YiZhangTongActivity;
import com.daldetro.ebz.ui.policy.PolicyLipeiHistoryActivity;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoCodeActivity;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepOneActivity;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepThreeActivity;
import com.daldetro.ebz.ui.policy.PolicyMtnMdfItrvlStep1Activity;
import com.daldetro.ebz.ui.policy.PolicyPaymentHistoryActivity;
import com.daldetro.ebz.ui.policy.PolicyQueryMioLogActivity;
import com.daldetro.ebz.ui.policy.PolicyToulianActivity;
import com.daldetro.ebz.ui.policy.PolicyToulianStatementActivity;
import com.daldetro.ebz.ui.policy.PolicyWanNengActivity;
import com.daldetro.ebz.ui.policy.PolicyWannengAccountActivity;
import com.daldetro.ebz.ui.policy.binding.PolicyAllBindingActivity;
import com.daldetro.ebz.ui.policy.binding.PolicyOperationActivity;
import com.daldetro.ebz.ui.policy.binding.PolicyTabBindingActivity;
import com.daldetro.ebz.ui.policy.binding.PolicyTabDelActivity;
import com.daldetro.ebz.ui.policy.binding.TestCodePolicyActivity;
import com.daldetro.ebz.ui.policy.binding.TestCodePolicyActivity2;
import com.daldetro.ebz.ui.policy.binding.TestCodeRemoveActivity;
import com.daldetro.ebz.ui.policy.change.NoticeImpowerActivity;
import com.daldetro.ebz.ui.policy.change.NoticeQuestionnaireActivity;
import com.daldetro.ebz.ui.policy.change.PolicyAccountManageActivity;
import com.daldetro.ebz.ui.policy.change.PolicyAccountManageChangeActivity;
import com.daldetro.ebz.ui.policy.change.PolicyAddedStopActivity;
import com.daldetro.ebz.ui.policy.change.PolicyBaoFeiDianjiaoCodeActivity;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;
import com.daldetro.ebz.ui.policy.change.PolicyContractRecoverActivity;
import com.daldetro.ebz.ui.policy.change.PolicyContractRecoverOptionActivity;
import com.daldetro.ebz.ui.policy.change.PolicyHongliActivity;
import com.daldetro.ebz.ui.policy.change.PolicyHongliHistoryActivity;
import com.daldetro.ebz.ui.policy.change.PolicyHongliQueryActivity;
import com.daldetro.ebz.ui.policy.change.PolicyHongliTongzhishuActivity;
import com.daldetro.ebz.ui.policy.change.PolicyLoseActivity;
import com.daldetro.ebz.ui.policy.change.PolicyPersonalHongliActivity;
import com.daldetro.ebz.ui.policy.change.PolicyShortRenewActivity;
import com.daldetro.ebz.ui.policy.change.PolicySucceedActivity;
import com.daldetro.ebz.ui.policy.change.PolicyWannengActivity;
import com.daldetro.ebz.ui.policy.change.PolicyWannengBufenLingquActivity;
import com.daldetro.ebz.ui.policy.change.PolicyWannengBufenLingquListActivity;
import com.daldetro.ebz.ui.policy.change.PolicyWannengQueryActivity;
import com.daldetro.ebz.ui.policy.change.PolicyWannengQueryListActivity;
import com.daldetro.ebz.ui.policy.change.TestCodeChangeActivity;
import com.daldetro.ebz.ui.policy.change.TestCodeMangeActivity;
import com.daldetro.ebz.ui.policy.charge.FanxiqianCheckActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyBankAuthorizationBookActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyBorrowTrialActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeSortActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyEditBankInfoActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyJieKuanActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyMtnManQieaActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyMtnSucceedActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyNoticeActivity;
import com.daldetro.ebz.ui.policy.charge.TestCodeChargeActivity;
import com.daldetro.ebz.ui.policy.lipeibaoan.PolicyLipeibaoanWebActivity;
import com.daldetro.ebz.ui.twodimensioncode.TwoDimensionCode;
import com.daldetro.ebz.ui.twodimensioncode.TwoDimensionView;
import com.daldetro.ebz.ui.usersettings.BankAccountActivity;
import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;
import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationChoiceActivity;
import com.daldetro.ebz.ui.usersettings.ModifyUserNameActivity;
import com.daldetro.ebz.ui.usersettings.ModifyUserPwdActivity;
import com.daldetro.ebz.ui.usersettings.RefereesSettingActivity;
import com.daldetro.ebz.ui.usersettings.TestCodeIdentityActivity;
import com.daldetro.ebz.ui.usersettings.UserInfoActivity;
import com.daldetro.ebz.ui.usersettings.UserMobileAmendActivity;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;
import com.daldetro.ebz.ui.usersettings.ValidateHasCustomerPwdActivity;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerActivity;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerDetail_001;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerDetail_002;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerDetail_003;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerDetail_004;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerDetail_005;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerDetail_00X_others;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerMoreAcitvity;
import com.daldetro.ebz.ui.welcome.AboutUsActivity;
import com.daldetro.ebz.ui.welcome.FlowActivity;
import com.daldetro.ebz.ui.welcome.MainActivity;
import com.daldetro.ebz.ui.welcome.MainActivityNew;
import com.daldetro.ebz.ui.welcome.MainActivityNew2;
import com.daldetro.ebz.ui.welcome.MoreAcitvity;
import com.daldetro.ebz.ui.welcome.StartingActivity;
import com.daldetro.ebz.ui.welcome.StartingGuideActivity;
import com.daldetro.ebz.ui.welcome.ToulanActivity;
import com.daldetro.ebz.ui.xinaccount.XinAccountMainActivity;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongActivity;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongXuqiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application subclass for the app, built on CustomApplication. Its static members live for
 * the whole process and are shared by every component without locking. The Android framework calls
 * onCreate on one instance.
 */
public class MyApplication extends com.sylarix.mobile.CustomApplication {

    /**
     * Public, mutable, process-wide counter starting at 0. Any component may write it, and no
     * synchronization guards it, so writers on different threads can overwrite each other.
     */
    public static int launchState = 0;

    /**
     * Starts at 0 when the class loads. Unlike startupStage, start does not reset it, so its value
     * carries across repeated start calls within one process.
     */
    public static int retryCount = 0;

    /**
     * Starts at 0, and start sets it back to 0 on every call. Code that advances it later
     * therefore always counts from zero after start runs.
     */
    public static int startupStage = 0;

    /**
     * Process-wide counter that starts at 0 when the class loads. start does not touch it.
     */
    public static int errorCount = 0;

    // 当前设备的SDK版本
    public static int sdkVersion = Integer.valueOf(Build.VERSION.SDK);

    /**
     * Held per Application instance, not statically, and null until setProgressDialog is called.
     */
    private ProgressDialog progressDialog;

    /**
     * Null until start runs, then holds the application context, which lives as long as the
     * process. Code reading this before start runs will get null.
     */
    public static Context appContext;

    /**
     * Starts at -1, a value that cannot be a valid zero-based index. start does not reset it,
     * unlike startupStage.
     */
    public static int defaultIndex = -1;

    private void resetState() {
    }

    private static void startBackgroundTask(Context context) {
        // Builds a new task object on every call and runs it at once. Calling this twice therefore
        // starts two separate imports, so start guards the call with the table checks.
        new CityDataImportTask(context).execute();
    }

    /*
     * 记录所有Activity的类名
     */
    private static void registerActivityNames() {
        // Each add stores the string from Class.toString, which for a class is "class " followed
        // by its fully qualified name, e.g. "class com.daldetro.ebz.ui.welcome.StartingActivity".
        // A lookup that compares against getName() results will not match without that prefix.
        // Entries keep this insertion order, and ArrayList does not reject duplicates. This method
        // assumes activityClassNames is already non-null, which start guarantees by creating it
        // first.
        activityClassNames.add(StartingActivity.class.toString());

        activityClassNames.add(StartingGuideActivity.class.toString());

        activityClassNames.add(AboutUsActivity.class.toString());

        activityClassNames.add(MainActivity.class.toString());

        activityClassNames.add(FlowActivity.class.toString());

        activityClassNames.add(ToulanActivity.class.toString());

        activityClassNames.add(LoginManagerActivityGroup.class.toString());

        activityClassNames.add(LoginActivity.class.toString());

        activityClassNames.add(RegisterActivity.class.toString());

        activityClassNames.add(InsureKnowLedageAnsweraActivity.class.toString());

        activityClassNames.add(InsureKnowLedgeActivity.class.toString());

        activityClassNames.add(CustomerCenterDetailActivity.class.toString());

        activityClassNames.add(OneAddnActivity.class.toString());

        activityClassNames.add(CityListActivity.class.toString());

        activityClassNames.add(OneAddnReadActivity.class.toString());

        activityClassNames.add(CompanyNewsActivity.class.toString());

        activityClassNames.add(CompanyReadNewsActivity.class.toString());

        activityClassNames.add(OneAddnMessageActivity.class.toString());

        activityClassNames.add(PhoneCallActivity.class.toString());

        activityClassNames.add(TwoDimensionCode.class.toString());

        activityClassNames.add(CustomerCenterCityActivity.class.toString());

        activityClassNames.add(CustomerCenterActivity.class.toString());

        activityClassNames.add(CustomerCenterMapActivity.class.toString());

        activityClassNames.add(MyMapViewActivity.class.toString());

        activityClassNames.add(AddInsuredActivity.class.toString());

        activityClassNames.add(CardStepThreeActivity.class.toString());

        activityClassNames.add(AddHolderActivity.class.toString());

        activityClassNames.add(AddBeneActivity.class.toString());

        activityClassNames.add(CardStepOneActivity.class.toString());

        activityClassNames.add(CardStepTwoActivity.class.toString());

        activityClassNames.add(PolicyActivity.class.toString());

        activityClassNames.add(PolicyAddActivity.class.toString());

        activityClassNames.add(PolicyAddStepTwoActivity.class.toString());

        activityClassNames.add(PolicyInsuredsActivity.class.toString());

        activityClassNames.add(PolicyDetailMessageActivity.class.toString());

        // Entries need not end in Activity. This one yields "class
        // com.daldetro.ebz.ui.policy.PolicyDetail", and nothing here checks the type of the class
        // literal.
        activityClassNames.add(PolicyDetail.class.toString());

        activityClassNames.add(CardClauseActivity.class.toString());

        activityClassNames.add(PolicyBeneficiarysActivity.class.toString());

        activityClassNames.add(PolicyAddedPolicys.class.toString());

        activityClassNames.add(PolicyQueryMioLogActivity.class.toString());

        activityClassNames.add(UserSettingsActivity.class.toString());

        activityClassNames.add(ModifyUserNameActivity.class.toString());

        activityClassNames.add(ModifyUserPwdActivity.class.toString());

        activityClassNames.add(PolicyDetailTypeBonusActivity.class.toString());

        activityClassNames.add(PolicyToulianActivity.class.toString());

        activityClassNames.add(PolicyAccountInfoActivity.class.toString());

        activityClassNames.add(FindUserNameActivity.class.toString());

        activityClassNames.add(FindUserPwdManagerActivity.class.toString());

        activityClassNames.add(FindUserPwdActivity.class.toString());

        activityClassNames.add(FindPwdByPolicyActivity.class.toString());

        activityClassNames.add(PolicyApplyInfoActivity.class.toString());

        activityClassNames.add(PolicyToulianStatementActivity.class.toString());

        activityClassNames.add(PolicyDealInfoActivity.class.toString());

        activityClassNames.add(PolicyFlowInfoActivity.class.toString());

        activityClassNames.add(PolicyChargeStepOneActivity.class.toString());

        activityClassNames.add(PolicyChargeStepTwoActivity.class.toString());

        activityClassNames.add(PolicyWanNengActivity.class.toString());

        activityClassNames.add(PolicyAcctTableActivity.class.toString());

        activityClassNames.add(ClaimMainActivity.class.toString());

        activityClassNames.add(ClaimReportActivity.class.toString());

        activityClassNames.add(ClaimSearchBeforeLoginActivity.class.toString());

        activityClassNames.add(ClaimSearchAfterLoginActivity.class.toString());

        activityClassNames.add(PolicyMtnHldCustInfoStepOneActivity.class.toString());

        activityClassNames.add(ClaimInforQueryActivity.class.toString());

        activityClassNames.add(ClaimAfterLoginByOpsnActviity.class.toString());

        activityClassNames.add(ClaimReporterInfoActivity.class.toString());

        activityClassNames.add(ClaimAccidentPersonInfoActivity.class.toString());

        activityClassNames.add(ClaimAccidentInfoActivity.class.toString());

        activityClassNames.add(ClaimInfoConfirmActivity.class.toString());

        activityClassNames.add(ClaimReportFinishActivity.class.toString());

        activityClassNames.add(ClaimFileUploadActivity.class.toString());

        activityClassNames.add(PolicyMtnHldCustInfoStepThreeActivity.class.toString());

        activityClassNames.add(PolicyChangeMtnMafpTypeActivity.class.toString());

        activityClassNames.add(PolicyMtnMdfItrvlStep1Activity.class.toString());

        activityClassNames.add(UserMobileAmendActivity.class.toString());

        activityClassNames.add(TwoDimensionView.class.toString());

        activityClassNames.add(PolicyChargeAboutActivity.class.toString());

        activityClassNames.add(PolicyChargeSortActivity.class.toString());

        activityClassNames.add(PolicyMtnSucceedActivity.class.toString());

        activityClassNames.add(UserInfoActivity.class.toString());

        activityClassNames.add(IdentityAuthenticationActivity.class.toString());

        activityClassNames.add(ClaimServeQueryActivity.class.toString());

        activityClassNames.add(ClaimReportDetailActivity.class.toString());

        activityClassNames.add(ClaimServeActivity.class.toString());

        activityClassNames.add(ClaimResultActiivty.class.toString());

        activityClassNames.add(ClaimDisposePathActivity.class.toString());

        activityClassNames.add(BankAccountActivity.class.toString());

        activityClassNames.add(PolicyAccountManageChangeActivity.class.toString());

        activityClassNames.add(PolicyAccountManageActivity.class.toString());

        activityClassNames.add(PolicyLoseActivity.class.toString());

        activityClassNames.add(PolicyAddedStopActivity.class.toString());

        activityClassNames.add(PolicyHongliActivity.class.toString());

        activityClassNames.add(PolicyPersonalHongliActivity.class.toString());

        activityClassNames.add(PolicyHongliTongzhishuActivity.class.toString());

        activityClassNames.add(PolicyHongliHistoryActivity.class.toString());

        activityClassNames.add(PolicyHongliQueryActivity.class.toString());

        activityClassNames.add(PolicyContractRecoverActivity.class.toString());

        activityClassNames.add(TestCodeChangeActivity.class.toString());

        activityClassNames.add(NoticeQuestionnaireActivity.class.toString());

        activityClassNames.add(NoticeImpowerActivity.class.toString());

        activityClassNames.add(ClaimUploadBookActivity.class.toString());

        activityClassNames.add(ClaimUpLoadActivity.class.toString());

        activityClassNames.add(PolicyBankAuthorizationBookActivity.class.toString());

        activityClassNames.add(RegisterStepOneActivity.class.toString());

        activityClassNames.add(PolicyNoticeActivity.class.toString());

        activityClassNames.add(PolicyBindingActivity.class.toString());

        // TestCodePolicyActivity2, added further down, is a separate class, so its string differs
        // and both entries coexist.
        activityClassNames.add(TestCodePolicyActivity.class.toString());

        activityClassNames.add(PolicyMtnHldCustInfoCodeActivity.class.toString());

        activityClassNames.add(EclientTreatyActivity.class.toString());

        activityClassNames.add(NewEclientTreatyActivity.class.toString());

        activityClassNames.add(TestCodeRemoveActivity.class.toString());

        activityClassNames.add(TestCodeIdentityActivity.class.toString());

        activityClassNames.add(ValidateHasCustomerPwdActivity.class.toString());

        activityClassNames.add(PolicyMtnManQieaActivity.class.toString());

        activityClassNames.add(PolicyJiaoFeiPinCiCodeActivity.class.toString());

        activityClassNames.add(PolicyBaoFeiDianjiaoCodeActivity.class.toString());

        activityClassNames.add(PolicyOperationActivity.class.toString());

        activityClassNames.add(PolicyTabBindingActivity.class.toString());

        activityClassNames.add(PolicyTabDelActivity.class.toString());

        activityClassNames.add(PolicyJieKuanActivity.class.toString());

        activityClassNames.add(TestCodeMangeActivity.class.toString());

        activityClassNames.add(PolicyAllBindingActivity.class.toString());

        activityClassNames.add(PolicyDetailEInfoActivity.class.toString());

        activityClassNames.add(UnderWayActivity.class.toString());

        activityClassNames.add(PolicyChangeActivity.class.toString());

        activityClassNames.add(TestCodeChargeActivity.class.toString());

        activityClassNames.add(PolicyEditBankInfoActivity.class.toString());

        activityClassNames.add(PolicySucceedActivity.class.toString());

        activityClassNames.add(PolicyContractRecoverOptionActivity.class.toString());

        activityClassNames.add(PolicyChargSucess.class.toString());

        activityClassNames.add(PolicyChargFail.class.toString());

        activityClassNames.add(PolicyLinkmanChangeActivity.class.toString());

        activityClassNames.add(ClaimActivityGroup.class.toString());

        activityClassNames.add(MyClaimServeActivity.class.toString());

        activityClassNames.add(MyClaimServeListActivity.class.toString());

        activityClassNames.add(MianLoginActivity.class.toString());

        activityClassNames.add(MianlinkmanActivity.class.toString());

        activityClassNames.add(MiancheckpolicyActivity.class.toString());

        activityClassNames.add(MianlinkmaninfoActivity.class.toString());

        activityClassNames.add(MianlinkmaninfoCodeActivity.class.toString());

        activityClassNames.add(MianpolicybaseinfoActivity.class.toString());

        activityClassNames.add(MianPolicyDetailCodeActivity.class.toString());

        activityClassNames.add(MianPolicyDetail.class.toString());

        activityClassNames.add(MianPolicyDetailMessageActivity.class.toString());

        activityClassNames.add(MianPolicyMtnHldCustInfoStepOneActivity.class.toString());

        activityClassNames.add(MianPolicyMtnHldCustInfoCodeActivity.class.toString());

        activityClassNames.add(NewFindUserPwdActivity.class.toString());

        activityClassNames.add(NewFindUserPwdTwoActivity.class.toString());

        activityClassNames.add(NewFindUserPwdThreeActivity.class.toString());

        activityClassNames.add(TestCodePolicyActivity2.class.toString());

        activityClassNames.add(RefereesSettingActivity.class.toString());

        activityClassNames.add(PolicyHistoryActivity.class.toString());

        activityClassNames.add(PolicyPaymentHistoryActivity.class.toString());

        activityClassNames.add(PolicyWannengAccountActivity.class.toString());

        activityClassNames.add(BaiduMapViewActivity.class.toString());

        activityClassNames.add(MianHuankuanStepOneActivity.class.toString());

        activityClassNames.add(MainActivityNew.class.toString());

        activityClassNames.add(MoreAcitvity.class.toString());

        activityClassNames.add(HelpCustomerActivity.class.toString());

        activityClassNames.add(HelpCustomerMoreAcitvity.class.toString());

        activityClassNames.add(HelpCustomerDetail_001.class.toString());

        activityClassNames.add(HelpCustomerDetail_002.class.toString());

        activityClassNames.add(HelpCustomerDetail_003.class.toString());

        activityClassNames.add(HelpCustomerDetail_004.class.toString());

        activityClassNames.add(HelpCustomerDetail_005.class.toString());

        // The underscores and mixed case are kept verbatim in the stored string, since toString
        // copies the declared name unchanged.
        activityClassNames.add(HelpCustomerDetail_00X_others.class.toString());

        activityClassNames.add(MainActivityNew2.class.toString());

        activityClassNames.add(HonglitipAcitvity.class.toString());

        activityClassNames.add(XinAccountMainActivity.class.toString());

        activityClassNames.add(PolicyLipeiHistoryActivity.class.toString());
        // The string keeps the lowercase first letter exactly as declared: "class
        // com.daldetro.ebz.ui.yizhangtong.loadYizhangTongActivity". A case-sensitive comparison
        // must use the same spelling.
        activityClassNames.add(loadYizhangTongActivity.class.toString());

        activityClassNames.add(PolicyLinkmanChange_YiZhangTongActivity.class.toString());

        activityClassNames.add(loadYizhangTongXuqiActivity.class.toString());

        activityClassNames.add(FanxiqianCheckActivity.class.toString());
        activityClassNames.add(FengongsiChannelActivity.class.toString());
        activityClassNames.add(FengongsiApplicationActivity.class.toString());
        activityClassNames.add(PolicyShortRenewActivity.class.toString());

        // This is not a duplicate of the PolicyWanNengActivity entry. This class lives in
        // com.daldetro.ebz.ui.policy.change and differs in case, so the two strings are different.
        activityClassNames.add(PolicyWannengActivity.class.toString());
        activityClassNames.add(PolicyWannengBufenLingquListActivity.class.toString());
        activityClassNames.add(PolicyWannengBufenLingquActivity.class.toString());
        activityClassNames.add(PolicyWannengQueryListActivity.class.toString());
        activityClassNames.add(PolicyWannengQueryActivity.class.toString());

        activityClassNames.add(PolicyLipeibaoanWebActivity.class.toString());

        activityClassNames.add(ModifyDeviceIdMobileCodeActivity.class.toString());

        activityClassNames.add(PolicyBorrowTrialActivity.class.toString());
        // The list is built only from these calls. A screen class not added here is absent from
        // activityClassNames, so a new screen that must appear in it needs its own add line.
        activityClassNames.add(IdentityAuthenticationChoiceActivity.class.toString());

    }

    // 记录注册的Activity类名
    public static List<String> activityClassNames;

    /**
     * Returns whatever was last stored through setProgressDialog, or null if nothing has been set
     * on this instance.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Only swaps the reference. It neither shows nor dismisses the new or the old dialog, so the
     * caller keeps control of each dialog's display.
     */
    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCreate() {
        // The superclass runs its own setup before start, so start runs after CustomApplication's
        // onCreate has returned.
        super.onCreate();
        // Passes this Application as the context. start then asks it for its application context,
        // so the static fields hold an application-scoped object.
        start(this);
    }

    /**
     * 启动工作；主程序的 Application (唯一的 Application) 在其 onCreate 中调用它
     */
    public static void start(Context context) {
        // Using getApplicationContext means that even if start is called with an Activity, the
        // static field holds the application context. This prevents that Activity from being kept
        // alive after it finishes.
        appContext = context.getApplicationContext();
        // A new list on each call means a second start does not stack duplicate names onto the old
        // ones. Code that kept a reference to the earlier list still sees that earlier list.
        activityClassNames = new ArrayList<String>();
        // This must come after the list is created. Calling it first would make the first add
        // throw a NullPointerException on a null list.
        registerActivityNames();
        startupStage = 0;
        // AppContext receives the same application context stored in appContext, so both point at
        // one object.
        AppContext.init(appContext);
        // Replaces the JVM-wide default handler. Any thread without its own handler now reports
        // uncaught exceptions to this CrashHandler. Exceptions thrown earlier in start still reach
        // the handler that was in place before, and each start call installs a fresh CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(appContext));

        // 城市数据表尚未建好时，在后台导入
        if (!AppPrefs.isCusCenterCityTableCreated() || !AppPrefs.isOneNCityTableCreated()) {
            // Passes the stored application context rather than the caller's context, so the task
            // never holds the Activity that may have called start.
            startBackgroundTask(appContext);
        }
    }
}
