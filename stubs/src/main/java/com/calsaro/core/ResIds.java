// Stand-in for the payment plugin's resource lookups (used by the in-tree BankCardAdapter): ids from the
// plugin's in-tree R$ tables, row texts as plain strings.
package com.calsaro.core;

import com.unionpay.upomp.lthj.plugin.ui.R$drawable;
import com.unionpay.upomp.lthj.plugin.ui.R$id;
import com.unionpay.upomp.lthj.plugin.ui.R$layout;

public class ResIds {
	public static int bankCardGroupLayout() { return R$layout.upomp_lthj_bankcard_item; }
	public static int bankCardChildLayout() { return R$layout.upomp_lthj_bankcard_itemexpad; }
	public static int bankCardChildTextId() { return R$id.upomp_lthj_bankcard_listview_childtv; }
	public static int bankCardChildIconId() { return R$id.upomp_lthj_bankcard_listview_childicon; }
	public static int bankCardTitleId() { return R$id.upomp_lthj_lineframe_title; }
	public static int bankCardIconId() { return R$id.upomp_lthj_lineframe_image; }
	public static int defaultCardMarkId() { return R$id.upomp_lthj_default_card; }
	public static int defaultCardBackground() { return R$drawable.upomp_lthj_default_icon; }
	public static int normalCardBackground() { return R$drawable.upomp_lthj_card_icon; }
	public static String cardFirstActionText() { return "查看卡片"; }
	public static int cardFirstActionIcon() { return R$drawable.upomp_lthj_card_img; }
	public static String setDefaultCardText() { return "设为默认卡"; }
	public static int setDefaultCardIcon() { return R$drawable.upomp_lthj_set_default_icon; }
	public static String cardLastActionText() { return "解除绑定"; }
	public static int cardLastActionIcon() { return R$drawable.upomp_lthj_unbind_icon; }
}
