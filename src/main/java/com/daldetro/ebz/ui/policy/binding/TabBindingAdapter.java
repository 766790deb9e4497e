/*
 * Renders the activity's policies list as rows showing the name, number, masked mobile, effective
 * date, a status label and a button. The button passes its row position to
 * TabBindingItemClickListener, which calls the activity's bindPolicy. notifyDataSetChanged is
 * overridden, so every list refresh also shows or hides the activity's emptyView.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.policy.entity.PolicyContract;

class TabBindingAdapter extends BaseAdapter {
   final PolicyTabBindingActivity activity;

   TabBindingAdapter(PolicyTabBindingActivity policyTabBindingActivity) {
      this.activity = policyTabBindingActivity;
   }

   @Override
   public int getCount() {
      return this.activity.policies.size();
   }

   @Override
   public Object getItem(int position) {
      return this.activity.policies.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      TabBindingViewHolder holder;
      // Views are inflated and looked up only when no recycled row is given. The holder kept in
      // the tag saves those lookups on later binds.
      if (convertView == null) {
         convertView = LayoutInflater.from(this.activity).inflate(R.layout.bind_code_item, (ViewGroup)null);
         holder = new TabBindingViewHolder(this);
         holder.numberView = (TextView)convertView.findViewById(R.id.policy_list_item_name);
         holder.nameView = (TextView)convertView.findViewById(R.id.policy_list_item_insurance);
         holder.effectView = (TextView)convertView.findViewById(R.id.policy_list_item_status);
         holder.statusView = (TextView)convertView.findViewById(R.id.policy_list_item_operation);
         holder.cancelButton = (Button)convertView.findViewById(R.id.bind_cancel);
         holder.dateView = (TextView)convertView.findViewById(R.id.bind_date);
         convertView.setTag(holder);
      } else {
         holder = (TabBindingViewHolder)convertView.getTag();
      }

      PolicyItem item = this.activity.policies.get(position);
      holder.numberView.setText(item.getPolicyName());
      holder.nameView.setText(item.getPolNo());
      String mobile = item.getMobile();
      // The item's raw mobile is replaced by the output of MaskUtils.maskFirst3Last4, and that
      // value is what dateView shows.
      mobile = MaskUtils.maskFirst3Last4(mobile);
      holder.dateView.setText(mobile);
      holder.effectView.setText(item.getEffectiveDate());
      String status = item.getStatus();
      // Status codes map to labels in this order: kType, tType, then the literal codes O and L.
      if (PolicyContract.kType.equals(status)) {
         holder.statusView.setText("有效");
      } else if (PolicyContract.tType.equals(status)) {
         holder.statusView.setText("终止");
      } else if ("O".equals(status)) {
         holder.statusView.setText("永久失效");
      } else if ("L".equals(status)) {
         holder.statusView.setText("失效");
      }

      // Setting the listener again on each bind ties a recycled button to the current position.
      holder.cancelButton.setOnClickListener(new TabBindingItemClickListener(this, position));
      return convertView;
   }

   @Override
   public void notifyDataSetChanged() {
      // The base call runs first so the ListView redraws. Then an empty list (size below 1) shows
      // emptyView and any other size hides it. For example, removing the last policy leaves size
      // 0, so emptyView appears.
      super.notifyDataSetChanged();
      if (this.activity.policies.size() < 1) {
         this.activity.emptyView.setVisibility(View.VISIBLE);
      } else {
         this.activity.emptyView.setVisibility(View.GONE);
      }

   }
}
