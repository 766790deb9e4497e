/*
 * List adapter over the activity's displayedPolicies list, which it reads afresh on each call.
 * getView inflates a row or reuses one through a PolicyItemHolder and fills it from the
 * PolicyContract at that position. It then colours the state tag, icon and divider from the
 * policy's state code and attaches new click listeners carrying the position, the bound flag and
 * the policy. The tab listeners set activity.method, and once it is not null each bound row hides
 * its button strip.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;

/**
 * 保单列表适配器
 */
public class PolicyListAdapter extends BaseAdapter {

	final PolicyActivity activity;

	public PolicyListAdapter(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.displayedPolicies.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the PolicyContract itself, while getItemId returns only the position.
		return activity.displayedPolicies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PolicyItemHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.ebz_policy_list_item_new, null);
			viewHolder = new PolicyItemHolder(this);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_name);// 保单命名
			viewHolder.numberView = (TextView) convertView
					.findViewById(R.id.tv_number);
			viewHolder.periodView = (TextView) convertView
					.findViewById(R.id.tv_period);
			viewHolder.premiumView = (TextView) convertView
					.findViewById(R.id.tv_premium);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_policy);
			viewHolder.tagView = (TextView) convertView
					.findViewById(R.id.tv_tag);
			viewHolder.divider = convertView
					.findViewById(R.id.ll_magnification);
			viewHolder.dueView = (TextView) convertView
					.findViewById(R.id.tv_notice);
			viewHolder.balanceView = (TextView) convertView
					.findViewById(R.id.tv_balance);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.tv_contact);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.tv_date);
			viewHolder.buttonLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_btn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PolicyItemHolder) convertView.getTag();
		}

		PolicyContract policy = activity.displayedPolicies
				.get(position);
		// Passed to four of the five listeners below; the unbind listener gets only the position.
		boolean enabled = policy.isBound();
		// 已切换标签时隐藏按钮布局
		if (activity.method != null) {
			// method becomes "L" or "R" when either tab is tapped, so from then on every row bound
			// here has its button strip hidden.
			viewHolder.buttonLayout.setVisibility(View.GONE);
		}
		viewHolder.nameView.setText(policy.getProductName()+"   "); //项目名+3空格
		viewHolder.numberView.setText(policy.getPolicyNo());

		viewHolder.periodView.setText(policy.getPolicyNo() + " 生效");
		String premium = PolicyTextUtils.getPolicyText(policy.getCustType(),
					policy);
		// The text PolicyTextUtils builds from the customer type and the policy goes through
		// MaskUtils.maskFirst3Last4 before display.
		viewHolder.premiumView.setText(MaskUtils.maskFirst3Last4(premium));
		// The status code comes from getState and is compared against kType, tType, "O" and
		// "L".
		String type = policy.getState();
		//此处设置保单的状态类型
		if (PolicyContract.kType.equals(type)) {
			// kType alone gets the green text and the state_1 icon; tType, "O" and "L" share the
			// state_0 icon and crimson text and differ only in label. A code that matches none of
			// the four sets no label, icon or colour.
			viewHolder.tagView.setText("有效");
			viewHolder.iconView.setBackgroundResource(R.drawable.ebz_policy_state_1);
			viewHolder.tagView.setTextColor(Color.parseColor("#006400"));
		} else if (PolicyContract.tType.equals(type)) {
			viewHolder.tagView.setText("终止");
			viewHolder.iconView.setBackgroundResource(R.drawable.ebz_policy_state_0);
			viewHolder.tagView.setTextColor(Color.parseColor("#DC143C"));
		} else if ("O".equals(type)) {
			viewHolder.tagView.setText("永久失效");
			viewHolder.iconView.setBackgroundResource(R.drawable.ebz_policy_state_0);
			viewHolder.tagView.setTextColor(Color.parseColor("#DC143C"));
		}else if ("L".equals(type)) {
			viewHolder.tagView.setText("失效");
			viewHolder.iconView.setBackgroundResource(R.drawable.ebz_policy_state_0);
			viewHolder.tagView.setTextColor(Color.parseColor("#DC143C"));
		}
		if (PolicyContract.kType.equals(type)) {
			// The divider follows the same codes: green for kType and orange for tType, "O" and
			// "L". Other codes leave the divider colour as it is.
			viewHolder.divider.setBackgroundColor(Color.parseColor("#22AE23"));
		} else if (PolicyContract.tType.equals(type)) {
			viewHolder.divider.setBackgroundColor(Color.parseColor("#FF8000"));
		}else if ("O".equals(type)) {
			viewHolder.divider.setBackgroundColor(Color.parseColor("#FF8000"));
		}else if ("L".equals(type)) {
			viewHolder.divider.setBackgroundColor(Color.parseColor("#FF8000"));
		}
		
		// New listener objects are made on each bind so that each one holds the current position
		// and policy. Keeping the ones on a recycled row would make them act on that row's
		// previous policy.
		viewHolder.dateView.setOnClickListener(new RenewPayClickListener(this,
				position, enabled, policy));
		viewHolder.dueView.setOnClickListener(new AboutChargeClickListener(
				this, position, enabled, policy));
		viewHolder.balanceView.setOnClickListener(new UnbindConfirmClickListener(this, position));
		viewHolder.statusView.setOnClickListener(new ChangePolicyClickListener(
				this, position, enabled, policy));
		// The whole row gets its own listener, separate from the four text views above, built from
		// the same position, flag and policy.
		convertView.setOnClickListener(new PolicyDetailClickListener(this,
				position, enabled, policy));
		return convertView;
	}
}
