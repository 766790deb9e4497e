// Stand-in for the payment plugin's supported-cards screen.
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;

public class SupportCardActivity extends Activity {
}
