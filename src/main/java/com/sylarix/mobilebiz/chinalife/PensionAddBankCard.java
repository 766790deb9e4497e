/*
 * Links a bank card to the signed-in customer and then continues whichever flow opened the screen.
 * onCreate reads the customer from the application, maps its certificate type and sends request 0
 * for the branch list, whose reply fills the bank-type picker and preselects the first branch.
 * nextstep checks the form and shows a confirmation handled by PensionSignRequestListener; request
 * 1's signed reply becomes an XML payload for the auth plugin's Initialize activity, and onResume
 * reads the plugin result to send addbank as request 2. Request 2's success branches on the TAG
 * extra, and the buy path sends a purchase pre-check (request 4) whose flag picks the next screen
 * or prompt.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinapay.authplugin.activity.Initialize;
import com.chinapay.authplugin.util.CPGlobaInfo;
import com.chinapay.authplugin.util.Utils;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 银行卡关联
 */
public class PensionAddBankCard extends BaseActivity {

  private RelativeLayout addCardLayout;
  private RelativeLayout bankTypeLayout;
  /**
   * Package-private, like channelId, limitText and bankLogo, so other classes in this package can
   * reach it; request 0 sets its default, and the text "请选择" is what nextstep treats as no
   * selection.
   */
  TextView bankTypeText;
  private TextView nameText;
  private TextView cardTypeText;
  EditText cardNoInput;
  TextView limitText;
  private CustomApplication app;
  ImageView bankLogo;
  
  /**
   * Channel id of the selected branch, set from the first branch-list row and sent as channelid in
   * the addbank request.
   */
  String channelId;

  /**
   * Code written into the auth XML's cerType element, derived in onCreate from the customer's own
   * certificate type.
   */
  private String certType;

  CustomerInfo customer;
  
  
  ChoiceDialog selectDialog;

  /**
   * Value of the TAG extra; after a successful addbank it chooses between the risk-evaluation
   * prompt ("Y"), the purchase pre-check ("buy"), returning result 10 ("bind") and a plain
   * confirmation.
   */
  private String tag;

  /**
   * Defaults to 0 without the extra; with productInfo it is forwarded to PensionFinaceBuy when the
   * pre-check flag is "Y".
   */
  int productItem;
  PensionProductInfo productInfo;

  String selectedBranch;
  String tradePassword;

