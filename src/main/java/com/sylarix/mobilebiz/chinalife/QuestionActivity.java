/*
 * Shows questions with expandable answers taken from intent extras, and offers WeChat sharing of a
 * page. loadQuestions pairs the Questions and Answers arrays by index into the two lists,
 * registers the WeChat API and reads the share URL. onCreate must call it before handing the lists
 * to the adapter. shareWebpage sends the share request and uses the Desc extra as the message
 * description.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.widget.ActionSheet;
import com.sylarix.mobilebiz.chinalife.adapter.ExpandableInfoAdapter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends BaseActivity {
	private ArrayList<String> questionTitles=new ArrayList<String>();
	private ArrayList<String[]> answerItems=new ArrayList<String[]>();
	private String description;
	/**
	 * Answer styles are stored as the string form of these values: "table" gives "1" and any other
	 * style gives "0".
	 */
	private static final int MODE_TEXT=0,MODE_TABLE=1;
	private ExpandableListView questionList;
	private ExpandableInfoAdapter questionAdapter;
	
	private IWXAPI wxApi;
	public static final String WX_APP_ID="YOUR_WECHAT_APP_ID";
	String shareUrl;
	
	private void loadQuestions(Intent intent){
		// Entries are appended, so a second call adds to the lists already held.
		if(questionTitles==null) questionTitles=new ArrayList<String>();
		if(answerItems==null) answerItems=new ArrayList<String[]>();
		try {
			JSONArray questions=new JSONArray(intent.getStringExtra("Questions"));
			JSONArray answers=new JSONArray(intent.getStringExtra("Answers"));
			// Each answer is read at the same index as its question, so Answers needs at least as
			// many objects as Questions. A parse failure stops the loop but keeps the rows added
			// so far, and WeChat registration below still runs.
			for(int i=0;i<questions.length();i++){
				questionTitles.add(questions.getString(i));
				JSONObject ao=answers.getJSONObject(i);
				String content= ao.getString("content");
				String style=ao.getString("style");
				String[] item=new String[]{content,"table".equals(style)?"1":"0"};
				answerItems.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		wxApi= WXAPIFactory.createWXAPI(this,WX_APP_ID,false);
		wxApi.registerApp(WX_APP_ID);
		shareUrl=intent.getStringExtra("url2");
	}
	
	/**
	 * The title comes from the description parameter, while the message description is the Desc
	 * field. saveSharing picks WeChat scene 1, the timeline, instead of 0, a chat session.
	 */
	void shareWebpage(String url,String description,boolean saveSharing){
		WXWebpageObject wo=new WXWebpageObject();
		wo.webpageUrl=url;
		
		WXMediaMessage msg=new WXMediaMessage(wo);
		msg.title=description;
		msg.description=this.description;
		
		SendMessageToWX.Req req=new SendMessageToWX.Req();
		req.transaction=buildTransactionId("webpage");
		req.message=msg;
		req.scene=saveSharing?1:0;
		wxApi.sendReq(req);
	}

	/**
	 * Appends the current millisecond time to the type, e.g. "webpage" followed by the time, so
	 * each request gets its own transaction id; a null type yields the time alone.
	 */
	private String buildTransactionId(String type) {
		return	(type==null)?String.valueOf(System.currentTimeMillis()):(type + System.currentTimeMillis());
	}
	
	final void initViews(){
		ActionSheet.showChoiceDialog(this, "微信分享", new String[]{"分享给微信好友", "分享到朋友圈"}, null, new QuestionSaveDialogListener(this));
	}
	
	@Override
	protected void onActionClick(int which) {
		// Only action index 2 opens the share menu.
		if(which==2){
			ActionSheet.showChoiceDialog(this, "分享", new String[]{"微信"}, null, new QuestionSubmitDialogListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_list);
		Intent intent=getIntent();
		setTitleBarLeft(intent.getBooleanExtra("showLeftButton", false), intent.getStringExtra("title"));
		description=intent.getStringExtra("Desc");
		
		questionList=(ExpandableListView) findViewById(R.id.question_list);
		questionList.setGroupIndicator(null);
		// Must run before setData, which receives the lists filled here.
		loadQuestions(intent);
		questionAdapter=new ExpandableInfoAdapter(this);
		questionList.setAdapter(questionAdapter);
		questionAdapter.setData(questionTitles, answerItems);
	}
}
