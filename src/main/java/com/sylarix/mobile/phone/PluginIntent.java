/*
 * Exposes native actions to Cordova web pages. execute dispatches on the action name and the first
 * JSON argument to helpers that launch app activities, post HTTP requests, store payment results
 * or start a Weixin share. Navigation helpers build explicit Intents from the hosting activity.
 * Share data is kept in fields that shareToWeixin sets and that the dialog callback and
 * sendWebpageToWeixin read later, so shareToWeixin must run before any send. Network results come
 * back asynchronously through the CallbackContext handed over by execute.
 */
package com.sylarix.mobile.phone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.AccidentStep5;
import com.sylarix.mobilebiz.chinalife.ActivationCardLogin;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.InsureStep7;
import com.sylarix.mobilebiz.chinalife.LauncherTabHostActivity;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.widget.ChoiceCallback;
import com.sylarix.mobilebiz.chinalife.widget.DialogHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginIntent extends CordovaPlugin {

    /**
     * Used both to create and to register the API instance in shareToWeixin.
     */
    public static final String wxAppId = "YOUR_WECHAT_APP_ID";
    /**
     * Values assigned to req.scene; sendWebpageToWeixin picks session or timeline from its
     * boolean.
     */
    private static final int SCENE_SESSION = 0;
    private static final int SCENE_TIMELINE = 1;
    private static final int SCENE_FAVORITE = 2;
    /**
     * Created anew on each shareToWeixin call and dereferenced by sendWebpageToWeixin, so it is
     * null until a share has been started.
     */
    private IWXAPI wxApi;

    /**
     * Prefixes the current millisecond time with type, e.g. "webpage" at 1234 ms gives
     * "webpage1234"; a null type yields the time digits alone.
     */
    private String makeTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void finishActivity() {
        cordova.getActivity().finish();
    }

    /**
     * Launches ActivationCardLogin with a fixed title, index 1 and the card number and password as
     * string extras.
     */
    private void openActivationCard(String ActiveCardNo, String ActiveCardPWd) {
        Intent intent = new Intent(cordova.getActivity(), ActivationCardLogin.class);
        intent.putExtra("title", "激活卡激活");
        intent.putExtra("index", 1);
        intent.putExtra("ActiveCardNo", ActiveCardNo);
        intent.putExtra("ActiveCardPWd", ActiveCardPWd);
        cordova.getActivity().startActivity(intent);
    }

    /**
     * Brings LauncherTabHostActivity forward at index 2; CLEAR_TOP finishes activities stacked
     * above an existing instance, and NEW_TASK lets the start proceed from any context.
     */
    private void openRegisterPage(String mobile) {
        Intent intent = new Intent(cordova.getActivity(), LauncherTabHostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("index", 2);
        cordova.getActivity().startActivity(intent);
    }

    /**
     * Only InfoFlag "0" leads to AccidentStep5 with the proposal fields copied as string extras;
     * any other flag shows the Info text in an error dialog instead.
     */
    private void openNoCarInsure(JSONObject msg) {
        String ProposalNo = msg.optString("ProposalNo");
        if ("0".equals(msg.optString("InfoFlag"))) {
            Intent intent = new Intent(cordova.getActivity(), AccidentStep5.class);
            intent.putExtra("ProductCode", msg.optString("ProductCode"));
            intent.putExtra("NoCarID", msg.optString("NoCarID"));
            intent.putExtra("Premium", msg.optString("Premium"));
            intent.putExtra("Name", msg.optString("ProductName"));
            intent.putExtra("ProposalNo", ProposalNo);
            intent.putExtra("isDisplay", msg.optString("isDisplay"));
            intent.putExtra("idType", msg.optString("idType"));
            intent.putExtra("idNo", msg.optString("idNo"));
            intent.putExtra("AppPhone", msg.optString("AppPhone"));
            intent.putExtra("UserAccount", msg.optString("UserAccount"));
            intent.putExtra("Password", msg.optString("Password"));
            // The award extra is added only for a non-empty value, since "".endsWith(s) holds only
            // when s is empty; optString returns "" for a missing key.
            if (!"".endsWith(msg.optString("AwardsResultDesc"))) {
                intent.putExtra("AwardsResultDesc", msg.optString("AwardsResultDesc"));
            }
            cordova.getActivity().startActivity(intent);

        } else {
            DialogUtils.showError(cordova.getActivity(), msg.optString("Info"));
        }
    }

    /**
     * Same flags as openRegisterPage but no index extra; execute uses it as the fallback for
     * unrecognised BackType values.
     */
    private void back() {
        Intent intent = new Intent(cordova.getActivity(), LauncherTabHostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cordova.getActivity().startActivity(intent);
    }

    /**
     * Stores the share data and shows a choice dialog; the user's selection, not this call,
     * triggers the actual send.
     */
    private void shareToWeixin(final String webpageUrl, String shareTitle, final String shareDesc) {
        wxApi = WXAPIFactory.createWXAPI(cordova.getActivity(), wxAppId, false);

        // 将该app注册到微信
        wxApi.registerApp(wxAppId);

        // Kept in fields because the anonymous callback runs later and reads them through this
        // instance.
        shareUrl = webpageUrl;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;

        DialogHelper.showChoiceDialog(cordova.getActivity(), "分享到", new String[]{"微信"}, null,
                new ChoiceCallback() {
                    @Override
                    public void onClick(int which) {
                        // Index 0 sends to a chat session; index 1 sends to the timeline.
                        switch (which) {
                            case 0:
                                sendWebpageToWeixin(shareUrl, PluginIntent.this.shareTitle, false);
                                break;
                            case 1:
                                sendWebpageToWeixin(shareUrl, PluginIntent.this.shareTitle, true);
                                break;
                        }
                    }
                });

    }

    String shareUrl;
    String shareTitle = "";
    private String shareDesc;

    /**
     * Wraps the URL in a webpage object, adds the title, the stored shareDesc and the bundled
     * share drawable as thumbnail, then sends the request with a time-based transaction id.
     */
    private void sendWebpageToWeixin(String webpageUrl, String title, boolean isFriendCircle) {

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = shareDesc;
        Bitmap thumb = BitmapFactory.decodeResource(cordova.getActivity().getResources(),
                R.drawable.share);
        msg.setThumbImage(thumb);


        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = makeTransactionId("webpage");
        req.message = msg;
        // true maps to SCENE_TIMELINE (1), false to SCENE_SESSION (0).
        req.scene = isFriendCircle ? SCENE_TIMELINE : SCENE_SESSION;

        wxApi.sendReq(req);
    }

    /**
     * Copies the payment fields from the page's options onto the application's CarInsuranceInfo,
     * persists it, then opens InsureStep7; missing keys become empty strings through optString.
     */
    private void savePayInfo(JSONObject options) {
        String BzProposalNo = options.optString("BzProposalNo");
        String BusProposalNo = options.optString("BusProposalNo");
        String BookNo = options.optString("BookNo");
        String State = options.optString("State");
        String PayState = options.optString("PayState");
        String PayDate = options.optString("PayDate");
        String SumFeeInfo = options.optString("SumFeeInfo");

        CustomApplication customApplication = ((CustomApplication) cordova.getActivity().getApplication());
        CarInsuranceInfo customerInfo = customApplication.getCustomerInfo();
        // Existing customer info is updated in place; otherwise a new object is filled, saved and
        // then registered with setUserInfo.
        if (customerInfo != null) {
            customerInfo.setExtraValue(BzProposalNo);
            customerInfo.setExtraCode(BusProposalNo);
            customerInfo.setSellerType(BookNo);
            customerInfo.setBrandCode(State);
            customerInfo.setVehicleKind(PayDate);
            customerInfo.setPolicyDate(PayState);
            customerInfo.setOwnerCode(SumFeeInfo);

            // Save failures are only printed, so navigation to InsureStep7 still happens.
            try {
                customerInfo.savePolicy(cordova.getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CarInsuranceInfo userInfo = new CarInsuranceInfo();
            userInfo.setExtraValue(BzProposalNo);
            userInfo.setExtraCode(BusProposalNo);
            userInfo.setSellerType(BookNo);
            userInfo.setBrandCode(State);
            userInfo.setVehicleKind(PayDate);
            userInfo.setPolicyDate(PayState);
            userInfo.setOwnerCode(SumFeeInfo);

            try {
                userInfo.savePolicy(cordova.getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after savePolicy, so the object is registered even if saving threw.
            customApplication.setUserInfo(userInfo);
        }

        Intent intent = new Intent(cordova.getActivity(), InsureStep7.class);
        cordova.getActivity().startActivity(intent);
    }

    /**
     * Posts req through AppConfig and answers the page through callbackContext.success on both the
     * success and the failure path.
     */
    private void requestAsync(JSONObject req, final CallbackContext callbackContext) {
        AppConfig.post(
                cordova.getActivity(),
                req,
                new BaseHttpCallback(cordova.getActivity(), false) {

                    @Override
                    public void onSuccess(Object t, ApiResult apiResult) {
                        super.onSuccess(t, apiResult);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("Flag", apiResult.getFlag());
                            // Data prefers the parsed object; when getDataObject is null the raw
                            // getData value is sent instead.
                            jsonObject.put("Data", apiResult.getDataObject() == null ? apiResult.getData() : apiResult.getDataObject());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callbackContext.success(jsonObject);

                    }

                    @Override
                    public void onFailure(Object t, String strMsg) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Failures carry a Flag of "N#" plus the message, e.g. "N#timeout", so
                            // the page distinguishes them by Flag rather than by an error
                            // callback.
                            jsonObject.put("Flag", "N#" + strMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callbackContext.success(jsonObject);
                    }
                });
    }

    /**
     * Returns true for the four known actions and false otherwise, which Cordova reports as an
     * invalid action. args.getJSONObject(0) throws JSONException when the first argument is
     * missing or not an object.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
            throws JSONException {
        if (action.equals("back")) {
            JSONObject obj = args.getJSONObject(0);
            String BackType = obj.optString("BackType");
            // getJSONObject makes Info required for every back call, even backPage, which does not
            // read it.
            JSONObject Info = obj.getJSONObject("Info");
            System.out.println("H5**********" + BackType);
            if ("activeCardEntryPage".equals(BackType)) {
                openActivationCard(Info.optString("ActiveCardNo"), Info.optString("ActiveCardPWd"));
            } else if ("weixinShare".equals(BackType)) {
                shareToWeixin(Info.optString("WeixinShareURL"), Info.optString("WeixinShareTitle"), Info.optString("WeixinShareDesc"));
            } else if ("registPage".equals(BackType)) {
                openRegisterPage(Info.optString("Mobile"));
            } else if ("backPage".equals(BackType)) {
                finishActivity();
            } else {
                // Any other BackType, including an empty one, returns to the launcher tab host.
                back();
            }
            // The back, pay and noCarPay branches never call callbackContext; only asyn sends a
            // result to the page.
            return true;
        } else if (action.equals("asyn")) {
            requestAsync(args.getJSONObject(0), callbackContext);
            return true;
        } else if (action.equals("pay")) {
            savePayInfo(args.getJSONObject(0));
            return true;
        } else if (action.equals("noCarPay")) {
            openNoCarInsure(args.getJSONObject(0));
            return true;
        }
        return false;
    }
}
