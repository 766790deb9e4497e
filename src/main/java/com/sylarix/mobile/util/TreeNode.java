/*
 * A tree node with a name, a value, ordered children and a two-column table of name and value
 * rows. addChild appends the child and adds its name and value as a new row, copied at that
 * moment, so later changes to the child are not reflected. toString prints the node, its rows and
 * then each child recursively.
 */
package com.sylarix.mobile.util;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class TreeNode {
	public ArrayList<TreeNode> children;

	public String name; //节点类型
	public String value; //节点的值
	public String[][] attributes;

	public TreeNode() {
		children = new ArrayList<TreeNode>();
		name = ""; 
		value = "";
		attributes = new String[0][2];
	}

	public TreeNode(String argName) { 
		children = new ArrayList<TreeNode>();
		name = ""; 
		value = "";
		attributes = new String[0][2];
		name = argName;
	}
	
	public TreeNode getChild(int index){
		return children.get(index);
	}
	
	public TreeNode findChild(String xpath){
		TreeNode b = null;
		// Returns the first child whose name equals xpath exactly, or null.
		for(int i=0;i<children.size();i++){
			b = children.get(i);
			if(b.name.equals(xpath))
				return b;
		}
		return null;
	}
	
	public void addChild(TreeNode element){
		children.add(element);
		
		//add the name and value of the child node to the attributes of the parent node
		String[][] newObjNum = (String[][]) Array.newInstance(String.class, attributes.length + 1, 2);
		System.arraycopy(attributes, 0, newObjNum, 0, attributes.length);
		newObjNum[attributes.length][0] = element.name;
		newObjNum[attributes.length][1] = element.value; 
		attributes = newObjNum;
	}

	public String toString() { 
		StringBuffer desc = new StringBuffer();
		desc.append(name + " " + value);
		
		for(int i=0;i<attributes.length;i++){
			desc.append(attributes[i][0] + " " + attributes[i][1] + " ");
		}
		desc.append("...................\n");
		
		for(int i=0;i<children.size();i++){
			desc.append(children.get(i).toString()); 
		}

		return desc.toString(); 
	}
}
