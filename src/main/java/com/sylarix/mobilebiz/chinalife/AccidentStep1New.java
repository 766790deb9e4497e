/*
 * Shows one accident-insurance product picked by an index into CardListLoader.products, then asks
 * the server for its premium options and fills two tile lists with them. onCreate reads the intent
 * extras and the product row, sets up the layout according to whether the first premium row
 * carries a level entry, and ends by calling requestPremium. onDataLoaded parses that reply into
 * the static dutyTable, points premiumTable at it and builds both adapters. Any other successful
 * request scene, such as one started by requestSaleTime, opens AccidentStep2New with the scene id
 * as the policy index. The share action opens a choice dialog, and sendWebpageToWeChat posts
 * shareUrl to a WeChat chat or the timeline.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.CustomApplication;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.widget.DialogHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.calnenix.mobile.analytics.CalnenixUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 意外平台
 */
public class AccidentStep1New extends BaseActivity {


    /**
     * Row of CardListLoader.products for productIndex; the code reads slot 1 as the product code,
     * 2 as the name, 4 as the preset premium table, 5 as extra rows and 10 as special-terms text.
     */
    private Object[] productInfo;
    /**
     * Taken from productInfo[5] in onCreate.
     */
    Object[][] extraRows;

    /* 0-投保期间
	 * 1-保费
	 * 2-是否有等级（1，2，3等级）
	 * 3-其它保险利益介绍
	 */
    public static Object[][] dutyTable;
    // 保费列表
    private String[] premiumList;
    // 保险利益介绍
    private String[] dutyDescriptions;
    /**
     * Read from the "homeindexs" extra and copied into productIndex, which selects the product
     * row; indexes 9 and 10 also change the share link, and 9 shows the welfare section.
     */
    int homeIndex;
    int productIndex;
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_DUTY = 1;
    private static final int MODE_PREMIUM = 2;

    /**
     * Set in onCreate only for products 9 and 10; for every other product it stays null.
     */
    String shareUrl;
    private String shareDescription;
    private RelativeLayout headerLayout;
    private ViewGroup termsContainer;
    private String[] discountCodes;
    private int productImageRes;
    String productName;
    private ImageView productImage;
    private TextView titleView4;
    private ImageView specialIcon;
    private TextView specialTermsView;
    private ImageView amountIcon;
    private ImageView limitIcon;
    private ImageView deductibleIcon;
    private TextView premiumLabel;
    private TextView premiumValueView;
    private TextView liabilityLabel;
    private TextView premiumDetailView;
    private TileListView premiumTileList;
    private TileListView buyTileList;
    Object[][] premiumTable;
    private TextView productNameView;
    private LinearLayout premiumRowLayout;
    private LinearLayout bottomBar;

    /**
     * Used both to create wxApi and to register the app in onCreate.
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI wxApi;
    private String clerkId;
    /**
     * Built with this activity at field init and attached to the duty and sale layouts in
     * onCreate.
     */
    View.OnClickListener clickListener = new AccidentStep1NewClickListener(this);

