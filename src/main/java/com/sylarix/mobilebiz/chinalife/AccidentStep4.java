/*
 * Shows a confirmation screen for an accident-insurance application carried in from the previous
 * screen as an AccCont parcel, submits it for underwriting, and on success opens AccidentStep5
 * with the returned proposal data. onCreate reads the intent extras (Flag, jsString, Index,
 * Notices, AccCont, historyDetail), picks a product row from CardListLoader.products and fills the
 * product, applicant, insured and salesman sections. nextStep requires the agreement checkbox
 * before calling runMapRequest, and the response is handled in onDataLoaded. The notices array is
 * shared state: it is restored from the intent on entry, marked "Y" in show() when a clause is
 * opened, and handed back to the previous screen in onBackPressed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.adapter.ToggleQuestionAdapter;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;
import com.sylarix.mobilebiz.chinalife.widget.AccidentCustomShow;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无车险投保流程，投保信息确认
 */
public class AccidentStep4 extends BaseActivity {

    private final static String TAG = AccidentStep4.class.getSimpleName();

    private ListView itemListView;

    private String[] itemNames;

    private TileListView tileList;
    
    private TileListView noticeList;

    /**
     * Built at field initialisation with this activity as context; it is only attached to the
     * policy-holder tile list in onCreate, and only when an AccCont was passed in.
     */
    BaseAdapter insuredAdapter = new AccidentStep4Adapter(this);

    /**
     * Taken from the "Flag" extra, default false; when true the salesman section is shown and
     * salemanCode and salemanType are sent with the submit request, otherwise empty strings are
     * sent.
     */
    private boolean flag;
    private String salemanCode;
    private String salemanType;
    private UserInfo customerInfo;
    private String jsString;
    
    private AccidentCustomShow customShow;
    
    /**
     * Replaced in onCreate by the "Notices" extra; index 0 belongs to clause1 and index 1 to
     * clause2, and each entry is "Y" once that clause has been opened.
     */
    private String[] notices = {"N", "N", "N"};
    /**
     * Row index into CardListLoader.products, default 0; it also names the clause page, so index 0
     * loads accident_pro_1.htm.
     */
    private int index;
    private String[] itemTexts;
    /**
     * Product row from CardListLoader.products: element 9 is used as a string-array resource id,
     * element 6 as the String[] given to ToggleQuestionAdapter and element 2 as the "Name" extra.
     */
    protected Object[] config;
    AccCont accCont; // 从上一页面传来的投保对象
    
