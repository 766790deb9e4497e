package com.daldetro.ebz.common.dict;

/**
 * 字典项，包含代码（code）与对应的中文标签（label）
 */
public class DictEntry {
	/** 字典项代码 */
	private final String code;

	/** 字典项标签 */
	private final String label;

	/**
	 * 构造函数
	 *
	 * @param code  字典项代码
	 * @param label 字典项标签（中文显示）
	 */
	public DictEntry(String code, String label) {
		// Both fields are final, so an entry cannot change after the static dictionary is built.
		// Null is not rejected here.
		this.code = code;
		this.label = label;
	}

	/**
	 * 获取字典项代码
	 *
	 * @return 字典项代码
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 获取字典项标签
	 *
	 * @return 字典项标签
	 */
	public String getLabel() {
		return label;
	}

}
