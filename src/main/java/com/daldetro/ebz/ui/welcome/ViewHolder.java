/*
 * Holds a menu cell's ImageView so that recycled cells skip findViewById.
 */
package com.daldetro.ebz.ui.welcome;

import android.widget.ImageView;

class ViewHolder {
	 final MenuAdapter adapter;

	ViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView imageView;
	
}
