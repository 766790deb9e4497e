/*
 * Plain string holder for one activation card clause: its code, name and content, plus the
 * clause's url and its read status.
 */
package com.sylarix.mobilebiz.chinalife.bean;

/**
 * 激活卡条款: 代码、名称、内容(CardClauseCreator 的顺序),条款地址和阅读状态
 */
public class CardClause {
	private String code;
	private String name;
	private String content;
	private String url;
	private String readStatus;

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getReadStatus() {
		return readStatus;
	}

	/**
	 * Stored exactly as given; this class checks no values.
	 */
	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}
}
