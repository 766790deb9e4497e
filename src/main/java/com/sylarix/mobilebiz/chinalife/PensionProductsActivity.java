/*
 * Shows the list of pension products and opens the detail screen for the chosen one. onCreate sets
 * up a list with pull-to-refresh and load-more turned off, then sends request 0. Its reply's
 * "assetslist" array is mapped into PensionProductInfo objects and appended to the list that the
 * adapter draws from. Any other request id is treated as a detail reply, and the product at
 * selectedPosition goes, with that reply's JSON, to PensionFinanceActivity. openAccount starts
 * AccidentLogin for a result; a successful return while the application holds a customer opens
 * PensionProductsLogin and closes this screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.XListView;
import com.sylarix.mobilebiz.chinalife.adapter.PensionProductAdapter;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;
import com.calnenix.mobile.analytics.g;
import com.calnenix.mobile.analytics.n;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PensionProductsActivity extends BaseActivity {
	private PensionProductAdapter adapter;
	private XListView listView;
	/**
	 * The same code 100 starts both AccidentLogin and PensionFinanceActivity, so a RESULT_OK from
	 * either passes the check in onActivityResult.
	 */
	private final int requestCode = 100;
	private ArrayList<PensionProductInfo> products;

	public PensionProductsActivity() {
		// Created in the constructor so it already exists when the adapter is built in onCreate;
		// the adapter and the reply handler share this one list.
		products = new ArrayList<PensionProductInfo>(); 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		n.a(this);
		setContentViewNoTitle(R.layout.pension_products);
		ImageView leftButton = (ImageView) findViewById(R.id.left_button);
		leftButton.setOnClickListener(new FinishProductsListener(this));
        TextView title = (TextView) findViewById(R.id.account_title);
        title.setOnClickListener(new FinishProductsListener(this));
		listView = (XListView) findViewById(R.id.pension_product_list);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(itemClickListener);
		adapter = new PensionProductAdapter(this, products, 0); 
		listView.setAdapter(adapter);
		
		
		// Id 0 routes the reply to the list-building branch; the customer id is sent empty.
		runTableRequest(0, "BussiesAction", "productList", new String[][] { { "CustomerID", "" } });
	}
	
	public void openAccount(View v) {
		Intent intent = new Intent(this, AccidentLogin.class);
		intent.putExtra("leftButton", "leftButton");
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The parameter hides the field, so this.requestCode is the one that holds 100.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			CustomApplication application = (CustomApplication) getApplication();
			CustomerInfo policyInfo = application.getPolicyInfo();
			// Without a customer in the application, the result is ignored and this screen stays
			// open.
			if (policyInfo != null) {
				Intent intent = new Intent(this, PensionProductsLogin.class);
				startActivity(intent);
				this.finish();
			}
		}

	}

	/**
	 * Read when a detail reply arrives to pick the product, and it starts at 0; nothing in this
	 * class changes it.
	 */
	int selectedPosition = 0;

	AdapterView.OnItemClickListener itemClickListener = new ProductItemClickListener2(this);

	@Override
	public void onDataLoaded(int id, ApiResult result) {
		super.onDataLoaded(id, result);
		if (result.isSuccess()) {
			try {
				// 0: 产品列表；其他: 所选产品详情
				if (id == 0) {
					JSONObject jsonObject = result.getDataObject();
					// getJSONArray throws if the key is missing, and getJSONObject can throw
					// partway through the loop; the catch below then skips notifyDataSetChanged,
					// so items added before the failure are held but not yet redrawn.
					JSONArray jsonArray = jsonObject.getJSONArray("assetslist");
					int length = jsonArray == null ? 0 : jsonArray.length();
					for (int i = 0; i < length; i++) {
						jsonObject = jsonArray.getJSONObject(i);
						PensionProductInfo product = new PensionProductInfo();
						product.setProductField07(jsonObject.optString("risklevelname"));
						product.setProductField02(jsonObject.optString("fundname"));
						product.setProductField01(jsonObject.optString("fundcode"));
						product.setProductField19(jsonObject.optString("protypecode"));
						product.setProductField20(jsonObject.optString("protypename"));
						product.setProductField24(jsonObject.optString("iscurrency"));
						product.setProductField10(jsonObject.optString("periodtype"));
						product.setProductField12(jsonObject.optString("preincomerate"));
						product.setProductField04(jsonObject.optString("lifeCycle"));
						product.setProductField05(jsonObject.optString("initialPrice"));
						product.setProductField08(jsonObject.optString("signstatus"));
						product.setProductField09(jsonObject.optString("signstatusname"));
						product.setProductField16(jsonObject.optString("millionincome"));
						product.setProductField17(jsonObject.optString("sevendays"));
						product.setProductField14(jsonObject.optString("unitnet"));
						product.setProductField15(jsonObject.optString("navdate"));
						product.setProductField18(jsonObject.optString("iszx"));
						product.setProductField21(jsonObject.optString("isestablish"));
						product.setProductField22(jsonObject.optString("issale"));
						product.setProductField06(jsonObject.optString("risklevel"));
						product.setProductField23(jsonObject.optString("isreferral"));
						products.add(product);
					}
					adapter.notifyDataSetChanged();
				} else {
					// Looks up the product by position in the adapter, so selectedPosition must
					// match a row already loaded by the id 0 reply.
					PensionProductInfo product = (PensionProductInfo) adapter.getItem(selectedPosition);
					g.a(product.getProductField01());
					Intent intent = new Intent(this, PensionFinanceActivity.class);
					intent.putExtra("Productdetail", product);
					intent.putExtra("json", result.getDataObject().toString());
					// Started with requestCode 100, so a RESULT_OK from the detail screen also
					// runs the logged-in check in onActivityResult.
					startActivityForResult(intent, requestCode);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogUtils.showError(this, result.getMessage());
		}
	}
}
