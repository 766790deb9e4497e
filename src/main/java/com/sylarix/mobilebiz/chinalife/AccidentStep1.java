/*
 * Shows the first step of buying an accident policy. onCreate looks up the chosen product row in
 * CardListLoader.products by the Index extra, fills the header, image, terms and hint views, and
 * then calls requestQuote. The quote reply comes back in onDataLoaded, which rebuilds the static
 * quoteTable (also held as quoteRows) and gives both tile lists new adapters. Any other successful
 * reply opens AccidentStep2 with the index, the request id and the ActionsId saved from the quote.
 * The share action sends the product's link to WeChat through wxApi, which onCreate creates and
 * registers.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.widget.DialogHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccidentStep1 extends BaseActivity {

	private static final int STATUS_IDLE = 0;
	private static final int STATUS_LOADING = 1;
	private static final int STATUS_DONE = 2;

	/**
	 * WeChat application id, used in onCreate both to create the API object and to register the
	 * app.
	 */
	public static final String wxAppId = "YOUR_WECHAT_APP_ID";

	/** 报价表，每行：0 保险期间，1 保费，2 保额档位，3 责任描述数组 */
	public static Object[][] quoteTable;

	private ImageView productImage;
	private TextView productTitleText;
	private TextView productDescText;
	private TextView titleText;
	private TextView specialTermsText;
	private TextView hintOnText;
	private TextView hintOffText;

	private TextView priceLabel;
	private ViewGroup priceContainer;

	private TileListView dollarTiles; // 期限及保费的列表
	private TileListView coverageTiles; // 保额及保障项目的列表
	private LinearLayout detailsLayout;
	private TextView shareHintText;

	/** 各期限的保费 */
	private String[] premiums;

	/** 责任描述，格式为 险种代码,责任代码,责任保费,保额 */
	private String[] dutyDescriptions;

	/**
	 * Position in CardListLoader.products, read from the Index extra. It also picks the share
	 * link, the subtitle entry and whether the package and other rows are shown.
	 */
	int productIndex;
	private int productImageRes;
	private IWXAPI wxApi;

	/** 保单项目码 **/
	String productCode;
	/** 保单项目名称 **/
	String productName;
	/** 责任表 */
	Object[][] dutyTable;
	/** 报价表 */
	Object[][] quoteRows;

	/** 业务员的ID */
	private String clerkId;
	// 分享是用到的
	private String shareDescription;

	String shareUrl;

	/**
	 * The selected product's row. Columns read here are 1 code, 2 name, 3 description, 4 quote
	 * rows, 5 duty table and 10 special terms; columns 0 and 11 hold image resources.
	 */
	private Object[] productRow;

	/**
	 * Codes from the Discount extra; if one equals the product code, the image in column 11 is
	 * used instead of column 0.
	 */
	private String[] discountCodes;

	/**
	 * Taken from the quote reply and passed on to AccidentStep2. It stays null until a quote has
	 * been parsed.
	 */
	private String actionsId;

	/** 不同模块的事件监听器. */
	View.OnClickListener clickListener;

	/**
	 * The listener gets this activity and is attached to the package and other rows in onCreate.
	 */
	public AccidentStep1() {
		clickListener = new ProductClauseClickListener(this);
	}

	/**
	 * Builds a webpage message from url, title, shareDescription and the app icon as thumbnail.
	 * isTimeline picks the timeline scene over a chat session. shareDescription is set in
	 * onCreate.
	 */
	void shareWebpage(String url, String title, boolean isTimeline) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = shareDescription;
		msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_72));

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("webpage");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}

	/**
	 * Returns the type followed by the current time in milliseconds, for example "webpage" plus
	 * those digits. A null type gives the digits alone.
	 */
	private String createTransactionId(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) :
							type + System.currentTimeMillis();
	}
	
	/**
	 * Sends the IsSaleTime call with an empty table argument. A successful reply is handled in
	 * onDataLoaded.
	 */
	void requestSaleTime(int index){
		runTableRequest(index,"accident","IsSaleTime", new String[0][]);
	}

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			if(requestId == R.id.bao_accident_quote){
				JSONObject jsonDataObj;
				try {
					jsonDataObj = result.getDataObject();
					// The product code from the reply decides which amount rules apply to the
					// duties below.
					String tmpProductID = jsonDataObj.getString("ProductCode");
					actionsId = jsonDataObj.getString("ActionsId");
					JSONArray jsonTmpArr = jsonDataObj.getJSONArray("productList");
					int jsonArrayLength =(jsonTmpArr==null)?0:jsonTmpArr.length();
					// One row per entry in productList. The static table and the premiums array
					// are both replaced with every quote reply.
					quoteTable= new Object[jsonArrayLength][4];
					premiums = new String[jsonArrayLength];
					JSONObject tmpObj;
					for(int i = 0; i <jsonArrayLength ;i++){
						tmpObj = jsonTmpArr.getJSONObject(i);
						JSONArray tmpDutyList = tmpObj.getJSONArray("DutyList");
						int tmpDutyListLength = (tmpDutyList==null)?0:tmpDutyList.length();
						// A new array is made for each entry, so each row's column 3 keeps its own
						// duties; after the loop the field holds the last entry's array.
						dutyDescriptions = new String[tmpDutyListLength];
						for(int m = 0;m<tmpDutyListLength;m++){
							JSONObject dutyObj =  tmpDutyList.getJSONObject(m);
							String dutyObjDutyAmount = "";
							// For codes 015 and 008 a fixed amount replaces the one in the reply.
							// For example, a duty of product 008 becomes
							// "RiskCode,DutyCode,DutyPremium,150000".
							if(tmpProductID.equals("015")){
								dutyObjDutyAmount = "50000";
							}else if(tmpProductID.equals("008")){
								dutyObjDutyAmount = "150000";
							}else{
								dutyObjDutyAmount = dutyObj.getString("DutyAmount");
							}
							// Follows the field's comma format; requestQuote later reads parts 1
							// and 3 of it.
							dutyDescriptions[m] = dutyObj.getString("RiskCode")+","
									+dutyObj.getString("DutyCode")+","
									+dutyObj.getString("DutyPremium")+","
									+dutyObjDutyAmount;
							// Column 2 gets an int array of tier positions derived from the
							// amount. For example, 014 with 100000 gives {1,1,1}, 014 with 10000
							// gives {0,0,0}, 026 with 2000000 gives {2,2,2,2}, and 010 or 012 with
							// 60000 gives {1,0}. Every other code sets it to null. A later duty in
							// the same entry overwrites an earlier one, and an amount that matches
							// nothing leaves the previous value in place.
							if((!tmpProductID.equals("010")) && (!tmpProductID.equals("012"))){
								if(tmpProductID.equals("014")){
									if(dutyObjDutyAmount.equals("10000")){
										quoteTable[i][2] = new int[3];
									}else if(dutyObjDutyAmount.equals("100000")){
										quoteTable[i][2] = new int[]{1,1,1};
									}else if(dutyObjDutyAmount.equals("200000")){
										quoteTable[i][2] = new int[]{2,1,1};
									}
								}else if(tmpProductID.equals("026")){
									if(dutyObjDutyAmount.equals("500000")){
										quoteTable[i][2] = new int[]{0,0,0,0};
									}else if(dutyObjDutyAmount.equals("1000000")){
										quoteTable[i][2] = new int[]{1,1,1,1};
									}else if(dutyObjDutyAmount.equals("2000000")){
										quoteTable[i][2] = new int[]{2,2,2,2};
									}else if(dutyObjDutyAmount.equals("5000000")){
										quoteTable[i][2] = new int[]{3,3,3,3};
									}
								}else{
									quoteTable[i][2] = null;
								}
							}else{
								if(dutyObjDutyAmount.equals("30000")){
									quoteTable[i][2] = new int[]{0,0};
								}else if(dutyObjDutyAmount.equals("60000")){
									quoteTable[i][2] = new int[]{1,0};
								}else if(dutyObjDutyAmount.equals("120000")){
									quoteTable[i][2] = new int[]{2,0};
								}
							}		
							
							
						}
						premiums[i] = tmpObj.getString("Premium");
						// InsuredTime is stored as its raw JSON value, while the premium is stored
						// as a string in both premiums and column 1.
						quoteTable[i][0] = tmpObj.get("InsuredTime");
						quoteTable[i][1] = tmpObj.getString("Premium");
						quoteTable[i][3] = dutyDescriptions;
					}
				
					// quoteRows now points to the same array as the static table. The adapters are
					// created only after every row is filled; the first gets "dolar" and the
					// second an empty string.
					quoteRows = quoteTable;
					dollarTiles.setAdapter(new AccidentStep1Adapter(this, "dolar"));
					coverageTiles.setAdapter(new AccidentStep1Adapter(this, ""));
				
				} catch (Exception e) {
					e.printStackTrace();
					DialogUtils.showError(this, "Json解析失败");
					return;
				}
			}else{
				
				// Carries on the Index extra this activity received, passes the reply's request id
				// as PolicyIndex and passes the saved ActionsId.
				Intent intent = new Intent(this, AccidentStep2.class);
				intent.putExtra("Index", getIntent().getIntExtra("Index", 0));
				intent.putExtra("PolicyIndex", requestId);
				intent.putExtra("ActionsId", actionsId);
				
				startActivity(intent);
			}
		}else{
			// Shows the server error for a failed quote or any other failed request.
			DialogUtils.showError(this, result.getError());
		}
	}

	@Override
	protected void onActionClick(int resId) { //分享  2是分享
		if (resId == 2) {
			// Choice 0 shares shareUrl to a chat session and choice 1 to the timeline, both titled
			// with productName.
			DialogHelper.showChoiceDialog(this, "分享到", new String[] { "微信" }, null,
					new com.sylarix.mobilebiz.chinalife.widget.ChoiceCallback() {
						@Override
						public void onClick(int which) {
							switch (which) {
							case 0:
								shareWebpage(shareUrl, productName, false);
								break;
							case 1:
								shareWebpage(shareUrl, productName, true);
								break;
							}
						}
					});
		}
	}

	/**
	 * Builds QuoteInputs from the product's own rows in productRow[4], not from a server reply.
	 * Column 0 is a day count: 7 becomes "7D", 30 becomes "1M" and 365 becomes "1Y"; any other
	 * count adds no InsuredTime. Each duty string such as "A,B,10,50000" adds Dutycode B and
	 * Amount 50000. If a JSONException occurs it is printed and the request is sent without
	 * QuoteInputs. The reply comes back under bao_accident_quote.
	 */
	public void requestQuote(String productCode) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ProductCode", productCode);
		try {
			JSONArray quoteInputs = new JSONArray();
			// This local array shadows the premiums field.
			Object[][] premiums = (Object[][]) productRow[4];
			for (int i = 0; i < premiums.length; i++) {
				JSONObject object = new JSONObject();
				if ((Integer) premiums[i][0] < 30) {
					object.put("InsuredTime", (Integer) premiums[i][0] + "D");
				} else if ((Integer) premiums[i][0] == 30) {
					object.put("InsuredTime", "1M");
				} else if ((Integer) premiums[i][0] == 365) {
					object.put("InsuredTime", "1Y");
				}

				String[] duty1s = (String[]) premiums[i][3];
				JSONArray noCarDutys = new JSONArray();
				int length = duty1s == null ? 0 : duty1s.length;
				for (int j = 0; j < length; j++) {
					JSONObject duty = new JSONObject();
					duty.put("Dutycode", duty1s[j].split(",")[1]);
					duty.put("Amount", duty1s[j].split(",")[3]);
					noCarDutys.put(duty);
				}
				object.put("NoCarDutys", noCarDutys);
				quoteInputs.put(object);
			}
			params.put("QuoteInputs", quoteInputs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		runMapRequest(R.id.bao_accident_quote, "accident", "getWebNocarQuote",
				params);
	}


	/**
	 * Passes the coverage list's last position. In this class that adapter is set only after a
	 * quote reply is parsed, so nothing happens before then.
	 */
	public void buy(View view) {
		if(coverageTiles.getAdapter() != null)
			requestSaleTime(coverageTiles.getAdapter().getCount() - 1);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bao_accident_step1);
		findViewById(R.id.buy_button_container).setVisibility(View.GONE); 
		
		productIndex = getIntent().getIntExtra("Index", 0);

		productRow = CardListLoader.products[productIndex];
		productName = (String) CardListLoader.products[productIndex][2];
		productCode = (String) CardListLoader.products[productIndex][1];
		// Products without a share link (index 9 and up) get no share icon; products 11 to 13 also
		// have their package and other entries hidden further down.
		if (productIndex > 8) {
			setTitleBarLeft(true, productName);
		} else {
			setTitleBarRightIcon(true, productName, R.drawable.icon_share);
		}

		clerkId = getIntent().getStringExtra("Clerkid");
		// The API object must exist and be registered before shareWebpage runs.
		wxApi = WXAPIFactory.createWXAPI(this,wxAppId, false);
		wxApi.registerApp(wxAppId);
		// Indexes 0 to 8 each get a share link with the clerk id appended as saleManId. Other
		// indexes leave shareUrl null.
		switch (productIndex) {
		case 0:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200058&saleManId="+ clerkId;
			break;
		case 1:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200057&saleManId="+ clerkId;
			break;
		case 2:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200055&saleManId="+ clerkId;
			break;
		case 3:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200050&saleManId="+ clerkId;
			break;
		case 4:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200054&saleManId="+ clerkId;
			break;
		case 5:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200053&saleManId="+ clerkId;
			break;
		case 6:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200052&saleManId="+ clerkId;
			break;
		case 7:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200051&saleManId="+ clerkId;
			break;
		case 8:
			shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G200056&saleManId="+ clerkId;
			break;
		default:
			break;
		}

		
		// The same column 3 text is appended to the title shown below.
		shareDescription = (String) CardListLoader.products[productIndex][3];

		/** 统计分析 */
		com.calnenix.mobile.analytics.a_2.a((String) productRow[1], (String) productRow[2]);

		dutyTable = (Object[][]) productRow[5];
		quoteRows = (Object[][]) productRow[4];

		discountCodes = getIntent().getStringArrayExtra("Discount");
		// The loop stops at the first matching code. For example, with codes {"X", product code},
		// "X" first sets column 0 and the match then sets column 11.
		if (discountCodes != null && discountCodes.length > 0) {
			for (int i = 0; i < (discountCodes == null ? 0
					: discountCodes.length);i++) {
				if (productRow[1].equals(discountCodes[i])) {
					productImageRes = (Integer) CardListLoader.products[productIndex][11];
					break;
				} else {
					productImageRes = (Integer) CardListLoader.products[productIndex][0];
				}
			}
		} else {
			productImageRes = (Integer) CardListLoader.products[productIndex][0];
		}

		titleText = (TextView) findViewById(R.id.product_title);
		titleText.setText(productName
							+ (String) CardListLoader.products[productIndex][3]);

		specialTermsText = (TextView) findViewById(R.id.special_terms);
		
		// A non-null column 10 is shown as HTML under a red bold heading. A null hides both the
		// text and its icon.
		if (productRow[10] != null) {
			String terms = "<font color='red'><b>特别约定:</b></font><br/>  "
					+ productRow[10];
			specialTermsText.setText(Html.fromHtml(terms));
		} else {
			specialTermsText.setVisibility(View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.imageView_special);
			imageView.setVisibility(View.GONE);
		}

		productImage = (ImageView) findViewById(R.id.image_product);
		productImage.setImageResource(productImageRes);
		hintOnText = (TextView) findViewById(R.id.hint_on);
		hintOffText = (TextView) findViewById(R.id.hint_off);

		dollarTiles = (TileListView) findViewById(R.id.tiles_dolar);
		coverageTiles = (TileListView) findViewById(R.id.tiles_coverage);
		
		Log.e("TAG", productIndex+"");
		
		
		productTitleText = (TextView) findViewById(R.id.product_title_22);//产品名称
		// The subtitle entry at productIndex is split on ':', with the part before it as the title
		// and the part after it as the description. The entry needs a colon and the array must
		// reach productIndex.
		productTitleText.setText(getResources().getStringArray(R.array.subtitle)[productIndex].split(":")[0]);
		productDescText = (TextView) findViewById(R.id.product_title_33);
		productDescText.setText(getResources().getStringArray(R.array.subtitle)[productIndex].split(":")[1]);
		
		

		priceContainer = (ViewGroup) findViewById(R.id.price_container);
		detailsLayout = (LinearLayout) findViewById(R.id.list_details);
		priceLabel = (TextView) findViewById(R.id.price_label);

		// Uses the product's first quote row, so quoteRows must hold at least one row. A tier
		// array in column 2 shows hint_off, the alternate layout and the amount label; a null
		// shows hint_on, hides that layout and labels the period.
		if (quoteRows[0][2] != null) {
			hintOnText.setVisibility(View.GONE);
			hintOffText.setVisibility(View.VISIBLE);

			LinearLayout layout_change = (LinearLayout) findViewById(R.id.layout_newadapter);
			layout_change.setVisibility(View.VISIBLE);
			
			priceLabel.setText("保险金额");
		} else {
			hintOnText.setVisibility(View.VISIBLE);
			hintOffText.setVisibility(View.GONE);
			
			LinearLayout layout_change = (LinearLayout) findViewById(R.id.layout_newadapter);
			layout_change.setVisibility(View.GONE);
			priceLabel.setText("保险期限");
		}

		// Runs after the tile lists are found, because the reply handler sets adapters on them.
		requestQuote(productRow[1].toString());//请求保单数据并刷新报价表quoteTable

		RelativeLayout taocan = (RelativeLayout) findViewById(R.id.taocan);
		RelativeLayout qita   = (RelativeLayout) findViewById(R.id.qita);
		taocan.setOnClickListener(clickListener);
		qita.setOnClickListener(clickListener);
		if(productIndex != 11 && productIndex != 12 && productIndex != 13){
			taocan.setVisibility(View.VISIBLE);
			qita.setVisibility(View.VISIBLE);
		}else{
			taocan.setVisibility(View.GONE);
			qita.setVisibility(View.GONE);
		}

		shareHintText = (TextView) findViewById(R.id.share_hint);
		shareHintText.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);

		String readMore = "点击查看";
		SpannableString span = new SpannableString(readMore);
		// 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. Both spans cover the whole text, and the click
		// span gets this activity.
		span.setSpan(new StyleSpan(Typeface.ITALIC), 0, readMore.length(), 33);
		span.setSpan(new QuarterlyReportSpan(this), 0, readMore.length(), 33);
		shareHintText.append(span);
		// Without LinkMovementMethod, taps on the click span would not be passed on.
		shareHintText.setMovementMethod(LinkMovementMethod.getInstance());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// quoteTable is static, so it would otherwise keep the last parsed rows after this
		// activity is gone.
		quoteTable = null;
	}
}
