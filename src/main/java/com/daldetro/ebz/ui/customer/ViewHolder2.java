/*
 * Caches a city row's label view in the row tag so getView skips a repeated lookup.
 */
package com.daldetro.ebz.ui.customer;

import android.widget.TextView;

class ViewHolder2 {

	TextView label;
}
