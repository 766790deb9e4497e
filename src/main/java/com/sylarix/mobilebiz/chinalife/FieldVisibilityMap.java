/*
 * Builds a lookup from region code strings to groups of form views tied to each region, all filled
 * once in the constructor. Each array holds the view references read from the owner at
 * construction time. The owner's view fields must therefore be set first: a field assigned later
 * is not seen, and one that is still null stays null in the array. Two identity-number inputs come
 * in as arguments instead of owner fields. The map only groups views and changes no visibility
 * itself.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.InputView;

import java.util.HashMap;

class FieldVisibilityMap extends HashMap<String, View[]> {
	private static final long serialVersionUID = 1L;

	final InsureStep1 owner;
	/**
	 * Keys match only by exact string equality, so seven-digit and eight-digit codes are distinct,
	 * and get returns null for a code with no entry. Every entry includes purchaseDateLayout.
	 */
	FieldVisibilityMap(InsureStep1 owner, InputView insuredIdNo1, InputView insuredIdNo2) {
		this.owner = owner;
		// lastPolicyLayout appears only in this entry and those for 44030000, 3440600, 3500000 and
		// 3120000.
		put("11000000", new View[] { owner.vehicleType,
				owner.issueDate, owner.fzData,
				owner.lastPolicyLayout, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		// fzData is listed only here and under 11000000.
		put("44030000", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2,
				owner.fzData, owner.engineNo, owner.lastPolicyLayout, owner.vinNo,
				insuredIdNo1, owner.purchaseDateLayout });
		put("3320100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo,
				insuredIdNo2, owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3330100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		// The first four views are the same ones PlateNumberWatcher hides or shows for this region
		// code, depending on the plate text.
		put("3310000", new View[] { owner.vehicleType, owner.frameNumber,
				owner.seatCount, owner.issueDate,
				owner.specialFlag, owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		put("3340100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		put("3350100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		put("3440600", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				owner.lastPolicyLayout, insuredIdNo1, owner.purchaseDateLayout });
		// Leaves out insuredIdNo1, as the entries for 3360100, 3130100, 3620100, 3460100, 3370200,
		// 3650100 and 3210200 also do.
		put("3530100", new View[] { owner.specialFlag, owner.insuredFlag,
				owner.engineNo, owner.vinNo, owner.purchaseDateLayout });
		put("3370100", new View[] { owner.specialFlag, owner.vehicleType,
				owner.insuredFlag, insuredIdNo2,
				owner.engineNo, owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3430100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2, owner.engineNo,
				owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3330200", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		put("3360100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2, owner.engineNo,
				owner.vinNo,owner.purchaseDateLayout });
		// The shortest entry; together with 11000000, it is the only one without specialFlag and
		// insuredFlag.
		put("3510100", new View[] { insuredIdNo1, owner.purchaseDateLayout });
		put("3410100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2,
				owner.engineNo, owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3130100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				owner.purchaseDateLayout });
		put("3140100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		put("3620100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				owner.purchaseDateLayout });
		put("3450100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2,
				owner.engineNo, owner.vinNo, insuredIdNo1, owner.purchaseDateLayout }); 
		put("3520100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2,
				owner.engineNo, owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3460100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, 
				owner.vinNo, owner.purchaseDateLayout });
		put("3230100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2, owner.engineNo, 
				owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3150100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2, owner.engineNo, 
				owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3370200", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, owner.purchaseDateLayout });
		put("3350200", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2, owner.engineNo, 
				owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3610100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, 
				owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		// Of the three region codes that DateChangeListener checks dates for, this is the only one
		// that lists lastPolicyLayout.
		put("3500000", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				owner.purchaseDateLayout, owner.lastPolicyLayout, insuredIdNo1, insuredIdNo2 });
		put("3650100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2, owner.engineNo, 
				owner.vinNo, owner.purchaseDateLayout });
		put("3420100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, 
				owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
		put("3120000", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout, owner.lastPolicyLayout });
		put("3210100", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				insuredIdNo1, owner.purchaseDateLayout });
		put("3210200", new View[] { owner.specialFlag,
				owner.insuredFlag, owner.engineNo, owner.vinNo, 
				owner.purchaseDateLayout });
		put("3220100", new View[] { owner.specialFlag,
				owner.insuredFlag, insuredIdNo2, owner.engineNo, 
				owner.vinNo, insuredIdNo1, owner.purchaseDateLayout });
	}
}
