/*
 * Queries the customer's policies on a worker thread, fills shared caches from the response and
 * hands the result to an optional PolicyQueryCallback2. The mode picks the refreshFlag that is
 * sent and whether a loading dialog is used, while the method string picks between the by-method
 * query and the full list query. On success queryPolicies copies customer fields into AppContext,
 * builds PolicyProduct and PolicyContract lists, and writes them into SessionData caches chosen by
 * the method before setting the contracts as the payload. onPostExecute then dismisses the dialog
 * and calls the listener.
 */
package com.daldetro.ebz.policy.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My Policy Query Task
 * 基本信息、保单状态、投保人信息问题等
 */

public class PolicyQueryTask2 extends AsyncTask<Void, Integer, ApiResult> {

	private Activity activity;
	/**
	 * Mode 1 sends refreshFlag L, 2 sends H, and any other value sends M; only modes 1 and 3 get a
	 * dialog. Only mode 2 reads outOfRefresh into the current city.
	 */
	private int mode;
	private PolicyQueryCallback2 listener;
	private RatingDialog progressDialog;
	/**
	 * Null selects queryAllList; any other value is sent with the request and also chooses which
	 * extra SessionData cache receives the policies.
	 */
	private String method;
	public PolicyQueryTask2(Activity activity, final int queryMode, String method) {
		this.activity = activity;
		this.mode = queryMode;
		this.method = method;
		// The dialog is built here only for modes 1 and 3, matching the checks in onPreExecute and
		// deliverResult, so no other mode touches the null field.
		if(queryMode == 1){
			progressDialog = DialogUtils.createLoadingDialog(activity, null);
		}else if(queryMode == 3){
			progressDialog = DialogUtils.createLoadingDialog(activity, null);
		}
	}

	/**
	 * Same as the three-argument form, but with a listener that receives the result after the
	 * dialog is closed.
	 */
	public PolicyQueryTask2(Activity activity, final int queryMode, String method, PolicyQueryCallback2 listener) {
		this.activity = activity;
		this.mode = queryMode;
		this.method = method;
		this.listener = listener;
		if(queryMode == 1){
			progressDialog = DialogUtils.createLoadingDialog(activity, null);
		}else if(queryMode == 3){
			progressDialog = DialogUtils.createLoadingDialog(activity, null);
		}
	}

