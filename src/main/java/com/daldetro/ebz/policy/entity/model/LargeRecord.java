/*
 * Carries one account row as thirty-four strings, all supplied through the constructor in a fixed
 * positional order, with no setters to change them afterwards. Only the balance and the interest
 * can be read back; the other values are just kept on the object.
 */
package com.daldetro.ebz.policy.entity.model;

/** 领取账户 */
public class LargeRecord {
	private String accId, accNo, accOpenDate, bonusDate, termDate, balance, interest, intCalType, accTypeCode, lastSettleInt, ttlPsnAmt, corpus, payStd, plcNo, payDate, payAge, isIncr, incrRate, isdeposit, firstpayamt, realintrate, asmintrate, dpstintrate, isdpst, subsprmplcno, principaltype, yield, dpstint, bearintmtd, bearintdate, ensPayYear, mtnNo, mtnInfoLstId, firstpaytimes;

	/**
	 * Every argument is a String and each is assigned in declaration order. Swapping two arguments
	 * at a call site still compiles and stores each value under the wrong field, so check the
	 * order against the field list when adding a call.
	 */
	public LargeRecord(String accId, String accNo, String accOpenDate, String bonusDate, String termDate, String balance, String interest, String intCalType, String accTypeCode, String lastSettleInt, String ttlPsnAmt, String corpus, String payStd, String plcNo, String payDate, String payAge, String isIncr, String incrRate, String isdeposit, String firstpayamt, String realintrate, String asmintrate, String dpstintrate, String isdpst, String subsprmplcno, String principaltype, String yield, String dpstint, String bearintmtd, String bearintdate, String ensPayYear, String mtnNo, String mtnInfoLstId, String firstpaytimes) {
		this.accId = accId;
		this.accNo = accNo;
		this.accOpenDate = accOpenDate;
		this.bonusDate = bonusDate;
		this.termDate = termDate;
		this.balance = balance;
		this.interest = interest;
		this.intCalType = intCalType;
		this.accTypeCode = accTypeCode;
		this.lastSettleInt = lastSettleInt;
		this.ttlPsnAmt = ttlPsnAmt;
		this.corpus = corpus;
		this.payStd = payStd;
		this.plcNo = plcNo;
		this.payDate = payDate;
		this.payAge = payAge;
		this.isIncr = isIncr;
		this.incrRate = incrRate;
		this.isdeposit = isdeposit;
		this.firstpayamt = firstpayamt;
		this.realintrate = realintrate;
		this.asmintrate = asmintrate;
		this.dpstintrate = dpstintrate;
		this.isdpst = isdpst;
		this.subsprmplcno = subsprmplcno;
		this.principaltype = principaltype;
		this.yield = yield;
		this.dpstint = dpstint;
		this.bearintmtd = bearintmtd;
		this.bearintdate = bearintdate;
		this.ensPayYear = ensPayYear;
		this.mtnNo = mtnNo;
		this.mtnInfoLstId = mtnInfoLstId;
		this.firstpaytimes = firstpaytimes;
	}

	/**
	 * Both getters return the raw strings as passed in, with no parsing, so the caller must handle
	 * number formatting and null.
	 */
	public String getBalance() { return balance; }
	public String getInterest() { return interest; }
}
