/*
 * Lets the user authorize an account on a policy using either an SMS code or a six-digit service
 * password. onCreate reads a policy index and a used-record index from the intent and loads that
 * policy from SessionData. It then fills one panel with the account selected in ItemCache and
 * another with the currently authorized account from DetailRecord, binds the listeners and
 * prefills the phone. submitPolicy checks whichever panel is visible and, for the account-manage
 * action, starts BankGrantSubmitTask. The overlay fields are cleared as a group by removeOverlay.
 */
package com.daldetro.ebz.ui.policy.change;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.policy.async.BankGrantSubmitTask;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.io.IOException;
import java.util.List;

public class TestCodeMangeActivity extends SuperActivity {
   
    /**
     * When the phone comes from the app context, this field shows only the masked copy. checkPhone
     * reads whatever text is shown here.
     */
    private EditText phoneInput;
    private EditText smsCodeInput;
    EditText passwordInput;
    private Button nextButton;
    private TextView accountNameText;
    private TextView maskedPhoneText;
    private TextView accountNoText;
    private ImageView bankLogoView;
    private TextView hiddenText;
   
    /**
     * Written by checkPhone; starts empty.
     */
    private String phoneNumber= "";
   
    @Override
    protected void onCreate(Bundle bundle) {
        this.setContentView(R.layout.activity_registered_market);
        super.onCreate(bundle);
        // Both extras default to -1 when absent. index must be a valid position in the primary
        // policy list and usedIndex a valid position in DetailRecord's registry, because both are
        // used directly with get.
        index=getIntent().getIntExtra("index",-1);
        usedIndex=getIntent().getIntExtra("yishiyongIndex",-1);
        List<PolicyContract> listPolicyBean= SessionData.getPrimaryPolicies();
        // With no primary policies in the session, the screen closes without building any views.
        if(listPolicyBean==null){
            finish();
        }else
        {
        	policyNo=listPolicyBean.get(index).getPolicyNo();
	        custType=listPolicyBean.get(index).getCustType();
	        policyName=listPolicyBean.get(index).getProductName();
	        policyType=getIntent().getStringExtra("POLICYTYPE");
	       mtnType=getIntent().getStringExtra("mtnType");
	        itemCode=listPolicyBean.get(index).getHolder().getFirstContact();
	        codelist= PolicyContract.joinInsuredNamesAt(index);
	        // initViews must run before bindListeners and showSmsTab, which use the views it
	        // finds. It also fills the account panels, which needs usedIndex to be set above.
	        initViews();
	        bindListeners();
            // After this call layoutSecond, the password panel, is visible. Until the user changes
            // tabs, validateInput therefore checks the service password.
            showSmsTab();
            String phone= AppContext.getUserInfo().getMobile();
            // With no mobile in the app context, the number is taken from the policy by custType.
            // Otherwise the raw number is kept in mobileCode and only a masked copy is shown in
            // the input.
            if(TextUtils.isEmpty(phone)){
            	mobileCode=PolicyTextUtils.fillPolicyTextView(custType, phoneInput, index);
            }else{
            	mobileCode=phone;
            	phoneInput.setText(MaskUtils.maskFirst3Last4(mobileCode));
            }

	    }
   
       
    }
    
   
	/**
	 * Finds every view and wraps nextButton in a CountdownButton. fillPolicyInfo runs last because
	 * it writes into the account views found here.
	 */
	private void initViews() {
        tvFirst=(TextView) findViewById(R.id.tv_first);
        tvSecond=(TextView)findViewById(R.id.tv_second);
        smsCodeInput =(EditText)findViewById(R.id. et_sms_code);
        phoneInput =(EditText) findViewById(R.id.et_sms_phone);
        passwordInput =(EditText) findViewById(R.id.et_password);
        
        layoutFirst=(LinearLayout) findViewById(R.id.ll_sms_code);
        layoutSecond=(LinearLayout) findViewById(R.id.ll_password);
        nextButton =(Button)findViewById(R.id. btn_next);
        countDownHelper = new CountdownButton(nextButton);
        
        accountNameText=(TextView) findViewById(R.id.tv_account_name);
        maskedPhoneText=(TextView) findViewById(R.id.tv_phone);
        accountNoText=(TextView) findViewById(R.id.tv_account_no);
        bankLogoView=(ImageView) findViewById(R.id.iv_bank_logo);
        hiddenText=(TextView) findViewById(R.id.tv_hidden_info);
        fillPolicyInfo();
    }
    
    
    