	protected ApiResult queryPolicies(Void... v) {
		System.out.println("method****"+method);
		ApiResult result = null;
		// With a method, the query goes to queryPolicyByMethod with refreshFlag, method and the
		// AppContext device token; for example, mode 2 with method "L" sends refreshFlag H and
		// method L.
		if (method != null) {
			try {
				if (mode == 1) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "L");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper.request(
							"mobile/business/policyQuery.do?method=queryPolicyByMethod", map);
				} else if (mode == 2) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "H");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper.request(
							"mobile/business/policyQuery.do?method=queryPolicyByMethod", map);
				} else {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "M");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper.request(
							"mobile/business/policyQuery.do?method=queryPolicyByMethod", map);
				}
			} catch (IOException e) {
				result = RequestHelper.createNetworkError();
			}
		}else{
			try {
				if (mode == 1) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "L");
					result = RequestHelper.request(
							"mobile/business/policyQuery.do?method=queryAllList", map);
				} else if (mode == 2) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "H");
					result = RequestHelper.request(
							"mobile/business/policyQuery.do?method=queryAllList", map);
				} else {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "M");
					result = RequestHelper.request(
							"mobile/business/policyQuery.do?method=queryAllList", map);
				}
			} catch (IOException e) {
				result = RequestHelper.createNetworkError();
			}
		}

		if(result.isSuccess()){
			Map<String, Object> resultMap = result.getData();
			List<PolicyContract> policies = new ArrayList<PolicyContract>();
			List<PolicyProduct> policyProducts = new ArrayList<PolicyProduct>();


			//客户手机号
			String custMobile = (String)resultMap.get("custMobile");
			// Customer fields are copied only when non-empty, so earlier AppContext values stay in
			// place otherwise; userLevel must parse as an integer.
			if(!TextUtils.isEmpty(custMobile)){
				AppContext.getUserInfo().setCustMobile(custMobile);
			}
			String userLevel  = (String)resultMap.get("userLevel");
			if(!TextUtils.isEmpty(userLevel)){
				AppContext.getUserInfo().setUserLevel(Integer.parseInt(userLevel));
			}
			String bindFlag   = (String)resultMap.get("bindFlag");
			if(!TextUtils.isEmpty(bindFlag)){
				AppContext.getUserInfo().setBindFlag(bindFlag);
			}

			//是否实名认证
			String identityAuth = (String)resultMap.get("identityAuth");
			if(!TextUtils.isEmpty(identityAuth)){
				AppContext.getUserInfo().setFlag(identityAuth);
			}
			//五要素
			Map mapEle = (Map)resultMap.get("fiveElements");
			// Null fields become empty strings, and the new FiveElements replaces the stored one
			// before the user info is written back.
			if(mapEle!=null){
				FiveElements five = new FiveElements();
				//生日
				String birthday = (String) mapEle.get("birthday");
				if (birthday==null||"".equals(birthday)) {
					birthday = "";
				}
				five.setBirthday(birthday);
				//性别
				String gender = (String) mapEle.get("gender");
				if (gender==null||"".equals(gender)) {
					gender = "";
				}
				five.setGender(gender);
				//身份证
				String idNo = (String) mapEle.get("idNo");
				if (idNo==null||"".equals(idNo)) {
					idNo = "";
				}
				five.setIdNo(idNo);
				//身份证 类型
				String idType = (String) mapEle.get("idType");
				if (idType==null||"".equals(idType)) {
					idType = "";
				}
				five.setIdType(idType);
				//名字
				String name = (String) mapEle.get("name");
				if (name==null||"".equals(name)) {
					name = "";
				}
				five.setName(name);
				UserInfo userInfo = AppContext.getUserInfo();
				userInfo.setFiveElements(five);
				AppContext.setUserInfo(userInfo);
			}

			// Top-level insured persons go into the endorsements list with their birthday kept
			// exactly as sent.
			List ipsnInfos = (List) resultMap.get("ipsnInfos");
			if(ipsnInfos!=null&&ipsnInfos.size()>0) {
				for (int i = 0; i < ipsnInfos.size(); i++) {
					Map mapis = (Map) ipsnInfos.get(i);
					//生日
					String birthday = (String) mapis.get("birthday");
					//客户编号
					String custNo = (String) mapis.get("custNo");
					//性别
					String gender = (String) mapis.get("gender");
					//身份证
					String idNo = (String) mapis.get("idNo");
					//身份证 类型
					String idType = (String) mapis.get("idType");
					//被保人顺序
					String ipsnOrder = (String) mapis.get("ipsnOrder");
					//手机号
					String mobile = (String) mapis.get("mobile");
					//名字
					String name = (String) mapis.get("name");
					PolicyProduct ap = new PolicyProduct(birthday, custNo, gender, idNo, idType, ipsnOrder, mobile, name);
					policyProducts.add(ap);
				}
			}

			List mapList 				= (List)           resultMap.get("list");
			if(mapList != null && mapList.size() > 0){
				for (int i = 0; i < mapList.size(); i++) {
					//********************** 保单基本信息 ***************************
					boolean isBanded 	= Boolean.valueOf((String)((Map)           mapList.get(i)).get("isBanded"));
					boolean chareFlag	= Boolean.valueOf((String)((Map)           mapList.get(i)).get("chargeFlag"));
					String effDate 		=                 (String)((Map)           mapList.get(i)).get("effDate");
					String polName 		=                 (String)((Map)           mapList.get(i)).get("polName");
					String polNo 		=                 (String)((Map)           mapList.get(i)).get("polNo");
					String polType 		=                 (String)((Map)           mapList.get(i)).get("polType");
					//保单状态
					String state 		=                 (String)((Map)           mapList.get(i)).get("state");
					//保单状态中文
					String stateName 		=                 (String)((Map)           mapList.get(i)).get("stateName");
					String custType 	=                 (String)((Map)           mapList.get(i)).get("custType");
					String mdfItrvl 	=                 (String)((Map)           mapList.get(i)).get("mdfItrvl");
					String salesClerkNo =                 (String)((Map)           mapList.get(i)).get("salesClerkNo");
					boolean isCharge	= Boolean.valueOf((String)((Map)           mapList.get(i)).get("canCharge"));
					//产品代码
					String policode 		=                 (String)((Map)           mapList.get(i)).get("polCode");
					//机构代码
					String branchNo 		=                 (String)((Map)           mapList.get(i)).get("branchNo");
					//产品系统
					String sysName 		=                 (String)((Map)           mapList.get(i)).get("sysName");
					String wannengFlag      = (String)((Map)           mapList.get(i)).get("wannengFlag");
					String fenhongFlag     = (String)((Map)           mapList.get(i)).get("fenhongFlag");
					String toulianFlag    = (String)((Map)           mapList.get(i)).get("toulianFlag");

					//********************** 被保人信息 ***************************
					List<PolicyProduct> Ipsn = new ArrayList<PolicyProduct>();
					// Each policy entry needs an ipsnInfos list of HashMap items and a holderInfo
					// map, because both are used below without null checks.
					List mapIpsn = (List) ((Map) mapList.get(i)).get("ipsnInfos");
					for (int b = 0; b < mapIpsn.size(); b++) {
						HashMap hm = (HashMap) mapIpsn.get(b);
						//生日
						String birthday = (String) hm.get("birthday");
						//客户编号
						String custNo = (String) hm.get("custNo");
						//性别
						String gender = (String) hm.get("gender");
						//身份证
						String idNo = (String) hm.get("idNo");
						//身份证 类型
						String idType = (String) hm.get("idType");
						//被保人顺序
						String ipsnOrder = (String) hm.get("ipsnOrder");
						//手机号
						String mobile = (String) hm.get("mobile");
						//名字
						String name = (String) hm.get("name");
						PolicyProduct ap = new PolicyProduct(birthday, custNo, gender, idNo, idType, ipsnOrder, mobile, name);
						Ipsn.add(ap);
					}

					//********************** 投保人信息 ***************************
					Map mapHolder 	 = (Map) ((Map) mapList.get(i)).get("holderInfo");
					String tbidType  =               (String) mapHolder.get("idType");
					String tbname    =               (String) mapHolder.get("name");
					String tbsex     =               (String) mapHolder.get("gender");
					String tbphone   =               (String) mapHolder.get("mobile");
					String tbBirth   =               (String) mapHolder.get("birthday");
					String tbID      =               (String) mapHolder.get("idNo");
					String tbCustNo  =               (String) mapHolder.get("custNo");

					// Only the holder's birthday, gender, ID number, ID type, mobile, name and
					// customer number fill PolicyDetail3; the other slots are empty strings. The
					// contract takes the three product flags in the order wannengFlag,
					// toulianFlag, fenhongFlag.
					PolicyDetail3 ah = new PolicyDetail3("",tbBirth,"","",tbsex,"",tbID,tbidType,tbphone,tbname,"","","",tbCustNo);
					policies.add(new PolicyContract(isBanded, chareFlag,
							effDate, polName, polNo, polType, state, stateName, isCharge,custType,mdfItrvl,
							salesClerkNo, policode, branchNo, sysName, Ipsn, ah,wannengFlag,toulianFlag,fenhongFlag));

				}//for
			}//if

			// The current city is cleared first, so every mode other than 2 leaves it empty. In
			// mode 2 it takes outOfRefresh when that value is non-empty; a missing outOfRefresh
			// gives "".
			SessionData.setCurrentCity("");
			if(mode == 2){
				String outOfRefresh = (String)resultMap.get("outOfRefresh");
				if(outOfRefresh!=null&&!"".equals(outOfRefresh)){
					SessionData.setCurrentCity(outOfRefresh);
				}else{
					SessionData.setCurrentCity("");
				}
			}

			//设置保单缓存
			SessionData.setPrimaryPolicies(policies);
			// The secondary cache always gets the same list as the primary one.
			SessionData.setSecondaryPolicies(policies);
			// Method L also fills the lapsed cache, R fills the stopped cache, UD and UQ fill
			// nothing more, and any other method or null fills the pending cache; so a full list
			// query with no method lands in pending.
			if(method!=null&&method.equals("L")){
				SessionData.setLapsedPolicies(policies);
			}else if(method!=null&&method.equals("R")){
				SessionData.setStoppedPolicies(policies);
			}else if((method==null||!method.equals("UD"))
					&&(method==null||!method.equals("UQ"))){
				SessionData.setPendingPolicies(policies);
			}
			// Endorsements are replaced even when the response lists no insured persons.
			SessionData.setEndorsements(policyProducts);

			result.setPayload(policies);
		}
		// A result that did not succeed is returned untouched, with no payload and no cache
		// changes.
		return result;
	}

	protected void deliverResult(ApiResult result) {
		// Runs on the UI thread through onPostExecute. The dialog closes before the listener is
		// called, and a network error result reaches the listener like any other result.
		super.onPostExecute(result);
		if(mode == 1||
				mode == 3){
			progressDialog.dismiss();
		}
		// the three-argument constructor leaves no listener
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shown on the UI thread before the request starts, and only in the modes that built a
		// dialog.
		if(mode == 1){
			progressDialog.show();
		}else if(mode == 3){
			progressDialog.show();
		}
	}

	@Override
	protected ApiResult doInBackground(Void... params) {
		return queryPolicies(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
