/*
 * A last-in-first-out string stack on a LinkedList whose first element is the top. Popping or
 * peeking an empty stack does nothing or returns null.
 */
package com.sylarix.mobile.util;

import java.util.LinkedList;

/**
 * 字符串的栈，实现字符串相关的入栈，出栈和取栈顶元素的操作。
 */
public class StringStack {

	private LinkedList<String> items;
	
	public StringStack(){
		items = new LinkedList<String>();
	}
	
	public String peek(){ //返回栈顶的元素
		if(!items.isEmpty())
			return items.getFirst();
		else
			return null;
	}
	//从一个栈中弹出n个元素
	public void popN(int i){
		for(int j=0;j<i;j++)
			pop();
	}
	public void push(String item){ //往栈里添加一个元素
		items.addFirst(item);
	}
	//字符串在栈中第一次出现的地方的'索引'（即与当前第几个入栈的位置）
	public int indexOf(String item){
		// Adds 1 to LinkedList.indexOf, giving the 1-based depth from the top or 0 when absent, so
		// popTo pops nothing for a missing item and pops the item itself when found.
		return items.indexOf(item) + 1; 
	}
	//把栈顶的元素弹出
	public void pop(){
		if(!items.isEmpty()){
			items.removeFirst();
		}
	}
	//弹出从栈顶到给定字符串第一次出现处（含该元素）的所有元素
	public void popTo(String item){
		popN(indexOf(item));
	}
	//判断当前stack是否为空
	public boolean isEmpty(){
		return items.isEmpty();
	}
		
	public void clear(){
		items.clear();
	}
	//依次打印出stack里的所有元素
	public void printAll(){
		// Empties the stack while printing from top to bottom.
		while (!this.isEmpty()){
			System.out.println(peek());
			pop(); 
		}
	}
	public int size(){
		return items.size();
	}
	public String toString(){
		StringBuilder sb = new StringBuilder();
		for(String item: items){
			sb.append(item);sb.append(",\t");
		}
		return sb.toString();
	}
}
