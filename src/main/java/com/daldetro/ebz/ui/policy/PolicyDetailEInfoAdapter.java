/*
 * Feeds a list of EInfoItem rows taken from PolicyDetailEInfoActivity's items list. Rows are
 * inflated once, reused through a PolicyDetailEInfoHolder stored as the view's tag, and filled by
 * position. The account number is masked before it is shown.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.policy.entity.EInfoItem;

class PolicyDetailEInfoAdapter extends BaseAdapter {
	
	final PolicyDetailEInfoActivity activity;
	
	PolicyDetailEInfoAdapter(PolicyDetailEInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the item, as DealInfoAdapter does too.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PolicyDetailEInfoHolder holder;
		// A new row is inflated only when there is no old row to reuse; otherwise the cached
		// holder comes back from the tag.
		if(null == convertView) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.policyquerye_item, null);
			holder = new PolicyDetailEInfoHolder(this);
			holder.titleView = (TextView) convertView.findViewById(
						R.id.txt_policy_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.txt_policy_deal_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.txt_policy_deal_amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.txt_policy_deal_status);
			holder.accountNoView = (TextView) convertView.findViewById(R.id.txt_policy_account_no);
			convertView.setTag(holder);
		} else {
			holder = (PolicyDetailEInfoHolder) convertView.getTag();
		}
		EInfoItem item = activity.items.get(position);
		holder.titleView.setText(item.getTypeName());
		holder.dateView.setText(item.getDate());
		holder.amountView.setText(item.getAmount());
		// The status view shows the item's type, while the title view shows its type name.
		holder.statusView.setText(item.getType());
		String accountNo = item.getAccountNo();
		// A number longer than 8 characters keeps its first four and last four characters, and
		// every character between them becomes an asterisk: 123456789012 becomes 1234****9012. A
		// null or empty number, or one of 8 characters or fewer, is shown as it is.
		if(null != accountNo && !"".equals(accountNo) && accountNo.length() > 8) {
			String prefix = accountNo.substring(0,4);
			String suffix = accountNo.substring(accountNo.length() - 4 ,
					accountNo.length());
			String s = "";
			// Runs length minus 8 times, one asterisk for each hidden middle character, so the
			// masked text keeps the original length.
			for (int i = 0; i < accountNo.length() - 8; i++) {
				s += "*";
			}
			accountNo = prefix + s + suffix;
		}
		holder.accountNoView.setText(accountNo);
		return convertView;
	}
}
