/*
 * Submits a new claim report built from the claim form held in SessionData and hands the reply to
 * ClaimInfoConfirmActivity.onReportSubmitted, with a loading dialog shown until then.
 * submitClaimReport reads the form's reporter, insured-person and accident sections. It converts
 * display values such as gender, ID type and accident reason to codes through CodeDictionary and
 * fills three maps. These maps are posted as the nested parameters reporterInfo,
 * accidentPersonInfo and accidentInfo. The execute arguments are copied into a String array but
 * submitClaimReport does not read them.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.ApplicationForm;
import com.daldetro.ebz.claim.model.ApplicationSummary;
import com.daldetro.ebz.claim.model.BankInfo;
import com.daldetro.ebz.claim.model.FormSections;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.claim.ClaimInfoConfirmActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ClaimReportTask extends AsyncTask {

	ClaimInfoConfirmActivity activity;
	private RatingDialog loadingDialog;

	private String spareA;
	private String spareB;
	private String spareC;
	private String spareF;
	private String spareG;
	private String spareH;
	private String spareI;
	private String spareJ;
	private String spareK;
	private String spareL;
	private String spareM;
	private String spareN;
	private String spareO;
	private String spareP;
	private String spareQ;
	private String spareR;
	private String spareS;
	private String spareT;
	private String spareU;
	private String spareV;
	private String spareW;
	private String spareX;
	private String spareY;
	private String spareZ;
	

	/**
	 * Read once when the task object is created, so the form must already be complete in
	 * SessionData when the task is constructed, not only when execute is called.
	 */
	FormSections claimForm = SessionData.getClaimForm();
	/**
	 * The three maps are fields that submitClaimReport fills before nesting them into the request
	 * parameters.
	 */
	Map<String, Object> reporterInfoMap = new HashMap<String, Object>();
	Map<String, Object> accidentPersonMap = new HashMap<String, Object>();
	Map<String, Object> accidentInfoMap = new HashMap<String, Object>();

	public ClaimReportTask(ClaimInfoConfirmActivity activity) {
		this.activity = activity;
		this.loadingDialog = DialogUtils.createLoadingDialog(this.activity, null);
	}

	/* gets called in worker thread */
	protected ApiResult submitClaimReport(String... args) {
		
		// Each section must be non-null, because its getters are called below without checks.
		ApplicationSummary reporterInfo = claimForm.getReporterInfo();
		BankInfo personInfo = claimForm.getPersonInfo();
		ApplicationForm accidentInfo = claimForm.getAccidentInfo();
		
		
		// The mapping, key by key, is what the server receives, so keep each pairing as it is.
		reporterInfoMap.put("reporterName", reporterInfo.getName()); //姓名
		// CodeDictionary.getCode maps a display value from the form to the code for the given
		// dictionary type, and the code is what gets sent instead of the text.
		String gender = CodeDictionary.getCode(DictType.GENDER, reporterInfo.getSex());//性别
		reporterInfoMap.put("reporterGender", gender);
		
		String accidentRelation = CodeDictionary.getCode(DictType.ACCIDENTRELATION, reporterInfo.getRelation());//与被保人关系
		reporterInfoMap.put("accidentRelation", accidentRelation);
		
		reporterInfoMap.put("reporterBirthday", reporterInfo.getBirthday());//出生日期		
		
		String identType = CodeDictionary.getCode(DictType.IDTYPE, reporterInfo.getCertType());//证件类型
		reporterInfoMap.put("reporterIdentType", identType);
		
		reporterInfoMap.put("reporterIdentNo", reporterInfo.getCertNo());//证件号码
		
		String relationMethod = CodeDictionary.getCode(DictType.RELATIONMETHOD, reporterInfo.getRelationMethod());//联系方式	
		reporterInfoMap.put("relationMethod", relationMethod);
		
		reporterInfoMap.put("reporterMobile", reporterInfo.getMobile());//手机
		reporterInfoMap.put("reporterMail", reporterInfo.getEmail());//邮箱地址
		reporterInfoMap.put("reporterTelephone", reporterInfo.getTelephone());//固定电话
		accidentPersonMap.put("accidentName", personInfo.getName());//出险人
        // The insured person's gender and ID type go through the same GENDER and IDTYPE
        // dictionaries as the reporter's.
        String accGender = CodeDictionary.getCode(DictType.GENDER, personInfo.getGender());//性别	
		accidentPersonMap.put("accidentGender",accGender);
		accidentPersonMap.put("accidentBirthday", personInfo.getBirthDate());//出生日期
		accidentPersonMap.put("accidentIdentNo", personInfo.getCertNo());//证件号码
		String accIdentType = CodeDictionary.getCode(DictType.IDTYPE, personInfo.getCertType());//证件类型
		accidentPersonMap.put("accidentIdentType", accIdentType);
		accidentInfoMap.put("accidentDate",accidentInfo.getOccurDate());//出险日期
		
		String accidentReasion = CodeDictionary.getCode(DictType.ACCIDENTREASION, accidentInfo.getReason());//出险原因
		accidentInfoMap.put("accidentReasion", accidentReasion);
		String accidentResult = CodeDictionary.getCode(DictType.ACCIDENTRESULT, accidentInfo.getResult());//出险结果
		accidentInfoMap.put("accidentResult", accidentResult);				
		accidentInfoMap.put("appleAmnt", accidentInfo.getMedicalCost());//申请金额
		accidentInfoMap.put("accidentPlace", accidentInfo.getOccurPlace());//出险地点
		accidentInfoMap.put("accidentUnderGo", accidentInfo.getOccurProcess());
		accidentInfoMap.put("claimAreaProvince", accidentInfo.getProvinceCode());//理赔地省			
		accidentInfoMap.put("claimAreaCity", accidentInfo.getCityCode());//理赔地市
		// The payment method is sent as a code, while the check below compares its display text.
		String moneyway = CodeDictionary.getCode(DictType.ACCFLAG, accidentInfo.getPaymentMethod());
		accidentInfoMap.put("moneyWay", moneyway);
		// The bank fields are added only when the display value equals the bank-transfer label;
		// for any other method the four keys are absent from accidentInfo.
		if("银行转账".equals(accidentInfo.getPaymentMethod())){
		accidentInfoMap.put("accCustName", accidentInfo.getAccountName());//银行开户签
		accidentInfoMap.put("bankCode", accidentInfo.getBankCode());//开户行
		accidentInfoMap.put("bankAccNo", accidentInfo.getBankAccount());//银行账号
		accidentInfoMap.put("subBankName", accidentInfo.getBankBranch());//开户支行名称
		}
		
		// Each map is nested as a value, so RequestHelper.request receives a two-level parameter
		// structure.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("reporterInfo", reporterInfoMap);
		params.put("accidentPersonInfo", accidentPersonMap);
		params.put("accidentInfo", accidentInfoMap);
		
		ApiResult result=null;
		try {
			result = RequestHelper.request("mobile/claim/claimReport.do?method=claimReport", params);

		} catch (IOException e) {
			// An IOException becomes the helper's network-error result, so deliverResult gets an
			// ApiResult rather than an exception.
			result = RequestHelper.createNetworkError();
		}
		return result;
		
	}

	/* gets called on main thread */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		loadingDialog.dismiss();
		activity.onReportSubmitted(result);
	}

	/**
	 * Only forwards to the base method, so progress updates have no visible effect for this task.
	 */
	protected void updateProgress(Integer... args) {
		super.onProgressUpdate(args);
	}

	/* gets called in worker thread */
	@Override
	protected Object doInBackground(Object... args) {
		return this.submitClaimReport(java.util.Arrays.copyOf(args, args.length, String[].class));
	}

	/* gets called in main thread */
	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		loadingDialog.show();
	}

	@Override
	protected void onProgressUpdate(Object... percentages) {
		// The cast succeeds only if publishProgress was given an actual Integer[] array; a plain
		// Object[] would throw ClassCastException.
		this.updateProgress((Integer[]) percentages);
	}
}
