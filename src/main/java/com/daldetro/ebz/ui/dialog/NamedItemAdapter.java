/*
 * Adapter for ListPickerDialog's item modes that shows each CodeItem's name in a reused row and
 * reports the item's id. A null list or a position past the end gives null, 0 or empty text
 * instead of an exception.
 */
package com.daldetro.ebz.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.R;

class NamedItemAdapter extends BaseAdapter
{
    final ListPickerDialog dialog;
    List<CodeItem> items;
    LayoutInflater inflater;

    /**
     * items is the list from toNamedItems and may be null; the raw List parameter accepts it
     * without a cast.
     */
    NamedItemAdapter(ListPickerDialog dialog, Context context, List items)
    {
    	this.dialog = dialog;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // Null and empty both count as zero rows.
        if ((items == null) || (items.isEmpty()))
            return 0;
        return items.size();
    }

    public Object getItem(int position) {
        return (items != null) && (position < items.size()) ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return (items != null) && (position < items.size()) ? items.get(position).id : 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        NamedItemHolder holder;
        View view;
        // A new row is inflated only when there is none to reuse; its holder tag caches the text
        // view so reused rows skip findViewById.
        if (convertView == null) {
            holder = new NamedItemHolder(this);
            view = inflater.inflate(R.layout.ebz_pub_options_dialog_item, null);
            TextView label = (TextView)view.findViewById(R.id.text);
            holder.label = label;
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (NamedItemHolder)view.getTag();
        }
        // Set on every bind, since a reused row still holds the previous item's name.
        String text = (items != null) && (position < items.size()) ? items.get(position).name : "";
        holder.label.setText(text);

        return view;
    }
}
