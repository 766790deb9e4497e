package com.daldetro.ebz.common.dict;

/**
 * 数据字典类型枚举
 */
public enum DictType {
	/** 性别字典 */
	GENDER,
	/** JT 性别字典 */
	JTGENDER,
	/** 证件类型字典 */
	IDTYPE,
	/** JT 证件类型字典 */
	JTIDTYPE,
	/** 关系字典 */
	RELATIONSHIP,
	/** 出险人关系字典 */
	ACCIDENTRELATION,
	/** 出险原因字典 */
	ACCIDENTREASION,
	/** 出险结果字典 */
	ACCIDENTRESULT,
	/** 联系方式字典 */
	RELATIONMETHOD,
	/** 理赔资料上传类型字典 */
	CLAIM_FILE_UPLOAD_TYPE,
	/** 垫交方式字典 */
	MTNMAFPTYPE,
	/** 账户标志字典 */
	ACCFLAG,
	/** 理赔路径字典 */
	CLAIMPATH,
	/** 原因字典 */
	YUANYIN,
	/** 结果字典 */
	JIEGUO,
	/** 理赔状态字典 */
	CLAIMSTART,
}
