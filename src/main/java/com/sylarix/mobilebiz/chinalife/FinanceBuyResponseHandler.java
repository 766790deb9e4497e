/*
 * Handles the reply to the buy-now request of PensionFinanceActivity, choosing the next step by
 * the response flag. "Y" opens PensionFinaceBuy directly; "YB" to "YF" each show a dialog whose
 * listener leads to account opening, card binding, risk evaluation, password binding or a
 * confirmed purchase. Those listeners read the screen back through the activity field, so it stays
 * package-visible.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

/**
 * 立即购买返回处理
 */
class FinanceBuyResponseHandler extends BaseHttpCallback {
    final PensionFinanceActivity activity;

    FinanceBuyResponseHandler(PensionFinanceActivity pensionFinanceActivity, Context context) {
        super(context);
        activity = pensionFinanceActivity;
    }

    public void onSuccess(Object obj, ApiResult response) {
        super.onSuccess(obj, response);
        if ("Y".equals(response.getFlag())) {
            com.calnenix.mobile.analytics.g.buy();
            Intent intent = new Intent(activity, PensionFinaceBuy.class);
            intent.putExtra("productItem", activity.productItemType);
            intent.putExtra("Productdetail", activity.productInfo);
            // The response data goes along as JSON text, the same extra that ResultBuyListener
            // sets when buying from the evaluation result.
            intent.putExtra("JSON", response.getDataObject().toString());
            activity.startActivity(intent);
        } else if ("YB".equals(response.getFlag())) {
            DialogUtils.showConfirm(activity, "为方便购买个人养老保障产品，请您完善以下信息。", new BuyOpenAccountListener(this));
        } else if ("YC".equals(response.getFlag())) {
            DialogUtils.showConfirm(activity, "您还没有关联银行卡，请先关联银行卡。", new BuyAddBankCardListener(this));
        } else if ("YD".equals(response.getFlag())) {
            DialogUtils.showConfirm(activity, "您还没有做过风险测评，请先做风险测评。", new BuyEvaluateListener(this));
        } else if ("YE".equals(response.getFlag())) {
            DialogUtils.showConfirm(activity, "您已在示例金融机构个人养老保障产品直销平台注册，请在此输入您的交易密码以完成用户绑定。", new TradePasswordBindClick(this));
        } else if ("YF".equals(response.getFlag())) {
            // Only the "是" listener receives the response; the "否" listener gets just this
            // handler.
            DialogUtils.showTwoButtonDialog(activity, "您的风险等级低于产品风险等级，是否继续购买？",
                    "是", "否", new BuyProductClickListener(this, response), new ProductNoOpClickListener(this));
        } else {
            // Any other flag, null included, ends here with no further step.
            return;
        }
    }
}
