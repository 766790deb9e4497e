/*
 * Loads the customer's policy list for the claim service screen on a worker thread and passes the
 * result to MyClaimServeActivity.handleQueryResult. queryClaimServes posts an empty request to the
 * policy list query. On success it copies customer fields into the shared AppContext user info,
 * builds PolicyProduct entries for the top-level insured persons and a PolicyContract for each
 * listed policy, and stores both lists in SessionData before setting the contracts as the payload.
 * A loading dialog exists only in mode 1; onPreExecute shows it, and deliverResult dismisses it
 * before the activity is called.
 */
package com.daldetro.ebz.policy.task;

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
import com.daldetro.ebz.ui.claim.MyClaimServeActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimServeTask extends AsyncTask<Void, Integer, ApiResult> {

	private MyClaimServeActivity activity;
	/**
	 * Only the value 1 turns on the loading dialog; any other value leaves progressDialog null,
	 * and both onPreExecute and deliverResult then skip it.
	 */
	private int mode;
	private RatingDialog progressDialog;

	public ClaimServeTask(MyClaimServeActivity context, int queryMode) {
		this.activity = context;
		this.mode = queryMode;
		if (queryMode == 1) {
			progressDialog = DialogUtils.createLoadingDialog(context, null);
		}
	}

	protected ApiResult queryClaimServes(Void... v) {
		ApiResult result;
		try {
			Map<String, Object> map = new HashMap<String, Object>();

			result = RequestHelper.request("mobile/business/policyQuery.do?method=queryList",
					map);

		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}

		if (result.isSuccess()) {
			Map<String, Object> resultMap = result.getData();
			List<PolicyContract> policies = new ArrayList<PolicyContract>();
			List<PolicyProduct> policyProducts = new ArrayList<PolicyProduct>();


			//客户手机号
			String custMobile = (String)resultMap.get("custMobile");
			// Each user field is copied only when non-empty, so a missing key keeps the value
			// already held in AppContext.
			if(!TextUtils.isEmpty(custMobile)){
				AppContext.getUserInfo().setCustMobile(custMobile);
			}
			String userLevel  = (String)resultMap.get("userLevel");
			if(!TextUtils.isEmpty(userLevel)){
				// userLevel arrives as a string and must be a decimal integer; otherwise
				// Integer.parseInt throws NumberFormatException on the worker thread.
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
			// Each of the five fields is normalised so that a null becomes an empty string. A
			// fresh FiveElements replaces the stored one, and the user info is written back
			// through AppContext.setUserInfo.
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
			List ipsnInfos = (List) resultMap.get("ipsnInfos");
			if(ipsnInfos!=null&&ipsnInfos.size()>0) {
				for (int i = 0; i < ipsnInfos.size(); i++) {
					Map mapis = (Map) ipsnInfos.get(i);
					//生日
					String birthday = (String) mapis.get("birthday");
					// Only the text before the first space is kept, so a value with a time part
					// after a space loses that part. birthday must be present here, since split
					// runs on it directly.
					String[] bsp=birthday.split(" ");
					birthday=bsp[0];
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

			List mapList = (List) resultMap.get("list");
			if (mapList != null && mapList.size() > 0) {
				for (int i = 0; i < mapList.size(); i++) {
					//********************** 保单基本信息 ***************************
					boolean isBinding = Boolean.valueOf((String) ((Map) mapList
							.get(i)).get("bingFlag"));
					boolean chareFlag = Boolean.valueOf((String) ((Map) mapList
							.get(i)).get("chargeFlag"));
					String effecDate = (String) ((Map) mapList.get(i))
							.get("effDate");
					String polName = (String) ((Map) mapList.get(i))
							.get("polName");
					String polNo = (String) ((Map) mapList.get(i)).get("polNo");
					String polType = (String) ((Map) mapList.get(i))
							.get("polType");
					String state = (String) ((Map) mapList.get(i)).get("state");
					String stateName = (String) ((Map) mapList.get(i))
							.get("stateName");
					String custType = (String) ((Map) mapList.get(i))
							.get("custType");
					String mdfItrvl = (String) ((Map) mapList.get(i))
							.get("mdfItrvl");
					String salesClerkNo = (String) ((Map) mapList.get(i))
							.get("salesClerkNo");
					boolean isCharge = Boolean.valueOf((String) ((Map) mapList
							.get(i)).get("canCharge"));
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
					// Every policy entry must carry an ipsnInfos list whose items are HashMap
					// instances and a holderInfo map, because the loop and the casts below use
					// them without null checks.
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
					Map mapHolder = (Map) ((Map) mapList.get(i)).get("holderInfo");
					String tbidType = (String) mapHolder.get("idType");
					String tbname = (String) mapHolder.get("name");
					String tbsex = (String) mapHolder.get("gender");
					String tbphone = (String) mapHolder.get("mobile");
					String tbBirth = (String) mapHolder.get("birthday");
					String tbID = (String) mapHolder.get("idNo");
					String tbCustNo = (String) mapHolder.get("custNo");

					// Only the holder's birthday, gender, ID number, ID type, mobile, name and
					// customer number are filled; the other slots of PolicyDetail3 get empty
					// strings.
					PolicyDetail3 ah = new PolicyDetail3("",tbBirth,"","",tbsex,"",tbID,tbidType,tbphone,tbname,"","","",tbCustNo);
					// The last three arguments go in the order wannengFlag, toulianFlag,
					// fenhongFlag, which differs from the order in which they were read.
					policies.add(new PolicyContract(isBinding, chareFlag,
							effecDate, polName, polNo, polType, state,
							stateName, isCharge, custType, mdfItrvl,
							salesClerkNo, policode, branchNo, sysName, Ipsn, ah,
							wannengFlag, toulianFlag, fenhongFlag));

				}// for
			}// if

			// Both SessionData lists are replaced on every successful load, even with empty lists
			// when the response has no entries; this happens on the worker thread before the
			// activity sees the result.
			SessionData.setPrimaryPolicies(policies);
			SessionData.setEndorsements(policyProducts);

			result.setPayload(policies);
		}
		return result;
	}

	protected void deliverResult(ApiResult result) {
		// Runs on the UI thread through onPostExecute. The dialog is closed first, then the
		// activity receives the same result, including a network error result.
		super.onPostExecute(result);
		if (mode == 1) {
			progressDialog.dismiss();
		}
		activity.handleQueryResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mode == 1) {
			progressDialog.show();
		}
	}

	@Override
	protected ApiResult doInBackground(Void... params) {
		return queryClaimServes(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
}
