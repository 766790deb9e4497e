/*
 * Outcome kind, right or wrong, that callers pass to ToastUtils.show.
 */
package com.daldetro.ebz.ui.dialog;

/**
 * 结果类型
 * 
 * 文件名：ResultType.java
 */
public enum ResultType {
	RIGHT, WRONG;
}
