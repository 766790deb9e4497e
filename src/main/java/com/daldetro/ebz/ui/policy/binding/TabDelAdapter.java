/*
 * Shows the activity's policies list as rows with the name, number, effective date, a status label
 * and an unbind button. Pressing the button goes to TabDelRemoveListener, which asks for
 * confirmation. On confirmation, TabDelConfirmListener unbinds the policy at that row's position.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.PolicyContract;

public class TabDelAdapter extends BaseAdapter {
   final PolicyTabDelActivity activity;

   public TabDelAdapter(PolicyTabDelActivity policyTabDelActivity) {
      this.activity = policyTabDelActivity;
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
      TabDelViewHolder holder;
      if (convertView == null) {
         // A new row is inflated only when no recycled view is given, and its holder is stored as
         // the tag for reuse.
         convertView = LayoutInflater.from(this.activity).inflate(R.layout.valid_code_item, (ViewGroup)null);
         holder = new TabDelViewHolder(this);
         holder.nameView = (TextView)convertView.findViewById(R.id.policy_list_item_name);
         holder.numberView = (TextView)convertView.findViewById(R.id.policy_list_item_insurance);
         holder.effectView = (TextView)convertView.findViewById(R.id.policy_list_item_status1);
         holder.statusView = (TextView)convertView.findViewById(R.id.policy_list_item_operation);
         holder.cancelButton = (Button)convertView.findViewById(R.id.policy_item_relv);
         convertView.setTag(holder);
      } else {
         holder = (TabDelViewHolder)convertView.getTag();
      }

      holder.nameView.setText(this.activity.policies.get(position).getPolicyName());
      holder.numberView.setText(this.activity.policies.get(position).getPolNo());
      // String.valueOf turns a null date into the text null, so the suffix is always appended.
      holder.effectView.setText(String.valueOf(this.activity.policies.get(position).getEffectiveDate()) + "生效");
      String status = this.activity.policies.get(position).getStatus();
      // Status codes kType, tType, O and L each map to a separate label.
      if (PolicyContract.kType.equals(status)) {
         holder.statusView.setText("有效");
      } else if (PolicyContract.tType.equals(status)) {
         holder.statusView.setText("终止");
      } else if ("O".equals(status)) {
         holder.statusView.setText("永久失效");
      } else if ("L".equals(status)) {
         holder.statusView.setText("失效");
      }

      // The listener carries the position, so a recycled button is rebound to the row it now
      // shows.
      holder.cancelButton.setOnClickListener(new TabDelRemoveListener(this, position));
      return convertView;
   }
}
