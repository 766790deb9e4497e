// Stand-in for the payment plugin's bound-card screen (the host of the in-tree BankCardAdapter).
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;

public class BankCardInfoActivity extends Activity {
}
