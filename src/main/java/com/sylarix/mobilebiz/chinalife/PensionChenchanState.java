/*
 * Shows the outcome of an order cancellation from the extras PensionChechan passes: isSuccess "Y"
 * with the reply JSON, fundname and applicationamount, or "N" with Error. onCreate binds the
 * header views first and then calls initViews, which fills them for whichever outcome arrived.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤单结果
 */
public class PensionChenchanState extends BaseActivity {

  private RelativeLayout resultLayout;

  private ImageView statusIcon;

  private TextView statusText;

  private TextView resultText;

  private TextView serialNoText;

  private TextView fundNameText;

  private TextView amountText;

  private TextView dateText;

  private LinearLayout headerLayout;


  /**
   * Needs resultLayout, statusIcon, statusText and resultText already bound by onCreate; the
   * detail views are looked up only on the success path, the only case where their block is
   * visible.
   */
  private void initViews() {
    Intent intent = getIntent();
    if ("Y".equals(intent.getStringExtra("isSuccess"))) {
      this.resultLayout.setVisibility(View.VISIBLE);

      this.serialNoText = (TextView) findViewById(R.id.chexiao_tv_fundcode);
      this.fundNameText = (TextView) findViewById(R.id.chexiao_tv_name);
      this.amountText = (TextView) findViewById(R.id.chexiao_tv_amount);
      this.dateText = (TextView) findViewById(R.id.chexiao_tv_datetime);

      try {
        // If the JSON string cannot be parsed, the error is printed and every setter in this block
        // is skipped, the status icon and title included.
        JSONObject data = new JSONObject(intent.getStringExtra("json"));

        this.statusIcon.setImageResource(R.drawable.icon_success);
        this.statusText.setText("撤单成功！");
        this.resultText.setText(data.optString("Result"));
        this.resultText.setBackgroundResource(R.drawable.bg_chexiao_succ);

        // Serial number, date and time come from the reply; fund name and amount come from the
        // extras PensionChechan copied from its own launch intent.
        this.serialNoText.setText(data.optString("appsheetserialno"));
        this.fundNameText.setText(intent.getStringExtra("fundname"));
        this.amountText.setText(intent.getStringExtra("applicationamount"));
        this.dateText.setText(data.optString("operdate") + " "
            + data.optString("opertime"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      // GONE hides the detail block and frees its space, leaving the icon, title and error text.
      this.resultLayout.setVisibility(View.GONE);

      this.statusIcon.setImageResource(R.drawable.icon_fail);
      this.statusText.setText("撤单失败!");
      this.resultText.setText(intent.getStringExtra("Error"));
      this.resultText.setBackgroundResource(R.drawable.bg_chexiao_fail);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentViewNoTitle(R.layout.activity_pension_chexiao_state);
    this.headerLayout = (LinearLayout) findViewById(R.id.chexiao_layout_title);
    this.resultLayout = (RelativeLayout) findViewById(R.id.layout_chexiao_detail);
    this.statusIcon = (ImageView) findViewById(R.id.chexiao_statusicon);
    this.statusText = (TextView) findViewById(R.id.chexiao_confirmcollect_tv_title);
    this.resultText = (TextView) findViewById(R.id.chexiao_typetitle);

    // Must follow the view lookups above, which initViews relies on.
    initViews();

    this.headerLayout.setOnClickListener(new PensionChenchanCloseListener(this));
  }
}
