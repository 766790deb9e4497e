/*
 * Feeds the activity's selectedPolicies list into a ListView of checkable rows, one per policy.
 * Each row shows the name, number, effective date and a status label. A row's checkbox starts
 * checked only when policyIndex already holds that policy with a non-empty mobile. Ticking a box
 * goes through AllBindingCheckListener, which edits policyIndex, so the adapter, the listener and
 * the activity all share that map.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyContract;

class PolicyAllBindingAdapter extends BaseAdapter {
   final PolicyAllBindingActivity activity;

   PolicyAllBindingAdapter(PolicyAllBindingActivity policyAllBindingActivity) {
      this.activity = policyAllBindingActivity;
   }

   @Override
   public int getCount() {
      return this.activity.selectedPolicies.size();
   }

   @Override
   public Object getItem(int position) {
      return this.activity.selectedPolicies.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Row ids are simply positions, so the rows have no stable ids.
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      AllBindingViewHolder holder;
      // A null convertView means there is no recycled row, so a new one is inflated and its holder
      // is stored as the tag. Otherwise the holder in the tag is reused.
      if (convertView == null) {
         convertView = LayoutInflater.from(this.activity).inflate(R.layout.policy_all_list_item, (ViewGroup)null);
         holder = new AllBindingViewHolder(this);
         holder.numberView = (TextView)convertView.findViewById(R.id.policy_list_item_name);
         holder.nameView = (TextView)convertView.findViewById(R.id.policy_list_item_insurance);
         holder.effectView = (TextView)convertView.findViewById(R.id.policy_list_item_status);
         holder.statusView = (TextView)convertView.findViewById(R.id.policy_list_item_operation);
         holder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox1);
         convertView.setTag(holder);
      } else {
         holder = (AllBindingViewHolder)convertView.getTag();
      }

      holder.numberView.setText(this.activity.selectedPolicies.get(position).getPolicyName());
      holder.nameView.setText(this.activity.selectedPolicies.get(position).getPolNo());
      holder.effectView.setText(this.activity.selectedPolicies.get(position).getEffectiveDate());
      // Example: if policyIndex maps this number to an entry whose mobile is empty, the box shows
      // unchecked even though the entry exists.
      String polNo = this.activity.selectedPolicies.get(position).getPolNo();
      if (this.activity.policyIndex.get(polNo) != null && !TextUtils.isEmpty(this.activity.policyIndex.get(polNo).getMobile())) {
         holder.checkBox.setChecked(true);
      } else {
         holder.checkBox.setChecked(false);
      }

      String policyStatus = this.activity.selectedPolicies.get(position).getStatus();
      // Four status codes get labels: the kType and tType constants, then the literal codes O and
      // L.
      if (PolicyContract.kType.equals(policyStatus)) {
         holder.statusView.setText("有效");
      } else if (PolicyContract.tType.equals(policyStatus)) {
         holder.statusView.setText("终止");
      } else if ("O".equals(policyStatus)) {
         holder.statusView.setText("永久失效");
      } else if ("L".equals(policyStatus)) {
         holder.statusView.setText("失效");
      }

      // A new listener is set on every bind, so a recycled checkbox reports this row's polNo and
      // position and not those of the row it showed before.
      holder.checkBox.setOnClickListener(new AllBindingCheckListener(this, holder, polNo, position));
      return convertView;
   }
}
