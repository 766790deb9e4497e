/*
 * Shows a tree as a flat list. The root's getAllDescendants result is taken once at construction
 * and again on each notifyDataSetChanged, and getCount, getItem and getView all index into that
 * same list. Each row is indented by its element's level and shows an open or closed icon when the
 * node has children. Rows are recycled through ViewHolder tags, and the two icons are decoded once
 * and shared by every row.
 */
package com.sylarix.mobile.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobile.bean.TreeElement;
import com.sylarix.mobilebiz.chinalife.R;

import java.util.List;

/**
 * Count and items come from the elements list through the overrides below, not from ArrayAdapter's
 * own storage.
 */
public class TreeAdapter extends ArrayAdapter<Object> {

    private LayoutInflater inflater;
    private List<TreeElement> elements;
    private TreeElement treeRoot;
    private Bitmap openIcon;
    private Bitmap closedIcon;

    public TreeAdapter(Context context, int viewId, TreeElement root) {
        super(context, viewId);
        this.inflater = LayoutInflater.from(context);
        this.treeRoot = root;
        this.elements = treeRoot.getAllDescendants();

        Resources res = context.getResources();
        // Decoded once here rather than per row, so every row's ImageView points at one of these
        // two bitmaps.
        this.closedIcon = BitmapFactory.decodeResource(res, R.drawable.tree_closed);
        this.openIcon = BitmapFactory.decodeResource(res, R.drawable.tree_open);
    }


    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int i) {
        return elements.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a different element once the flattened
        // list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its two child
        // views are cached in its tag; later reuses skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_tree_element, null);
            viewHolder = new ViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TreeElement element = elements.get(i);
        // Left padding grows 15 px per level past the first: level 1 gets 0 and level 3 gets 30,
        // while top and bottom padding stay as they were.
        viewHolder.iconView.setPadding(15 * (element.getLevel() - 1), viewHolder.iconView.getPaddingTop(), 0, viewHolder.iconView.getPaddingBottom());
        viewHolder.titleView.setText(element.getName());

        if (element.hasChildren()) {
            if (!element.isOpen()) {
                viewHolder.iconView.setImageBitmap(closedIcon);
            } else {
                viewHolder.iconView.setImageBitmap(openIcon);
            }
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            // Leaves use INVISIBLE rather than GONE, so the icon still takes up its space and a
            // leaf's title lines up with those of nodes that have children.
            viewHolder.iconView.setImageBitmap(closedIcon);
            viewHolder.iconView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        // The list is rebuilt before super notifies observers, so the ListView's next getCount and
        // getView calls see the new set of rows.
        elements = treeRoot.getAllDescendants();
        super.notifyDataSetChanged();
    }

}
