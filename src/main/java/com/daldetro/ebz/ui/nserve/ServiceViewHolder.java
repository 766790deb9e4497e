/*
 * Holds one service row's name text and type icon so a reused row is filled without new view
 * lookups.
 */
package com.daldetro.ebz.ui.nserve;

import android.widget.ImageView;
import android.widget.TextView;

class ServiceViewHolder {
	
	final ServiceAdapter adapter;
	ServiceViewHolder(ServiceAdapter adapter){
		this.adapter=adapter;
	}

	TextView nameView;

	/**
	 * 服务类型图标
	 */
	ImageView iconView;
}
