/*
 * Holds the IDs of four raw resources, 0x7f060008 to 0x7f06000b, which can be opened as byte
 * streams with Resources.openRawResource.
 */
package com.unionpay.upomp.lthj.plugin.ui;

public final class R$raw {

	public static final int upomp_lthj_config_formal = 0x7f060009;
	
	public static final int upomp_lthj_config_test = 0x7f06000a;
	
	public static final int upomp_lthj_quicksupport = 0x7f06000b;
	
	public static final int upomp_lthj_authsupport = 0x7f060008;
	
}