    /**
     * Fills two panels. The top one shows the account selected in ItemCache. The lower one is
     * driven by the DetailRecord at usedIndex and shows either that record's authorized account or
     * a no-authorization notice named after its grant type.
     */
    private void fillPolicyInfo() {
		ItemInfo iteminfo=ItemCache.getSelected();
		String acntCode=iteminfo.getBankCode();
		// Holds the selected item's account number, which is cut to its last four digits before
		// display.
		String maskedPhone=iteminfo.getAccountNo();
		String code=iteminfo.getBankCode();
		String acntName=iteminfo.getBankName();
		// A cached item with no bank code is treated as a bank account, not the wallet.
		if(CommonConstants.WALLET_BANK_CODE.equals(code)){
			// For the wallet code, only the name label stays visible; the phone, account number,
			// logo and hidden-info views are hidden.
			accountNameText.setText("国寿钱包");
			maskedPhoneText.setVisibility(View.GONE);
			accountNoText.setVisibility(View.GONE);
			bankLogoView.setVisibility(View.GONE);
			hiddenText.setVisibility(View.GONE);
		}else{
			accountNameText.setText(acntName);
		}
		
		maskedPhone=MaskUtils.lastFourDigits(maskedPhone);
		maskedPhoneText.setText(maskedPhone);
		accountNoText.setText(acntCode);

		// A null code is replaced so the asset name does not become "null.png". The logo is read
		// from assets as the code plus ".png". A missing file only logs its IOException and leaves
		// the image unset.
		if (code == null)
			code = "";
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(code + ".png"));
			bankLogoView.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The authorized-account panel sits inside ll_yishiyong_info, so its views are looked up
		// from that container.
		LinearLayout historylay=(LinearLayout) findViewById(R.id.ll_yishiyong_info);
		RelativeLayout renzhengview=(RelativeLayout) historylay.findViewById(R.id.rl_notice_info);

		
		 List<DetailRecord> detailList = DetailRecord.getRegistry();
		
