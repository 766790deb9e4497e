/*
 * Adapter that lists the names of the PolicyProduct entries in its PersonPickerDialog's persons
 * list and binds a click listener to each row.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.R;

class PolicyListAdapter extends BaseAdapter
{
    final PersonPickerDialog holder;

    PolicyListAdapter(PersonPickerDialog holder)
    {
        this.holder = holder;
    }

    public int getCount() {
        // A null persons list shows as zero rows.
        return this.holder.persons == null ? 0 : this.holder.persons.size();
    }

    public Object getItem(int position)
    {
        // Returns the position itself; the product is looked up from persons by that index only
        // when the row is clicked.
        return Integer.valueOf(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored and a new row is inflated on every call, each with its own
        // listener holding this position.
        View view = LayoutInflater.from(this.holder.context).inflate(R.layout.ebz_opsnnamedialog_item, null);
        TextView num = (TextView)view.findViewById(R.id.num);
        PolicyProduct policyProduct = this.holder.persons.get(position);
        num.setText(policyProduct.getName());
        view.setOnClickListener(new PolicyItemClickListener(this, position));
        return view;
    }
}
