/*
 * Shows the last confirmation screen of an accident-insurance purchase and submits the proposal.
 * onCreate picks a product row from CardListLoader.products using the Index extra. It then fills
 * in the policy summary, the applicant, each insured person and, when the Flag extra is set, a
 * salesman block parsed from jsString. The two notice buttons call show, which marks the matching
 * entry of notices as read, and onBackPressed hands that array back to the caller. nextStep needs
 * the agreement box ticked before it sends the save request, and onDataLoaded turns a successful
 * reply into the start of AccidentStep5.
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
import com.sylarix.mobilebiz.chinalife.adapter.TextQuestionAdapter;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.AccInsured;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;
import com.sylarix.mobilebiz.chinalife.widget.AccidentCustomShowNew;
import com.calnenix.mobile.analytics.a_2;
import com.calnenix.mobile.analytics.n;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentStep4New extends BaseActivity {
    private static final String TAG = "AccidentStep4New";

    /**
     * Row of CardListLoader.products chosen by the Index extra; show also uses it to build the
     * clause page name and to tell AccidentStep4_1 which text to show.
     */
    private int index;
    AccCont accCont;
    private String[] itemNames;
    /**
     * Read flag per notice, "Y" once opened; onCreate replaces this default with the caller's
     * Notices array, and onBackPressed returns it.
     */
    private String[] notices = {"N", "N", "N"};
    private TileListView tileList;
    private ListView noticeList;
    /**
     * Product row: element 1 is the type given to each AccidentCustomShowNew, 2 the name sent to
     * AccidentStep5, 6 the question texts for the coverage list, and 9 the string-array resource
     * of notice titles.
     */
    protected Object[] stepConfig;
    private AccidentCustomShowNew accCustomShow;
    private TileListView coverageList;
    private String[] itemDescs;
    BaseAdapter tileAdapter = new AccidentStep4NewAdapter(this);
    
    /**
     * From the Flag extra; when true the salesman block is shown and salesmanCode and salesmanType
     * go into the save request.
     */
    private boolean historyFlag;
    private UserInfo userBean;
	/**
	 * Set from jsString only when historyFlag is true; nextStep reads it only in that case.
	 */
	private String salesmanCode;
	private String salesmanType;
    /**
     * JSON text from the caller holding the salesman fields that onCreate reads.
     */
    private String jsString;

    @Override
    protected void onActionClick(int viewId) {
        if (viewId == 2) {
            InsureFlowHelper.openLauncherNewTask(this);
        }
    }

    @Override
    public void onDataLoaded(int responseId, ApiResult result) {
        // The base class handles the reply first; this method then only reads the data object.
        super.onDataLoaded(responseId, result);
        if (result.isSuccess()) {
            try {
                JSONObject obj = result.getDataObject();
                String proposalNo = obj.getString("ProposalNo");
                // Only InfoFlag "0" moves on to AccidentStep5; any other value shows the server's
                // Info text. A missing ProposalNo or InfoFlag throws JSONException, which is only
                // printed, so no dialog appears.
                if ("0".equals(obj.getString("InfoFlag"))) {
                    Intent intent = new Intent(this, AccidentStep5.class);
                    intent.putExtra("ProductCode",accCont.getProductCode());
                    intent.putExtra("NoCarID",accCont.getNoCarId());
                    intent.putExtra("ProposalNo", proposalNo);
                    intent.putExtra("Premium", accCont.getPremium());
                    intent.putExtra("Name", stepConfig[2].toString());
                    intent.putExtra("isDisplay", obj.optString("isDisplay"));
                    intent.putExtra("idType", obj.optString("idType"));
                    intent.putExtra("idNo", obj.optString("idNo"));
                    intent.putExtra("AppPhone", obj.optString("AppPhone"));
                    // These three stay null when the reply lacks the key, so AccidentStep5 gets a
                    // null extra in that case.
                    String UserAccount = null;
                    String Password = null;
                    String AppEmail = null;
					if(obj.has("UserAccount")){
						UserAccount = obj.getString("UserAccount");
					}
					if(obj.has("Password")){
						Password = obj.getString("Password");
					}
					if(obj.has("AppEmail")){
						AppEmail = obj.getString("AppEmail");
					}
					intent.putExtra("UserAccount",UserAccount);
					intent.putExtra("Password",Password);
					intent.putExtra("AppEmail",AppEmail);
					Log.i(TAG,String.valueOf(UserAccount));
					//返回中奖结果时，传到下一页
					if(!"".equals(obj.optString("AwardsResultDesc"))){
						intent.putExtra("AwardsResultDesc",obj.optString("AwardsResultDesc"));
					}
                    startActivity(intent);
                }else{
                    DialogUtils.showError(this,obj.optString("Info"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DialogUtils.showError(this, result.getError());
        }
    }

    public void nextStep(View view) {
        // Nothing is sent until the declaration box is ticked.
        boolean isAgree = ((CheckBox) findViewById(R.id.is_agree)).isChecked();
        if(!isAgree){
            DialogUtils.showError(this, "请确认您同意以上声明！");
            return;
        }

        a_2.c(accCont.getProductCode());

        try {
        	// Both branches send the same NoCarPropocalSaveFirst request with response id 0, which
        	// onDataLoaded handles; they differ only in the salesman code and type, which are
        	// empty unless historyFlag is set. When the application's login flag is "N", the user
        	// name and type are also sent empty, so userBean is read only in the other case.
        	if(!historyFlag)
			{
				 runMapRequest(0, "NoCarAccident", "NoCarPropocalSaveFirst", accCont.buildQuoteParams("","",
	                		   ("N".equals(((CustomApplication)getApplication()).getLoginFlag())?"":userBean.getUserName()),
	                		   ("N".equals(((CustomApplication)getApplication()).getLoginFlag())?"":userBean.getUserType())
	        		   ));
			}else//带业务员信息
			{
				 runMapRequest(0, "NoCarAccident", "NoCarPropocalSaveFirst", accCont.buildQuoteParams(salesmanCode,salesmanType,
	                		   ("N".equals(((CustomApplication)getApplication()).getLoginFlag())?"":userBean.getUserName()),
	                		   ("N".equals(((CustomApplication)getApplication()).getLoginFlag())?"":userBean.getUserType())
	        		   ));
			}
        } catch (JSONException e) {
            // A JSONException from building the parameters ends here, and no request is sent.
            DialogUtils.showError(this, "json解析失败！");
        }
    }

    @Override
	public void onBackPressed() {
    	// The result code is the resource id R.string.back, which the caller has to match; the
    	// Notices extra tells it which notices were opened.
    	Intent intent = new Intent();
        intent.putExtra("Notices", notices);
        setResult(R.string.back, intent );
        finish();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        n.a(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.insure_step4_new);
        
        Intent sourceIntent = getIntent();
        // Flag marks a proposal with salesman details; historyDetail hides the button bar instead
        // of setting the title.
        historyFlag = sourceIntent.getBooleanExtra("Flag",false);
        jsString = sourceIntent.getStringExtra("jsString");
        userBean = ((CustomApplication)getApplication()).getClerkInfo();
        boolean isHistory=sourceIntent.getBooleanExtra("historyDetail", false);//是否是历史记录
        if(!isHistory)
        {
            setTitleBarLeft(true, "投保信息确认");
        }
        else
        {
            findViewById(R.id.button_bar).setVisibility(View.GONE);
        }

        index  = sourceIntent.getIntExtra("Index", 0);
        // The Notices extra is required, because the loop reads its length. Only entries 0 and 1
        // bring back the done marker, on btn1 and btn2; a "Y" at any later position changes
        // nothing on this screen.
        notices = sourceIntent.getStringArrayExtra("Notices");

        for(int i = 0;i<notices.length;i++){
        	if("Y".equals(notices[i])&&i==0){
        		findViewById(R.id.btn1).findViewById(R.id.step_done_divider).setVisibility(View.GONE);
        		findViewById(R.id.btn1).findViewById(R.id.step_done_count).setVisibility(View.VISIBLE);
        	}else if("Y".equals(notices[i])&&i==1){
        		findViewById(R.id.btn2).findViewById(R.id.step_done_divider).setVisibility(View.GONE);
        		findViewById(R.id.btn2).findViewById(R.id.step_done_count).setVisibility(View.VISIBLE);
        	}
        }
        stepConfig = CardListLoader.products[index];
        // Notice titles come from the string-array resource whose id is stored at stepConfig[9].
        itemNames = getResources().getStringArray((Integer) stepConfig[9]);
        noticeList = (ListView)findViewById(R.id.list);
        noticeList.setAdapter(new ArrayAdapter<String>(this, R.layout.step_4_notice_list_new_item,  itemNames));        //三大须知
        itemDescs = getResources().getStringArray((Integer) stepConfig[9]);
      //加载意外车险确认投保信息并显示
        accCont = sourceIntent.getParcelableExtra("AccCont");

        // Without AccCont the error is shown and the rest of the screen stays unfilled.
        if (accCont == null) {
            DialogUtils.showError(this, "获取缓存信息失败！");
            return;
        }
        
        ViewGroup carInfoView = (ViewGroup) findViewById(R.id.car_info);
        ((TextView) carInfoView.findViewById(R.id.value1)).setText(accCont.getProductCode());
        ((TextView) carInfoView.findViewById(R.id.value2)).setText(accCont.getPeriodText());
        ((TextView) carInfoView.findViewById(R.id.value3)).setText(accCont.getEffectStartDate());
        ((TextView) carInfoView.findViewById(R.id.value4)).setText(accCont.getInsuranceEndDate());
        ((TextView) carInfoView.findViewById(R.id.value5)).setText(accCont.getPremium()+"元");
        tileList = (TileListView) findViewById(R.id.rights);
        tileList.setAdapter(tileAdapter);
        
        accCustomShow = (AccidentCustomShowNew) findViewById(R.id.accidentCustomShow);
        accCustomShow.setAccAppnt(accCont.getApplicant());
        accCustomShow.setType((String) stepConfig[1]);
        
        ViewGroup customInfoView = (ViewGroup) findViewById(R.id.custom_info);
	    ArrayList<AccInsured> accInsureds = accCont.getInsuredList();
	    
	    int count = accInsureds.size();
	    // When the only insured has relation code "M", the parent of the applicant block is hidden
	    // and only the insured view remains.
	    if(count==1 && "M".equals(accInsureds.get(0).getInsuRelationToApp())){
	    	((ViewGroup)accCustomShow.getParent()).setVisibility(View.GONE);
	    }
	    AccidentCustomShowNew acc ;
	    for(int i=0;i<count;i++){
	    	 acc = new AccidentCustomShowNew(this,2);
	    	 acc.setType((String) stepConfig[1]);
	    	 acc.bindInsured(accInsureds.get(i), i+1,index,accCont.getProductCode());
	    	 // Inserting at i+1 places each insured after the first child of custom_info, in list
	    	 // order, and bindInsured numbers them from 1.
	    	 customInfoView.addView(acc,i+1);
	    }
       
        if(historyFlag)
        {
        	ViewGroup salesmanInfo = (ViewGroup) findViewById(R.id.salesmanInfo);
    		salesmanInfo.setVisibility(View.VISIBLE);
        	try {
    			JSONObject json = new JSONObject(jsString);
    			// optString leaves code and type empty when the key is absent; a type other than
    			// "02", "03" or "00" keeps the layout's default visibility.
    			salesmanCode = json.optString("salemanCode");
    			salesmanType = json.optString("salemanType");
    			// Type "02" shows name, sex and department; sex "M" displays 男 and any other value
    			// 女, and a missing salemanSex throws before the department text is set. Type "03"
    			// shows team code, ident number, job number and name. Type "00" shows name and
    			// department only.
    			if("02".equals(salesmanType))
    			{
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo1)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.value1)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo2)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.value2)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo3)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.value3)).setVisibility(View.GONE);
    				
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo4)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.value4)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.salesmanInfo5)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.value5)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.salesmanInfo6)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.departmentNo)).setVisibility(View.VISIBLE);
    				
    				((TextView)salesmanInfo.findViewById(R.id.value4)).setText(json.optString("salemanName"));
            		((TextView)salesmanInfo.findViewById(R.id.value5)).setText(("M".equals(json.getString("salemanSex")))?"男":"女");
            		((TextView)salesmanInfo.findViewById(R.id.departmentNo)).setText(json.optString("departmentNo"));
    			
    			}else if("03".equals(salesmanType))
    			{
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo1)).setVisibility(View.VISIBLE);
    				((TextView)salesmanInfo.findViewById(R.id.value1)).setVisibility(View.VISIBLE);
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo2)).setVisibility(View.VISIBLE);
    				((TextView)salesmanInfo.findViewById(R.id.value2)).setVisibility(View.VISIBLE);
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo3)).setVisibility(View.VISIBLE);
    				((TextView)salesmanInfo.findViewById(R.id.value3)).setVisibility(View.VISIBLE);
    				
        			((TextView)salesmanInfo.findViewById(R.id.salesmanInfo4)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.value4)).setVisibility(View.VISIBLE);
        			
        			((TextView)salesmanInfo.findViewById(R.id.salesmanInfo5)).setVisibility(View.GONE);
        			((TextView)salesmanInfo.findViewById(R.id.value5)).setVisibility(View.GONE);
        			((TextView)salesmanInfo.findViewById(R.id.salesmanInfo6)).setVisibility(View.GONE);
        			((TextView)salesmanInfo.findViewById(R.id.departmentNo)).setVisibility(View.GONE);
        			
        			((TextView)salesmanInfo.findViewById(R.id.value1)).setText(json.optString("teamCode"));
        			((TextView)salesmanInfo.findViewById(R.id.value2)).setText(json.optString("identNumber"));
        			((TextView)salesmanInfo.findViewById(R.id.value3)).setText(json.optString("jobNum"));
        			((TextView)salesmanInfo.findViewById(R.id.value4)).setText(json.optString("salemanName"));
    			
    			}else if("00".equals(salesmanType))
    			{
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo1)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.value1)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo2)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.value2)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo3)).setVisibility(View.GONE);
    				((TextView)salesmanInfo.findViewById(R.id.value3)).setVisibility(View.GONE);
    				
    				((TextView)salesmanInfo.findViewById(R.id.salesmanInfo4)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.value4)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.salesmanInfo5)).setVisibility(View.GONE);
        			((TextView)salesmanInfo.findViewById(R.id.value5)).setVisibility(View.GONE);
        			((TextView)salesmanInfo.findViewById(R.id.salesmanInfo6)).setVisibility(View.VISIBLE);
        			((TextView)salesmanInfo.findViewById(R.id.departmentNo)).setVisibility(View.VISIBLE);
        			
    				((TextView)salesmanInfo.findViewById(R.id.value4)).setText(json.optString("salemanName"));
                    ((TextView)salesmanInfo.findViewById(R.id.departmentNo)).setText(json.optString("departmentNo"));
    			}
			
    		} catch (JSONException e) {
    			// If jsString cannot be parsed, the salesman block stays visible, holding only
    			// what was set before the failure.
    			e.printStackTrace();
    		} 
        }else
        {
        	ViewGroup salesmanInfo = (ViewGroup) findViewById(R.id.salesmanInfo);
    		salesmanInfo.setVisibility(View.GONE);
        }
    	
    	if(!isHistory)
        {
		   // R.id.list is the same view as noticeList, so outside history mode this adapter
		   // replaces the notice titles set earlier.
		   coverageList = (TileListView)findViewById(R.id.list);
		   coverageList.setAdapter(new TextQuestionAdapter(this, (String[]) stepConfig[6], accCont.getDutyOrder()));
		
		   ViewGroup noticeView = (ViewGroup) findViewById(R.id.btn2);
		   ((TextView)findViewById(R.id.coverage_content)).setText("《保险条款》");
        }
    }

    /**
     * Called from the notice buttons: hides the divider and shows the done marker on the pressed
     * view.
     */
    public void show(View view){
    	view.findViewById(R.id.step_done_divider).setVisibility(View.GONE);
        view.findViewById(R.id.step_done_count).setVisibility(View.VISIBLE);
    	int id = view.getId();
    	Intent intent = new Intent( );
        intent.putExtra("rightButton", "确定");
        // The title is read from the view's fourth child, so the button layout must keep a
        // TextView at position 3.
        intent.putExtra("title", ((TextView)((ViewGroup)view).getChildAt(3)).getText());
        int ind = 0;
        // Any id other than btn2 falls through to index 0.
        switch(id){
	        case R.id.btn1:
	        	ind = 0;
	        	break;
	        case R.id.btn2:
	        	ind = 1;
	        	break;
        }
        // The notice is marked read before the page opens, so onBackPressed reports it even if the
        // page is closed at once.
        notices[ind] = "Y";
        if(intent!=null){
	        if(ind==0){
		        intent.setClass(AccidentStep4New.this, AccidentStep4_1.class);
		        intent.putExtra("indexs", index);
		        startActivity(intent);
	        }else{
	        	intent.setClass(AccidentStep4New.this, BaseWebViewActivity.class);
	        	// The clause page number is one-based: index 0 opens accident_pro_1.htm.
	        	intent.putExtra("url", "file:///android_asset/accident/accident_pro_"+(index+1)+".htm");
	        	startActivity(intent);
	        }
        }
    }
}
