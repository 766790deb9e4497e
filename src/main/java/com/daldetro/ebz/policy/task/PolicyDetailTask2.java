/*
 * Fetches one policy's full details from the server by policy number and branch code, turns the
 * reply's nested maps into entity objects, and stores the assembled document in SessionData. A
 * loading dialog is shown in onPreExecute, and the request and parsing run in doInBackground on a
 * worker thread. onPostExecute dismisses the dialog and passes the ApiResult to an optional
 * DetailCallback2. Callers must pass the two strings to execute in that order.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.ClaimInfo;
import com.daldetro.ebz.policy.entity.CustomerIdInfo;
import com.daldetro.ebz.policy.entity.PayerInfo;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyFullInfo;
import com.daldetro.ebz.policy.entity.PolicyGroup;
import com.daldetro.ebz.policy.entity.PolicyNameValue;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyDetailTask2 extends AsyncTask {
	/**
	 * Holds the document built by the last successful query; the same object is also published
	 * through SessionData.setInsured.
	 */
	private PolicyDocument policyDetail = null;
	private DetailCallback2 callback;
	private RatingDialog progressDialog;
	int index;
	
	/**
	 * Without a callback, the reply is still parsed and stored in SessionData, but nothing is
	 * notified when the task finishes.
	 */
	public PolicyDetailTask2(Context context) {
		progressDialog = DialogUtils.createLoadingDialog(context, null);
	}

	
	public PolicyDetailTask2(Context context, DetailCallback2 callback) {
		progressDialog = DialogUtils.createLoadingDialog(context, null);
		this.callback = callback;
	}
	
	/**
	 * Expects params[0] as the policy number and params[1] as the branch code; fewer than two
	 * strings throws ArrayIndexOutOfBoundsException on the worker thread.
	 */
	protected ApiResult queryPolicyDetail(String... params) {
		ApiResult result;

			//保单号、分公司简码
			Map<String, Object> requestParams = new HashMap<String, Object>();
			requestParams.put("polNo", params[0]);
			requestParams.put("branchNo", params[1]);
			try {
				result = RequestHelper.request("mobile/business/policyQuery.do?method=queryDetail",requestParams);
			} catch (IOException e) {
				// An IOException becomes an error result, so the isSuccess check below skips
				// parsing.
				result = RequestHelper.createNetworkError();
			}
			
			// Each section of the reply's data map is read separately. A missing section falls
			// back to empty values instead of failing, but a present section must be a HashMap, or
			// an ArrayList for lists, or the casts throw ClassCastException.
			if (result.isSuccess()) {

				//   解析返回的数据
				Map<String, Object> mapList = result.getData();
				//基本信息
				HashMap<String, Object> mapInfo = (HashMap<String, Object>) mapList.get("baseInfo");
				// Stays the no-argument instance when baseInfo is absent, unlike the other
				// sections, which fall back to empty strings.
				PolicyFullInfo productPolicy=new PolicyFullInfo();
				
				if (mapInfo!=null){
					String divType=(String) mapInfo.get("divType");//    '保单类型'
					String polName=(String) mapInfo.get("polName");//    '险种名称',
					String duration=(String) mapInfo.get("duration");
					String effDate=(String) mapInfo.get("effDate");//    '保单生效总日期'
					String faceAmount=(String) mapInfo.get("faceAmount");//    '基本保额',
					String nextPayDate=(String) mapInfo.get("nextPayDate");
					String paymentAmount=(String) mapInfo.get("paymentAmount");//    '保费',
					String polCode=(String) mapInfo.get("polCode");//    '险种主编码',
					String polNo=(String) mapInfo.get("polNo");//    '保单号',
					String polStatus=(String) mapInfo.get("polStatus");//    '保单状态代码',
					String polStatusName=(String) mapInfo.get("polStatusName");//    '保单状态名称',
					String province=(String) mapInfo.get("province");//    '保单分公司',
					String termCode=(String) mapInfo.get("termCode");
					String termDate=(String) mapInfo.get("termDate");
					String autoPolicyLoanInd=(String) mapInfo.get("autoPolicyLoanInd");//    '是否自动垫交',
					String aplTermInd=(String) mapInfo.get("aplTermInd");
					// Sixteen strings are passed in a fixed order that must match the
					// PolicyFullInfo constructor and differs from the order they are read in; a
					// value that is not a String throws ClassCastException.
					productPolicy=new PolicyFullInfo(divType, duration, effDate,faceAmount, nextPayDate, paymentAmount, polCode,polName, polNo, polStatus, polStatusName, province, termCode, termDate, autoPolicyLoanInd, aplTermInd);
				}
				
				
				//投保
				HashMap<String, Object> mapInfo3 = (HashMap<String, Object>) mapList.get("holderInfo");
				PolicyDetail3 holder;
				if (mapInfo3!=null){
					String address=(String) mapInfo3.get("address");//       '=联系地址',
					String birthday=(String) mapInfo3.get("birthday");//    '=出生日期',
					String email=(String) mapInfo3.get("email");//    '=电子邮件 ',
					String firstContact=(String) mapInfo3.get("firstContact");//    '=首选联系方式',
					String gender=(String) mapInfo3.get("gender");//    '=性别代码',
					String genderName=(String) mapInfo3.get("genderName");//    '性别名称',
					String idNo=(String) mapInfo3.get("idNo");//    '=证件号码',
					String idType=(String) mapInfo3.get("idType");//    '=证件类型代码',
					String mobile=(String) mapInfo3.get("mobile");//    '=手机',
					String name=(String) mapInfo3.get("name");//    '=姓名/单位名称',
					String postCode=(String) mapInfo3.get("postCode");//    '=邮政编码',
					String idInfo=(String) mapInfo3.get("idInfo");//    '=证件类型名称',
					String telephone=(String) mapInfo3.get("telephone");//    '=固定电话',
					// The fourteenth argument is always the empty string, since holderInfo
					// supplies only thirteen fields.
					holder=new PolicyDetail3(address, birthday, email, firstContact, gender, genderName, idNo, idType, mobile, name,postCode, idInfo, telephone, "");
				
				}else {
					
					holder=new PolicyDetail3("", "", "", "", "", "","", "", "", "","", "", "", "");
					
				}
			
				// 被保险人
				ArrayList<Object> insureds = (ArrayList<Object>) mapList.get("insureds");
			
				List<PolicyGroup> insuredlist = new ArrayList<PolicyGroup>();
				// Each insured element is read into one PolicyGroup in server order, so two
				// insureds in the reply yield two groups in the list.
				if (insureds != null && insureds.size() > 0) {
					for (int i = 0; i < insureds.size(); i++) {
						
						String birthday=(String) ((HashMap<String, Object>) insureds.get(i)).get("birthday");// '出生日期',
						String gender=(String) ((HashMap<String, Object>) insureds.get(i)).get("gender");//    '性别代码',
						String genderName=(String) ((HashMap<String, Object>) insureds.get(i)).get("genderName");//    '性别名称',
						String idNo=(String) ((HashMap<String, Object>) insureds.get(i)).get("idNo");//    '证件号码',
						String idType=(String) ((HashMap<String, Object>) insureds.get(i)).get("idType");//    '证件类型代码',
						String name=(String) ((HashMap<String, Object>) insureds.get(i)).get("name");//    '姓名/单位名称',
						String idInfo=(String) ((HashMap<String, Object>) insureds.get(i)).get("idInfo");//    '证件类型名称',
						//受益人
						ArrayList<Object> beneficiarys=(ArrayList<Object>) ((HashMap<String, Object>) insureds.get(i)).get("beneficiarys");
						
						List<CustomerIdInfo> beneficiarylist = new ArrayList<CustomerIdInfo>();
					
						// The null check sits in the loop condition, so an insured without
						// beneficiarys gets an empty list instead of a NullPointerException.
						for (int j = 0; beneficiarys != null && j < beneficiarys.size(); j++) {
							String bnfOrder=(String) ((HashMap<String, Object>) beneficiarys.get(j)).get("bnfOrder");//    '受益顺序',
							String bnfPart=(String) ((HashMap<String, Object>) beneficiarys.get(j)).get("bnfPart");//       '受益比例',
							String name1=(String) ((HashMap<String, Object>) beneficiarys.get(j)).get("name");//    '受益人名称',
							beneficiarylist.add(new CustomerIdInfo(bnfOrder, bnfPart, name1));
						}
						
						insuredlist.add(new PolicyGroup(birthday, gender, genderName, idNo, idType, name, idInfo, beneficiarylist));
					}
				}
				
				//出单网点专员
				HashMap<String, Object> mapInfo6 = (HashMap<String, Object>) mapList.get("salesBranch");
				ClaimInfo salesBranch;
				if (mapInfo6!=null){
					String address=(String) mapInfo6.get("address");//       '=地址',
					String branchName=(String) mapInfo6.get("branchName");//    '=支部名称',
					String branchNo=(String) mapInfo6.get("branchNo");//       '=支部编码',
					String provinceBranchName=(String) mapInfo6.get("provinceBranchName");//       '=分公司名称',
					
					salesBranch=new ClaimInfo(address, branchName, branchNo, provinceBranchName);
				
				}else {
					
					salesBranch=new ClaimInfo("", "", "", "");
					
				}
				//管理网点专员
				HashMap<String, Object> mapInfo7 = (HashMap<String, Object>) mapList.get("mgrBranchInfo");
				PolicyNameValue mgrBranch;
				if (mapInfo7!=null){
					String address=(String) mapInfo7.get("address");//       '=地址',
					String branchName=(String) mapInfo7.get("branchName");//    '=支部名称',
					String branchNo=(String) mapInfo7.get("branchNo");//       '=支部编码',
					String provinceBranchName=(String) mapInfo7.get("provinceBranchName");//       '=分公司名称',
					mgrBranch=new PolicyNameValue(address, branchName, branchNo, provinceBranchName);
				
				}else {
					
					mgrBranch =new PolicyNameValue("", "", "", "");
				}
				//业务员
				HashMap<String, Object> mapInfo8 = (HashMap<String, Object>) mapList.get("salerInfo");
				PayerInfo salerInfo;
				if (mapInfo8!=null){
					
					String agentName=(String) mapInfo8.get("agentName");//       '=业务员',
					String belongArea=(String) mapInfo8.get("belongArea");//    '=所属分公司',
					String branchName=(String) mapInfo8.get("branchName");//    '=所属支部',
					// The employee number is read from the key id_num, unlike the camel-case keys
					// used elsewhere.
					String idNum=(String) mapInfo8.get("id_num");//       '=业务员工号',
					String mobile=(String) mapInfo8.get("mobile");//    '=手机',
					salerInfo=new PayerInfo(agentName, belongArea, branchName, idNum, mobile);
				
				}else {
					
					salerInfo =new PayerInfo("", "", "", "", "");
				}
				
				// The first PolicyDocument argument is passed as null, and the parsed sections
				// follow in the order the constructor takes them.
				policyDetail = new PolicyDocument(null, productPolicy, holder, insuredlist, salesBranch, mgrBranch, salerInfo);
				
				// Storing the document in SessionData makes it available after this task ends;
				// this happens on the worker thread before onPostExecute runs.
				SessionData.setInsured(policyDetail);

			}

		// Returned whether or not parsing ran, so the callback also sees failed and network-error
		// results.
		return result;
	}
	
	
	



	
	/**
	 * Dismisses the dialog before notifying the callback, so the callback runs with the dialog
	 * already gone.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if( callback != null) {
			callback.onPolicyDetailResult(result);
		}
	}
	
	protected void updateProgress(Void... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}


	@Override
	protected Object doInBackground(Object... params) {
		// The ApiResult returned here is the one onPostExecute casts and delivers; every argument
		// must be a String, or Arrays.copyOf throws ArrayStoreException.
		return queryPolicyDetail(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	 @Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Void[])values);
	}


	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}



}
