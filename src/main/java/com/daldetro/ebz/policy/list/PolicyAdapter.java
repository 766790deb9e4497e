/*
 * Backs a list view of PolicyContract items, binding the product name, the policy number and a
 * masked value to each row. getView recycles rows through a PolicyItemHolder kept as the view tag,
 * so findViewById runs only when a row is first inflated. setItems swaps the whole list and asks
 * the list view to redraw.
 */
package com.daldetro.ebz.policy.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyProduct;

import java.util.List;

public class PolicyAdapter extends BaseAdapter {
	private Context context;
	private List<PolicyContract> items;
	public PolicyAdapter(Context context, List<PolicyContract> items) {
		this.context= context;
		this.items=items;
	}
	
	public List<PolicyContract> getItems() {
		return items;
	}

	public void setItems(List<PolicyContract> items) {
		this.items = items;
		// Without this notification the list view keeps drawing the old rows and the old count.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// items must be non-null; a null list from the constructor or setItems makes this throw.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 自定义视图
		PolicyItemHolder policyItemHolder=null;
		if(convertView==null){
			// Inflating with a null parent means the layout params of the row's XML root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.policy_list_item_fragment, null);
			policyItemHolder=new PolicyItemHolder(this);
			policyItemHolder.nameText=(TextView) convertView.findViewById(R.id.policy_name);
			policyItemHolder.codeText=(TextView) convertView.findViewById(R.id.policy_code);
			policyItemHolder.effectText=(TextView) convertView.findViewById(R.id.policy_effect);
			policyItemHolder.premiumText=(TextView) convertView.findViewById(R.id.policy_due_date_text);
			convertView.setTag(policyItemHolder);
		}else{
			// A recycled row already carries its holder, so only the text is rebound below.
			policyItemHolder=(PolicyItemHolder) convertView.getTag();
		}
		
		
		 policyItemHolder.nameText.setText((items.get(position).getProductName()));
		 policyItemHolder.codeText.setText(items.get(position).getPolicyNo());
		 policyItemHolder.effectText.setText(items.get(position).getPolicyNo()+" 生效");
		 String custType=items.get(position).getCustType();
		 List<PolicyProduct> policies=items.get(position).getInsureds();
		 // Picks the value for this contract's holder id number and customer type from its products;
		 // getHolder must not be null.
		 String value=PolicyContract.findMatchingValue(items.get(position).getHolder().getIdNo(),custType,policies);
		 // The chosen value is shown masked, not as returned, in the field named premiumText.
		 String premium=MaskUtils.maskFirst3Last4(value);
		 policyItemHolder.premiumText.setText(premium);
		 return convertView;
	}
}
