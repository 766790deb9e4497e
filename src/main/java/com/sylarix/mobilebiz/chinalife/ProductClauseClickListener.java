/*
 * Shared click handler for the product notice and clause views of AccidentStep1 that picks the
 * target screen by view id.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.BaseWebViewActivity;

class ProductClauseClickListener implements View.OnClickListener {

  final AccidentStep1 step;

  ProductClauseClickListener(AccidentStep1 step) {
    this.step = step;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    switch (v.getId()) {
      case R.id.BasicInfo_explanation: // 投保须知
        intent.setClass(step, AccidentExplain.class);
        // The zero-based productIndex is passed as a string.
        intent.putExtra("index", String.valueOf(step.productIndex));
        break;
      case R.id.BasicInfo_clause: // 保险条款
        intent.setClass(step, BaseWebViewActivity.class);
        intent.putExtra("title", "保险条款");
        intent.putExtra("rightButton", "完成");
        // Asset files are numbered from 1, so a productIndex of 0 opens accident_pro_1.htm.
        intent.putExtra("url", "file:///android_asset/accident/accident_pro_" + (step.productIndex + 1)
            + ".htm");
        break;
      // Only the two ids above set a target component on the intent.
      default:
        break;
    }
    step.startActivity(intent);
  }
}
