/*
 * Drives the payment step of an insurance order by chaining numbered requests. A tap runs request
 * 2, whose returned data is handed to an external payment plugin activity. The plugin's reply
 * arrives in onNewIntent as XML. A respCode of 0000 stores a pay flag and runs request 3. The
 * result of request 3 clears the flag and either shows a confirm dialog or opens InsureStep8.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class CheungStep4 extends BaseActivity {

	/**
	 * Preference key that holds FLAG_YES between a 0000 plugin reply and the parsed result of
	 * request 3.
	 */
	public static final String PAY_FLAG_KEY = "pay_flag";
	public static final String PAY_COMCODE = "pay_comcode";
	public static final String PAY_PLUGIN_CMD = "cmd_pay_plugin";
	public static final String USER_PLUGIN_CMD = "cmd_user_plugin";
	public static final String FLAG_YES ="1";
	public static final String FLAG_NO ="0";

	protected BizPreferences dataStore;
	CarInsuranceInfo insureBean;
	private String serialNoPay ,orderNo;
	/**
	 * Both dialog buttons in the request 1 and "YN" cases share these listeners.
	 */
	View.OnClickListener retryClickListener = new Step4ConfirmClickListener(this);
	DialogInterface.OnClickListener dialogClickListener = new Step4DialogListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cheung_step4);
		dataStore = new BizPreferences((CustomApplication) getApplication());
		setTitleText("支付方式");

		
	}
	
	
	private void initViews() {		
		runTableRequest(3,"xninsure", "getXNOrderID", new String[][]{{"SerialNoPay",serialNoPay}});
	}

	//组织java端调用客户端插件代码
	private void toPay(String xmlStr){
		
		// The package comes from this class at runtime, so the plugin activity must be bundled in
		// the same application package.
		ComponentName compn = new ComponentName(getClass().getPackage().getName(),"com.unionpay.upomp.lthj.plugin.ui.MainActivity");
		Intent mIntent = new Intent();
		mIntent.setComponent(compn);
		mIntent.putExtra("action_cmd", PAY_PLUGIN_CMD);//内部固定
		Bundle bundle = new Bundle();
		// The plugin receives the server response as raw bytes under "xml", encoded with the
		// platform default charset.
		bundle.putByteArray("xml",xmlStr.getBytes());
		bundle.putString("merchantPackageName", "CheungStepAfterPay");
		mIntent.putExtras(bundle);
		startActivity(mIntent);  
	}
	
	

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		
		// The flag is cleared whenever request 3 parses, before the success check, so a failed but
		// parsed result also removes it.
		if(requestId == 3 && result.isParsed())
		{
			dataStore.beginEdit();
			dataStore.remove(PAY_FLAG_KEY);
			dataStore.commit();
			

		}

		if(!result.isSuccess()){
			DialogUtils.showError(this,result.getError());
		}else{
			
			if(requestId ==1 )
			{
				String msg="尊贵的客户：系统暂时未能自动完成您的操作，本保险合同尚未成立。您的需求我们已经获悉，客服人员即将与您联系，或请拨打4000000000转2咨询，感谢你对示例保险公司的信赖！";
				DialogUtils.showConfirm(this,msg,retryClickListener);
			}
			else if(requestId == 2 )
			{
				toPay(result.getDataString());
				
			}
			else if(requestId == 3 )
			{
				String errorMsg = result.getFlag();

				// A flag such as "YNPlease retry" becomes "Please retry"; any other flag is
				// treated as completion.
				if(errorMsg.startsWith("YN")){
					errorMsg = errorMsg.substring(2);
					DialogUtils.showConfirmCancel(this, errorMsg, retryClickListener, retryClickListener);
				}else{

					//进入InsureStep8
					Intent year11Step8=new Intent(this,InsureStep8.class);
					// Assumes the data object is non-null on success; otherwise toString throws.
					year11Step8.putExtra("json",result.getDataObject().toString());
					startActivity(year11Step8);
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("InsureStep7","------------支付返回-------------");
		Bundle bundle = intent.getExtras();
		
		// A plugin reply with no extras is reported as an empty response instead of being parsed.
		if (null != bundle) 
		{
			try
			{
				byte[] xmlCode = bundle.getByteArray("xml");
				Log.d("InsureStep7",new String(xmlCode));
				StringReader sr = new StringReader(new String(xmlCode));
				// Input without an XML declaration is ignored silently: no flag and no dialog.
				if(new String(xmlCode).startsWith("<?xml")){
					
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();  
		            DocumentBuilder builder = factory.newDocumentBuilder();  
		            org.w3c.dom.Document document = builder.parse(new InputSource(sr));  
					// A missing respCode element or empty text node throws, and the catch below
					// reports it as a parse failure.
					String respCode = document.getElementsByTagName("respCode").item(0).getFirstChild().getNodeValue();  
					
				
					// Any code other than 0000 leaves the flag untouched and starts no follow-up
					// request.
					if("0000".equals(respCode))
					{
						dataStore.beginEdit();
						dataStore.putString(PAY_FLAG_KEY, FLAG_YES);
						dataStore.commit();
						
						initViews();
						
		
					}
				}
			} catch(Exception e)
			{
				DialogUtils.showError(this,"解析xml失败！");
			}
		}else{
			DialogUtils.showError(this,"银联返回xml为空！");
		}		
	}


	public void toPay(View v){

		// Sends no parameters; the order data needed by toPay comes back in the request 2
		// response.
		runTableRequest(2,"xninsure", "getXNOrderID", new String[][]{});
		
	}
	
	
	

}
