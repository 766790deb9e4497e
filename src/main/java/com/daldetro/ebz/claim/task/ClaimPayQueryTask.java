/*
 * Fetches the pay details for one claim number and turns them into case records on a background
 * thread, showing a dialog while it runs. queryPayInfo walks the response from pay entries to
 * contracts, then to settlement rows and duty rows, then to beneficiaries. accumulateAmounts,
 * computePayable and setPaidAmount fill instance fields that queryPayInfo reads when it builds
 * each CaseRecord. The records go to CaseRecord.setRegistry, and the collected refuse flags go
 * into the result. The listener receives the result field in onPostExecute, since the background
 * method returns null.
 */
package com.daldetro.ebz.claim.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.CaseRecord;
import com.daldetro.ebz.claim.model.ClaimBeneficiary;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimPayQueryTask extends AsyncTask<String, Void, ApiResult>{

	private Context context;
	private RatingDialog dialog;
	private ClaimPayListener listener;
	/**
	 * Replaced by the response or by the network-error result in queryPayInfo; deliverResult hands
	 * this field, not the background return value, to the listener.
	 */
	private ApiResult result = new ApiResult();
	/**
	 * Running totals that accumulateAmounts adds to. They are never reset, so each CaseRecord
	 * carries totals over every settlement row seen so far in this task, not just its own
	 * contract's rows.
	 */
	private double  advanceSum =0,interimSum = 0,eligibleSum=0,
			reverseSum=0,reversePaySum=0,ppSum=0,rpSum=0,payableAmount=0,paidAmount=0;
	String claimNo, contractNo, policyCode, procCode
				   , beneficiaryName, quantum;
	/**
	 * Gets one refuseFlag per contract, across all pay entries, in response order, and is handed
	 * to the result through setList.
	 */
	private List<String> deductList = new ArrayList<String>();
	/**
	 * Re-created for each duty row, so a CaseRecord gets the list built for the last duty row of
	 * its contract; if that contract has no duty rows, the previous contract's list (or null)
	 * carries over.
	 */
	List<ClaimBeneficiary> beneficiaries;
	
	/**
	 * The dialog is built here from the given context but only shown in onPreExecute.
	 */
	public ClaimPayQueryTask(Context context,ClaimPayListener listener){
		this.context = context;
		this.dialog = new RatingDialog(context);
		this.listener = listener;
	}
	
	/**
	 * Subtracts the three running totals from the contract amount; for example "1000" with
	 * advanceSum 200, interimSum 0 and eligibleSum 300 gives 500. Throws NumberFormatException on
	 * a null or non-numeric string.
	 */
	private void computePayable(String deltaSum) {
        payableAmount = Double.parseDouble(deltaSum) - advanceSum - interimSum -eligibleSum;
    }
	
	/**
	 * Adds one settlement amount to every total whose test it passes; the tests are independent,
	 * so one row can count twice. For example, "BS" with class "1" adds to eligibleSum and "BS"
	 * with "-1" adds to reverseSum, while "I1" or "LI" adds to interimSum whatever the class is.
	 */
	private void accumulateAmounts (String txCode,String mioAmnt,String mioClass){
		double curTmp = Double.parseDouble(mioAmnt);
        // Only the first character is kept so that any code starting with "E" matches below;
        // txCode must therefore be at least one character long.
        String txCodeChild = (String) txCode.subSequence(0, 1);
        if ((mioClass.equals("+1")||mioClass.equals("1")) && (txCode.equals("PS") || txCode.equals("MI") || txCode.equals("I3"))) {
            advanceSum += curTmp;
        }
        if (txCode.equals("I1") || txCode.equals("LI")) {
            interimSum += curTmp;
        }
        if ((mioClass.equals("+1")||mioClass.equals("1")) && (txCodeChild.equals("E") || txCode.equals("I4") || txCode.equals("BS") || txCode.equals("I6"))) {
        	eligibleSum += curTmp;
        }
        
        if (mioClass.equals("-1") && (txCode.equals("BS") || txCode.equals("I4")) ) {
        	reverseSum += curTmp;
        }
        if (mioClass.equals("-1") && (txCodeChild.equals("E") || txCode.equals("I6")) ) {
        	reversePaySum += curTmp;
        }
        // PP amounts are added whatever the class is.
        if (txCode.equals("PP") ) {
        	ppSum += curTmp;
        }
        // The same codes that feed advanceSum under class "+1" or "1" feed rpSum under "-1", and
        // "RP" counts only here.
        if (mioClass.equals("-1") && ((txCode.equals("PS")|| txCode.equals("RP") || txCode.equals("MI") || txCode.equals("I3")))) {
        	rpSum += curTmp;
        }
        

        
        
	}
	
	
    /**
     * Uses the same contract amount that computePayable gets, so the paid value is the raw amount
     * before any subtraction.
     */
    private void setPaidAmount(String paidSum) {
        paidAmount = Double.parseDouble(paidSum);
    }
    
    
	/**
	 * 查询理算信息
	 * @input  理赔号
	 */
	protected ApiResult queryPayInfo(String... inputs) {
		
		// Only inputs[0], the claim number, is sent; any further inputs are ignored.
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("claimNo",inputs[0]);
		try {
			result = RequestHelper.request("mobile/claim/claimQuery.do?method=queryCpnstPayInfo",params);
		} catch (IOException e) {
			// A network failure becomes a network-error result for the listener.
			result = RequestHelper.createNetworkError();
		}
		List<CaseRecord> caseRecordList = new ArrayList<CaseRecord>();
		if(result != null){
			if(result.isSuccess()){
			
				Map<String,Object> data = new HashMap<String,Object>();
				data = result.getData();
				List<HashMap<String,String>> payList = new ArrayList<HashMap<String,String>>();
				// A successful response with no payList marks the result as failed and returns
				// right away, so neither the registry nor the deduct list is set.
				payList = (List<HashMap<String, String>>) data.get("payList");
				if(payList==null){
					
					result.setSuccess(false);
					return null;
				}
				// Each pay entry's nested unCpnstCntrPayList is read without a null check, so
				// every entry is expected to carry one.
				for (int i=0;i<payList.size();i++){
					claimNo = payList.get(i).get("unCpnstNo");
						String acceptBranchNo = payList.get(i).get("acceptBranchNo");
						String procStat = payList.get(i).get("procStat");
						String cpnstAmntSum = payList.get(i).get("cpnstAmntSum");
						String rptCompleteFlag = payList.get(i).get("rptCompleteFlag");
						String refuseReason = payList.get(i).get("refuseReason");
						String cntrNum = payList.get(i).get("cntrNum");
						//一个保单的list 
						List<HashMap<String,String>> unCpnstCntrPayList =(List<HashMap<String, String>>) ((HashMap) payList.get(i)).get("unCpnstCntrPayList");
						for (int p=0;p<unCpnstCntrPayList.size();p++){
							HashMap<String,String> cntrpayList =unCpnstCntrPayList.get(p);
							contractNo = cntrpayList.get("cntrNo");
							policyCode = cntrpayList.get("polCode");
							String cpnstAmnt = cntrpayList.get("cpnstAmnt");
							String deratePct = cntrpayList.get("deratePct");
							String derateDate = cntrpayList.get("derateDate");
							String lastDerateDate = cntrpayList.get("lastDerateDate");
							procCode = cntrpayList.get("cntrProcCode");
							String cntrTermDate = cntrpayList.get("cntrTermDate");
							String premDeadlineProcType = cntrpayList.get("premDeadlineProcType");
							String refuseFlag = cntrpayList.get("refuseFlag");
							String premDeadlineDate = cntrpayList.get("premDeadlineDate");
							String settlementAccNum = cntrpayList.get("settlementAccNum");
							// Added before any amounts are read, so the list has exactly one flag,
							// possibly null, per contract.
							deductList.add(refuseFlag);
							//- 决定/结算信息
							List<HashMap<String,String>> unCpnstSettlementAccList = (List<HashMap<String, String>>) ((HashMap) cntrpayList).get("unCpnstSettlementAccList");
							// Settlement rows only change the running totals; their other fields
							// are read and left unused.
							if (unCpnstSettlementAccList!=null){
								for (int a = 0 ;a<unCpnstSettlementAccList.size();a++){
										String taskFrom = unCpnstSettlementAccList.get(a).get("taskFrom");
										String mioDate = unCpnstSettlementAccList.get(a).get("mioDate");
										String mioItemCode = unCpnstSettlementAccList.get(a).get("mioItemCode");
										String mioClass = unCpnstSettlementAccList.get(a).get("mioClass");
										String mioAmnt = unCpnstSettlementAccList.get(a).get("mioAmnt");
										String payLiquidateNum = unCpnstSettlementAccList.get(a).get("payLiquidateNum");
										// Must run before computePayable below, because the
										// payable value reads the totals updated here.
										accumulateAmounts(mioItemCode, mioAmnt, mioClass);	
								}
							}
							List<HashMap<String,String>> unCpnstCalInfoEList = (List<HashMap<String, String>>) ((HashMap) cntrpayList).get("unCpnstCalInfoEList");
							//-- 责任信息
							if (unCpnstCalInfoEList!=null){
								for (int b = 0 ;b<unCpnstCalInfoEList.size();b++){
										String coverageNo = unCpnstCalInfoEList.get(b).get("coverageNo");
										String cpnstTypeCode = unCpnstCalInfoEList.get(b).get("cpnstTypeCode");
										String mioItemCode = unCpnstCalInfoEList.get(b).get("mioItemCode");
										String cfmCpnstAmnt = unCpnstCalInfoEList.get(b).get("cfmCpnstAmnt");
										String remark = unCpnstCalInfoEList.get(b).get("remark");
										String bnfrQuantumNum = unCpnstCalInfoEList.get(b).get("bnfrQuantumNum");
										//  受益人信息（划款信息）
										List<HashMap<String,String>> unCpnstBnfrQuantumEList = (List<HashMap<String, String>>) ((HashMap) unCpnstCalInfoEList.get(b)).get("unCpnstBnfrQuantumEList");
										
										// Each duty row starts a new list, so earlier rows'
										// beneficiaries are dropped from this field.
										beneficiaries = new ArrayList<ClaimBeneficiary>();
										if (unCpnstBnfrQuantumEList!=null){
											for (int c = 0 ;c<unCpnstBnfrQuantumEList.size();c++){
												beneficiaryName = unCpnstBnfrQuantumEList.get(c).get("bnfrName");
												String bnfrProfitPcent = unCpnstBnfrQuantumEList.get(c).get("bnfrProfitPcent"); 
												String bnfrProfitBase = unCpnstBnfrQuantumEList.get(c).get("bnfrProfitBase");  
												String bnfrIdType = unCpnstBnfrQuantumEList.get(c).get("bnfrIdType"); 
												String bnfrIdCode = unCpnstBnfrQuantumEList.get(c).get("bnfrIdCode"); 
												quantum = unCpnstBnfrQuantumEList.get(c).get("quantum");  
												String cpnstMoType = unCpnstBnfrQuantumEList.get(c).get("cpnstMoType");
												String bankCode = unCpnstBnfrQuantumEList.get(c).get("bankCode"); 
												String bankAccNo = unCpnstBnfrQuantumEList.get(c).get("bankAccNo"); 
												String accCustName = unCpnstBnfrQuantumEList.get(c).get("accCustName"); 
												 // Only the name and the quantum string go into the
												 // beneficiary; the other fields read above are left
												 // unused.
												 ClaimBeneficiary beneficiary = new ClaimBeneficiary(beneficiaryName,quantum);
												 // 数据转换	
												 beneficiaries.add(beneficiary);
										}
									}
								}
							}
							// Run after every settlement row of this contract has been added, then
							// the amounts are turned to strings with string concatenation, for
							// example 500.0 becomes "500.0".
							computePayable(cpnstAmnt);
							setPaidAmount(cpnstAmnt);
							CaseRecord cr = new CaseRecord(contractNo,policyCode, procCode,payableAmount+"",paidAmount+"",reverseSum+"", reversePaySum + "",
									ppSum+"",rpSum+"",advanceSum+"", interimSum+"",eligibleSum+"", beneficiaries);
							caseRecordList.add(cr);
					}
				}
			}
			// Runs whenever a result exists, even an unsuccessful one, in which case the registry
			// gets an empty list.
			CaseRecord.setRegistry(caseRecordList);
			result.setList(deductList);
		}
		// Always returns null; callers read the result field instead.
		return null;
	}

	/**
	 * Dismisses the dialog before calling the listener, and passes the result field, since the
	 * background value is null.
	 */
	protected void deliverResult(ApiResult backgroundResult) {
		super.onPostExecute(backgroundResult);
		dialog.dismiss();
		listener.onResult(result);
	}

	/**
	 * Automatically executed in the background thread.
	 */
	@Override
	protected ApiResult doInBackground(String... params) {
		// The array of execute arguments is passed straight through, so its first element must be
		// the claim number.
		return queryPayInfo(params);
	}

	/**
	 * Automatically executed upon completion of doInBackground in the UI
	 * thread.
	 */
	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}
	
	/**
	 * Automatically executed in the UI thread before execution of
	 * doInBackground.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the UI thread before the background work, so the dialog is visible until
		// deliverResult dismisses it.
		dialog.show();
	}

}
