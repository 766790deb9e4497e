/*
 * Referrer settings screen that shows one of three blocks, chosen by refereeType: "01" is a form
 * to pick a referrer channel and type a code, "02" shows the existing code as text and as a QR
 * image, and "03" shows a tip. onCreate reads the channel, code and source flag from the intent
 * and checks the session's primary policies for a bound "L" policy. From these and the user's auth
 * status it fixes the type, then finds views, sets the layout and binds listeners; the primary
 * button's action depends on the type. validateInput turns the chosen channel label into a code,
 * confirmReferral asks the user to check it, and submitReferral sends channel, user id and code
 * through AddSalePersonTask.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.request.AddSalePersonTask;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Hashtable;
import java.util.List;

public class RefereesSettingActivity extends SuperActivity {
	private LinearLayout agentLayout, qrLayout, bankTipLayout;
	TextView referrerTypeText;
	View referrerTypeRow;
	EditText referralCodeInput;
	Button submitButton;
    TextView qrCodeLabel;
	ImageView qrCodeImage;
    TextView typeChooserLabel;
    Button primaryButton;
    Button secondaryButton;
	
    /**
     * channelType and referralCode start as the intent extras, where "没有" marks a missing value.
     * validateInput later overwrites them with the user's choice and typed code. refereeType stays
     * "03" (the tip) unless onCreate picks the form or the QR code.
     */
    String channelType,referralCode,refereeType="03";
    /**
     * Holds the "intentFlag" extra, which decides in onCreate which rules pick refereeType.
     */
    private String sourceFlag;
    Button nextButton;

	List<PolicyContract> policies;
	TextView policyTipText;
	/**
	 * The QR bitmap is qrWidth × qrHeight pixels. The same values size the encoded matrix and the
	 * pixel array: 400 × 400 = 160,000 ints.
	 */
	int qrWidth=400;
	int qrHeight=400;
	/**
	 * Set in onCreate when any bound policy has type "L"; read only when the source is
	 * UserSettingActivity.
	 */
	boolean hasLongPolicy=false;
	boolean orz=false;
	private void initViews() {
		agentLayout = (LinearLayout) findViewById(R.id.referrers_agent_layout);
		referrerTypeText = (TextView) findViewById(R.id.refereesTypeText);
		referrerTypeRow = findViewById(R.id.referees_type_layout);
		referralCodeInput = (EditText) findViewById(R.id.referees_et);
		submitButton = (Button) findViewById(R.id.confirm_button);
		qrLayout = (LinearLayout) findViewById(R.id.share_qr_layout);
        qrCodeLabel = (TextView) findViewById(R.id.share_code);
		qrCodeImage = (ImageView) findViewById(R.id.image_share);
		bankTipLayout = (LinearLayout) findViewById(R.id.bank_tip_layout);
		policyTipText = (TextView) findViewById(R.id.referees_policy_tip_tv);
		typeChooserLabel=(TextView)findViewById(R.id.client_type);
		primaryButton=(Button)findViewById(R.id.close_referee_button);
		secondaryButton=(Button)findViewById(R.id.submit_referee_button);
		nextButton=(Button)findViewById(R.id.next);
	}

	/**
	 * Shows a picker built from R.array.referees_array; RefereesChannelCallback receives the
	 * chosen item.
	 */
	void showTypeChooser(View clientRow) {
		new ListPickerDialog(
				this,
				clientRow,
				"请选择推荐人类型", R.array.referees_array,
				new RefereesChannelCallback(this)).show();
	}

	/**
	 * Each of the three type values switches visibility on its own block.
	 */
	private void updateLayoutByType() {
		//01 显示推荐人填写界面
		if (refereeType.equals("01")) {
			// Each branch sets all five views explicitly, so what is shown does not depend on the
			// layout's defaults.
			agentLayout.setVisibility(View.VISIBLE);
			qrLayout.setVisibility(View.GONE);
			bankTipLayout.setVisibility(View.GONE);
			this.primaryButton.setVisibility(View.VISIBLE);
			secondaryButton.setVisibility(View.GONE);
		}
		//02 显示推荐码二维码
		if (refereeType.equals("02")) {
			agentLayout.setVisibility(View.GONE);
			qrLayout.setVisibility(View.VISIBLE);
			bankTipLayout.setVisibility(View.GONE);
			this.primaryButton.setVisibility(View.VISIBLE);
			secondaryButton.setVisibility(View.GONE);
			// In this branch referralCode is still the intent's value, because onCreate picks "02"
			// only when that extra is not "没有".
			qrCodeLabel.setText("推荐码:"+referralCode);
			// 使用ZXing显示二维码
			try {
				QRCodeWriter writer = new QRCodeWriter();
				BitMatrix matrix = writer.encode(referralCode,BarcodeFormat.QR_CODE, qrWidth, qrHeight);
				System.out.println("w:" + matrix.getWidth() + "h:"+ matrix.getHeight());
				// The hints encode the content as UTF-8 and set the margin to 0, so no extra
				// border is added around the symbol.
				Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
				// 内容所使用编码
				hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
				hints.put(EncodeHintType.MARGIN, 0);
				BitMatrix m=new QRCodeWriter().encode(referralCode,BarcodeFormat.QR_CODE, qrWidth, qrHeight,hints);
				// The array is filled row by row, with pixel (x, y) at y * qrWidth + x; for
				// example (3, 2) lands at index 803. Set modules become opaque black and clear
				// ones opaque white.
				int[] pixels = new int[qrWidth * qrHeight];
				for (int y = 0; y < qrHeight; y++) {
					for (int x = 0; x < qrWidth; x++) {
						if (m.get(x, y)) {
							pixels[y * qrWidth + x] = 0xff000000;
						} else {
							pixels[y * qrWidth + x] = 0xffffffff;
						}
					}
				}
				// ARGB_8888 matches the 32-bit ARGB ints. With a stride of qrWidth, setPixels
				// copies the whole array in one call.
				Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, qrWidth, 0, 0,qrWidth, qrHeight);
				qrCodeImage.setImageBitmap(bitmap);
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
				
		//03 显示提示
		if (refereeType.equals("03")) {
			agentLayout.setVisibility(View.GONE);
			qrLayout.setVisibility(View.GONE);
			bankTipLayout.setVisibility(View.VISIBLE);
			this.primaryButton.setVisibility(View.GONE);
			this.secondaryButton.setVisibility(View.GONE);
			// Auth status "1" gets the tip saying the code may be skipped when there is no
			// long-term policy. A null or other status gets the shorter prompt.
			if(AppContext.getUserInfo().getAuthStatus()!=null && AppContext.getUserInfo().getAuthStatus().equals("1"))
			{
				policyTipText.setText("请您在体验长险保单服务后，填写您的e宝账推荐码，若暂时没有长险保单，可不必填写推荐码。");
				
			}
			else
				policyTipText.setText("请您在体验了长险保单服务后，填写您的e宝账推荐码。");
		}
		
	}	
		
	private void initExtras() {
	}
	private void bindListeners() {
		//推荐人更改点击事件
		referrerTypeRow.setOnClickListener(new RefereesAccessClickListener(this));
		//提交推荐码点击事件
		submitButton.setOnClickListener(new RefereesQrCodeClickListener(this));
	}	
	private void bindTypeSelector() {
		typeChooserLabel.setOnClickListener(new RefereesBackClickListener(this));
	}
	/**
	 * The primary button submits for "01" and closes for "02". For "03" it gets no listener, and
	 * updateLayoutByType has already hidden it. This must run after onCreate has fixed
	 * refereeType.
	 */
	private void bindNextButton() {
		if(refereeType.equals("01"))
		{
			primaryButton.setOnClickListener(new RefereesSubmitClickListener(this));
		}
		if(refereeType.equals("02"))
		{
			primaryButton.setOnClickListener(new RefereesCloseClickListener(this));
		}
		if(refereeType.equals("03"))
		{
			
		}
	}
	/**
	 * referralCode always takes the typed text, even when the check fails. Labels map to channel
	 * codes: "个人代理人" to "01", "柜面网点" to "02", "银保渠道" to "03", "电话渠道" to "04". Any other label
	 * leaves channelType as it was, which is initially the intent extra. Returns true only when
	 * both the label and the code are non-empty, and shows one toast per failure.
	 */
	final boolean validateInput(){
		String channelStr =referrerTypeText.getText().toString();
		referralCode=referralCodeInput.getText().toString();
		if(TextUtils.isEmpty(channelStr)){
			ToastUtils.show(this, "请选择推荐人类型", ResultType.WRONG);
		}else{
			if(channelStr.equals("个人代理人"))
				channelType="01";
			if(channelStr.equals("柜面网点"))
				channelType="02";
			if(channelStr.equals("银保渠道"))
				channelType="03";
			if(channelStr.equals("电话渠道"))
				channelType="04";
			if(TextUtils.isEmpty(referralCode))
				ToastUtils.show(this, "请填写推荐码", ResultType.WRONG);
			else
				return true;
		}
		return false;
	}
	
	/**
	 * Sends channelType, userId and referralCode, in that order. Call it after validateInput so
	 * the fields hold the user's choices; RefereesInviteCallback receives the result.
	 */
	final void submitReferral(){
		AddSalePersonTask task = new AddSalePersonTask(this,new RefereesInviteCallback(this));
		String userId=AppContext.getUserInfo().getUserId();
		task.execute(channelType,userId,referralCode);
	
	}
	
	/**
	 * A two-button dialog with cancel and confirm labels, and a separate listener for each button.
	 */
	final void confirmReferral(){
			DialogUtils.showTwoButtonDialogWithLabels(this,"请您仔细核对推荐码信息是否正确" , new RefereesOptionClickListener(this),
				new RefereesCodeVerifyClickListener(this),"取消", "确认");
	}
	/**
	 * Static, so it can be reached without a reference to the activity. initHandler replaces it on
	 * every onCreate with a handler bound to the newest instance.
	 */
	public static Handler handler;
	private void initHandler() {
		handler = new RefereesMessageHandler(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refereessetting);
	
		Intent intent = this.getIntent();
		channelType = intent.getStringExtra("type");
		referralCode = intent.getStringExtra("number");
		sourceFlag = intent.getStringExtra("intentFlag");
		// The scan stops at the first bound policy of type "L". A null or empty list leaves
		// hasLongPolicy false.
		policies = SessionData.getPrimaryPolicies();
		
		if(policies!=null && policies.size()>0){
			for(int i = 0;i<policies.size();i++){
				if(policies.get(i).isBound()){
					if("L".equals(policies.get(i).getPolType())){
						hasLongPolicy = true;
						break;
					}
				}
			}
		}

		// From PolicyActivity with auth "1": both extras equal to "没有" gives "01", both different
		// gives "02", and a mixed pair keeps "03". From UserSettingActivity the same pair test
		// applies only when auth is "1" and hasLongPolicy is true; otherwise the type is "03". For
		// example, auth "1" with no long policy gives "03" even if a code exists. Any other source
		// keeps the default "03".
		if(sourceFlag.equals("PolicyActivity")){
			if (AppContext.getUserInfo().getAuthStatus() != null&& AppContext.getUserInfo().getAuthStatus().equals("1")&&channelType.equals("没有")&&referralCode.equals("没有"))
			{
				refereeType="01";
			}
			else if (AppContext.getUserInfo().getAuthStatus() != null&& AppContext.getUserInfo().getAuthStatus().equals("1")&&!channelType.equals("没有")&&!referralCode.equals("没有"))
			{
				refereeType="02";
			}

		}else if(sourceFlag.equals("UserSettingActivity")){
			if (AppContext.getUserInfo().getAuthStatus() != null&& AppContext.getUserInfo().getAuthStatus().equals("1")&&hasLongPolicy)
			{
				if (AppContext.getUserInfo().getAuthStatus() != null && AppContext.getUserInfo().getAuthStatus().equals("1")&&channelType.equals("没有")&&referralCode.equals("没有"))
				{
					refereeType = "01";
				} else if (AppContext.getUserInfo().getAuthStatus() != null&& AppContext.getUserInfo().getAuthStatus().equals("1")&&!channelType.equals("没有")&&!referralCode.equals("没有"))
				{
					refereeType = "02";
				}
			}else{
				refereeType="03";
			}
		}
		
		// Views must be found before the layout and listener steps. bindNextButton reads
		// refereeType, which is final by this point.
		initViews();
		updateLayoutByType();
		bindListeners();
		initExtras();
		bindTypeSelector();
		bindNextButton();
		initHandler();
		nextButton.setOnClickListener(new RefereesResultClickListener(this));
		
	}
}
