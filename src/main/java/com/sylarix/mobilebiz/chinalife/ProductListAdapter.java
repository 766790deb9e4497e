/*
 * Feeds a list on ElectriCpinProduct with six fixed product rows. getView inflates
 * electri_cpin_list_item only when no recycled view is offered, and caches the four child views in
 * a ProductViewHolder stored as the view's tag. It then fills the title, subtitle, icon and tag
 * text from a switch on position.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ProductListAdapter extends BaseAdapter {
    private Context context;
    final ElectriCpinProduct product;

    ProductListAdapter(ElectriCpinProduct product, Context context) {
        this.product = product;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count must stay in step with the switch in getView, which has cases 0 to 5. A
        // position without a case would keep whatever a recycled row last showed.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // No data objects back the rows, so getItem and getItemId return fixed placeholders.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // Reusing the holder avoids repeated inflation and findViewById lookups while scrolling.
        if (convertView == null) {
            holder = new ProductViewHolder(product);
            convertView = LayoutInflater.from(context).inflate(R.layout.electri_cpin_list_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.titil);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.subtitil);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.tagText = (TextView) convertView.findViewById(R.id.tag);
            // Storing the holder as the tag lets the else branch get the same holder back when
            // this view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        // Every case sets all four views, because a recycled row still carries the previous row's
        // text and image.
        switch (position) {
            case 0:
                holder.titleText.setText("示例安鑫保险组合计划（2014版）");
                holder.subtitleText.setText("示例保险第一款采用新伤残标准的长期意外险，伤残保障范围广，并且可多次给付。");
                holder.icon.setImageResource(R.drawable.coununsupporting);
                holder.tagText.setText("25年");
                break;
            case 1:
                holder.titleText.setText("示例育才少儿两全保险（分红型）");
                holder.subtitleText.setText("一通电话，三金助力,给孩子领先实力。在孩子人生的重要阶段，给付教育保险金、创业保险金、满期保险金。兼具理财，坐享分红。");
                holder.icon.setImageResource(R.drawable.icon_yucai);
                holder.tagText.setText("本合同生效之日起至被保险人年满三十周岁的年生效对应日止。");
                break;
            case 2:
                holder.titleText.setText("示例鸿康至尊版保险组合计划");
                holder.subtitleText.setText("35种重大疾病全面保障，为您的家庭保驾护航。即刻拨打4000-000-000示例保险电销专线，幸福生活，从鸿康至尊开始！");
                holder.icon.setImageResource(R.drawable.coutigan);
                holder.tagText.setText("保障至被保险人年满八十周岁的合同年生效对应日");
                break;
            // For example, position 3 gets the longjijin icon and the tag text 30年.
            case 3:
                holder.titleText.setText("示例鸿康保险组合计划（2013版）");
                holder.subtitleText.setText("35种重大疾病保障，10种特定疾病保障，高额意外身故保障为您保驾护航。品质生活，从鸿康2013开始！");
                holder.icon.setImageResource(R.drawable.longjijin);
                holder.tagText.setText("30年");
                break;
                case 4:
                holder.titleText.setText("示例如E贝贝少儿保险组合计划");
                holder.subtitleText.setText("呵护宝宝一路成长，爸爸妈妈更放心！");
                holder.icon.setImageResource(R.drawable.tu);
                holder.tagText.setText("合同生效日-被保人年满25周岁");
                break;
            case 5:
                holder.titleText.setText("示例如意随行两全保险");
                holder.subtitleText.setText("如意随行让您在如意中随心而行！");
                holder.icon.setImageResource(R.drawable.zhuan);
                holder.tagText.setText("30年");
                break;
        }
        return convertView;
    }
}
