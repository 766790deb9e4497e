/*
 * Handles a tap on an order row's cancel label by opening a confirmation dialog that lists the
 * cancellation terms. Confirming hands the stored row position to a ConfirmCancelListener, and
 * declining goes to an EmptyClickListener.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class CancelClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    private final int position;

    CancelClickListener(OrderListAdapter orderListAdapter, int i) {
        super();
        owner = orderListAdapter;
        position  = i;
    }

    public void onClick(View view) {
        DialogUtils.showConfirmCancel(owner.context, "    1.撤单后，资金将于两个工作日内退还至您的付款账户，请注意查收。\n" +
        		"  2.交易日当日15:00前允许撤销当日提交的业务申请，15:00后将不允许撤单；交易日当日15:00后或" +
        		"非交易日提交的业务申请自动记作下一交易日的申请，在下一交易日15:00前允许撤单。\n" +
        		"3.我公司有权根据实际销售情况提前终止产品认购，终止认购后，将不允许撤单。",
        		new ConfirmCancelListener(this, position), new EmptyClickListener(this));
    }
}
