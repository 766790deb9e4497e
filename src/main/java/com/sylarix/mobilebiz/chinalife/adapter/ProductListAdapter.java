/*
 * Binds ImageBean entries to product rows with five text views, reusing rows through a
 * ProductHolder stored in each view's tag.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ImageBean> items;
    private ImageBean currentItem;
    
    public ProductListAdapter(Context context, ArrayList<ImageBean> items) {
        this.context = context;
        this.items = items;
    }
    
    /**
     * items is used without a null check, so it must be set.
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
        ProductHolder holder = null;
        
        // A reused view that lacks a tag is inflated again, so only views already holding a
        // ProductHolder skip the view lookups.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.product_list_item, null);
            holder = new ProductHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.itemText);
            holder.firstView = (TextView) view.findViewById(R.id.valueText);
            holder.secondView = (TextView) view.findViewById(R.id.type1ValueText);
            holder.thirdView = (TextView) view.findViewById(R.id.statusText);
            holder.fourthView = (TextView) view.findViewById(R.id.typeText);
            view.setTag(holder);
        } else {
            holder = (ProductHolder) view.getTag();
        }
        
        // Maps text2 to the title, and text13, text12, text7 and text8 to the next four views.
        // currentItem keeps only the row bound most recently.
        currentItem = items.get(position);
        holder.titleView.setText(currentItem.getText2());
        holder.firstView.setText(currentItem.getText13());
        holder.secondView.setText(currentItem.getText12());
        holder.thirdView.setText(currentItem.getText7());
        holder.fourthView.setText(currentItem.getText8());
        
        return view;
    }
}
