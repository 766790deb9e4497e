/*
 * Represents one policy in a policy list and adds static helpers that work on such lists. An
 * instance is built in one constructor call and never changed. The three product-type flags arrive
 * as strings and are turned into booleans each time they are read. The static helpers index
 * straight into the session list from SessionData.getPrimaryPolicies, and orderByType moves items
 * with a given status code to the front of a PolicyContract or PolicyRecord list.
 */
package com.daldetro.ebz.policy.entity;

import com.daldetro.ebz.common.SessionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单（保单列表中的一条）。
 */
public class PolicyContract {
	public static final String STATUS_VALID = "K", STATUS_TERMINATED = "T";
	/**
	 * kType and tType are aliases of the two status codes, and DEFAULT_ORDER equals kType, so
	 * ordering by it puts STATUS_VALID items first.
	 */
	public static final String kType = STATUS_VALID, tType = STATUS_TERMINATED, DEFAULT_ORDER = kType;
	public static final String putongName = "普通型", fenhongName = "分红型", toulianName = "投连型", wannengName = "万能型";

	private boolean banded, chargeFlag, canCharge;
	/**
	 * wannengFlag, toulianFlag and fenhongFlag stay as text and are converted with Boolean.valueOf
	 * on each read.
	 */
	private String effDate, polName, polNo, polType, state, stateName, custType, mdfItrvl, salesClerkNo, polCode, branchNo, sysName, wannengFlag, toulianFlag, fenhongFlag;
	private List<PolicyProduct> ipsnInfos;
	private PolicyDetail3 holderInfo;

	public PolicyContract(boolean banded, boolean chargeFlag, String effDate, String polName, String polNo, String polType, String state, String stateName, boolean canCharge, String custType, String mdfItrvl, String salesClerkNo, String polCode, String branchNo, String sysName, List<PolicyProduct> ipsnInfos, PolicyDetail3 holderInfo, String wannengFlag, String toulianFlag, String fenhongFlag) {
		this.banded = banded;
		this.chargeFlag = chargeFlag;
		this.effDate = effDate;
		this.polName = polName;
		this.polNo = polNo;
		this.polType = polType;
		this.state = state;
		this.stateName = stateName;
		this.canCharge = canCharge;
		this.custType = custType;
		this.mdfItrvl = mdfItrvl;
		this.salesClerkNo = salesClerkNo;
		this.polCode = polCode;
		this.branchNo = branchNo;
		this.sysName = sysName;
		this.ipsnInfos = ipsnInfos;
		this.holderInfo = holderInfo;
		this.wannengFlag = wannengFlag;
		this.toulianFlag = toulianFlag;
		this.fenhongFlag = fenhongFlag;
	}

	public boolean isBound() { return banded; }
	public boolean isChargeFlag() { return chargeFlag; }
	public boolean isCanCharge() { return canCharge; }
	/**
	 * Boolean.valueOf(String) is true only for "true" in any letter case; null, "1" or "Y" all
	 * give false.
	 */
	public boolean isDividend() { return Boolean.valueOf(fenhongFlag); }
	public boolean isInvestmentLinked() { return Boolean.valueOf(toulianFlag); }
	public boolean isUniversal() { return Boolean.valueOf(wannengFlag); }
	public String getEffectiveDate() { return effDate; }
	public String getProductName() { return polName; }
	public String getPolicyName() { return polName; }
	public String getPolicyNo() { return polNo; }
	public String getPolNo() { return polNo; }
	public String getPolType() { return polType; }
	public String getState() { return state; }
	public String getStatus() { return stateName; }
	public String getCustType() { return custType; }
	public String getMdfItrvl() { return mdfItrvl; }
	public String getSalesClerkNo() { return salesClerkNo; }
	public String getPolCode() { return polCode; }
	public String getBranchNo() { return branchNo; }
	public String getSysName() { return sysName; }
	public String getWannengFlag() { return wannengFlag; }
	public List<PolicyProduct> getInsureds() { return ipsnInfos; }
	public PolicyDetail3 getHolder() { return holderInfo; }
	public String getHolderName() { return holderInfo == null ? "" : holderInfo.getName(); }
	/**
	 * Uses only the first insured; a null or empty list gives "" rather than null.
	 */
	public String getInsuredName() { return ipsnInfos == null || ipsnInfos.isEmpty() ? "" : ipsnInfos.get(0).getName(); }

	/** 险种名称列表（用于搜索） */
	public List<PolicyRisk> getRisks() {
		// Builds a fresh list on each call, with one PolicyRisk per insured name in list order.
		// Unlike getInsuredName, ipsnInfos must not be null here, or the loop throws
		// NullPointerException.
		List<PolicyRisk> risks = new ArrayList<PolicyRisk>();
		for (PolicyProduct p : ipsnInfos) risks.add(new PolicyRisk(p.getName()));
		return risks;
	}

	/** 按证件号或手机号找到被保人，返回其手机号；找不到返回空串 */
	public static String findMatchingValue(String key, String custType, List<PolicyProduct> products) {
		// Scans in list order and returns the mobile of the first product whose idNo or mobile
		// equals key. A null key matches nothing and gives "". If the match is on idNo, the
		// returned mobile may itself be null.
		for (PolicyProduct p : products) {
			if (key != null && (key.equals(p.getIdNo()) || key.equals(p.getMobile()))) return p.getMobile();
		}
		return "";
	}

	/** 会话中第 index 份保单的第一被保人客户号 */
	public static String getFirstInsuredCustNo(int index) {
		// An out-of-range index, or a policy with no insureds, makes List.get throw
		// IndexOutOfBoundsException.
		return SessionData.getPrimaryPolicies().get(index).ipsnInfos.get(0).getCustNo();
	}

	/** 会话中第 index 份保单全部被保人的姓名，以逗号相连 */
	public static String joinInsuredNamesAt(int index) {
		StringBuilder sb = new StringBuilder();
		for (PolicyProduct p : SessionData.getPrimaryPolicies().get(index).ipsnInfos) {
			// A comma is added only when the builder already holds text, so ["A","B","C"] gives
			// "A,B,C". A leading empty name leaves the builder empty, so the next name gets no
			// comma, and a null name is appended as "null".
			sb.append(sb.length() > 0 ? "," : "").append(p.getName());
		}
		return sb.toString();
	}

	/** 状态为 type 的排在前面，其余次序不变 */
	public static <T> List<T> orderByType(List<T> list, String type) {
		// Stable partition into a new list; the input is never modified. Example: with states [T1,
		// K1, T2, K2] and type "K", the result is [K1, K2, T1, T2].
		List<T> first = new ArrayList<T>(), rest = new ArrayList<T>();
		for (T o : list) {
			// Any element that is not a PolicyContract is cast to PolicyRecord, so a list of
			// another type throws ClassCastException. The type argument must be non-null because
			// type.equals is called on it.
			String s = o instanceof PolicyContract ? ((PolicyContract) o).state : ((com.daldetro.ebz.policy.entity.record.PolicyRecord) o).getPolStatus();
			(type.equals(s) ? first : rest).add(o);
		}
		first.addAll(rest);
		return first;
	}
}
