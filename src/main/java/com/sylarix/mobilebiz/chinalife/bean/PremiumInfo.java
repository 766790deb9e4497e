/*
 * Holds one premium line: a bz and a bus amount parsed from text, their codes and list indices,
 * display text, a remark, a note and included/checked flags. Amounts are kept as doubles and
 * turned into currency text on demand, and copy hands out a separate instance for editing.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.util.MoneyUtil;

public class PremiumInfo{
	private double bzPremium ;
	private double busPremium;
	private String busCode;
	private int bzIndex=-1;
	private int busIndex=-1;
	private String bzCode;
	private String remark2;
	private String note;
	private String displayPremium;
	private boolean included;
	private boolean checked = false;

	
	/**
	 * Transfers the codes, remark, flags, amounts, display text and indices into a new instance;
	 * clone returns this same copy rather than going through Object.clone.
	 */
	public PremiumInfo copy(){
		PremiumInfo p = new PremiumInfo();
		p.bzCode=bzCode;
		p.busCode=busCode;
		p.remark2=remark2;
		p.checked=checked;
		p.included=included;
		p.bzPremium=bzPremium;
		p.displayPremium=displayPremium;
		p.busPremium=busPremium;
		p.bzIndex=bzIndex;
		p.busIndex=busIndex;
		return p;
	}
	
	public void setBzIndex(int i){
		this.bzIndex = i;
	}
	
	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}
	
	public void setIncluded(boolean included){
		this.included = included;
	}
	
	public String getBusCode(){
		return busCode;
	}


	public void setBusIndex(int i){
		this.busIndex = i;
	}
	
	public void setBzCode(String bzCode) {
		this.bzCode = bzCode;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getBzCode() {
		return bzCode;
	}

	/**
	 * null or "" stores 0; other text must parse as a double, e.g. "950.5" gives 950.5, and
	 * non-numeric text throws NumberFormatException. setBusPremium applies the same rule.
	 */
	public void setBzPremium(String bzPremium) {
		if(bzPremium!=null&&!"".equals(bzPremium))
			this.bzPremium = Double.parseDouble(bzPremium);
		else
			this.bzPremium = 0;
	}

	@Override
	public Object clone() {
		return this.copy();
	}
	
	public void setDisplayPremium(String displayPremium) {
		this.displayPremium = displayPremium;
	}

	public boolean isIncluded() {
		return included;
	}

	public double getBzPremium() {
		return bzPremium;
	}
	
	public void setBusPremium(String busPremium) {
		if(busPremium!=null&&!"".equals(busPremium))
			this.busPremium = Double.parseDouble(busPremium);
		else
			this.busPremium = 0;
	}
	
	public String getFormattedPremium(){
		if(displayPremium == null || "".equals(displayPremium))
			return MoneyUtil.format("¥" + bzPremium);
		// A display text starting with a digit gets a "¥" prefix written back into the field, e.g.
		// "950" becomes "¥950", so later calls see the symbol and don't add it again.
		if(InputValidator.isNumeric(displayPremium.substring(0,1)) )
			displayPremium = "¥" + displayPremium;
		return displayPremium;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public double getBusPremium() {
		return busPremium;
	}
	
	public void setRemark(String remark) {
		this.remark2 = remark;
	}
	
	public String formatBusPremium(){
		return MoneyUtil.format("¥"+ busPremium);
	}

	public int getBzIndex() {
		return bzIndex;
	}

	public String getNote() {
		return note;
	}

	public int getBusIndex() {
		return busIndex;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getRemark() {
		return remark2;
	}

}
