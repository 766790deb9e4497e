/*
 * Holds the title view of one category row so CategoryAdapter can refill a recycled row without
 * looking the view up again.
 */
package com.daldetro.ebz.ui.knowledge;

import android.widget.TextView;

class CategoryViewHolder {
	TextView titleView;
}
