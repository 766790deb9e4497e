/*
 * Shows the bank accounts held in the activity's accounts list. It inflates one account_item row
 * per entry and fills it with the bank name, the account name and a masked account number. Rows
 * are reused through the ItemHolder kept in each view's tag, so the lookups by id run only when a
 * row is first inflated.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.model.ItemInfo;

class BankAccountAdapter extends BaseAdapter {
	final BankAccountActivity activity;

	BankAccountAdapter(BankAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		// A null convertView means no row is free for reuse, so a row is inflated and its views
		// are cached; otherwise the cached holder is read back from the tag.
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.account_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tx_oppretdetail_fpInfo);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tx_oppretlist_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tx_oppretdetail_content);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.rl_bg);
			// The width follows the activity's screenWidth and the height is a fixed 65 pixels,
			// while the top margin scales with density: at density 2.0 it is 20 pixels.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					activity.screenWidth, 65);
			params.setMargins(0, (int) (10 * activity.density), 0, 0);
			holder.layout.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		ItemInfo item = activity.accounts.get(position);
		if (item != null) {
			// The account number is shown only in the masked form returned by
			// MaskUtils.maskFirst4Last3.
			String maskedNumber = MaskUtils
					.maskFirst4Last3(item.getAccountNo());
			holder.contentView.setText(maskedNumber);
			holder.titleView.setText(item.getBankName());
			holder.timeView.setText(item.getAccountName());
		}
		return convertView;
	}
}
