/*
 * Handles the answer to a policy maintenance query for a FanxiqianCheckActivity. On success it
 * copies a few entries of the returned data map into the activity's fields, builds a FiveElements
 * holder for the person, and then calls fillViews so the screen can show them. A null result is
 * shown as a network error toast, and an unsuccessful result shows the server's error message. A
 * successful result whose data map is null or empty changes nothing and shows nothing.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.policy.task2.PolicyMtnCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;
import com.daldetro.ebz.R;

class FanxiqianCheckCallback
  implements PolicyMtnCallback
{
  /**
   * Receives the copied values and the new FiveElements, and is also the context for the toasts.
   */
  final FanxiqianCheckActivity activity;

  FanxiqianCheckCallback(FanxiqianCheckActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult apiResult)
  {
    // A null result means no response arrived, so it is reported as a network error and not as a
    // server error.
    if (apiResult == null)
    {
      ToastUtils.show(this.activity, R.string.pub_network_error, ResultType.WRONG);
    }else{
    	if (apiResult.isSuccess())
        {
          Map<String, Object> detailMap = apiResult.getData();
          // With a null or empty map the method ends silently: no toast, no field changes and no
          // fillViews call.
          if ((detailMap != null) && (!(detailMap.isEmpty())))
          {
            // Each entry is cast to String, so a missing key gives null and a non-String value
            // under any of these keys throws ClassCastException.
            String address = (String)detailMap.get("address");
            String aplage = (String)detailMap.get("aplAge");
            String birth = (String)detailMap.get("birthDate");
            // The activity fields take their values from these keys: career to fullName,
            // contactAddress to amount, country to phone, idValideDate to accountNumber, psnMobile
            // to insuredName and sysDate to deadline.
            this.activity.fullName = ((String)detailMap.get("career"));
            String city = (String)detailMap.get("city");
            String cntyCode = (String)detailMap.get("cntyCode");
            String companyName = (String)detailMap.get("companyName");
            String connectName = (String)detailMap.get("connectName");
            this.activity.amount = ((String)detailMap.get("contactAddress"));
            String contactCTel = (String)detailMap.get("contactCTel");
            String contactOTel = (String)detailMap.get("contactOTel");
            String contactPostCode = (String)detailMap.get("contactPostCode");
            String contactShareFlag = (String)detailMap.get("contactShareFlag");
            String contactTel = (String)detailMap.get("contactTel");
            this.activity.phone = ((String)detailMap.get("country"));
            String county = (String)detailMap.get("county");
            String cuatType = (String)detailMap.get("cuatType");
            String custFax = (String)detailMap.get("custFax");
            String custNo = (String)detailMap.get("custNo");
            String email = (String)detailMap.get("email");
            String extKey01 = (String)detailMap.get("extKey01");
            String extKey02 = (String)detailMap.get("extKey02");
            String extKey03 = (String)detailMap.get("extKey03");
            String famincome = (String)detailMap.get("famincome");
            String home = (String)detailMap.get("home");
            String housePhone = (String)detailMap.get("housePhone");
            String idNo = (String)detailMap.get("idNo");
            String idType = (String)detailMap.get("idType");
            this.activity.accountNumber = ((String)detailMap.get("idValideDate"));
            String ipsnNo = (String)detailMap.get("ipsnNo");
            String marriage = (String)detailMap.get("marriage");
            String mtnId = (String)detailMap.get("mtnId");
            String mtnNo = (String)detailMap.get("mtnNo");
            String name = (String)detailMap.get("name");
            String occClassCode = (String)detailMap.get("occClassCode");
            String occDtlCode = (String)detailMap.get("occDtlCode");
            String occSubclsCode = (String)detailMap.get("occSubclsCode");
            String otherInsurFlag = (String)detailMap.get("otherInsurFlag");
            String phrcityflag = (String)detailMap.get("phrcityflag");
            String polNo = (String)detailMap.get("polNo");
            String primContactWay = (String)detailMap.get("primContactWay");
            String province = (String)detailMap.get("province");
            this.activity.insuredName = ((String)detailMap.get("psnMobile"));
            String relation = (String)detailMap.get("relation");
            String riskDegree = (String)detailMap.get("riskDegree");
            String sex = (String)detailMap.get("sex");
            String sideLine = (String)detailMap.get("sideLine");
            String studyLevel = (String)detailMap.get("studyLevel");
            String sysNo = (String)detailMap.get("sysNo");
            String town = (String)detailMap.get("town");
            String unsospsncnt = (String)detailMap.get("unsospsncnt");
            String updInfoNo = (String)detailMap.get("updInfoNo");
            String village = (String)detailMap.get("village");
            this.activity.deadline = ((String)detailMap.get("sysDate"));
            // Each successful response replaces personInfo with a new FiveElements filled from
            // birthDate, sex, idNo, idType and name.
            this.activity.personInfo = new FiveElements();
            this.activity.personInfo.setBirthDate(birth);
            this.activity.personInfo.setSex(sex);
            this.activity.personInfo.setIdNo(idNo);
            this.activity.personInfo.setIdType(idType);
            this.activity.personInfo.setName(name);
            // Called last, so fillViews sees every field assigned above.
            this.activity.fillViews();
          }
        }else{
        	// The server's own error text is shown, and the screen keeps its current values.
        	ToastUtils.show(this.activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }	
    }
  }
}
