/*
 * Shows a declaration text chosen by the indexs extra, under the title from the title extra, with
 * a confirm button.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

public class AccidentStep4_1 extends BaseActivity {

    /**
     * Product row index: 10 and 9 select fixed texts, and any other value shows the data extra.
     */
    private int index;
    private TextView primaryText;
    private TextView secondaryText;

    @Override
    protected void onActionClick(int viewId) {
        // Action id 2 closes the screen without setting a result.
        if (viewId == 2) {
            this.finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.insure_step4_1);
        Intent intent = getIntent();
        index = intent.getIntExtra("indexs", 0);
        setTitleBarRightText(false, intent.getStringExtra("title"), "确定");
        primaryText = (TextView) findViewById(R.id.value1);
        secondaryText = (TextView) findViewById(R.id.value2);
        // Rows 10 and 9 use value1 and value2 respectively; Html.fromHtml renders the <B> part as
        // bold.
        if(index==10){
            primaryText.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.GONE);
            primaryText.setText(Html.fromHtml("保险人已将《样例承保机构机动车驾驶人员意外伤害保险（B）条款》的内容，<B>尤其是免除保险人责任、投保人及被保险人义务、赔偿处理的条款的内容和法律后果</B>，向本人进行了明确说明。本人对保险条款已认真阅读并充分理解；上述所填写的内容均属实，同意以此投保单作为订立保险合同的依据。"));
        }else if(index==9){
            primaryText.setVisibility(View.GONE);
            secondaryText.setVisibility(View.VISIBLE);
            secondaryText.setText(Html.fromHtml("保险人已将《样例承保机构家庭财产保险条款》内容，<B>尤其是免除保险人责任、投保人及被保险人义务、赔偿处理的条款的内容和法律后果</B>，向本人进行了明确说明。本人对保险条款已认真阅读并充分理解；上述所填写的内容均属实，同意以此投保单作为订立保险合同的依据。"));
        }else{
            primaryText.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.GONE);
            primaryText.setText(intent.getStringExtra("data"));
        }
    }
}
