/*
 * Builds a fixed in-memory set of code/label pairs, grouped by DictType, and offers lookups in
 * both directions. The static block fills the shared map once, when the class loads, and
 * afterwards the map is only read. getLabel and getCode both call getEntries, which turns a type
 * with no list into an empty list. They then scan that list from the start with findLabel or
 * findCode, returning the first match or an empty string.
 */
package com.daldetro.ebz.common.dict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统共用数据字典表
 */
public class CodeDictionary {

	/** 数据字典存储映射表，按 DictType 分类缓存对应字典项列表 */
	private static Map<DictType, List<DictEntry>> entriesByType = new HashMap<DictType, List<DictEntry>>();

	static {
		// One local variable is reused for every dictionary, but each block assigns a fresh
		// ArrayList before filling it, so every type keeps its own list; adding to the previous
		// list instead would mix entries from different types under several keys.
		List<DictEntry> entries;
		// 性别字典
		entries = new ArrayList<DictEntry>();
		// Insertion order is the scan order, so when a code or label repeats within one type, the
		// earlier entry is the one a lookup returns.
		entries.add(new DictEntry("M", "男"));
		entries.add(new DictEntry("F", "女"));
		entries.add(new DictEntry("U", "未知"));
		entries.add(new DictEntry("O", "其他"));
		entriesByType.put(DictType.GENDER, entries);

		// JT 性别字典
		entries = new ArrayList<DictEntry>();
		// Codes are strings compared with equals, so getLabel(JTGENDER, "1") gives "男" while "01"
		// or " 1" finds nothing and gives "".
		entries.add(new DictEntry("1", "男"));
		entries.add(new DictEntry("2", "女"));
		entriesByType.put(DictType.JTGENDER, entries);

		// 证件类型字典
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("I", "身份证"));
		entries.add(new DictEntry("S", "军人证"));
		entries.add(new DictEntry("P", "护照"));
		entries.add(new DictEntry("R", "在华居住证"));
		entries.add(new DictEntry("O", "其他"));
		entries.add(new DictEntry("G", "港澳居民来往内地通行证"));
		entries.add(new DictEntry("W", "台湾居民往来大陆通行证"));
		entries.add(new DictEntry("T", "税务登记证"));
		entries.add(new DictEntry("B", "工商登记证"));
		entries.add(new DictEntry("N", "无"));
		// The label "其他" already belongs to "O" above, so getCode(IDTYPE, "其他") stops at "O" and
		// never returns "Z", while getLabel(IDTYPE, "Z") still returns "其他".
		entries.add(new DictEntry("Z", "其他"));
		entriesByType.put(DictType.IDTYPE, entries);

