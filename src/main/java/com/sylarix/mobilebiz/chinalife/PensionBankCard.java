/*
 * Lists the customer's linked bank cards and opens the details of a tapped card. Each onResume
 * sends the banklist request for the application's customer, so the list reloads whenever the
 * screen returns to the front, for example after a card is added. The reply refills the shared
 * bankCards list drawn by the ItemListAdapter, and a tap hands that row's ImageBean to
 * PensionBankCardInfo.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.adapter.ItemListAdapter;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  银行卡管理
 */
public class PensionBankCard extends BaseActivity implements AdapterView.OnItemClickListener {

  /**
   * Handed to the adapter in onCreate; it is cleared and refilled in place, so the adapter keeps
   * the same reference.
   */
  private ArrayList<ImageBean> bankCards = new ArrayList<ImageBean>();

  private ImageView backIcon;

  private RelativeLayout addLayout;

  private ItemListAdapter adapter;

  private ListView bankListView;

  private CustomerInfo customer;


  @Override
  public void onDataLoaded(int fid, ApiResult ret) {
    // Every reply is handled alike whatever fid it carries, since this screen sends only request
    // 0.
    super.onDataLoaded(fid, ret);
    if (!ret.isSuccess()) {
      DialogUtils.showError(this, ret.getError());
    } else {
      try {
        JSONArray data = ret.getData();
        int size = (data == null ? 0 : data.length());
        bankCards.clear(); 
        for (int i = 0; i < size; i++) {
          JSONObject item = data.getJSONObject(i);
          ImageBean imageBean = new ImageBean(); 
          // Columns go into numbered slots: Text1 bankcode, Text2 branchname, Text3 channelid,
          // Text7 and Text8 the single and daily limits, which PensionBankCardInfo reads back by
          // the same numbers.
          imageBean.setText1(item.optString("bankcode")); 
          imageBean.setText2(item.optString("branchname"));
          imageBean.setText5(item.optString("certificatetypename"));
          imageBean.setText3(item.optString("channelid"));  
          imageBean.setText4(item.optString("certificatetype"));
          imageBean.setText6(item.optString("certificateno"));   
          imageBean.setText7(item.optString("singleone")); 
          imageBean.setText8(item.optString("singleday")); 
          imageBean.setText9(item.optString("moneyaccount ")); 
          imageBean.setText10(item.optString("custfullname"));  
          imageBean.setText11(item.optString("transactionaccountid"));
          bankCards.add(imageBean);
         
        }
        // The list redraws only after this call.
        this.adapter.notifyDataSetChanged();
      } catch (Exception e) {
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewNoTitle(R.layout.activity_bankaccount);
    this.backIcon = (ImageView) findViewById(R.id.banknone);
    this.addLayout = (RelativeLayout) findViewById(R.id.layout_icon_close);

    this.addLayout.setOnClickListener(clickListener);
    this.backIcon.setOnClickListener(clickListener);
    this.bankListView = (ListView) findViewById(R.id.list_banknone);
    this.adapter = new ItemListAdapter(this, bankCards);
    this.bankListView.setAdapter(adapter);
    this.bankListView.setOnItemClickListener(this);
    customer = ((CustomApplication) getApplication()).getPolicyInfo();
  }
  /**
   * A field initializer runs during construction, so the listener exists before onCreate attaches
   * it to the add layout and the back icon.
   */
  View.OnClickListener clickListener = new PensionBankCardClickListener(this);
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
    Intent intent = new Intent(this, PensionBankCardInfo.class);
    // PensionBankCardInfo reads this extra with getSerializableExtra, so ImageBean has to stay
    // Serializable.
    intent.putExtra("bankcard", bankCards.get(index));
    startActivity(intent);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // customer is set in onCreate, which Android runs before onResume.
    this.runTableRequest(0, "PensionAction", "banklist", 
        new String[][] {new String[] {"CustomerID", customer.getCustomerId()}});
  }
}
