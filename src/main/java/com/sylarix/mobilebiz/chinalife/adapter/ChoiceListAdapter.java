/*
 * Feeds a list of PremiumInfo choices to a list view, one row per item, and keeps its own copy of
 * the items. setItems fills that copy, getView binds each item's checkbox, code and price into a
 * fresh or recycled row, and selectItem marks an item included and redraws. Items whose bz code is
 * "-1" show as plain multi-line text with no checkbox, price or icon. isEnabled lets a row be
 * clicked only when its item reports isChecked.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.PremiumInfo;

import java.util.ArrayList;
import java.util.List;

public class ChoiceListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setItems copies into it rather than keeping the caller's list, so
     * later changes to that list are not seen here.
     */
    List<PremiumInfo> items = new ArrayList<PremiumInfo>();
    private Context context;
    private CarInsuranceInfo config;

    public ChoiceListAdapter(Context context, CarInsuranceInfo config) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.config = config;
    }

    /**
     * Only ever sets included to true and never clears it; a position outside 0..getCount()-1
     * throws from List.get. The redraw makes the row's checkbox show the new state.
     */
    public void selectItem(int position) {
        PremiumInfo item = items.get(position);
        item.setIncluded(true);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place. Unlike selectItem this does not notify, so the list shows
     * the new items only after notifyDataSetChanged is called. A null argument throws from addAll
     * after the old items have already been cleared.
     */
    public void setItems(List<PremiumInfo> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceHolder holder;

        // A fresh row is inflated and its views cached in a ChoiceHolder tag, while a recycled row
        // reuses its tag. Every property bound below must therefore be set on both paths.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_car_insurance_choice, null);

            holder = new ChoiceHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.first);
            holder.priceView = (TextView) convertView.findViewById(R.id.second);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);

            convertView.setTag(holder);
        } else {
            holder = (ChoiceHolder) convertView.getTag();
        }

        PremiumInfo item = items.get(position);
        holder.checkBox.setChecked(item.isIncluded());
        holder.titleView.setText(item.getBusCode());
        // A zero premium is shown as an empty price
        holder.priceView.setText("\u00a50.00".equals(item.formatBusPremium()) ? "" : item.formatBusPremium());

        // Rows with bz code "-1" hide the checkbox, price and icon and show the title at 14sp. The
        // else branch makes all three visible again because a recycled row may come from such a
        // row.
        if ("-1".equals(item.getBzCode())) {
            holder.checkBox.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.titleView.setSingleLine(false);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.titleView.setTextAppearance(context, R.style.text_price);
            holder.titleView.setSingleLine(false);
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        PremiumInfo item = items.get(position);
        return item.isChecked() && super.isEnabled(position);
    }
}
