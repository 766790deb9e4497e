/*
 * Caches one row's text views and checkbox, so PolicyAllBindingAdapter can rebind recycled rows
 * without repeating the findViewById lookups.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.widget.CheckBox;
import android.widget.TextView;

class AllBindingViewHolder {
   TextView nameView;
   TextView numberView;
   TextView effectView;
   TextView statusView;
   CheckBox checkBox;
   final PolicyAllBindingAdapter adapter;

   AllBindingViewHolder(PolicyAllBindingAdapter policyAllBindingAdapter) {
      this.adapter = policyAllBindingAdapter;
   }
}
