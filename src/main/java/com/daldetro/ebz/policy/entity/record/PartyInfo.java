package com.daldetro.ebz.policy.entity.record;

public class PartyInfo {
	private String ipsnName, ipsnMobile, ipsnIdNo;

	public PartyInfo(String ipsnName, String ipsnMobile, String ipsnIdNo) {
		this.ipsnName = ipsnName;
		this.ipsnMobile = ipsnMobile;
		this.ipsnIdNo = ipsnIdNo;
	}

	public String getText1() { return ipsnName; }
	public String getText2() { return ipsnMobile; }
	public String getText3() { return ipsnIdNo; }
}
