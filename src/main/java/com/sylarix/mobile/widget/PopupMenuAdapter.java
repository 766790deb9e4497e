/*
 * Feeds the popup menu's ListView straight from the menu's items list. The count and each item are
 * read live from that list, and a row's id is its position. Each row is a white, vertically
 * centered TextView showing the item string.
 */
package com.sylarix.mobile.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

class PopupMenuAdapter extends BaseAdapter {
        final PopupListMenu menu;

        PopupMenuAdapter(PopupListMenu menu) {
            this.menu = menu;
        }

        @Override
        public int getCount() {
            return this.menu.items.size();
        }

        @Override
        public Object getItem(int i) {
            return this.menu.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new TextView is built on every call; the recycled view argument is not reused.
            TextView textView = new TextView(this.menu.context);
            textView.setTextAppearance(this.menu.context, R.style.TableCellTitle);
            textView.setTextColor(Color.WHITE);
            textView.setText(this.menu.items.get(position));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is in pixels: 8 on the left, 10 above and below.
            textView.setPadding(8, 10, 0, 10);
			textView.setBackgroundResource(R.drawable.app_background_selector);
            return textView;
        }
    }