		// The grant type picks the suffix of both prompt strings: P renewal payment, A annuity, E
		// survival and maturity benefit, B dividend, L policy repayment account. Any other code
		// keeps the bare prefixes.
		String acnttype = detailList.get(usedIndex).getGrantTypeCode();
		String  validateinfo = "现在使用的";
		String notvalidinfo="无授权";
		if ("P".equals(acnttype))
		{
			validateinfo="现在使用的"+"续期交费账户";
			notvalidinfo="无授权"+"续期交费账户";
		}
		else if ("A".equals(acnttype))
		{
			validateinfo="现在使用的"+"年金账户";
			notvalidinfo="无授权"+"年金账户";
		}
		else if ("E".equals(acnttype))
		{
			validateinfo="现在使用的"+"生存金和满期金账户";
			notvalidinfo="无授权"+"生存金和满期金账户";
		}
		else if ("B".equals(acnttype))
		{
			validateinfo="现在使用的"+"红利账户";
			notvalidinfo="无授权"+"红利账户";
		}
		else if ("L".equals(acnttype))
		{
			validateinfo="现在使用的"+"保单还款账户";
			notvalidinfo="无授权"+"保单还款账户";
		}
	
		
		// A non-empty account number on the used record takes the branch that shows the authorized
		// account. A null or empty one shows the no-authorization notice instead.
		String aBankCode = detailList.get(usedIndex).getAccountNo();
		TextView prompt=(TextView) findViewById(R.id.str_prompt);
		prompt.setText(validateinfo);

		
		if(!TextUtils.isEmpty(aBankCode))
		{

			// The card width is the screen width minus 20 dp, with 5 dp top and bottom margins.
			// For example, 1080 px at density 3 gives 1080 - 60 = 1020 px wide, with 15 px
			// margins.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppContext.screenWidth-(int)(AppContext.density * 20),FrameLayout.LayoutParams.WRAP_CONTENT);
	        params.setMargins(0,(int)(AppContext.density*5), 0, (int)(AppContext.density*5));
			renzhengview.setLayoutParams(params);
			
			historylay.findViewById(R.id.tv_notice_verify_info).setVisibility(View.GONE);
			historylay.findViewById(R.id.ll_notice_info).setVisibility(View.VISIBLE);
	
			DetailRecord usedRecord=detailList.get(usedIndex);

			String mobilephone=usedRecord.getPhone();
			TextView phonevlue=(TextView) historylay.findViewById(R.id.tv_notice_phone);
			phonevlue.setText(mobilephone);

			// Wallet records show the fixed wallet label instead of a bank name.
			String bankname=CommonConstants.WALLET_BANK_CODE.equals(usedRecord.getBankCode()) ? "国寿钱包" : usedRecord.getBankName();
			
			
			String acctno=usedRecord.getAccountNo();
			
				TextView nametext=(TextView) historylay.findViewById(R.id.tv_notice_account_name);
				nametext.setText(bankname);
		
			
			
			// Only the last four digits of the account number are shown, in the view with the
			// tv_notice_mobile_phone id.
			String maskedAcctNo= MaskUtils.lastFourDigits(acctno);

			TextView phonetext=(TextView) historylay.findViewById(R.id.tv_notice_mobile_phone);
			phonetext.setText(maskedAcctNo);

			String bankCode= usedRecord.getBankCode();
			if (bankCode == null)
				bankCode = "";
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(bankCode + ".png"));
				ImageView imageview=(ImageView)historylay.findViewById(R.id.iv_notice_bank_logo);
				imageview.setImageBitmap(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The logo is loaded first and then hidden for a wallet record, along with the phone,
			// account number and label, leaving only the name.
			if(CommonConstants.WALLET_BANK_CODE.equals(usedRecord.getBankCode())){
				 TextView typetext=(TextView)historylay.findViewById(R.id.tv_notice_phone);
				 typetext.setVisibility(View.GONE);
				 
				 typetext=(TextView)historylay.findViewById(R.id.tv_notice_mobile_phone);
				 typetext.setVisibility(View.GONE);
				 
				 typetext=(TextView)historylay.findViewById(R.id.tv_notice_account_label);
				 typetext.setVisibility(View.GONE);
				 ImageView imageview=(ImageView)historylay.findViewById(R.id.iv_notice_bank_logo);
				 imageview.setVisibility(View.GONE);
			 }
							
				
			
		}else
		{

			// Uses the same card sizing as the authorized branch. Here the detail rows and logo
			// are hidden, and the verify text shows the no-authorization message chosen by grant
			// type.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppContext.screenWidth-(int)(AppContext.density * 20),FrameLayout.LayoutParams.WRAP_CONTENT);
	        params.setMargins(0,(int)(AppContext.density*5), 0, (int)(AppContext.density*5));
			renzhengview.setLayoutParams(params);
			ImageView imgview=(ImageView)historylay.findViewById(R.id.iv_notice_bank_logo);
			imgview.setVisibility(View.GONE);
			LinearLayout linearlay=(LinearLayout)historylay.findViewById(R.id.ll_notice_info);
			linearlay.setVisibility(View.GONE);
			TextView verinfo=(TextView)historylay.findViewById(R.id.tv_notice_verify_info);
			verinfo.setVisibility(View.VISIBLE);
			verinfo.setText(notvalidinfo);
			
		}
	}


	/**
	 * Needs initViews to have run, or the view fields are still null. Every listener receives this
	 * activity.
	 */
	private void bindListeners() {
        tvFirst.setOnClickListener(new TestCodeMangeFirstTabListener(this));
        tvSecond.setOnClickListener(new TestCodeMangeSecondTabListener(this));
        nextButton.setOnClickListener(new TestCodeMangeRefreshListener(this));
   
        findViewById(R.id.tv_obtain).setOnClickListener(new TestCodeMangeSubmitListener(this));
        passwordInput.setOnTouchListener(new TestCodeMangeTouchListener(this));
   
    }

    /**
     * Shows layoutSecond (ll_password) and hides layoutFirst (ll_sms_code). tvFirst takes the left
     * background and tvSecond the right.
     */
    private void showSmsTab() {
        tvFirst.setBackgroundResource(R.drawable.bg_input_left);
        tvSecond.setBackgroundResource(R.drawable.bg_input_right);
        layoutFirst.setVisibility(View.GONE);
        layoutSecond.setVisibility(View.VISIBLE);
    }
    TextView tvFirst;
	TextView tvSecond;
	LinearLayout layoutFirst;
	LinearLayout layoutSecond;
	/**
	 * Wraps nextButton and is created in initViews.
	 */
	CountdownButton countDownHelper;
	SoftKeyboard progressDialog;
	private String policyNo;
	private String custType;
	private String policyName;
	/**
	 * The unmasked phone, taken either from the app context or from PolicyTextUtils for the
	 * policy. getVerifyParams sends this value, not the masked input text.
	 */
	private String mobileCode;
	int index;
	int usedIndex;
	String mtnType;
	String extraInfo;
	/**
	 * removeOverlay clears these three fields together after removing the view.
	 */
	WindowManager windowManager;
	WindowManager.LayoutParams overlayParams;
	View overlayView;
	/**
	 * Set by validateInput only while the SMS panel is visible. Otherwise it keeps its previous
	 * value, null at first, and submitPolicy still passes it on.
	 */
	String smsCode;
	String servicePassword="";
	String policyType;
	private String itemCode;
	private String codelist;
	/**
	 * Copies the input into phoneNumber and rejects only an empty field, with a toast; the format
	 * is not checked.
	 */
	final boolean checkPhone(){
		
		phoneNumber=phoneInput.getText().toString();
		if(TextUtils.isEmpty(phoneNumber)){
			ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
			return false;
		}
		return true;
	}
	/**
	 * Fills mobileCode and mtnType only for the account-manage action; for any other policy type
	 * both entries stay null.
	 */
	final String[] getVerifyParams(){
		String[] params=new String[2];
		if(policyType.equals(PolicyAction.ACCOUNTMANAGE.toString())){
			params[0]=mobileCode;
			params[1]=mtnType;
		}
		return params;
	}



	 /**
	  * Checks only the visible panel. The SMS code must be non-empty. The password must be exactly
	  * six characters that PhoneValidator.isDigits accepts, so "12345" fails on length and
	  * "12a456" fails the digit check.
	  */
	 private boolean validateInput() {
       
        if (layoutFirst.getVisibility() == View.VISIBLE) {
            smsCode = smsCodeInput.getText().toString();
		   if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.show(this, "请填写动态短信验证码",
                        ResultType.WRONG);
                return false;
            }
        } else {
            servicePassword = passwordInput.getText().toString();
            if (TextUtils.isEmpty(servicePassword)) {
                ToastUtils.show(this, "请填写服务密码",
                        ResultType.WRONG);
                return false;
            }
            if (servicePassword.length() != 6|| !com.daldetro.ebz.common.util.PhoneValidator.isDigits(servicePassword)) {
                ToastUtils.show(this, "服务密码应为6位数字组成",
                        ResultType.WRONG);
                return false;
            }
        }
        return true;
    }
	/**
	 * Stops if validation fails. Only the account-manage action submits; any other policy type
	 * does nothing here.
	 */
	final void submitPolicy(){
		if (!validateInput())
			return;
		
		if(policyType.equals(PolicyAction.ACCOUNTMANAGE.toString())){
			BankGrantSubmitTask bankGrantSubmitTask=new BankGrantSubmitTask(this, new TestCodeMangeResultCallback(this));
			// The five arguments are, in order: policy index, SMS code, service password, mtnType
			// and the used record's grant type.
			bankGrantSubmitTask.execute(new String[] { index+"",smsCode,servicePassword,mtnType,DetailRecord.getRegistry().get(usedIndex).getGrantTypeCode() });
		}
		
	}
	/**
	 * Removes the view from the window manager, then drops all three references. A second call
	 * finds overlayView null and does nothing.
	 */
	final void removeOverlay(){
		if(overlayView!=null){
			windowManager.removeView(overlayView);
			overlayView=null;
			windowManager=null;
			overlayParams=null;
		}
		
	}
	/**
	 * Posts a TestCodeMangePopupRunnable through runOnUiThread, so it may be called from a
	 * background thread. On the UI thread, the runnable runs at once.
	 */
	final void postUiUpdate()
	   {
		   
	   
			Runnable runnable=new TestCodeMangePopupRunnable(this);
			runOnUiThread(runnable);
		
	   }
	   /**
	    * A null result shows a network-error toast. Success asks the user to watch for the SMS
	    * code, and failure shows the result's error message.
	    */
	   public void showResultMessage(ApiResult apiResult) {
		  
		   if (apiResult == null) {
			   ToastUtils.show(this, R.string.network_error,
				   ResultType.WRONG);
		   } else {
			   if (apiResult.isSuccess()) {
	
		
					   ToastUtils.show(this, "请注意查收短信验证码",
						   ResultType.RIGHT);
		
			   } else {
				   ToastUtils.show(this, apiResult.getErrorMessage(),
					   ResultType.WRONG);
			   }
		   }
	   }
   }