    /*
         *发送网页
         */
    void sendWebpageToWeChat(String url, String title ,boolean toTimeline) {
        // Needs wxApi from onCreate; the message carries the given title, shareDescription set in
        // onCreate and a thumbnail decoded from the small logo resource.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = shareDescription;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_transparent_small);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // true sends to the WeChat timeline, false to a chat session.
        req.scene = toTimeline?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
    private String buildTransaction(final String type) {
        // Transaction id is the type followed by the current milliseconds, so "webpage" gives
        // "webpage" plus the millis; a null type gives the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Asks "accident"/"IsSaleTime" for the product code in productInfo[1]; the sceneId returns in
     * onDataLoaded, where any scene other than the premium command reaches the default branch and
     * opens step 2 with that id.
     */
    final void requestSaleTime(int sceneId) {
        String[][] parameters = new String[][] { { "ProductCode",
                productInfo[1].toString() } };
        this.runTableRequest(sceneId, "accident",
                "IsSaleTime", parameters);
    }

    @Override
    public void onDataLoaded(int sceneId, ApiResult result) {
        // Base handling runs before the result is dispatched by scene.
        super.onDataLoaded(sceneId, result);
        if (result.isSuccess()) {
            switch (sceneId) {
                case R.id.cmd_client_premium:
                    try {
                        JSONObject json = result.getDataObject();
                        String productCode = json.getString("ProductCode");
                        JSONArray productArray = json.getJSONArray("ProductList");
                        // A count of 0 leaves dutyTable and premiumList empty, so both adapters
                        // get no rows.
                        int productCount = productArray == null ? 0 : productArray
                                .length();

                        // Each row has four slots, as the field comment on dutyTable lists: term,
                        // premium, level array and duty descriptions.
                        dutyTable = new Object[productCount][4];
                        premiumList = new String[productCount];
                        // Cleared and refilled with one entry per product, keyed by its premium
                        // string and holding its NoCarID; two products with the same premium keep
                        // the later id.
                        CardListLoader.lookupCache.clear();
                        for (int productIdx = 0; productIdx < productCount; productIdx++) {
                            JSONObject productItem = productArray
                                    .getJSONObject(productIdx);
                            CardListLoader.lookupCache.put(
                                    productItem.optString("Premium"),
                                    productItem.optString("NoCarID"));
                            JSONArray dutyArray = productItem
                                    .getJSONArray("DutyList");
                            int dutyCount = dutyArray == null ? 0
                                    : dutyArray.length();
                            // A fresh array per product, so each row's slot 3 holds only that
                            // product's duties.
                            dutyDescriptions = new String[dutyCount];
                            for (int dutyIdx = 0; dutyIdx < dutyCount; dutyIdx++) {
                                JSONObject dutyItem = dutyArray
                                        .getJSONObject(dutyIdx);
                                String amount = dutyItem.getString("Amount");
                                // Each entry is comma-joined in this order: DutyCode, DutyCode
                                // again, DutyPremium, Amount.
                                dutyDescriptions[dutyIdx] = dutyItem
                                        .getString("DutyCode")
                                        + ","
                                        + dutyItem.getString("DutyCode")
                                        + ","
                                        + dutyItem.getString("DutyPremium")
                                        + "," + amount;
                                // 带等级参保福利等级
                                if (productCode.equals("026")) {
                                    // For product 026 the amount picks a three-level array: 500000
                                    // gives {0,0,0} because new int[3] is zero-filled, 1000000
                                    // gives all 1, 2000000 all 2, 5000000 all 3. Other amounts
                                    // leave slot 2 as it was, null if no duty matched, and among
                                    // several matching duties the last one wins.
                                    if (amount.equals("500000")) {
                                        dutyTable[productIdx][2] = new int[3];
                                    } else if (amount.equals("1000000")) {
                                        dutyTable[productIdx][2] = new int[] { 1, 1, 1 };
                                    } else if (amount.equals("2000000")) {
                                        dutyTable[productIdx][2] = new int[] { 2, 2, 2 };
                                    } else if (amount.equals("5000000")) {
                                        dutyTable[productIdx][2] = new int[] { 3, 3, 3 };
                                    }
                                } else if (productCode.equals("023")) {
                                    // Same scheme for product 023 with two levels: 50000 gives
                                    // {0,0}, 100000 all 1, 200000 all 2, 400000 all 3.
                                    if (amount.equals("50000")) {
                                        dutyTable[productIdx][2] = new int[2];
                                    } else if (amount.equals("100000")) {
                                        dutyTable[productIdx][2] = new int[] { 1, 1 };
                                    } else if (amount.equals("200000")) {
                                        dutyTable[productIdx][2] = new int[] { 2, 2 };
                                    } else if (amount.equals("400000")) {
                                        dutyTable[productIdx][2] = new int[] { 3, 3 };
                                    }
                                }
                            }
                            premiumList[productIdx] = productItem
                                    .getString("Premium");
                            dutyTable[productIdx][0] = productItem
                                    .get("InsuredTime");
                            dutyTable[productIdx][1] = productItem
                                    .getString("Premium");
                            dutyTable[productIdx][3] = dutyDescriptions;
                        }

                        // premiumTable now shares the array held by the static dutyTable,
                        // replacing the preset product table read in onCreate.
                        premiumTable = dutyTable;

                        // Both lists get adapters over the same data and differ only in the string
                        // passed as the second argument.
                        premiumTileList.setAdapter(new AccidentStep1NewAdapter(
                                AccidentStep1New.this, "dolar"));
                        buyTileList.setAdapter(new AccidentStep1NewAdapter(
                                AccidentStep1New.this, ""));

                    } catch (Exception ex) {
                        // Any JSON failure, such as a missing key or wrong type, stops the parse
                        // midway, so the tables may be partly filled and no adapter is set.
                        ex.printStackTrace();
                        DialogUtils.showError(this, "Json解析失败");
                    }

                    break;

                default:
                    // Every successful scene other than the premium command opens step 2, with the
                    // scene id as the policy index.
                    openStep2(sceneId);
                    break;
            }

        } else {
            // A failed result of any scene shows the server's error message.
            DialogUtils.showError(this, result.getError());
        }
    }

    @Override
    protected void onActionClick(int itemIndex) {
        // 分享
        if(itemIndex == 2){
            // Item 2 is the share icon from the title bar; the dialog offers WeChat only and the
            // choice goes to AccidentStep1NewToggleListener.
            DialogHelper.showChoiceDialog(AccidentStep1New.this, "分享到", new String[]{"微信"}, null, new AccidentStep1NewToggleListener(this));
        }
    }

    public void requestPremium(String productCode) {
        // Sends the product code with the device UDID from the application; the reply comes back
        // to onDataLoaded under cmd_client_premium.
        CustomApplication app = (CustomApplication) getApplication();
        runTableRequest(R.id.cmd_client_premium,
                "NoCarAccident",
                "NoCarPremiumCalcuate",
                new String[][] { { "ProductCode", productCode },
                        { "UDID", app.getUdid() } });

    }

    /**
     * Acts only after the premium reply has set an adapter; it passes the last list position as
     * the scene id, so a list of three rows sends 2.
     */
    public void buy(View view) {
        if (buyTileList.getAdapter() != null) {
            requestSaleTime(buyTileList.getAdapter().getCount() - 1);
        }
    }


    /**
     * Carries productIndex as "Index" and the given policy index, with an empty ActionsId and
     * homeindexs fixed at 0.
     */
    public void openStep2(int policyIndex) {
        Intent intent = new Intent(AccidentStep1New.this,
                AccidentStep2New.class);
        intent.putExtra("Index", productIndex);
        intent.putExtra("PolicyIndex", policyIndex);
        intent.putExtra("ActionsId", "");
        intent.putExtra("homeindexs", 0);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accident_step_1_new);

        // 主界面id
        homeIndex = getIntent().getIntExtra("homeindexs", 0);
        // The extra defaults to 0 when absent, so product 0 is shown then.
        productIndex = homeIndex;
        // The index must be within the products array or this throws.
        productInfo = CardListLoader.products[productIndex];
        LinearLayout wanxing = (LinearLayout) findViewById(R.id.wanxingFuli);
        // The welfare section is shown only for product 9.
        if (productIndex == 9) {
            wanxing.setVisibility(View.VISIBLE);
        } else {
            wanxing.setVisibility(View.GONE);
        }
        CalnenixUtils.analytics_event(
                (String) productInfo[1],
                (String) productInfo[2]);
        // These casts rely on the row layout; premiumTable starts as the preset table and is used
        // by the layout branch below before the server reply replaces it.
        extraRows = (Object[][]) productInfo[5];
        premiumTable = (Object[][]) productInfo[4];
        // May be null when the caller passes no discount codes; the loop below guards for that.
        discountCodes = getIntent().getStringArrayExtra("Discount");
        productName = (String) CardListLoader.products[productIndex][2];
        // Title bar shows the product name with a share icon; tapping it reaches onActionClick.
        this.setTitleBarRightIcon(true, productName
                , R.drawable.share);// 改变标题
        clerkId = this.getIntent().getStringExtra("Clerkid");
        //微信
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        // Registration follows creation so that sendReq can be used for sharing.
        wxApi.registerApp(WECHAT_APP_ID);
        // Only products 9 and 10 get a share link, each with the clerk id appended as saleManId.
        if (productIndex == 9) {
            if (clerkId == null) {
                clerkId = "";
            }
            shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G320140528175413093&saleManId=" + clerkId;
        } else if (productIndex == 10) {
            shareUrl = "https://www.insurer.example/online/wxNoCarShare/proIntroduction.do?eid=G320140528165502028&saleManId=" + clerkId;
        }
        shareDescription = (String) CardListLoader.products[productIndex][3];
        boolean isDiscount = false;

        // If the product code matches any discount code, the image comes from column 11, otherwise
        // from column 0; codes {"023"} with product code "023" pick column 11.
        if (discountCodes != null
                && discountCodes.length > 0) {
            for (int i = 0; i < (discountCodes == null ? 0
                    : discountCodes.length); i++) {
                if (productInfo[1].equals(discountCodes[i])) {
                    isDiscount = true;
                    break;
                }
            }
        }
        if (isDiscount) {
            productImageRes = (Integer) CardListLoader.products[productIndex][11];
        } else {
            productImageRes = (Integer) CardListLoader.products[productIndex][0];
        }

        titleView4 = (TextView) findViewById(R.id.listTitle4);
        // Shows the name followed directly by the description from column 3.
        titleView4.setText(productName
                + (String) CardListLoader.products[productIndex][3]);

        specialIcon = (ImageView) findViewById(R.id.ImageView15);
        specialTermsView = (TextView) this
                .findViewById(R.id.specialyItem);
        // With text in column 10 it is shown after a bold red label; without it the icon and text
        // are both hidden.
        if (productInfo[10] != null) {
            String text = "<font color='red'><b>特别约定:</b></font>" + productInfo[10];
            specialTermsView.setText(Html.fromHtml(text));
        } else {
            specialIcon.setVisibility(View.GONE);
            specialTermsView.setVisibility(View.GONE);
        }

        productImage = (ImageView) findViewById(R.id.imageView);
        productImage.setImageResource(productImageRes);
        amountIcon = (ImageView) findViewById(R.id.tab2);
        limitIcon = (ImageView) findViewById(R.id.tab4);
        deductibleIcon = (ImageView) findViewById(R.id.tab5);

        premiumLabel = (TextView) findViewById(R.id.tabTitle);
        premiumValueView = (TextView) findViewById(R.id.premium);
        liabilityLabel = (TextView) findViewById(R.id.leibies);
        premiumDetailView = (TextView) findViewById(R.id.itemDetail);

        premiumTileList = (TileListView) findViewById(R.id.itemlist);
        buyTileList = (TileListView) findViewById(R.id.buyList);
        Log.e("TAG", productIndex + "");
        String[] products = getResources().getStringArray(R.array.accidentPolicy);
        productNameView = (TextView) findViewById(R.id.productName);
        productNameView
                .setText(products[productIndex].split(":")[0]);
        termsContainer = (ViewGroup) findViewById(R.id.listName);
        premiumRowLayout = (LinearLayout) findViewById(R.id.tabs);
        headerLayout = (RelativeLayout) findViewById(R.id.layout);
        // The header is hidden for every product.
        headerLayout.setVisibility(View.GONE);

        // Requires at least one row in the preset table. A level entry in row 0 hides the premium
        // label, shows the value, terms and tab row, stretches the detail and two icons with
        // weight 1, gives the liability label and amount icon weight 0.8 and relabels the
        // liability label.
        if (premiumTable[0][2] != null) {
            premiumLabel.setVisibility(View.GONE);
            premiumValueView.setVisibility(View.VISIBLE);
            termsContainer.setVisibility(View.VISIBLE);
            premiumRowLayout.setVisibility(View.VISIBLE);
            LayoutParams params = (LayoutParams) premiumDetailView
                    .getLayoutParams();
            params.weight = 1;
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            premiumDetailView.setLayoutParams(params);

            LayoutParams tab5Params = (LayoutParams) limitIcon.getLayoutParams();
            tab5Params.weight = 1;
            tab5Params.width = LayoutParams.MATCH_PARENT;
            tab5Params.height = LayoutParams.MATCH_PARENT;
            limitIcon.setLayoutParams(tab5Params);

            LayoutParams tab6Params = (LayoutParams) deductibleIcon.getLayoutParams();
            tab6Params.weight = 1;
            tab6Params.width = LayoutParams.MATCH_PARENT;
            tab6Params.height = LayoutParams.MATCH_PARENT;
            deductibleIcon.setLayoutParams(tab6Params);

            LayoutParams paramsdutyNameWords = (LayoutParams) liabilityLabel
                    .getLayoutParams();
            paramsdutyNameWords.width = LayoutParams.MATCH_PARENT;
            paramsdutyNameWords.height = LayoutParams.WRAP_CONTENT;
            paramsdutyNameWords.weight = 0.8f;
            paramsdutyNameWords.gravity = Gravity.CENTER_VERTICAL;
            liabilityLabel.setLayoutParams(paramsdutyNameWords);
            liabilityLabel.setText("责任保额");

            LayoutParams amountIconParams = (LayoutParams) amountIcon
                    .getLayoutParams();
            amountIconParams.width = LayoutParams.MATCH_PARENT;
            amountIconParams.height = LayoutParams.WRAP_CONTENT;
            amountIconParams.weight = 0.8f;
            amountIconParams.gravity = Gravity.CENTER_VERTICAL;
            amountIcon.setLayoutParams(amountIconParams);

        } else {
            // Without levels only the label and terms show and the tab row keeps its layout
            // default.
            premiumLabel.setVisibility(View.VISIBLE);
            premiumValueView.setVisibility(View.GONE);
            termsContainer.setVisibility(View.VISIBLE);
        }

        String productCode = productInfo[1].toString();
        // Called after every view is found, because the reply sets adapters on both tile lists.
        requestPremium(productCode);
        RelativeLayout dutyLayout = (RelativeLayout) findViewById(R.id.dutyLayout);
        RelativeLayout saleLayout = (RelativeLayout) findViewById(R.id.saleLayout);

        dutyLayout.setOnClickListener(clickListener);
        saleLayout.setOnClickListener(clickListener);
        bottomBar = (LinearLayout) findViewById(R.id.bottom);
        // The bottom bar is hidden for every product.
        bottomBar.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static table on destroy, so any later reader sees null until another premium
        // reply arrives.
        dutyTable = null;
    }
}
