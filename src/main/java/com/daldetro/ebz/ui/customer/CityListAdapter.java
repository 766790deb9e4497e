/*
 * Shows city entries as list rows and maps each index letter to the row of its section header.
 * Entries with an empty code act as headers. The constructor records their positions for the index
 * strip. getView styles single-character names and the current-city label as header rows, with a
 * small white label on the index background. All other rows get larger dark text on white.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.model.CityEntry;

import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
	
	private List<CityEntry> cities;
	private Context context;
	/**
	 * Maps an index letter to its header's position; letters with no matching header are absent.
	 */
	private HashMap<String, Integer> indexMap;

	public CityListAdapter(Context context, List<CityEntry> cities, String[] indexs){
		this.context = context;
		this.cities = cities;
		this.indexMap = new HashMap<String, Integer>();
		// Each letter scans every entry, and a later header with the same initial (case ignored)
		// overwrites an earlier one. Example: entries [header A, Anshan, header B, Baotou] with
		// letters {"A","B"} give A→0 and B→2.
		for(int i = 0; i < indexs.length; i++){
			for(int j = 0; j < cities.size(); j++){
				if(cities.get(j).getCode().equals("") && cities.get(j).getInitial().equalsIgnoreCase(indexs[i])){
					indexMap.put(indexs[i], j);
				}
			}
		}
	}
	

	public HashMap<String, Integer> getIndexMap() {
		return indexMap;
	}

	public void setIndexMap(HashMap<String, Integer> indexMap) {
		this.indexMap = indexMap;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String city = cities.get(position).getName();
		ViewHolder2 viewHolder = null;
		// Reuses a recycled row and its cached holder; otherwise it inflates a row and stores the
		// label lookup in its tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_citylistitem, null);
			viewHolder = new ViewHolder2();
			viewHolder.label = (TextView) convertView.findViewById(R.id.cilistitem_label);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder2) convertView.getTag();
		}
		
		// Both branches set background, colour and size, so a recycled row never keeps the
		// previous row's styling.
		if(city.length() == 1 || city.equals("当前城市")){
			convertView.setBackgroundResource(R.color.cilistitem_index_bg);
			viewHolder.label.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}else{
			convertView.setBackgroundResource(R.color.white);
			viewHolder.label.setTextColor(context.getResources().getColor(R.color.black_deep));
			viewHolder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}
		
		convertView.requestLayout();
		viewHolder.label.setText(city);
		return convertView;
	}

	

}
