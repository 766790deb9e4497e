/*
 * Feeds an expandable list with the bank cards held in the shared AppState.allKinds list, with one
 * group row per card and that card's actions as child rows. Every group and child method reads the
 * card at the group position straight from that list, so the list must not change between
 * getGroupCount and the view calls. Whether a card's isDefault equals "1" decides both how many
 * action rows it gets and which mark and background its header shows.
 */
package com.calsaro.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.unionpay.upomp.lthj.plugin.model.GetBundleBankCardList;
import com.unionpay.upomp.lthj.plugin.ui.BankCardInfoActivity;
import com.unionpay.upomp.lthj.widget.LineFrameView;

public class BankCardAdapter extends BaseExpandableListAdapter {
	final BankCardInfoActivity activity;

	public BankCardAdapter(BankCardInfoActivity bankcardinfoactivity) {
		activity = bankcardinfoactivity;
	}

	public GetBundleBankCardList getBankCard(int i) {
		// Casts the entry to GetBundleBankCardList, so an entry of any other type throws
		// ClassCastException.
		return (GetBundleBankCardList) AppState.getInstance().allKinds.get(i);
	}

	public Object getChild(int i, int j) {
		return null;
	}

	public long getChildId(int i, int j) {
		return j;
	}

	public View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup) {
		// A new row is inflated on every call and the recycled view argument is not reused, so
		// each call costs one inflate.
		View view1 = LayoutInflater.from(activity).inflate(ResIds.bankCardChildLayout(), null);
		TextView textview = (TextView) view1.findViewById(ResIds.bankCardChildTextId());
		ImageView imageview = (ImageView) view1.findViewById(ResIds.bankCardChildIconId());
		switch (j) {
		case 0:
			textview.setText(ResIds.cardFirstActionText());
			imageview.setImageResource(ResIds.cardFirstActionIcon());
			break;
		case 1:
			// the default card has no middle action, so its second row is the last action
			if ("1".equals(((GetBundleBankCardList) AppState.getInstance().allKinds.get(i)).isDefault)) {
				textview.setText(ResIds.cardLastActionText());
				imageview.setImageResource(ResIds.cardLastActionIcon());
			} else {
				textview.setText(ResIds.setDefaultCardText());
				imageview.setImageResource(ResIds.setDefaultCardIcon());
			}
			break;
		case 2:
			textview.setText(ResIds.cardLastActionText());
			imageview.setImageResource(ResIds.cardLastActionIcon());
			break;
		default:
			break;
		}
		return view1;
	}

	public int getChildrenCount(int i) {
		// A card flagged "1" gets 2 rows (the first and last actions), and any other card gets 3,
		// with set-default between them. For example, three cards flagged "1", "0" and "0" give
		// child counts of 2, 3 and 3.
		boolean flag = ((GetBundleBankCardList) AppState.getInstance().allKinds.get(i)).isDefault.equals("1");
		byte byte0 = 3;
		if (!flag)
			return byte0;
		byte0 = 2;
		return byte0;
	}

	public Object getGroup(int i) {
		return getBankCard(i);
	}

	public int getGroupCount() {
		return AppState.getInstance().allKinds.size();
	}

	public long getGroupId(int i) {
		// Ids are just positions, and hasStableIds returns false, so a reorder of allKinds changes
		// every id.
		return i;
	}

	public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
		View view1 = LayoutInflater.from(activity).inflate(ResIds.bankCardGroupLayout(), null);
		LineFrameView lineframeview = (LineFrameView) view1.findViewById(ResIds.bankCardTitleId());
		// For a pan ending in "1234", the title is panBank, then the panTypeLabel text, then
		// "1234". A pan shorter than four characters makes subSequence throw.
		GetBundleBankCardList getbundlebankcardlist = (GetBundleBankCardList) AppState.getInstance().allKinds.get(i);
		// bank name, card type and the last four digits of the card number
		lineframeview.setLineText((new StringBuilder(String.valueOf(getbundlebankcardlist.panBank))).append(
				CardUtils.panTypeLabel(getbundlebankcardlist.panType)).append(
				getbundlebankcardlist.pan.subSequence(getbundlebankcardlist.pan.length() - 4, getbundlebankcardlist.pan.length()))
				.toString());
		ImageView imageview = (ImageView) view1.findViewById(ResIds.bankCardIconId());
		if ("1".equals(getbundlebankcardlist.isDefault)) {
			// Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so on non-default cards the
			// hidden mark still takes up its space in the layout.
			view1.findViewById(ResIds.defaultCardMarkId()).setVisibility(0);
			imageview.setBackgroundResource(ResIds.defaultCardBackground());
		} else {
			view1.findViewById(ResIds.defaultCardMarkId()).setVisibility(4);
			imageview.setBackgroundResource(ResIds.normalCardBackground());
		}
		return view1;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int i, int j) {
		return true;
	}

	public void onGroupCollapsed(int i) {
		super.onGroupCollapsed(i);
	}

	public void onGroupExpanded(int i) {
		super.onGroupExpanded(i);
	}
}
