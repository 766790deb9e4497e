/*
 * Tree node with five string labels and a list of child TreeNodes. Each node holds its subtree
 * directly, with no parent link, so walking up the tree needs a reference kept outside it.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
	private String label1,label2,label3,label4,label5;
	/**
	 * Begins as an empty list, so getChildren is null only after setChildren(null). setChildren
	 * keeps the caller's list object rather than a copy, so later changes to that list show up
	 * here.
	 */
	private List<TreeNode> children = new ArrayList<TreeNode>();
	
	public String getLabel1() {
		return label1;
	}
	public void setLabel1(String label1) {
		this.label1 = label1;
	}
	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}
	
	public String getLabel2() {
		return label2;
	}
	public void setLabel2(String label2) {
		this.label2 = label2;
	}
	public String getLabel3() {
		return label3;
	}
	public void setLabel3(String label3) {
		this.label3 = label3;
	}
	public String getLabel4() {
		return label4;
	}
	public void setLabel4(String label4) {
		this.label4 = label4;
	}
	public String getLabel5() {
		return label5;
	}
	public void setLabel5(String label5) {
		this.label5 = label5;
	}
	public List<TreeNode> getChildren() {
		return children;
	}
	

}