  @Override
  public void onDataLoaded(int fid, ApiResult ret) {
    super.onDataLoaded(fid, ret);
    // Request 0 returns one row per branch; channelid and branchname go into values, the single
    // and daily limits into limits, and row i of both arrays describes the same branch.
    if (fid == 0) {
      if (!ret.isSuccess()) {
        DialogUtils.showError(this, ret.getError());
      } else {
        try {
          JSONArray data = ret.getData();
          int size = (data == null ? 0 : data.length());
          String[][] values = new String[size][2];
          String[][] limits = new String[size][2];
          for (int i = 0; i < size; i++) {
            JSONObject row = data.getJSONObject(i);
            
            values[i][0] = row.optString("channelid");
            values[i][1] = row.optString("branchname");
            
            limits[i][0] = row.optString("singleone");
            limits[i][1] = row.optString("singleday");
          }

          this.selectDialog = ChoiceDialog.create2(PensionAddBankCard.this, "请选择");

          // The first branch is preselected; with singleone "5000" and singleday "20000" the label
          // reads 支持单笔划款限额5000，累计支付限额20000 followed by the closing sentence.
          bankTypeText.setText(values[0][1]);
          channelId = values[0][0];
          limitText.setText("支持单笔划款限额" + limits[0][0] + "，累计支付限额"
              + limits[0][1] + "，但实际情况以银行卡支付额度为准。");
          
          ImageBean.showStatusIcon(this, values[0][0], bankLogo);

          // The listener receives both parallel arrays, so a chosen branch's name, id and limits
          // can be looked up by one index.
          bankTypeLayout.setOnClickListener(new BankCardSelectListener(this,
              values, limits));
          
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }else if (fid==1) {
		if (!ret.isSuccess()) {
			DialogUtils.showError(this, ret.getError());
		} else {
			JSONObject json = ret.getDataObject();
			String strSign = json.optString("sign");
			// The plugin utilities are given the app's package name before the plugin activity is
			// started.
			Utils.setPackageName("com.sylarix.mobilebiz.chinalife");
			Intent intent = new Intent(this, Initialize.class);
			CustomApplication app = (CustomApplication) getApplication();
			// env and appSysId switch together on CustomApplication.useTestServer; the card number
			// is read from the input at this moment, so it is whatever the field holds when the
			// sign arrives.
			String strXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
					+ "<CpPay" + " application=\"LunchPay.Req\">" + "<env>"
					+ (CustomApplication.useTestServer ? "TEST" : "PRODUCT")
					+ "</env>" + "<appSysId>"
					+ (CustomApplication.useTestServer ? "90000" : "90049")
					+ "</appSysId>" + "<cardNo>"
					+ cardNoInput.getText() // 卡号
					+ "</cardNo>" + "<cerType>" + certType + "</cerType>"
					+ "<cerNo>" + customer.getIdNo() // 证件号码
					+ "</cerNo>" + "<cerName>" + customer.getName() // 姓名
					+ "</cerName>" + "<cardMobile>"
					+ customer.getMobilePhone() // 手机号
					+ "</cardMobile>" + "<sign>" + strSign + "</sign>"
					+ "</CpPay>";
			intent.putExtra("authXml", strXml);
			// When the user comes back from the plugin, onResume picks up its result.
			startActivity(intent);
		}
	}else if (fid == 2) {
      if (!ret.isSuccess()) {
        DialogUtils.showError(this, ret.getError());
      } else {
    	  if("Y".equals(tag)){
    		  DialogUtils.showConfirmCancel(this, "添加成功,是否要进行风险评测？", 
    				  new PensionEvaluationOpenListener(this), 
    				  new PensionBackClickListener(this));
    	  }else if("buy".equals(tag)){
    	       // For "buy", the purchase pre-check goes out as request 4, with the product's field
    	       // 06 as risklevel and field 01 as fundcode.
    	       runTableRequest(4, "BussiesAction", "immpurchase", new String[][] {
                       new String[] { "CustomerID", customer.getCustomerId() },
                       new String[] { "risklevel", productInfo.getProductField06() },
                       new String[] { "certificatetype", customer.getCertificateType() },
                       new String[] { "certificateno", customer.getIdNo() },
                       new String[] { "fundcode", productInfo.getProductField01() }
    	      });
    	  }else if("bind".equals(tag)){
    		  // Result code 10 is set before finish so the calling activity receives it.
    		  setResult(10);
		      finish();
    	  }else {
    		  DialogUtils.showConfirm(this, "添加成功。", new PensionCancelClickListener(this));
    	  }
        
      }
    }else if (fid == 4) {
        // Request 4 branches on the flag alone, without checking isSuccess; "Y" opens the purchase
        // screen, each of YB to YF shows a prompt, and any other flag shows nothing.
        if ("Y".equals(ret.getFlag())) {
          Intent intent = new Intent(this, PensionFinaceBuy.class);
          intent.putExtra("productItem", productItem);
          intent.putExtra("Productdetail", productInfo);
          // The pre-check's data object travels to the purchase screen as JSON text.
          intent.putExtra("JSON", ret.getDataObject().toString()); 
			startActivity(intent);
		}
		else if ("YB".equals(ret.getFlag())) {
			DialogUtils.showConfirm(this,
					"为方便购买个人养老保障产品，请您完善以下信息。",
					new PensionOpenAccountListener(this));
		}
		else if ("YC".equals(ret.getFlag())) {
			DialogUtils.showConfirm(this, "您还没有关联银行卡，请先关联银行卡。",
					new PensionAddCardForBuyListener(this));
		}
		else if ("YD".equals(ret.getFlag())) {
			DialogUtils.showConfirm(this, "您还没有做过风险测评，请先做风险测评。",
					new PensionEvaluationForBuyListener(this));
		}
		else if ("YE".equals(ret.getFlag())) {
			DialogUtils.showConfirm(
					this,
					"您已在示例金融机构个人养老保障产品直销平台注册，请在此输入您的交易密码以完成用户绑定。",
					new TradePasswordDialogListener(this));
		}
		else if ("YF".equals(ret.getFlag())) {
			// "是" goes to PensionBuyClickListener together with this result, "否" to
			// PensionEmptyClickListener.
			DialogUtils.showTwoButtonDialog(this, "您的风险等级低于产品风险等级，是否继续购买？",
					"是", "否", new PensionBuyClickListener(this, ret),
					new PensionEmptyClickListener(this));
		}
	}else if (fid == 5) {
		// Request 5 reports success through the error-dialog helper, without checking ret.
		DialogUtils.showError(this,"交易密码绑定成功！");
	}
	
  }

  /**
   * Bound from the layout; the branch check runs before the card-number check, and only when both
   * pass is the identity-confirmation dialog shown.
   */
  public void nextstep(View v) {
    if ("请选择".equals(bankTypeText.getText())) {
      DialogUtils.showError(this, "请选择银行卡类型。");
      return;
    } else if (TextUtils.isEmpty(cardNoInput.getText().toString())) {
      DialogUtils.showError(this, "请输入银行卡号。");
      return;
    } else {
    	DialogUtils.showConfirm(this, "为确认该银行卡为您本人使用，请在跳转出的认证页面内输入您的银行卡取款密码。",
	      new PensionSignRequestListener(this));
    } 
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewNoTitle(R.layout.activity_pension_addbank);

    Intent intent = getIntent();
    // TAG may be absent, leaving tag null, so every "X".equals(tag) test fails and request 2's
    // success falls to the plain confirmation.
    tag = intent.getStringExtra("TAG");
    productItem = intent.getIntExtra("productItem", 0);
    // Null without a Productdetail extra; it is read only on the buy path.
    productInfo = (PensionProductInfo) intent.getParcelableExtra("Productdetail");
    
    
    

    this.addCardLayout = (RelativeLayout) findViewById(R.id.layout_icon_close);
    this.bankTypeLayout = (RelativeLayout) findViewById(R.id.layout_banktype);
    bankTypeText = (TextView) findViewById(R.id.addcard_type);
    nameText = (TextView) findViewById(R.id.account_name);
    cardTypeText = (TextView) findViewById(R.id.addcard_idcard);
    cardNoInput = (EditText) findViewById(R.id.addcard_cardno);
    limitText = (TextView) findViewById(R.id.account_limit);
    this.app = (CustomApplication) getApplication();
    bankLogo = (ImageView) findViewById(R.id.typeicon);

    // Every request here needs the customer, so it is read before the first one goes out.
    customer = app.getPolicyInfo();
    this.nameText.setText(customer.getName());

    this.cardTypeText.setText(customer.getCertificateNoJm());

    // certType is computed after this call; it is only needed later, when request 1's reply builds
    // the XML.
    this.runTableRequest(0, "PensionAction", "branchuserList",
        new String[][] { new String[] { "CustomerID",
            customer.getCustomerId() } }); // 生成银行卡列表
    this.addCardLayout.setOnClickListener(new PensionCardCloseListener(this));
    // "01" stays "01", "04" becomes "02", "07", "08" and "11" become "03", "13" becomes "04", "16"
    // becomes "05", "05" becomes "07", and any other code, null included, becomes "99".
    if ("01".equals(customer.getCertificateType())) {
      this.certType = "01";
    } else if ("04".equals(customer.getCertificateType())) {
      this.certType = "02";
    } else if ("07".equals(customer.getCertificateType()) || "08".equals(customer.getCertificateType())
        || "11".equals(customer.getCertificateType())) {
      this.certType = "03";
    } else if ("13".equals(customer.getCertificateType())) {
      this.certType = "04";
    } else if ("16".equals(customer.getCertificateType())) {
      this.certType = "05";
    } else if ("05".equals(customer.getCertificateType())) {
      this.certType = "07";
    } else {
      this.certType = "99";
    }
    
    
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A non-empty plugin result containing "0000" sends addbank as request 2 with the current form
    // values; any other non-empty result shows 认证失败.
    if (Utils.getPayResult() != null && !Utils.getPayResult().equals("")) {
    	if(Utils.getPayResult().indexOf("0000")>-1){
    		 this.runTableRequest(2, "PensionAction", "addbank", new String[][] {
                     new String[] { "CustomerID", customer.getCustomerId() },
                     new String[] { "bankcode", cardNoInput.getText().toString() },
                     new String[] { "channelid", channelId },
                     new String[] { "branchname", bankTypeText.getText().toString() },
                     new String[] { "certificatetype", customer.getCertificateType() },
                     new String[] { "certificateno", customer.getIdNo()},
                     new String[] { "custfullname", customer.getName() },
                     new String[] { "mobileno", customer.getMobilePhone() },
                     new String[] { "bankaddress", "" },
                     new String[] { "depositprov", "" },
                     new String[] { "depositcity", "" }});
    	}else{
    		DialogUtils.showError(this, "认证失败");
    	}
    	
    }
    // Runs after the result check on every resume, whether or not a result was present.
    CPGlobaInfo.init();
}
  
}
