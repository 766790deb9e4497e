package com.sylarix.mobilebiz.chinalife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class SmallFunctionAdapter extends BaseAdapter{

	final SmallFunction function;

	SmallFunctionAdapter(SmallFunction smallfunction){
		function = smallfunction;
	}

	public int getCount()
    {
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

	/**
	 * A new row is inflated on every call, since the view passed in for reuse is ignored.
	 */
	public View getView(int i, View view, ViewGroup viewgroup)
    {
        View viewthis = LayoutInflater.from(function).inflate(0x7f030236, null);
        TextView textview = (TextView)viewthis.findViewById(0x7f0800e4);
        ImageView imageview = (ImageView)viewthis.findViewById(0x7f0800fd);
        // Two leading spaces set the label apart from its icon.
        textview.setText((new StringBuilder("  ")).append(function.labels[i]).toString());
        // icons must have at least as many entries as labels, since getCount reads only labels.
        imageview.setBackgroundResource(function.icons[i]);
        return viewthis;
    }
}
