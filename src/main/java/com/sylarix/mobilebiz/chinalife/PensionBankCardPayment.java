/*
 * Lists payment branches received as a JSON array string in the "json" extra, parsing it in
 * onCreate into ImageBeans that ProductListAdapter draws. It sends no request; a parse failure is
 * printed and keeps whatever rows were added before it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobilebiz.chinalife.adapter.ProductListAdapter;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PensionBankCardPayment extends BaseActivity {

  private ArrayList<ImageBean> bankCards;
  private ProductListAdapter paymentAdapter;
  private RelativeLayout backLayout;

  private ListView paymentListView;

  private ImageBean selectedCard;
 

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewNoTitle(R.layout.activity_bankpaymentbranch);
    this.bankCards = new ArrayList<ImageBean>();
   
    String json = this.getIntent().getStringExtra("json");
    try {
      JSONArray data = new JSONArray(json);
      int size = (data == null ? 0 : data.length());
      this.bankCards.clear();
      for (int i = 0; i < size; i++) {
        ImageBean card = new ImageBean(); 
        JSONObject row = data.getJSONObject(i);
        // Slots Text2 branchname, Text3 channelid, Text7 and Text8 the limits match the card list;
        // Text13 holds banktype and Text12 bankrangen.
        card.setText2(row.optString("branchname"));  
        card.setText3(row.optString("channelid"));
        card.setText13(row.optString("banktype"));
        card.setText12(row.optString("bankrangen"));
        card.setText7(row.optString("singleone"));
        card.setText8(row.optString("singleday")); 
        
        bankCards.add(card);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    this.paymentListView = (ListView) findViewById(R.id.list_banknone);
    // The adapter is built after parsing, so it starts with the full list.
    this.paymentAdapter = new ProductListAdapter(this, bankCards);
    this.paymentListView.setAdapter(paymentAdapter);
    paymentAdapter.notifyDataSetChanged();
    
    this.backLayout = (RelativeLayout) findViewById(R.id.layout_icon_close);
    this.backLayout.setOnClickListener(new PensionBankCardPaymentCloseListener(this));
  }

}
