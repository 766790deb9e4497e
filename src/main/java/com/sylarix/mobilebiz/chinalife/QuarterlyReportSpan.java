/*
 * Clickable span that opens the quarterly report page in BaseWebViewActivity with the left button
 * shown. It draws its text as a blue underlined link.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylarix.mobile.BaseWebViewActivity;

/**
 * 季度报告链接的span点击事件
 */
class QuarterlyReportSpan extends ClickableSpan {

  final AccidentStep1 step;

  QuarterlyReportSpan(AccidentStep1 step) {
    this.step = step;
  }

  @Override
  public void onClick(View v) {
    // 打开定期财务报告界面
    Intent intent = new Intent(step, BaseWebViewActivity.class);
    // The fixed page address passes through AppConfig.local before being used as the url.
    intent.putExtra("url", com.sylarix.mobile.net.AppConfig.local("http://www.insurer.example/IRchannel/http/gb2312/quarterly_reports_1.html"));
    intent.putExtra("showLeftButton", true);
    step.startActivity(intent);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // super runs first, so the blue colour and underline set after it override the default link
    // style.
    super.updateDrawState(ds);
    ds.setColor(Color.BLUE);
    ds.setUnderlineText(true);
  }
}
