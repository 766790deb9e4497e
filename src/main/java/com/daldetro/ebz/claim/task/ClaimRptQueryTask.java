/*
 * Queries the report records for one claim on a background thread and hands them to a listener as
 * PolicyDetail2 objects. queryRptInfo sends the claim number, name and birth date given as execute
 * arguments, then builds one PolicyDetail2 per row of rptList and stores them in the result. The
 * CodeEntry list passed in by the activity is cleared when rows arrive, so the caller shares it
 * with this task. A dialog shows from onPreExecute until deliverResult passes the result field to
 * the listener.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.CodeEntry;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.claim.ClaimServeActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * background dealing for api invocation，control api invocation failure.
 *
 */
public class ClaimRptQueryTask extends AsyncTask<String, Void, ApiResult> {

	private ClaimServeActivity activity;

	private RatingDialog dialog;

	private ClaimRptListener listener;

	/**
	 * Stays null until queryRptInfo runs; if the request itself returns null, the listener is
	 * given null.
	 */
	private ApiResult result;

	/**
	 * The caller's own list, not a copy; queryRptInfo clears it, so the caller sees it empty after
	 * a successful query with rows.
	 */
	private List<CodeEntry> rptList;

	public ClaimRptQueryTask(ClaimServeActivity activity, List<CodeEntry> rptList, ClaimRptListener listener) {
		this.activity = activity;
		this.rptList = rptList;
		this.dialog = new RatingDialog(activity);
		this.listener = listener;
	}

	/**
	 * query report info
	 * 
	 * @input claim number
	 */
	protected ApiResult queryRptInfo(String... inputs) {
		Map<String, Object> params = new HashMap<String, Object>();

		// Needs at least three execute arguments: claim number, person name and birth date.
		String unCpnstNo = inputs[0];
		String opsnName = inputs[1];
		String opsnBirthDate = inputs[2];

		params.put("unCpnstNo", unCpnstNo);
		params.put("cntrNo", "");
		params.put("opsnName", opsnName);
		params.put("opsnSex", "");
		params.put("opsnBirthDate", opsnBirthDate);
		params.put("opsnIdType", "");
		params.put("opsnIdNo", "");
		// The other filters are sent empty, with query mode "3".
		params.put("qryMode", "3");
		params.put("startDate", "");
		params.put("endDate", "");

		try {
			result = RequestHelper.request("mobile/claim/claimQuery.do?method=queryCpnstRptInfo", params);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		if (result != null) {
			if (result.isSuccess()) {

				Map<String, Object> data = new HashMap<String, Object>();
				data = result.getData();
				// A successful response with no data map stays successful but gets no list set.
				if (data != null) {
					List<HashMap<String, String>> rList = new ArrayList<HashMap<String, String>>();
					rList = (List<HashMap<String, String>>) data.get("rptList");
					// A missing rptList turns the result into a failure, while an empty one stays
					// successful with an empty list.
					if (rList != null) {
						// Cleared before the new rows are built, and never refilled here; the new
						// rows go only into the result.
						rptList.clear();
						List<PolicyDetail2> list = new ArrayList<PolicyDetail2>();
						for (int i = 0; i < rList.size(); i++) {
							HashMap<String, String> reportList = rList.get(i);

							String unCpnstNo1 = reportList.get("unCpnstNo");
							String acceptBranchNo = reportList.get("acceptBranchNo");
							String caserptDate = reportList.get("caserptDate");
							String procStat = reportList.get("procStat");
							String opsnName1 = reportList.get("opsnName");
							String opsnSex = reportList.get("opsnSex");
							String opsnBirthDate1 = reportList.get("opsnBirthDate");
							String opsnIdType = reportList.get("opsnIdType");
							String opsnIdNo = reportList.get("opsnIdNo");
							String rpterName = reportList.get("rpterName");
							String rpterSex = reportList.get("rpterSex");
							String rpterRtOpsn = reportList.get("rpterRtOpsn");
							String rpterMobile = reportList.get("rpterMobile");
							String rpterTel = reportList.get("rpterTel");
							String rpterEmail = reportList.get("rpterEmail");
							String rpterMessageFlag = reportList.get("rpterMessageFlag");
							String occurTime = reportList.get("occurTime");
							String occurCntyNo = reportList.get("occurCntyNo");
							String occurPlaceNo = reportList.get("occurPlaceNo");
							String occurPlace = reportList.get("occurPlace");
							String occurCourse = reportList.get("occurCourse");
							String occur1clsCode = reportList.get("occur1clsCode");
							String occur2clsCode = reportList.get("occur2clsCode");
							String occur3clsCode = reportList.get("occur3clsCode");
							String occur4clsCode = reportList.get("occur4clsCode");
							String occurResultTime = reportList.get("occurResultTime");
							String occurResultCode = reportList.get("occurResultCode");

							// The constructor takes the 27 values in the order they are read
							// above, so adding a field means keeping both orders in step.
							list.add(new PolicyDetail2(unCpnstNo1, acceptBranchNo,
									caserptDate, procStat, opsnName1, opsnSex,
									opsnBirthDate1, opsnIdType, opsnIdNo,
									rpterName, rpterSex, rpterRtOpsn,
									rpterMobile, rpterTel, rpterEmail,
									rpterMessageFlag, occurTime, occurCntyNo,
									occurPlaceNo, occurPlace, occurCourse,
									occur1clsCode, occur2clsCode, occur3clsCode,
									occur4clsCode, occurResultTime, occurResultCode));
						}
						result.setList(list);

					} else {
						result.setSuccess(false);
					}
				}

			}
		}

		// Always returns null; the listener reads the result field.
		return null;
	}

	/**
	 * After API invocation，render UI leveraging the result
	 */
	protected void deliverResult(ApiResult backgroundResult) {
		// Dismisses the dialog before calling the listener with the result field.
		super.onPostExecute(backgroundResult);
		dialog.dismiss();
		listener.onResult(result);
	}

	/**
	 * Automatically executed in the background thread.
	 */
	@Override
	protected ApiResult doInBackground(String... params) {
		// The execute arguments go through unchanged to queryRptInfo.
		return queryRptInfo(params);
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
		// Shows the dialog on the UI thread until deliverResult dismisses it.
		dialog.show();
	}
}
