/*
 * An immutable person entry holding a name, mobile number and ID number, used as one element of a
 * PolicyRecord's children list.
 */
package com.daldetro.ebz.policy.entity.record;

public class PartyInfo {
	private String ipsnName, ipsnMobile, ipsnIdNo;

	public PartyInfo(String ipsnName, String ipsnMobile, String ipsnIdNo) {
		this.ipsnName = ipsnName;
		this.ipsnMobile = ipsnMobile;
		this.ipsnIdNo = ipsnIdNo;
	}

	public String getIpsnName() { return ipsnName; }
	public String getIpsnMobile() { return ipsnMobile; }
	public String getIpsnIdNo() { return ipsnIdNo; }
}
