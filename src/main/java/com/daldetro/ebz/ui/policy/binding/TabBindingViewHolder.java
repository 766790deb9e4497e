/*
 * Holds one binding row's text views and button, so TabBindingAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.widget.Button;
import android.widget.TextView;

class TabBindingViewHolder {
   TextView nameView;
   TextView numberView;
   TextView effectView;
   TextView statusView;
   TextView dateView;
   Button cancelButton;
   final TabBindingAdapter adapter;

   TabBindingViewHolder(TabBindingAdapter tabBindingAdapter) {
      this.adapter = tabBindingAdapter;
   }
}
