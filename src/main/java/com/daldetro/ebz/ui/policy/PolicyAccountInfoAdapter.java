/*
 * List adapter that shows one row per entry of the activity's accountInfos list. It reads that
 * list directly on every call, so the row count and contents follow whatever the activity holds
 * when the list view asks. Rows are inflated once and then reused through a PolicyViewHolder
 * stored as the view's tag.
 */
package com.daldetro.ebz.ui.policy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;

/**
 * 保单账户信息适配器
 */
class PolicyAccountInfoAdapter extends BaseAdapter {

	final PolicyAccountInfoActivity activity;

	PolicyAccountInfoAdapter(PolicyAccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.accountInfos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the account entry, so getItem yields an Integer,
		// not account data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PolicyViewHolder viewHolder;
		if (convertView == null) {
			// Inflated with a null parent, so the inflater applies no layout params from the
			// parent to the item's root.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.ebz_policyaccountinfo_list_item, null);
			viewHolder = new PolicyViewHolder(this);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);// 标题
			viewHolder.subtitleView = (TextView) convertView // 副标题
					.findViewById(R.id.tv_subtitle);
			viewHolder.amountView = (TextView) convertView// 金额
					.findViewById(R.id.tv_amount);
			viewHolder.dateView = (TextView) convertView// 日期
					.findViewById(R.id.tv_date);
			viewHolder.statusView = (TextView) convertView// 状态
					.findViewById(R.id.tv_status);
			viewHolder.typeView = (TextView) convertView// 类型
					.findViewById(R.id.tv_type);
			viewHolder.remarkView = (TextView) convertView// 备注
					.findViewById(R.id.tv_remark);
			convertView.setTag(viewHolder);// 视图的标记--保留与View绑定的信息
		} else {
			// A recycled row already carries its holder, which skips the seven findViewById
			// lookups.
			viewHolder = (PolicyViewHolder) convertView.getTag();
		}
		// Every field is rewritten on each bind, so a recycled row keeps no text from its previous
		// entry. View names differ from the data they get: amountView shows getCurrUnit,
		// statusView getAvailUnit, typeView getPolName and remarkView getAccoutId.
		viewHolder.titleView.setText(activity.accountInfos.get(position).getFundName());
		viewHolder.subtitleView.setText(activity.accountInfos.get(position).getFundCode());
		viewHolder.amountView.setText(activity.accountInfos.get(position).getCurrUnit());
		viewHolder.dateView.setText(activity.accountInfos.get(position).getEvltDate());
		viewHolder.statusView.setText(activity.accountInfos.get(position).getAvailUnit());
		viewHolder.typeView.setText(activity.accountInfos.get(position).getPolName());
		viewHolder.remarkView.setText(activity.accountInfos.get(position).getAccoutId());

		return convertView;
	}
}
