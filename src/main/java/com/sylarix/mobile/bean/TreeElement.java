/*
 * Builds an in-memory tree of id/name nodes for a collapsible list. Each node keeps its parent,
 * its direct children and a depth level that addChild and updateLevel keep one above the parent's
 * level. Expansion state decides which descendants getAllDescendants reports as visible. Nodes can
 * be flattened to id/name arrays or maps, or written to a Parcel together with their whole
 * subtree.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TreeElement implements Parcelable {

	private String id;
	private String name;
	private String description;
	private int level;
	private boolean expanded;
	private TreeElement parent;
	private ArrayList<TreeElement> children = new ArrayList<TreeElement>();

	public TreeElement(String id, String name) {
		this(id, name, null);
	}

	public TreeElement(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.level = 0;
		this.parent = null;
		this.expanded = false;
	}

	/**
	 * Sets this node's level and recurses so each child sits one deeper. Attaching a subtree under
	 * a level-2 node gives its root level 3 and that root's children level 4.
	 */
	private void updateLevel(int newLevel) {
		level = newLevel;
		int N = children.size();
		for (int i = 0; i < N; i++)
			children.get(i).updateLevel(newLevel + 1);
	}

	public TreeElement getChild(int position) {
		return this.children.get(position);
	}

	public String getId() {
		return id;
	}

	/**
	 * A child already in the list is skipped; since equals is not overridden, the match is by
	 * identity. Otherwise the parent link is set and the child's whole subtree is re-levelled.
	 */
	public void addChild(TreeElement child) {
		if (!children.contains(child)) {
			children.add(child);
			child.parent = this;
			child.level = this.level + 1;
			child.updateLevel(this.level + 1);
		}
	}

	public void setId(String id) {
		this.id = id;
	}

	public void addChild(String id, String name) {
		addChild(id, name, null);
	}

	public void addChild(String id, String name, String description) {
		addChild(new TreeElement(id, name, description));
	}

	/**
	 * Collapsing spreads to every descendant, so reopening this node shows only its direct
	 * children. Expanding affects this node alone.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		if (!expanded) {
			int N = children.size();
			for (int i = 0; i < N; i++)
				children.get(i).setExpanded(false);
		}
	}

	public String getName() {
		return name;
	}

	public void addTo(TreeElement parent) {
		parent.addChild(this);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Searches direct children only and returns the first id match, or null if there is none. A
	 * null id throws NullPointerException.
	 */
	public TreeElement findChild(String id) {
		TreeElement child;
		int i, N = children.size();
		for (i = 0; i < N; i++) {
			child = children.get(i);
			if (id.equals(child.getId()))
				return child;
		}
		return null;
	}

	public boolean hasParent() {
		return parent != null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean hasChildren() {
		return children.size() > 0;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Level-0 nodes count as open even when not expanded, so an unattached or root node always
	 * lists its children.
	 */
	public boolean isOpen() {
		return expanded || level == 0;
	}

	/**
	 * Returns the live list, so adding to it directly skips the parent and level bookkeeping done
	 * in addChild.
	 */
	public ArrayList<TreeElement> getChildren() {
		return children;
	}

	public String[][] toArray() {
		int j, N = children.size();
		TreeElement element;
		String[][] array = new String[N][2];
		for (j = 0; j < N; j++) {
			element = children.get(j);
			array[j] = new String[] { element.getId(), element.getName() };
		}
		return array;
	}

	public Map<String, String> toMap() {
		int j, N = children.size();
		TreeElement element;
		Map<String, String> map = new HashMap<String, String>();
		for (j = 0; j < N; j++) {
			element = children.get(j);
			map.put(element.getId(), element.getName());
		}
		return map;
	}

	/**
	 * Pre-order walk that returns nothing if this node is closed, while each child recurses with
	 * its own open state. An open root with a collapsed child A, whose own child is B, yields just
	 * [A].
	 */
	public ArrayList<TreeElement> getAllDescendants() {
		ArrayList<TreeElement> elements = new ArrayList<TreeElement>();
		int j, N = children.size();
		TreeElement element;
		for (j = 0; j < N; j++) {
			element = children.get(j);
			if (isOpen()) {
				elements.add(element);
				elements.addAll(element.getAllDescendants());
			}
		}
		return elements;
	}

	public TreeElement getParent() {
		return parent;
	}

	public static final Parcelable.Creator<TreeElement> CREATOR = new TreeElementCreator();

	/**
	 * Writes id, name and description, then the children as a Parcelable array, which recurses
	 * through the subtree. Level, expanded and parent are not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(description);
		
		int size = this.children.size();
		TreeElement[] elements = new TreeElement[size];
		for(int i=0;i<size;i++) {
			elements[i] = this.children.get(i);
		}
		dest.writeParcelableArray(elements, 0);
		
	}

}
