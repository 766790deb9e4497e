/*
 * Lists one row for each entry of SmallFunction.labels, each row showing the label and the icon at
 * the same index.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class SmallFunctionAdapter extends BaseAdapter{

	final SmallFunction function;

	SmallFunctionAdapter(SmallFunction smallFunction){
		function = smallFunction;
	}

	public int getCount()
    {
        // The row count comes from labels alone, so icons must hold at least as many entries, or
        // getView fails at the last positions.
        return function.labels.length;
    }

	public Object getItem(int i)
    {
        return function.labels[i];
    }

	public long getItemId(int i)
    {
        return (long)i;
    }

	public View getView(int position, View view, ViewGroup parent)
    {
        View row = LayoutInflater.from(function).inflate(R.layout.more_function_item, null);
        TextView label = (TextView)row.findViewById(R.id.text1);
        ImageView icon = (ImageView)row.findViewById(R.id.imageview);
        // Two spaces are prepended, so a label Help is shown as "  Help".
        label.setText((new StringBuilder("  ")).append(function.labels[position]).toString());
        icon.setBackgroundResource(function.icons[position]);
        return row;
    }
}
