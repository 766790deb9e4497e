/*
 * Supplies the rows of the SelectView option dialog, reading the view's options array on every
 * call so a replaced table shows after notifyDataSetChanged. The row count is the number of option
 * rows, and each row shows column 1, the display value. A row's id is its position, which the
 * dialog hands to SelectDialogClickListener as the selected index.
 */
package com.sylarix.mobile.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

class SelectViewAdapter extends BaseAdapter {
        final SelectView selectView;

        SelectViewAdapter(SelectView selectView) {
            this.selectView = selectView;
        }

        @Override
        public int getCount() {
            return selectView.options == null ? 0 : selectView.options.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns null instead of the row; callers go by position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new TextView is made for every row; the recycled view argument is not used.
            TextView textView = new TextView(this.selectView.context);
            textView.setTextAppearance(this.selectView.context, R.style.app_text_style_1);
            textView.setTextColor(this.selectView.getResources().getColorStateList(R.color.list_item_dropdown_color));
            textView.setText(this.selectView.options[position][1]);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is in pixels: 10 on the left, 20 above and below.
            textView.setPadding(10, 20, 0, 20);
            textView.setBackgroundResource(R.drawable.app_background_selector);
            return textView;
        }
    }
