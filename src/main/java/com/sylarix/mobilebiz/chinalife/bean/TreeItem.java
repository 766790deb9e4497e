/*
 * Tree node with four string slots (item1, item2, item3, item5) and a list of child TreeItems;
 * nesting children builds a tree of any depth, with no parent link back up.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import java.util.ArrayList;
import java.util.List;

public class TreeItem {
	private String item1,item2,item3,item5;
	/**
	 * Starts as an empty list, so getChildren returns null only if setChildren was given null.
	 * setChildren stores the given list itself, and getChildren returns the live list, so adding
	 * to it changes this node.
	 */
	private List<TreeItem> children = new ArrayList<TreeItem>();
	
	public String getItem5() {
		return item5;
	}
	public void setItem5(String item5) {
		this.item5 = item5;
	}
	public void setChildren(List<TreeItem> children) {
		this.children = children;
	}
	public String getItem1() {
		return item1;
	}
	public void setItem1(String item1) {
		this.item1 = item1;
	}
	public String getItem2() {
		return item2;
	}
	public void setItem2(String item2) {
		this.item2 = item2;
	}
	public String getItem3() {
		return item3;
	}
	public void setItem3(String item3) {
		this.item3 = item3;
	}
	public List<TreeItem> getChildren() {
		return children;
	}
}
