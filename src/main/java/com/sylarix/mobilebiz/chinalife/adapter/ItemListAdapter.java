/*
 * Binds a list of ImageBean entries to rows that show a title, a name and a status icon. Row views
 * are recycled through an ItemHolder kept in each view's tag.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;

import java.util.ArrayList;

public class ItemListAdapter extends  BaseAdapter{
    private Context context;
    private ImageBean currentItem;
    private ArrayList<ImageBean> items;
    
    public ItemListAdapter(Context context, ArrayList<ImageBean> items) {
        super();
        this.context = context;
        this.items = items;
    }
    /**
     * items is read without a null check, so it must be non-null from construction.
     */
    public int getCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return null;
    }

    public long getItemId(int id) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ItemHolder holder = null;
        
        // A recycled view without a tag is treated like no view and inflated again, so the holder
        // cast below only runs on views that carry a tag.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_item, null);
            holder = new ItemHolder(this);
            holder.titleText = (TextView) view.findViewById(R.id.titleText);
            holder.nameText = (TextView) view.findViewById(R.id.nameNumberText);
            holder.detailText = (TextView) view.findViewById(R.id.detailTitleText);
            holder.iconView = (ImageView) view.findViewById(R.id.statusImageView);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        
        // currentItem is shared across calls and holds only the row bound most recently. text2
        // goes to the name view, text1 to the title, and text3 selects the icon.
        currentItem = items.get(position);
        holder.nameText.setText(currentItem.getText2());
        holder.titleText.setText(currentItem.getText1());
        ImageBean.showStatusIcon(context, currentItem.getText3(), holder.iconView);
        return view;
    }
}
