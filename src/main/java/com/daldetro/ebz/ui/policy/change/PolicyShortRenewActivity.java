/*
 * Shows short-term policy renewal in a WebView. onCreate finds the policy by the "policyIndex"
 * extra in the session's primary policies. It then starts WeChatRenewalTask with the policy's
 * number and branch number, and the task's result goes to PolicyShortRenewUrlCallback.
 * setupWebView loads usr_string, so that field must hold the URL before it is called. An empty or
 * null list shows pmsg_02 and finishes instead.
 */
package com.daldetro.ebz.ui.policy.change;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.request.WeChatRenewalTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyShortRenewActivity extends SuperActivity {

  private Context context;
  private String[] renewalArgs;
  private PolicyContract policy;
  /**
   * URL that setupWebView logs and loads; nothing in this class assigns it.
   */
  String usr_string;

  private void loadRenewalInfo() {
    WeChatRenewalTask trSuccessfulRequest =
            new WeChatRenewalTask(new PolicyShortRenewUrlCallback(this), context);
    // Policy values passed to the task in order: getPolicyNo(), then getBranchNo().
    renewalArgs = new String[] {policy.getPolicyNo(), policy.getBranchNo()};
    trSuccessfulRequest.execute(renewalArgs);
  }

  @SuppressLint("NewApi")
  final void setupWebView() {
    WebView webView = (WebView) findViewById(R.id.web_view);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDefaultTextEncodingName("UTF-8");
    webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
    webSettings.setPluginState(WebSettings.PluginState.ON);
    webSettings.setAllowFileAccess(true); // 设置可以访问文件
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webSettings.setAllowFileAccess(true); // 设置可以访问文件
    webView.setWebChromeClient(new WebChromeClient());
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    Log.e("usr_string", usr_string);
    webView.loadUrl(usr_string);
    webView.setWebViewClient(new PolicyShortRenewWebViewClient(PolicyShortRenewActivity.this));

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_p_policywebview);
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    int policyIndex = intent.getIntExtra("policyIndex", -1);
    List<PolicyContract> policies = SessionData.getPrimaryPolicies();
    // Kept so that loadRenewalInfo can hand this activity to WeChatRenewalTask.
    context = this;
    // A null or empty list skips the request and closes the screen.
    if (policies != null && policies.size() > 0) {
      policy = policies.get(policyIndex);
      loadRenewalInfo();
    } else {
      ToastUtils.show(this, R.string.pmsg_02, ResultType.WRONG);
      finish();
    }
  }

}
