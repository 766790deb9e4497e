/*
 * Queries the server for one person's claim processing records and converts each returned record
 * into a PolicyDetail2. execute takes the name, birth date and sex in that order. onPreExecute
 * shows a RatingDialog, doInBackground runs query off the main thread, and onPostExecute dismisses
 * the dialog and calls the listener. The outcome travels through the result field rather than
 * through the AsyncTask return value, because query returns null. The caller's claims list is
 * cleared as soon as a procedure list arrives, but the parsed records go into the result payload,
 * not into that list.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.CodeEntry;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.claim.MyClaimServeListActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimQueryTask extends AsyncTask<String, Integer, ApiResult> {

    private MyClaimServeListActivity activity = null;

    /**
     * List owned by the caller; query clears it whenever the response contains a procList, and
     * never adds to it.
     */
    private List<CodeEntry> claims = null;

    private RatingDialog dialog = null;

    private ClaimQueryListener listener = null;

    /**
     * Written by query on the background thread and read by deliver on the main thread; it is the
     * value the listener receives.
     */
    private ApiResult result = null;

    public ClaimQueryTask(MyClaimServeListActivity activity,
                          List<CodeEntry> claims, ClaimQueryListener listener) {
        this.activity = activity;
        this.claims = claims;
        // Created on the main thread at construction, so onPreExecute can show it before the
        // request starts.
        dialog = new RatingDialog(activity);
        this.listener = listener;
    }

    /**
     * Expects at least three parameters: params[0] is the name, params[1] the birth date and
     * params[2] the sex. Fewer parameters throw ArrayIndexOutOfBoundsException.
     */
    protected ApiResult query(String... params) {
        Map<String, Object> form = new HashMap<String, Object>();
        String name = params[0];
        String bdthDay = params[1];
        String sex = params[2];

        String cusName = name;
        String cusBirthday = bdthDay;
        String cusSex = sex;

        // Only the name, sex and birth date identify the person. The claim number, contract number
        // and ID fields are sent empty, and qryMode is fixed at "1".
        form.put("unCpnstNo", "");
        form.put("cntrNo", "");
        form.put("opsnName", cusName);
        form.put("opsnSex", cusSex);
        form.put("opsnBirthDate", cusBirthday);
        form.put("opsnIdType", "");
        form.put("opsnIdNo", "");
        form.put("qryMode", "1");
        try {

            // An IOException becomes the helper's network-error result, so in that case the
            // listener still gets a non-null value.
            result = RequestHelper
                    .request("mobile/claim/claimQuery.do?method=queryCpnstProcInfo",
                            form);
        } catch (IOException e) {
            result = RequestHelper.createNetworkError();
        }
        // When the request returns null, nothing more happens and the listener receives null.
        if (result == null) {

        } else {
            if (result.isSuccess()) {
                Map<String, Object> data = new HashMap<String, Object>();
                data = result.getData();
                // A successful response without data leaves the result as received, with no
                // payload set here.
                if (data == null) {

                } else {
                    List<Map<String, String>> procList = new ArrayList<Map<String, String>>();
                    // Cast without checking; each entry is expected to map string keys to string
                    // values.
                    procList = (List<Map<String, String>>) data.get("procList");
                    if (procList != null) {
                        // Cleared only when a list is present. A missing procList instead flips
                        // the result to unsuccessful.
                        claims.clear();

                        String unCpnstNo = "";
                        String acceptBranchNo = "";
                        String caserptDate = "";
                        String procStat = "";
                        String opsnName = "";
                        String opsnSex = "";
                        String opsnBirthDate = "";
                        String opsnIdType = "";
                        String opsnIdNo = "";
                        String claimerName = "";
                        String claimerSex = "";
                        String claimerRtOpsn = "";
                        String claimerMobile = "";
                        String claimerTel = "";
                        String claimerEmail = "";
                        String claimerMessageFlag = "";
                        String occurTime = "";
                        String occurCntyNo = "";
                        String occurPlaceNo = "";
                        String occurPlace = "";
                        String occurCourse = "";
                        String cpnstSrc1ClsCode = "";
                        String cpnstSrc2ClsCode = "";
                        String cpnstSrc3ClsCode = "";
                        String cpnstSrc4ClsCode = "";

                        String occurResultTime = "";
                        String occurResult = "";

                        // Collects one PolicyDetail2 per procList entry, in server order; this
                        // list, not claims, becomes the payload.
                        List<PolicyDetail2> result2 = new ArrayList<PolicyDetail2>();
                        for (int i = 0; i < procList.size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item = procList.get(i);
                            unCpnstNo = item.get("unCpnstNo");
                            acceptBranchNo = item.get("acceptBranchNo");
                            caserptDate = item.get("caserptDate");
                            procStat = item.get("procStat");
                            opsnName = item.get("opsnName");
                            opsnSex = item.get("opsnSex");
                            opsnBirthDate = item.get("opsnBirthDate");
                            opsnIdType = item.get("opsnIdType");
                            opsnIdNo = item.get("opsnIdNo");
                            claimerName = item.get("claimerName");
                            claimerSex = item.get("claimerSex");
                            claimerRtOpsn = item.get("claimerRtOpsn");
                            claimerMobile = item.get("claimerMobile");
                            claimerTel = item.get("claimerTel");
                            claimerEmail = item.get("claimerEmail");
                            claimerMessageFlag = item.get("claimerMessageFlag");
                            occurTime = item.get("occurTime");
                            // Keeps only the text before the first space, and a value without a
                            // space is kept whole. occurTime must be present, because split is
                            // called on it directly.
                            occurTime = occurTime.split(" ")[0];
                            occurCntyNo = item.get("occurCntyNo");
                            occurPlaceNo = item.get("occurPlaceNo");
                            occurPlace = item.get("occurPlace");
                            occurCourse = item.get("occurCourse");
                            // The four classification codes come from the occur1clsCode to
                            // occur4clsCode keys, although the locals carry cpnstSrc names.
                            cpnstSrc1ClsCode = item.get("occur1clsCode");
                            cpnstSrc2ClsCode = item.get("occur2clsCode");
                            cpnstSrc3ClsCode = item.get("occur3clsCode");
                            cpnstSrc4ClsCode = item.get("occur4clsCode");

                            occurResultTime = item.get("occurResultTime");
                            // The result code is read from the occurResultCode key.
                            occurResult = item.get("occurResultCode");

                            // Arguments must follow PolicyDetail2's constructor order. Swapping
                            // two string arguments would still compile but would mislabel fields.
                            result2.add(new PolicyDetail2(unCpnstNo,
                                    acceptBranchNo, caserptDate, procStat,
                                    opsnName, opsnSex, opsnBirthDate,
                                    opsnIdType, opsnIdNo, claimerName,
                                    claimerSex, claimerRtOpsn, claimerMobile,
                                    claimerTel, claimerEmail,
                                    claimerMessageFlag, occurTime,
                                    occurCntyNo, occurPlaceNo, occurPlace,
                                    occurCourse, cpnstSrc1ClsCode,
                                    cpnstSrc2ClsCode, cpnstSrc3ClsCode,
                                    cpnstSrc4ClsCode, occurResultTime,
                                    occurResult));
                        }

                        // Replaces whatever payload the response carried; the listener reads the
                        // PolicyDetail2 list from here.
                        result.setPayload(result2);
                    } else {
                        result.setSuccess(false);
                    }
                }
            }
        }
        // onPostExecute receives this null; the real outcome stays in the result field for
        // deliver.
        return null;
    }

    /**
     * Runs on the main thread. The response argument is ignored in favour of the result field, so
     * the listener sees what query stored.
     */
    protected void deliver(ApiResult response) {
        super.onPostExecute(response);
        dialog.dismiss();
        listener.onResult(result);
    }

    @Override
    protected ApiResult doInBackground(String... params) {
        return query(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        deliver(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the main thread before doInBackground starts, and dismissed in deliver.
        dialog.show();
    }

}
