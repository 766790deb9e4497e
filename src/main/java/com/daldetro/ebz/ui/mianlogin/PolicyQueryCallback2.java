/*
 * Handles the server reply passed to onSmsMessageFetched for the activity of
 * MianHuankuanQueryClickListener. On success it reads the policyInfo map and builds one
 * PolicyContract, which holds a PolicyProduct per insured entry and a PolicyDetail3 for the
 * holder. It stores both in SessionData and may replace AppContext's UserInfo from fiveElements.
 * It then starts the countdown, clears the change flags and attaches the text watchers. A failure
 * reply clears policyQueried, resets the countdown and shows the server's own error message.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PolicyQueryCallback2 implements com.daldetro.ebz.asynctask.SmsMessageCallback {
  final MianHuankuanQueryClickListener owner;

  PolicyQueryCallback2(MianHuankuanQueryClickListener l) {
    this.owner = l;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onSmsMessageFetched(com.daldetro.ebz.common.result.ApiResult result) {
    // A null result means no reply came back, so the countdown is reset and policyQueried
    // cleared so the code check below stays blocked.
    if (result == null) {
      this.owner.activity.countDownHelper.reset();
      this.owner.activity.policyQueried = false;
      com.daldetro.ebz.ui.dialog.ToastUtils.show(this.owner.activity, R.string.service_unavailable,
          com.daldetro.ebz.ui.dialog.ResultType.WRONG);
    } else if (result.isSuccess()) {
      // The reply data is cast to a Map that must hold a policyInfo map; pinfo is read without a
      // null check.
      Object object = result.getData();
      final Map map = (Map) object;
      Map pinfo = (Map) (map.get("policyInfo"));
      // The activity's productCode takes the policyInfo polNo value, and its polNo takes the
      // branchNo value.
      this.owner.activity.productCode = (String) (pinfo.get("polNo"));
      this.owner.activity.polNo = (String) (pinfo.get("branchNo"));
      // policys ends up holding exactly one contract, and endors holds one PolicyProduct per entry
      // of ipsnInfos.
      List<PolicyContract> policys = new ArrayList<PolicyContract>();
      List<PolicyProduct> endors = new ArrayList<PolicyProduct>();
      // A missing or empty ipsnInfos list leaves endors empty instead of failing. Each entry's
      // fields are read as Strings in the order the PolicyProduct constructor takes them.
      List<Map> ipsnInfos = (List<Map>) pinfo.get("ipsnInfos");
      if ((ipsnInfos != null) && (ipsnInfos.size() > 0)) {
        for (int i = 0; i < ipsnInfos.size(); ++i) {
          String birthday, gender, custNo, idNo, idType, ipsnOrder, mobile, name;
          Map m = ipsnInfos.get(i);
          birthday = (String) m.get("birthday");
          custNo = (String) m.get("custNo");
          gender = (String) m.get("gender");
          idNo = (String) m.get("idNo");
          idType = (String) m.get("idType");
          ipsnOrder = (String) m.get("ipsnOrder");
          mobile = (String) m.get("mobile");
          name = (String) m.get("name");
          endors.add(new PolicyProduct(birthday, custNo, gender, idNo, idType, ipsnOrder, mobile, name));
        }
      }

      String activeDate, polName, polno, termcode, polStatus, stateName, mdfItrvl, salesClerkNo, polCode, branchNo;
      String sysName, canCharge;
      boolean canCharge1;
      activeDate = (String) pinfo.get("activeDate");
      polName = (String) pinfo.get("polName");
      polno = (String) pinfo.get("polNo");
      termcode = (String) pinfo.get("termCode");
      polStatus = (String) pinfo.get("polStatus");
      stateName = (String) pinfo.get("stateName");
      // payStatus is kept on the activity from the custType value and is also passed into the
      // contract below.
      this.owner.activity.payStatus = (String) pinfo.get("custType");
      mdfItrvl = (String) pinfo.get("mdfItrvl");
      salesClerkNo = (String) pinfo.get("salesClerkNo");
      canCharge = (String) pinfo.get("canCharge");
      // Boolean.valueOf(String) yields true only for "true", in any letter case. Null or any other
      // text, such as "1" or "yes", gives false.
      canCharge1 = Boolean.valueOf(canCharge);
      polCode = (String) pinfo.get("polCode");
      branchNo = (String) pinfo.get("branchNo");
      sysName = (String) pinfo.get("sysName");

      String Hbirthday, Hgender, HidNo, HidType, Hmobile, Hname;
      String HcustNo;
      // The holder map is read without a null check, so the reply must include it.
      Map holder = (Map) (pinfo.get("holder"));

      HidType = (String) holder.get("idType");
      Hname = (String) holder.get("name");
      Hgender = (String) holder.get("gender");
      Hmobile = (String) holder.get("mobile");
      Hbirthday = (String) holder.get("birthday");
      HidNo = (String) holder.get("idNo");
      HcustNo = (String) holder.get("custNo");

      // Only the holder's birthday, gender, id number, id type, mobile, name and customer number
      // are filled; every other PolicyDetail3 slot gets an empty string.
      PolicyDetail3 insureds1 = new PolicyDetail3("", Hbirthday, "", "", Hgender,
          "", HidNo, HidType, Hmobile, Hname, "",
          "", "", HcustNo);
      // Both leading booleans are false and the last three strings are empty. The same endors list
      // goes into the contract and into SessionData as the endorsements.
      policys.add(new PolicyContract(false, false, activeDate, polName, polno, termcode, polStatus, stateName,
          canCharge1, this.owner.activity.payStatus, mdfItrvl, salesClerkNo, polCode, branchNo, sysName, endors, insureds1, "", "", ""));
      SessionData.setEndorsements(endors);
      SessionData.setPrimaryPolicies(policys);

      // fiveElements is optional: when it is absent, the new UserInfo is discarded and AppContext
      // keeps its current user.
      Map fmap = (Map) (map.get("fiveElements"));
      UserInfo userinfo = new UserInfo();
      FiveElements fe = new FiveElements();
      if (fmap != null) {
        String Fbirthday, Fgender, FidNo, FidType, Fname;

        Fbirthday = (String) fmap.get("birthday");
        // Each field is copied as is when non-empty, and null becomes an empty string, so
        // FiveElements never gets a null here. For example, a null gender and an idNo of "X1" give
        // gender "" and idNo "X1".
        if ((Fbirthday != null) && !("".equals(Fbirthday))) {
          fe.setBirthday(Fbirthday);
        } else {
          fe.setBirthday("");
        }
        Fgender = (String) fmap.get("gender");
        if ((Fgender != null) && !("".equals(Fgender))) {
          fe.setGender(Fgender);
        } else {
          fe.setGender("");
        }
        FidNo = (String) fmap.get("idNo");
        if ((FidNo != null) && !("".equals(FidNo))) {
          fe.setIdNo(FidNo);
        } else {
          fe.setIdNo("");
        }
        FidType = (String) fmap.get("idType");
        if ((FidType != null) && !("".equals(FidType))) {
          fe.setIdType(FidType);
        } else {
          fe.setIdType("");
        }
        Fname = (String) fmap.get("name");
        if ((Fname != null) && !("".equals(Fname))) {
          fe.setName(Fname);
        } else {
          fe.setName("");
        }
        userinfo.setFiveElements(fe);
        AppContext.setUserInfo(userinfo);
      }
      this.owner.activity.policyQueried = true;

      // The success toast and the countdown start happen only on this path; the null and failure
      // paths reset the countdown instead.
      ToastUtils.show(this.owner.activity, R.string.message_check_success, ResultType.RIGHT);
      this.owner.activity.countDownHelper.start();

      // policyQueried marks a successful lookup; the four *Changed flags are cleared here, and
      // VerifyCodeClickListener2 refuses the code while any of them is true.
      this.owner.activity.policyQueried = true;
      this.owner.activity.policyNoChanged = false;
      this.owner.activity.nameChanged = false;
      this.owner.activity.idCardChanged = false;
      this.owner.activity.phoneChanged = false;
      // Each successful reply adds the four watchers to the policy number, name, id card and phone
      // fields, and it does so after the flags above are cleared.
      this.owner.activity.policyNoEdit.addTextChangedListener(this.owner.activity.policyNoWatcher);
      this.owner.activity.nameEdit.addTextChangedListener(this.owner.activity.nameWatcher);
      this.owner.activity.idCardEdit.addTextChangedListener(this.owner.activity.idCardWatcher);
      this.owner.activity.phoneEdit.addTextChangedListener(this.owner.activity.phoneWatcher);
    } else {
      // A failed reply clears policyQueried and resets the countdown. It shows the server's error
      // message, not the generic unavailable string.
      this.owner.activity.policyQueried = false;
      this.owner.activity.countDownHelper.reset();
      ToastUtils.show(this.owner.activity, result.getErrorMessage(), ResultType.WRONG);
    }
  }
}
