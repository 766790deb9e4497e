/*
 * Sorts policy records by their active date, parsed as yyyy-MM-dd into milliseconds; compare casts
 * both arguments to PolicyRecord, so any other element type throws ClassCastException.
 */
package com.daldetro.ebz.policy;

import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.policy.entity.record.PolicyRecord;

import java.util.Comparator;

public class PolicyDateComparator implements Comparator {

	/**
	 * 按生效日期排序
	 */
	public int compareByEffectiveDate(PolicyRecord record1, PolicyRecord record2) {

		int ret = 0;

		String activeDate1 = record1.getActiveDate();
		String activeDate2 = record2.getActiveDate();

		// 将两个待比较的字符串都转成日期类型
		long date1 = DateUtils.parseDateMillis(activeDate1, "yyyy-MM-dd");
		long date2 = DateUtils.parseDateMillis(activeDate2, "yyyy-MM-dd");

		// Comparing instead of subtracting keeps large millisecond gaps from overflowing an int:
		// 1000 against 500 gives 1, and equal values give 0.
		if (date1 > date2) {
			ret = 1;
		} else if (date1 < date2) {
			ret = -1;
		}

		return ret;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareByEffectiveDate((PolicyRecord) obj1, (PolicyRecord) obj2);
	}
}
