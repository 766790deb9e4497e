/*
 * Holds one unbind row's views and button, so TabDelAdapter can reuse recycled rows without new
 * lookups.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.widget.Button;
import android.widget.TextView;

class TabDelViewHolder {
   TextView nameView;
   TextView numberView;
   TextView effectView;
   TextView statusView;
   Button cancelButton;
   final TabDelAdapter adapter;

   TabDelViewHolder(TabDelAdapter tabDelAdapter) {
      this.adapter = tabDelAdapter;
   }
}