		// JT 证件类型字典
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("01", "居民身份证"));
		entries.add(new DictEntry("02", "居民户口薄"));
		entries.add(new DictEntry("03", "驾驶证"));
		entries.add(new DictEntry("04", "军官证"));
		entries.add(new DictEntry("05", "士兵证"));
		entries.add(new DictEntry("06", "军官离退休证"));
		entries.add(new DictEntry("07", "中国因公护照"));
		entries.add(new DictEntry("08", "中国因私护照"));
		entries.add(new DictEntry("09", "签证"));
		entries.add(new DictEntry("10", "港澳通行证"));
		entries.add(new DictEntry("11", "外国护照"));
		entries.add(new DictEntry("12", "旅行证"));
		entries.add(new DictEntry("13", "回乡证"));
		entries.add(new DictEntry("14", "在华居住证"));
		entries.add(new DictEntry("15", "其他个人证件"));
		entries.add(new DictEntry("30", "工商登记证"));
		entries.add(new DictEntry("31", "税务登记证"));
		entries.add(new DictEntry("32", "营业执照"));
		entries.add(new DictEntry("33", "其他团体证件"));
		entries.add(new DictEntry("99", "其他"));
		// These codes follow "99" and are not in numeric order; lookups scan every entry, so the
		// order only matters for duplicates, and this list has none.
		entries.add(new DictEntry("16", "台湾居民往来大陆通行证"));
		entries.add(new DictEntry("17", "香港身份证"));
		entriesByType.put(DictType.JTIDTYPE, entries);

		// 关系
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("1", "配偶"));
		entries.add(new DictEntry("2", "父母"));
		entries.add(new DictEntry("3", "子女"));
		entries.add(new DictEntry("4", "亲属"));
		entries.add(new DictEntry("5", "本人"));
		entries.add(new DictEntry("6", "被监护人"));
		entriesByType.put(DictType.RELATIONSHIP, entries);

		// 出险人关系
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("M", "本人"));
		entries.add(new DictEntry("S", "配偶"));
		entries.add(new DictEntry("P", "父母"));
		entries.add(new DictEntry("C", "子女"));
		entries.add(new DictEntry("B", "雇主"));
		entries.add(new DictEntry("E", "雇员"));
		entries.add(new DictEntry("A", "祖父母"));
		entries.add(new DictEntry("G", "孙子女"));
		entries.add(new DictEntry("R", "亲属"));
		entries.add(new DictEntry("F", "朋友"));
		entries.add(new DictEntry("K", "监护人"));
		entries.add(new DictEntry("L", "被监护人"));
		entries.add(new DictEntry("O", "其它"));
		entries.add(new DictEntry("X", "未知"));
		entriesByType.put(DictType.ACCIDENTRELATION, entries);

		// 出险原因
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("1", "意外"));
		entries.add(new DictEntry("2", "疾病"));
		entries.add(new DictEntry("3", "自杀"));
		entries.add(new DictEntry("4", "其他"));
		entriesByType.put(DictType.ACCIDENTREASION, entries);

		// 出险结果
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("L", "身故"));
		entries.add(new DictEntry("H", "高残"));
		entries.add(new DictEntry("D", "伤残"));
		// Codes differ in length, and matching is on the whole string, so "M" matches neither "M1"
		// nor "MS" here.
		entries.add(new DictEntry("M1", "重大疾病"));
		entries.add(new DictEntry("DF", "失能"));
		entries.add(new DictEntry("DS", "护理"));
		entries.add(new DictEntry("M0", "医疗费用-门诊"));
		entries.add(new DictEntry("M2", "医疗费用-住院"));
		entries.add(new DictEntry("M3", "定额给付"));
		entries.add(new DictEntry("MS", "医疗费用-生育"));
		entries.add(new DictEntry("MT", "医疗费用-体检"));
		entries.add(new DictEntry("MO", "医疗费用-其他"));
		entries.add(new DictEntry("MD", "特定疾病（非重疾）"));
		entries.add(new DictEntry("F", "豁免保费"));
		entries.add(new DictEntry("O", "其他"));
		entriesByType.put(DictType.ACCIDENTRESULT, entries);

		// 联系方式
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("M", "短信"));
		entries.add(new DictEntry("E", "电邮"));
		entries.add(new DictEntry("L", "信函"));
		entriesByType.put(DictType.RELATIONMETHOD, entries);

		// 理赔资料上传类型
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("3099", "其他资料"));
		entries.add(new DictEntry("9005", "调查资料"));
		entries.add(new DictEntry("3001", "业务单证及审批资料"));
		entries.add(new DictEntry("3002", "身份、关系证明及存折首页复印件"));
		entries.add(new DictEntry("3003", "保险事故证明"));
		entries.add(new DictEntry("3004", "医疗费用收据"));
		entries.add(new DictEntry("3050", "批次理赔资料"));
		entriesByType.put(DictType.CLAIM_FILE_UPLOAD_TYPE, entries);

		// 垫交方式
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("F", "自动垫交"));
		entries.add(new DictEntry("N", "非自动垫交"));
		entriesByType.put(DictType.MTNMAFPTYPE, entries);

		// 账户标志
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("T", "银行转账"));
		entries.add(new DictEntry("N", "其他"));
		entriesByType.put(DictType.ACCFLAG, entries);

		// 理赔路径
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("R", "报案"));
		entries.add(new DictEntry("A", "网络上传资料"));
		entries.add(new DictEntry("B", "网上补充资料"));
		entries.add(new DictEntry("C", "柜面递交资料"));
		entries.add(new DictEntry("P", "案件受理(受理提交)"));
		entries.add(new DictEntry("E", "已结案"));
		entries.add(new DictEntry("W", "不予受理"));
		entriesByType.put(DictType.CLAIMPATH, entries);

		// 原因
		entries = new ArrayList<DictEntry>();
		// Holds the same pairs as ACCIDENTREASION but in a separate list object, so a change to
		// one dictionary does not affect the other.
		entries.add(new DictEntry("1", "意外"));
		entries.add(new DictEntry("2", "疾病"));
		entries.add(new DictEntry("3", "自杀"));
		entries.add(new DictEntry("4", "其他"));
		entriesByType.put(DictType.YUANYIN, entries);

		// 结果
		entries = new ArrayList<DictEntry>();
		// Repeats the ACCIDENTRESULT pairs as its own list; edits to one of the two are not
		// carried over to the other.
		entries.add(new DictEntry("L", "身故"));
		entries.add(new DictEntry("H", "高残"));
		entries.add(new DictEntry("D", "伤残"));
		entries.add(new DictEntry("M1", "重大疾病"));
		entries.add(new DictEntry("DF", "失能"));
		entries.add(new DictEntry("DS", "护理"));
		entries.add(new DictEntry("M0", "医疗费用-门诊"));
		entries.add(new DictEntry("M2", "医疗费用-住院"));
		entries.add(new DictEntry("M3", "定额给付"));
		entries.add(new DictEntry("MS", "医疗费用-生育"));
		entries.add(new DictEntry("MT", "医疗费用-体检"));
		entries.add(new DictEntry("MO", "医疗费用-其他"));
		entries.add(new DictEntry("MD", "特定疾病（非重疾）"));
		entries.add(new DictEntry("F", "豁免保费"));
		entries.add(new DictEntry("O", "其他"));
		entriesByType.put(DictType.JIEGUO, entries);

		// 理赔状态
		entries = new ArrayList<DictEntry>();
		entries.add(new DictEntry("N", "接案受理中"));
		entries.add(new DictEntry("O", "接案受理完成"));
		entries.add(new DictEntry("R", "不予受理"));
		entries.add(new DictEntry("E", "结案完成"));
		entries.add(new DictEntry("C", "审批完成"));
		entries.add(new DictEntry("W", "撤销"));
		entriesByType.put(DictType.CLAIMSTART, entries);
	}

	/**
	 * 通过字典类型和代码获取Label
	 * 
	 * @param type
	 *            字典类型
	 * @param code
	 *            字典代码
	 * @return 对应Label
	 */
	public static String getLabel(DictType type, String code) {
		// getEntries runs first, so an unregistered type gives "" instead of failing. If the type
		// has entries, code must not be null, because findLabel calls code.equals.
		return findLabel(code, getEntries(type));
	}

	/**
	 * 在指定字典列表中查找代码对应的Label
	 *
	 * @param code
	 *            字典代码
	 * @param entries
	 *            字典项列表
	 * @return 对应Label，未找到返回空字符串
	 */
	private static String findLabel(String code, List<DictEntry> entries) {
		// Linear scan in insertion order: getLabel(GENDER, "F") checks "M", then matches "F" and
		// returns "女".
		for (DictEntry entry : entries) {
			// Calling equals on the argument rather than on the entry means a null entry code
			// would not throw; every entry here is built from non-null literals.
			if (code.equals(entry.getCode())) {
				return entry.getLabel();
			}
		}
		// A missing code gives an empty string rather than null, so callers can concatenate or
		// display the result without a null check.
		return "";
	}

	/**
	 * 获取指定字典类型的字典项列表
	 *
	 * @param type
	 *            字典类型
	 * @return 字典项列表，不存在时返回空列表
	 */
	private static List<DictEntry> getEntries(DictType type) {
		// HashMap accepts a null key, so a null type reaches this get and returns null, which the
		// next line turns into an empty list.
		List<DictEntry> entries = entriesByType.get(type);
		// A new empty list is made on each miss and is never stored in the map, so the map's
		// contents stay as the static block left them.
		return entries == null ? new ArrayList<DictEntry>() : entries;
	}

	/**
	 * 通过字典类型和Label获取代码
	 * 
	 * @param type
	 *            字典类型
	 * @param label
	 *            字典Label
	 * @return 对应代码
	 */
	public static String getCode(DictType type, String label) {
		// Mirror of getLabel: getCode(GENDER, "男") returns "M". An unregistered type gives "", and
		// a null label throws once the type has entries.
		return findCode(label, getEntries(type));
	}

	/**
	 * 在指定字典列表中查找Label对应的代码
	 *
	 * @param label
	 *            字典Label
	 * @param entries
	 *            字典项列表
	 * @return 对应代码，未找到返回空字符串
	 */
	private static String findCode(String label, List<DictEntry> entries) {
		for (DictEntry entry : entries) {
			// The first entry whose label matches wins, which makes the result depend on insertion
			// order when a label appears twice, as "其他" does in IDTYPE.
			if (label.equals(entry.getLabel())) {
				return entry.getCode();
			}
		}
		// An unknown label gives an empty string, the same result as an unregistered type.
		return "";
	}

}
