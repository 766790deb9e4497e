/*
 * Lists DetailInfo products as cards, each with a background and action button chosen from its
 * detail3 value. A click on a card's button goes through a ProductClickListener built for that
 * position to the OnProductSelectListener given at construction. The list passed in is kept rather
 * than copied, and a null list shows no rows.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.DetailInfo;

import java.util.ArrayList;

public class ProductAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DetailInfo> products;
    /**
     * Package-private so ProductClickListener can read it at click time; if it is null, button
     * clicks are ignored.
     */
    OnProductSelectListener listener;

    public ProductAdapter(Context context, ArrayList<DetailInfo> products, OnProductSelectListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolder2 holder;
        // A recycled view without a holder tag is treated like no view at all and is replaced by a
        // fresh inflation.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_inner_products, null);

            holder = new ProductHolder2(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            holder.titleView = (TextView) convertView.findViewById(R.id.first);
            holder.firstView = (TextView) convertView.findViewById(R.id.second);
            holder.secondView = (TextView) convertView.findViewById(R.id.third);
            holder.thirdView = (TextView) convertView.findViewById(R.id.fourth);
            holder.detailView = (TextView) convertView.findViewById(R.id.fifth);
            holder.codeView = (TextView) convertView.findViewById(R.id.sixth);
            holder.fourthView = (TextView) convertView.findViewById(R.id.seventh);
            holder.fifthView = (TextView) convertView.findViewById(R.id.eighth);
            holder.actionButton = (Button) convertView.findViewById(R.id.btn_action);

            convertView.setTag(holder);
        } else {
            holder = (ProductHolder2) convertView.getTag();
        }

        DetailInfo info = products.get(position);
        // detail3 is both shown as text and used below to choose how the card looks.
        holder.codeView.setText(info.getDetail3());
        holder.titleView.setText(info.getDetail1());
        holder.detailView.setText(info.getDetail2());

        // Each of the values 5, 10, 30, 100, 300 and 500 picks its own background and button pair.
        // Any other value, including null, falls back to the 5 pair. Example: "30" gives pic_bg_30
        // and pic_btn_bg_30, while "50" gives pic_bg_5 and pic_btn_bg_5.
        if ("5".equals(info.getDetail3())) {
            holder.container.setBackgroundResource(R.drawable.pic_bg_5);
            holder.actionButton.setBackgroundResource(R.drawable.pic_btn_bg_5);
        } else if ("10".equals(info.getDetail3())) {
            holder.container.setBackgroundResource(R.drawable.pic_bg_10);
            holder.actionButton.setBackgroundResource(R.drawable.pic_btn_bg_10);
        } else if ("30".equals(info.getDetail3())) {
            holder.container.setBackgroundResource(R.drawable.pic_bg_30);
            holder.actionButton.setBackgroundResource(R.drawable.pic_btn_bg_30);
        } else if ("100".equals(info.getDetail3())) {
            holder.container.setBackgroundResource(R.drawable.pic_bg_100);
            holder.actionButton.setBackgroundResource(R.drawable.pic_btn_bg_100);
        } else if ("300".equals(info.getDetail3())) {
            holder.container.setBackgroundResource(R.drawable.pic_bg_300);
            holder.actionButton.setBackgroundResource(R.drawable.pic_btn_bg_300);
        } else if ("500".equals(info.getDetail3())) {
            holder.container.setBackgroundResource(R.drawable.pic_bg_500);
            holder.actionButton.setBackgroundResource(R.drawable.pic_btn_bg_500);
        } else {
            holder.container.setBackgroundResource(R.drawable.pic_bg_5);
            holder.actionButton.setBackgroundResource(R.drawable.pic_btn_bg_5);
        }

        // A new listener on every bind ties the button to the position it now shows, so a recycled
        // row reports the right item.
        holder.actionButton.setOnClickListener(new ProductClickListener(this, position));

        return convertView;
    }
}
