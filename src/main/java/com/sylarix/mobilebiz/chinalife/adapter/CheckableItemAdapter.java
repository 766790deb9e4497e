/*
 * Shows a list of InsuranceKind rows, each with a check box, a name, an amount and an icon. The
 * rows come from its own copy of the list passed to setItems. getView reuses rows through a
 * CheckableItemHolder kept in each view's tag and picks the row's style from the kind code.
 * isEnabled decides for each row whether it can be clicked, using the kind's own flag and its
 * relation check against the whole list. markChecked checks one row and redraws the list.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.InsuranceKind;

import java.util.ArrayList;
import java.util.List;

public class CheckableItemAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	/**
	 * The adapter's own copy of the rows: setItems replaces its contents rather than the
	 * reference, so later changes to the caller's list do not show here.
	 */
	List<InsuranceKind> items = new ArrayList<InsuranceKind>();
	
	private Context context;
	
	private CarInsuranceInfo itemSource;
	
	public CheckableItemAdapter(Context context, CarInsuranceInfo itemSource) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemSource = itemSource;
	}

	/**
	 * Only sets rows to checked; nothing in this class unchecks one. A position outside the list
	 * throws IndexOutOfBoundsException. The redraw updates the check box and the premium shown in
	 * the title.
	 */
	public void markChecked(int position) {
		InsuranceKind retItem = items.get(position);
		retItem.setChecked(true);
		notifyDataSetChanged();
	}
	
	/**
	 * Does not call notifyDataSetChanged, so a list already on screen keeps its old rows until
	 * something else redraws it. Passing null throws.
	 */
	public void setItems(List<InsuranceKind> items) {
		this.items.clear();
		this.items.addAll(items);
	}
	
	@Override
	public int getCount() {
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
		CheckableItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kindnew_item, null);
			holder = new CheckableItemHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.numberView);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.iconView = (ImageView) convertView.findViewById(R.id.arrowImg);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.switchbutton);
			convertView.setTag(holder);
		} else {
			holder = (CheckableItemHolder) convertView.getTag();
		}
		InsuranceKind kind = items.get(position);
		holder.checkBox.setChecked(kind.isChecked());
		// The premium is added in parentheses only to checked kinds whose code is not M or X1; for
		// example, a checked kind named Theft with premium text 120 shows Theft(120), and an
		// unchecked one shows Theft.
		holder.titleView.setText(kind.getKindName()
				+ ((kind.isChecked() && !"M".equals(kind.getKindCode()) && !"X1".equals(kind.getKindCode()))
					? "(" + kind.getPremiumText() + ")" : ""));
		holder.subtitleView.setText(kind.getFormattedAmount());
		// Code "-1" is a multi-line text row with no controls. The other branches restore
		// visibility and styling, since a recycled view may have been hidden by "-1".
		if ("-1".equals(kind.getKindCode())) {
			holder.checkBox.setVisibility(View.GONE);
			holder.subtitleView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			holder.titleView.setSingleLine(false);
		} else if ("Y2".equals(kind.getKindCode()) || "Y3".equals(kind.getKindCode()) || "Y4".equals(kind.getKindCode())) {
			// Only these three codes set an icon here.
			holder.iconView.setImageResource(R.drawable.subgroup);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.titleView.setTextAppearance(context, R.style.ko_sub_title);
			holder.titleView.setSingleLine(true);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.titleView.setTextAppearance(context, R.style.ko_sub_title);
			holder.titleView.setSingleLine(true);
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		InsuranceKind kind = items.get(position);
		// The last row is disabled unless its code is Y1, and any row is disabled if its own flag
		// is off or checkRelation fails against the whole list. Only a row that passes all three
		// checks reaches the base class, which enables it.
		if (position == items.size() - 1 && !"Y1".equals(kind.getKindCode())) {
			return false;
		}
		if (!kind.isEnabled()) {
			return false;
		}
		if (!kind.checkRelation(items)) {
			return false;
		}
		return super.isEnabled(position);
	}
}
