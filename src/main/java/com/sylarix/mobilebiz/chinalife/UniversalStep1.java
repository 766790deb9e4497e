/*
 * Shows a product page and shares a link to it over WeChat. onCreate creates and registers the
 * WeChat API, builds the share URL from the Clerkid extra and sets the description text. The share
 * action opens a picker. shareWebpage, which needs wxApi set up first, sends a webpage message
 * with a title, that description and a thumbnail to either a chat or the timeline.
 */
package com.sylarix.mobilebiz.chinalife;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.widget.ActionSheet;
import com.sylarix.mobilebiz.chinalife.widget.DialogHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class UniversalStep1 extends BaseActivity {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private static final int ACTION_SHARE = 2,
	ACTION_ITEM_0 = 0, ACTION_ITEM_1 = 1;
	String shareUrl;
	private IWXAPI wxApi;// 微信
	private String shareDescription;
	
	/**
	 * 向微信发送分享网页消息
	 * 
	 * @param url  网址
	 * @param title  标题
	 * @param scene 对话或朋友圈
	 */
	void shareWebpage(String url, String title, boolean scene) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = this.shareDescription;
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.share_icon);
		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = this.buildTransaction("webpage");
		req.message = msg;
		// true selects the timeline (朋友圈), false a one-to-one chat.
		req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}
	private String buildTransaction(final String type) {
		// Appends the current time in milliseconds to the type, e.g. webpage followed by the
		// millisecond digits, so requests made in different milliseconds get different ids.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
	
	/**
	 * 弹出微信分享方式选择
	 */
	private void initViews() {
		ActionSheet.showChoiceDialog(this,
				"微信分享",
				new String[] { "分享给微信好友","分享到朋友圈"},
				null, new UniversalStep1SelectListener(this));
	}
	
	@Override
	protected void onActionClick(int action) {
		// Only ACTION_SHARE is handled; the picker offers WeChat as its single choice.
		if (action == ACTION_SHARE) {// 分享
			DialogHelper.showChoiceDialog(this, "分享到",
					new String[] { "微信" }, null,
					new UniversalStep1PickerListener(this));			
		} 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.universal_impl1);
		setTitleBarRightIcon(true, "示例鑫E两全保险(万能型)",
				R.drawable.ic_action_share);

		String salerId = this.getIntent().getStringExtra("Clerkid");
		// Created and registered here, before shareWebpage can use it.
		wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
		wxApi.registerApp(APP_ID);

		// The Clerkid extra is appended as the final query value of the share link.
		shareUrl = "https://www.insurer.example/online/wxUniversal/toProIntroduction.do?eid=G220150604181314079&saleManId="
				+ salerId;
		shareDescription = "示例鑫E两全保险（万能型），利率进入下降区间的理财神器，不但保本还有最低保证利 率，更有120%的身故保障和200%的客运交通工具、私家车意外身故保障，为您的稳健理财和安心生活保驾护航。示例大品牌，值得您信赖！";
	}
}
