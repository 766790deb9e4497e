/*
 * Shows one linked card's branch, limits and bank logo from the ImageBean passed as the "bankcard"
 * extra by the card list; it sends no request.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;

/**
 *  银行卡信息
 */
public class PensionBankCardInfo extends BaseActivity {
 
  private ImageBean bankCard;

  private TextView branchNameText;

  private TextView singleLimitText;

  private TextView dailyLimitText;

  private ImageView bankLogo;

  private TextView accountText;

  private TextView bankNameText;
 

  @Override
  protected void onCreate(Bundle savedInstanceState) { 
    super.onCreate(savedInstanceState);
    setContentViewNoTitle(R.layout.activity_bankaccountinfo);

    Intent intent = getIntent();
    // Slots follow the card list's mapping: Text2 branchname, Text1 bankcode, Text7 and Text8 the
    // single and daily limits, Text3 the channel id.
    this.bankCard = (ImageBean) intent.getSerializableExtra("bankcard");

    this.bankNameText = (TextView) findViewById(R.id.bankinfo_tv_name);
    this.branchNameText = (TextView) findViewById(R.id.bankinfo_tv_typename);
    this.singleLimitText = (TextView)findViewById(R.id.bankinfo_tv_singlepay);
    this.dailyLimitText = (TextView)findViewById(R.id.bankinfo_tv_singlepaydetail);
    this.accountText = (TextView) findViewById(R.id.bankinfo_tv_number);
    this.bankLogo = (ImageView) findViewById(R.id.bankinfo_img_banknamelogo);
    
     // bankNameText receives the branch name and branchNameText the card number.
     this.bankNameText.setText(this.bankCard.getText2());
     this.branchNameText.setText(this.bankCard.getText1());
     this.singleLimitText.setText(this.bankCard.getText7());
     this.dailyLimitText.setText(this.bankCard.getText8());
     // The channel id picks the logo shown.
     ImageBean.showStatusIcon(this, this.bankCard.getText3(), bankLogo);
    
     
    RelativeLayout cancel = (RelativeLayout) findViewById(R.id.layout_icon_close);
    cancel.setOnClickListener(new PensionBankCardInfoCloseListener(this));
  }
}