    @Override
	public void onDataLoaded(int key, ApiResult result) {
		super.onDataLoaded(key, result);
		// ProposalNo is read with getString, so a missing key throws JSONException and the catch
		// only prints the trace without opening the next screen. UserAccount, Password and
		// AppEmail become null when absent, while the optString fields become "".
		if (result.isSuccess()) {
			try {
				JSONObject dataObj = result.getDataObject();
				
				String proposalNo = dataObj.getString("ProposalNo");
                String userAccount = null;
                if (dataObj.has("UserAccount")) {
                    userAccount = dataObj.getString("UserAccount");
                    Log.i(TAG, userAccount);
                }
                String password = dataObj.has("Password") ? dataObj.getString("Password") : null;
                String appEmail = dataObj.has("AppEmail") ? dataObj.getString("AppEmail") : null;

				Intent intent = new Intent(AccidentStep4.this, AccidentStep5.class);
				intent.putExtra("ProductCode", accCont.getProductCode());
				intent.putExtra("ProposalNo", proposalNo);
				intent.putExtra("Premium", accCont.getPremium());
				intent.putExtra("Name", config[2].toString());
				intent.putExtra("UserAccount", userAccount);
				intent.putExtra("Password", password);
                intent.putExtra("AppEmail", appEmail);
                intent.putExtra("isDisplay", dataObj.optString("isDisplay"));
                intent.putExtra("idType", dataObj.optString("idType"));
                intent.putExtra("idNo", dataObj.optString("idNo"));
                intent.putExtra("AppPhone", dataObj.optString("AppPhone"));
                // optString returns "" for a missing key, so the extra is put only when there is
                // real text; otherwise AccidentStep5 finds no AwardsResultDesc extra at all.
                if (!"".equals(dataObj.optString("AwardsResultDesc"))) {
                    intent.putExtra("AwardsResultDesc", dataObj.optString("AwardsResultDesc"));
                }
				startActivity(intent);
               
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// onDataLoaded does not check the key, so any failed load on this screen ends up in
			// this error dialog.
			DialogUtils.showError(this, result.getError());
		}
	}

	@Override
    protected void onActionClick(int actionId) {
        // Only action id 2 is handled; all other ids are ignored.
        switch (actionId) {
        case 2:
            InsureFlowHelper.openLauncherNewTask(this);
            break;
        }
    }

    /**
     * 下一步按钮
     * 
     * @param view
     */
    public void nextStep(View view) {
        CheckBox tv = (CheckBox) findViewById(R.id.agree_text);
        // Submission is blocked until the agreement checkbox is ticked.
        if (!tv.isChecked()) {
            DialogUtils.showError(this, "请确认您同意以上声明！");
            return;
        }
        	 com.calnenix.mobile.analytics.a_2.c(accCont.getProductCode());
             try {
				// Sends four values: salesman code and type (empty unless flag is true) and the
				// clerk's user name and type (empty when the application login flag is "N").
				// Example: flag false and login flag "N" gives ("", "", "", "").
				runMapRequest(0, "accident", "noCarUnderwriting", accCont.buildSubmitParams(flag?salemanCode:"",flag?salemanType:"" , "N"
      					.equals(((CustomApplication)getApplication()).getLoginFlag())?"":customerInfo.getUserName(), "N".equals(((CustomApplication)getApplication()).getLoginFlag())?"":customerInfo.getUserType()));
			} catch (JSONException e) {
				// Raised while building the submit parameters; the request is then not sent.
				DialogUtils.showError(this, "json解析失败！");
			}
    }

    /**
     * 返回上一页
     */
    @Override
    public void onBackPressed() {
        // Returns the notices so the previous screen can restore which clauses were already
        // opened; the result code passed is the R.string.back resource id.
        Intent intent = new Intent();
        intent.putExtra("Notices", notices);
        setResult(R.string.back, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	com.calnenix.mobile.analytics.n.a(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accident_step4);
        
        Intent intent = getIntent();
        
        flag = intent.getBooleanExtra("Flag", false);
        jsString = intent.getStringExtra("jsString");
        customerInfo = ((CustomApplication) getApplication()).getClerkInfo();
        
        // A history page hides the insure button and skips the title bar and the notice-list setup
        // further down.
        boolean isCache = intent.getBooleanExtra("historyDetail", false);
      //判断页面是不是缓存页面
        if (!isCache) {
        	setTitleBarLeft(true, "投保信息确认");
        } else {
            findViewById(R.id.insure_btn).setVisibility(View.GONE);
        }
        
        index = intent.getIntExtra("Index", 0);
        notices = intent.getStringArrayExtra("Notices");
        /**条款确认**/
        for (int i = 0 ; i < notices.length ; i ++ ){
        	if ("Y".equals(notices[i]) && i == 0) {
        		findViewById(R.id.clause1).findViewById(R.id.arrow).setVisibility(View.GONE);//去掉箭头图标
        		findViewById(R.id.clause1).findViewById(R.id.check).setVisibility(View.VISIBLE);//对勾已经被点击
            	}else if ("Y".equals(notices[i]) && i == 1) {
            		findViewById(R.id.clause2).findViewById(R.id.arrow).setVisibility(View.GONE);//去掉箭头图标
        		findViewById(R.id.clause2).findViewById(R.id.check).setVisibility(View.VISIBLE);//对勾已经被点击
            }
        }
        config = CardListLoader.products[index];
        // The same string array is loaded twice: itemNames feeds the checkbox list, and itemTexts
        // is joined into the text shown for clause 1 in show().
        itemNames = getResources().getStringArray((Integer) config[9]);
        itemListView = (ListView) findViewById(R.id.noinsure_item_list);
        itemListView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_checkbox,
                itemNames));
        itemTexts = getResources().getStringArray((Integer) config[9]);
        accCont = (AccCont) intent.getParcelableExtra("AccCont");
        // Without an AccCont only an error dialog is shown and none of the sections below are
        // filled.
        if (accCont != null) {
            // 险种信息
            ViewGroup sepcContainer = (ViewGroup) findViewById(R.id.insure_spec_container);
            ((TextView) sepcContainer.findViewById(R.id.card_spec_1)).setText(accCont.getProductCode());
            ((TextView) sepcContainer.findViewById(R.id.card_spec_2)).setText(accCont.getPeriodText());
            ((TextView) sepcContainer.findViewById(R.id.card_spec_3)).setText(accCont.getEffectStartDate());
            ((TextView) sepcContainer.findViewById(R.id.card_spec_4)).setText(accCont.getInsuranceEndDate());
            ((TextView) sepcContainer.findViewById(R.id.card_spec_5)).setText(accCont.getPremium()
                    + "元");

            // 投保人
            tileList = (TileListView) findViewById(R.id.policy_holder);
            tileList.setAdapter(insuredAdapter);
            
            // 投保人客户信息
            customShow = (AccidentCustomShow) findViewById(R.id.step3_accident_customer_show);
            customShow.setAccAppnt(accCont.getApplicant());
            
            // 被保人
            ViewGroup recognizees = (ViewGroup) findViewById(R.id.recognizees_container);
            ArrayList<AccInsured> insureds = accCont.getInsuredList();
            int count = insureds.size();
            // Example: one insured whose relation to the applicant is "M" hides the whole
            // applicant block, since that information is already shown in the insured entry.
            if (count == 1) {//只有一个被保人且关系为"M"时，隐藏投保人信息区域
                if ("M".equals(insureds.get(0).getInsuRelationToApp())) {
                    ((ViewGroup) customShow.getParent()).setVisibility(View.GONE);
                }
            }
            // Each insured gets its own AccidentCustomShow in mode 2, numbered from 1 and inserted
            // at position i + 1, so the container's first child stays ahead of the list.
            for (int i = 0; i < count; i++) {
            	AccidentCustomShow tl = new AccidentCustomShow(this, 2);
                tl.bindInsured(insureds.get(i), i + 1);
                recognizees.addView(tl, i + 1);
            }
            
          //业务员信息
            if (flag) {
            	ViewGroup saleman = (ViewGroup) findViewById(R.id.saleman_show);
            	saleman.setVisibility(View.VISIBLE);
            	JSONObject jsInfo;
				try {
					// salemanCode and salemanType are kept for nextStep; if parsing fails both
					// stay null and the section keeps its layout defaults.
					jsInfo = new JSONObject(jsString);
					salemanCode = jsInfo.optString("salemanCode");
	            	salemanType = jsInfo.optString("salemanType");
	    			// Each type code shows its own label/value pairs: "02" name, sex and
	    			// department; "03" team code, ident number, job number and name; "00" name and
	    			// department. Any other code leaves the layout visibility unchanged.
	    			if ("02".equals(salemanType)) {
	    				((TextView)saleman.findViewById(R.id.jobTeamCode)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_1)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.jobidentNumber)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_2)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.jobNum)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_3)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.jobName)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_4)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.jobSex)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_5)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.departmentNo)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_6)).setVisibility(View.VISIBLE);
	    				
	    				((TextView)saleman.findViewById(R.id.card_spec_4)).setText(jsInfo.optString("salemanName"));
	    				((TextView)saleman.findViewById(R.id.card_spec_5)).setText("M".equals(jsInfo.getString("salemanSex")) ? "男" : "女");
	    				((TextView)saleman.findViewById(R.id.card_spec_6)).setText(jsInfo.optString("departmentNo"));
	    			} else if ("03".equals(salemanType)) {
	    				((TextView)saleman.findViewById(R.id.jobTeamCode)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_1)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.jobidentNumber)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_2)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.jobNum)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_3)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.jobName)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_4)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.jobSex)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_5)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.departmentNo)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_6)).setVisibility(View.GONE);
	    				
	    				((TextView)saleman.findViewById(R.id.card_spec_1)).setText(jsInfo.optString("teamCode"));
	    				((TextView)saleman.findViewById(R.id.card_spec_2)).setText(jsInfo.optString("identNumber"));
	    				((TextView)saleman.findViewById(R.id.card_spec_3)).setText(jsInfo.optString("jobNum"));
	    				((TextView)saleman.findViewById(R.id.card_spec_4)).setText(jsInfo.optString("salemanName"));
	    			} else if ("00".equals(salemanType)) {
	    				((TextView)saleman.findViewById(R.id.jobTeamCode)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_1)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.jobidentNumber)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_2)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.jobNum)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_3)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.jobName)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_4)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.jobSex)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.card_spec_5)).setVisibility(View.GONE);
	    				((TextView)saleman.findViewById(R.id.departmentNo)).setVisibility(View.VISIBLE);
	    				((TextView)saleman.findViewById(R.id.card_spec_6)).setVisibility(View.VISIBLE);
	    				
	    				((TextView)saleman.findViewById(R.id.card_spec_4)).setText(jsInfo.optString("salemanName"));
	    				((TextView)saleman.findViewById(R.id.card_spec_6)).setText(jsInfo.optString("departmentNo"));
	    			}
				} catch (JSONException e) {
					e.printStackTrace();
				}
            } else {
            	findViewById(R.id.saleman_show).setVisibility(View.GONE);
            }
			if (!isCache) { //不是缓存页面
	            // Uses the same view id as itemListView, so on non-history pages the ArrayAdapter
	            // set earlier is replaced by the ToggleQuestionAdapter.
	            noticeList = (TileListView) findViewById(R.id.noinsure_item_list);
	            noticeList.setAdapter(new ToggleQuestionAdapter(this, (String[]) config[6], accCont.getDutyOrder()));
	            ViewGroup clause2 = (ViewGroup) findViewById(R.id.clause2);
	            TextView name2 = (TextView) findViewById(R.id.noinsure_name);
	            name2.setText("《保险条款》");
			}
        } else {
            DialogUtils.showError(this, "获取缓存信息失败！");
        }
        
       
    }
    
   
    /**
     * 点击条款确认
     * 
     * @param view
     */
    public void show(View view) {
        // Marks the clicked clause as read on screen right away, before its content is opened.
        view.findViewById(R.id.arrow).setVisibility(View.GONE);//去掉箭头图标
        view.findViewById(R.id.check).setVisibility(View.VISIBLE);//对勾已经被点击
        final int viewId = view.getId();
		Intent intent = new Intent();
		intent.putExtra("rightButton", "确定");
		// The title is read from the clicked view's fourth child, so the clause layouts must be
		// ViewGroups with at least four children and a TextView at index 3.
		TextView txtView = (TextView) ((ViewGroup) view).getChildAt(3);
		CharSequence title = txtView.getText();
		intent.putExtra("title", title);
		int noticesIndex = 0;
		// Any view id other than clause2 leaves noticesIndex at 0.
		switch (viewId) {// 点击相应的key值
			case R.id.clause1:
				noticesIndex = 0;
				break;
			case R.id.clause2:
				noticesIndex = 1;
				break;
		}
		notices[noticesIndex] = "Y";//点击后标记该条款已确认，返回上一页时随结果一并带回
		if (intent != null) {
			// Clause 1 opens AccidentStep4_1 with the item texts joined by newlines, e.g. ["a",
			// "b"] becomes "a\nb\n"; clause 2 opens the bundled page accident_pro_<index+1>.htm in
			// the web view.
			if (noticesIndex == 0) {
				intent.setClass(this, AccidentStep4_1.class);
				String data = "";
				int lenNo = getResources().getStringArray(
						(Integer) config[9]).length; 
				for (int i = 0; i < lenNo; i++) {
					data += itemTexts[i]+"\n";
				}
				intent.putExtra("data", data);
				startActivity(intent);
			} else {
				intent.setClass(this, BaseWebViewActivity.class);
				intent.putExtra("url", "file:///android_asset/accident/accident_pro_"
                        + (index+1) + ".htm");
				startActivity(intent);
			}
		}
	}
}
