/*
 * Loads the full detail of one policy, converts the nested response into entity objects, stores
 * the assembled PolicyDocument in SessionData, and reports the ApiResult to a DetailCallback. A
 * call to execute(polNo, branchNo) reaches loadDetail through doInBackground on a background
 * thread. loadDetail reads the baseInfo, holderInfo, insureds, salesBranch, mgrBranchInfo and
 * salerInfo sections, each of which may be missing, and builds one entity per section. The
 * SessionData write happens before onPostExecute calls deliver.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.ClaimInfo;
import com.daldetro.ebz.policy.entity.CustomerIdInfo;
import com.daldetro.ebz.policy.entity.PayerInfo;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyFullInfo;
import com.daldetro.ebz.policy.entity.PolicyGroup;
import com.daldetro.ebz.policy.entity.PolicyNameValue;
import com.daldetro.ebz.ui.policy.PolicyActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyDetailTask  extends AsyncTask
{
	private DetailCallback callback;
	
	
	/**
	 * This constructor leaves callback null, so finishing the task delivers no result to a
	 * callback.
	 */
	public PolicyDetailTask(PolicyActivity activity) {
		
	}

	public PolicyDetailTask(DetailCallback callback) {
		this.callback = callback;
		
	}

	/**
	 * Params are the policy number, then the branch number. Only a successful result is parsed; an
	 * IOException yields the result from createNetworkError, and a null from request is passed
	 * straight through as null.
	 */
	protected ApiResult loadDetail(String... params) {
		
		ApiResult result = null;
		
		Map<String, Object> postData = new HashMap<String, Object>();
		postData.put("polNo", params[0]);
		postData.put("branchNo", params[1]);
		try {		
			result = RequestHelper
					.request("mobile/business/policyQuery.do?method=queryDetail",postData );			
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		if (result == null)
			return null;
		if (result.isSuccess()) {
			
			Map<String, Object> resultData=result.getData();
			
			//baseinfo数据
			HashMap baseInfo= (HashMap) resultData.get("baseInfo");
			
			// Without baseInfo, the document still gets a PolicyFullInfo built by the no-argument
			// constructor instead of null.
			PolicyFullInfo pfi = new PolicyFullInfo(); //防止空指针异常
			if(baseInfo!=null){
				String divType =(String) baseInfo.get("divType"); 
				String polName =(String) baseInfo.get("polName"); 
				String duration =(String) baseInfo.get("duration"); 
				String effDate =(String) baseInfo.get("effDate"); 
				String faceAmount =(String) baseInfo.get("faceAmount"); 
				String nextPayDate =(String) baseInfo.get("nextPayDate"); 
				String paymentAmount =(String) baseInfo.get("paymentAmount"); 
				String polCode =(String) baseInfo.get("polCode"); 
				String polNo =(String) baseInfo.get("polNo"); 
				String polStatus =(String) baseInfo.get("polStatus"); 
				String polStatusName =(String) baseInfo.get("polStatusName"); 
				String province =(String) baseInfo.get("province"); 
				String termCode =(String) baseInfo.get("termCode"); 
				String termDate =(String) baseInfo.get("termDate");
				String autoPolicyLoanInd = (String) baseInfo.get("autoPolicyLoanInd");
				String aplTermInd = (String) baseInfo.get("aplTermInd");
				 pfi=new PolicyFullInfo(divType,duration, effDate,
						faceAmount,nextPayDate, paymentAmount,
						polCode, polName, polNo,
						polStatus, polStatusName,province,
						termCode, termDate,autoPolicyLoanInd,aplTermInd);
			}
			
			
			//投保人holderinfo数据
			HashMap holderInfo= (HashMap) resultData.get("holderInfo");
			// Missing holderInfo gives a PolicyDetail3 of fourteen empty strings; when holderInfo
			// is present, the fourteenth argument is still an empty string.
			PolicyDetail3 holderDetail = null;
			if(holderInfo!=null){
				String address=(String) holderInfo.get("address");
				String birthday=(String)holderInfo.get("birthday");
				String email=(String)holderInfo.get("email");
				String firstContact=(String)holderInfo.get("firstContact");
				String gender=(String)holderInfo.get("gender");
				String genderName=(String)holderInfo.get("genderName");
				String idNo=(String)holderInfo.get("idNo");
				String idType=(String)holderInfo.get("idType");
				String mobile=(String)holderInfo.get("mobile");
				String name=(String)holderInfo.get("name");
				String postCode=(String)holderInfo.get("postCode");
				String idInfo=(String)holderInfo.get("idInfo");
				String telephone=(String)holderInfo.get("telephone");
				holderDetail=new PolicyDetail3(address,
						birthday,email,firstContact,
						gender,genderName,idNo,
						idType, mobile,name,
						postCode,idInfo,telephone,"");
			}else{
				//防止空指针
				holderDetail=new PolicyDetail3("", "", "", "", "", "", "", "", "", "", "", "", "", "");
			}
			
			
			//被保人insured数据
			List<PolicyGroup> listInsured=new ArrayList<PolicyGroup>();
			// A missing or empty insureds array leaves listInsured empty rather than null. Each
			// element must be a HashMap, or the cast throws ClassCastException.
			ArrayList insuredsArrayList=(ArrayList) resultData.get("insureds");
			if(insuredsArrayList!=null && insuredsArrayList.size()>0){
				for(int i=0;i<insuredsArrayList.size();i++){
					String birthday=(String)((HashMap)insuredsArrayList.get(i)).get("birthday");
					String gender=(String)((HashMap)insuredsArrayList.get(i)).get("gender");
					String genderName=(String)((HashMap)insuredsArrayList.get(i)).get("genderName");
					String idNo=(String)((HashMap)insuredsArrayList.get(i)).get("idNo");
					String idType=(String)((HashMap)insuredsArrayList.get(i)).get("idType");
					String name=(String)((HashMap)insuredsArrayList.get(i)).get("name");
					String idInfo=(String)((HashMap)insuredsArrayList.get(i)).get("idInfo");
					//生成 beneficiarys[] 数组
					List<CustomerIdInfo> benefitsArrayList=new ArrayList<CustomerIdInfo>();
					ArrayList benefitsHashMaps=(ArrayList) ((HashMap)insuredsArrayList.get(i)).get("beneficiarys");
					// An insured entry without "beneficiarys" gets an empty beneficiary list.
					for(int j=0;benefitsHashMaps!=null && j<benefitsHashMaps.size();j++){
						String bnfOrder=(String)((HashMap)benefitsHashMaps.get(j)).get("bnfOrder");
						String bnfPart=(String)((HashMap)benefitsHashMaps.get(j)).get("bnfPart");
						String bnfName=(String)((HashMap)benefitsHashMaps.get(j)).get("name");
						CustomerIdInfo customerIdInfo=new CustomerIdInfo(bnfOrder, bnfPart, bnfName);
						benefitsArrayList.add(customerIdInfo);
					}
					// Each insured carries its own beneficiary list, so building one PolicyGroup
					// per insured entry keeps each beneficiary under the right person.
					PolicyGroup guaranteeAgencyInfo=new PolicyGroup(birthday, gender, genderName, idNo, idType, name, idInfo, benefitsArrayList);
					listInsured.add(guaranteeAgencyInfo);
				}
			}
			
			
			//salesBranch数据
			ClaimInfo claimInfo = null;
			// Unlike holder and saler info, a missing salesBranch leaves claimInfo null, so code
			// that reads the document must handle null here.
			HashMap salesBranchMap=(HashMap) resultData.get("salesBranch");
			if(salesBranchMap!=null){
				String address=(String)salesBranchMap.get("address");
				String branchName=(String)salesBranchMap.get("branchName");
				String branchNo=(String)salesBranchMap.get("branchNo");
				String provinceBranchName=(String)salesBranchMap.get("provinceBranchName");
				 claimInfo=new ClaimInfo(address, branchName, branchNo, provinceBranchName);
			}
			
			//							取值为null时不报错
			//mgrBranchInfo数据
			PolicyNameValue PolicyNameValue = null;
			// This section is read as a HashMap with the same four keys as salesBranch; when it is
			// absent, the PolicyNameValue stays null.
			HashMap mgrBranchInfoArrayList=(HashMap) resultData.get("mgrBranchInfo");
			if(mgrBranchInfoArrayList!=null){
				String address=(String)mgrBranchInfoArrayList.get("address");
				String branchName=(String)mgrBranchInfoArrayList.get("branchName");
				String branchNo=(String)mgrBranchInfoArrayList.get("branchNo");
				String PolicyNameValueName=(String)mgrBranchInfoArrayList.get("provinceBranchName");
				 PolicyNameValue=new PolicyNameValue(address, branchName, branchNo, PolicyNameValueName);
			}
			
			//salerInfo
			PayerInfo payerInfo = null;
			HashMap salerInfoHashMap=(HashMap) resultData.get("salerInfo");
			if(salerInfoHashMap!=null){
				String agentName=(String)salerInfoHashMap.get("agentName");
				String belongArea=(String)salerInfoHashMap.get("belongArea");
				String branchName=(String)salerInfoHashMap.get("branchName");
				// The ID number comes from the id_num key, unlike the camelCase keys used
				// elsewhere in the response.
				String idNum=(String)salerInfoHashMap.get("id_num");
				String mobile=(String)salerInfoHashMap.get("mobile");
				payerInfo=new PayerInfo(agentName, belongArea, branchName, idNum, mobile);
			} else {
				// Defaults to five empty strings, so the document never holds a null PayerInfo.
				payerInfo = new PayerInfo("", "", "", "", "");
			}
			
			
			// The first PolicyDocument argument is always null here. setInsured receives the
			// assembled document only on success; on failure this task does not write to
			// SessionData.
			detail = new PolicyDocument(null, pfi, holderDetail, listInsured, claimInfo, PolicyNameValue, payerInfo);
			SessionData.setInsured(detail);
		}

		return result;
	}

	protected void showResult(ApiResult result) {
		super.onPostExecute(result);
		// deliver may receive null when RequestHelper.request returned null.
		if (callback != null) {
			callback.deliver(result);
		}
	}

	/**
	 * Progress is typed as Void here, unlike the Integer progress of the other query tasks.
	 */
	protected void updateProgress(Void... values) {
		super.onProgressUpdate(values);
	}

	/**
	 * loadDetail writes this field on the background thread; it holds the last document built,
	 * which is the one passed to SessionData.
	 */
	private PolicyDocument detail;

	@Override
	protected Object doInBackground(Object... params) {
		// Non-String arguments make Arrays.copyOf throw ArrayStoreException before any request is
		// sent.
		return loadDetail(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		// This runs on the UI thread after doInBackground returns, so deliver is called there.
		showResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Void[])values);
		
	}

}
