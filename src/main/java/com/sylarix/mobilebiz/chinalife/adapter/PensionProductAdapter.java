/*
 * Binds PensionProductInfo entries to product rows whose layout depends on the productType given
 * at construction and on fields of each item. Type 2 shows an extra header container. Type 1 and
 * every other type then take separate branches, each split by whether field 19 is "2"; that choice
 * sets the badge, built from field 20 plus a suffix, and its background colour. The deeper
 * branches relabel four label/value pairs and show or hide the detail layout, so the same recycled
 * views can present holdings, earnings, net value or yield.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;

import java.util.ArrayList;

public class PensionProductAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<PensionProductInfo> items;
	/**
	 * Compared with 1 and 2 in getView: 2 shows the header container, 1 selects the first set of
	 * label branches, and any other value selects the second set.
	 */
	private int productType;

	public PensionProductAdapter(Context context,
			ArrayList<PensionProductInfo> items, int productType) {
		this.context = context;
		this.items = items;
		this.productType = productType;
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int index) {
		return items.get(index);
	}

	/**
	 * The row position doubles as its id.
	 */
	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View view, ViewGroup parent) {
		PensionProductHolder holder = null;

		// Only a null view is inflated; any non-null view is assumed to carry a
		// PensionProductHolder tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.pension_product_item, null);
			holder = new PensionProductHolder(this);
			holder.container = (RelativeLayout) view
					.findViewById(R.id.container);			
			holder.titleView = (TextView) view.findViewById(R.id.productTypeText);
			holder.firstView = (TextView) view.findViewById(R.id.expectText);
			holder.secondView = (TextView) view.findViewById(R.id.rateText);
			holder.thirdView = (TextView) view.findViewById(R.id.productStatusText);			
			holder.fourthView = (TextView) view.findViewById(R.id.pensionTypeText);
			holder.fifthView = (TextView) view.findViewById(R.id.modifyCodeText);
			holder.detailLayout = (LinearLayout) view
					.findViewById(R.id.detailLayout);
			holder.labelView1 = (TextView) view.findViewById(R.id.itemText1);
			holder.labelView2 = (TextView) view.findViewById(R.id.itemText2);
			holder.labelView3 = (TextView) view.findViewById(R.id.itemText3);
			holder.labelView4 = (TextView) view.findViewById(R.id.itemText4);
			holder.valueView1 = (TextView) view.findViewById(R.id.itemText);
			holder.valueView2 = (TextView) view.findViewById(R.id.valueText);
			holder.valueView3 = (TextView) view.findViewById(R.id.type1ValueText);
			holder.valueView4 = (TextView) view.findViewById(R.id.statusText);
			view.setTag(holder);
		} else {
			holder = (PensionProductHolder) view.getTag();
		}
		PensionProductInfo currentItem = items.get(position);
		
		// Outside type 2 the header is hidden, but its title and first text keep whatever a
		// recycled view last showed.
		if(productType == 2) {
			holder.container.setVisibility(View.VISIBLE);
			holder.titleView.setText(currentItem.getProductField37());
			holder.firstView.setText(currentItem.getProductField39());
		} else {
			holder.container.setVisibility(View.GONE);
			
		}
		// These three values are set for every product type.
		holder.secondView.setText(currentItem.getProductField07());
		holder.thirdView.setText(currentItem.getProductField02());
		holder.fourthView.setText(currentItem.getProductField01());

		// Every branch below sets labels and values 2 to 4, so recycled rows never keep stale text
		// there. Label and value 1 are set only in the branches that make detailLayout visible.
		if (productType == 1) {
			// Field 19 equal to "2" gives the protypebg1 badge, and any other value, null
			// included, gives protypebg2. In both cases the badge text is field 20 followed by a
			// type suffix.
			if ("2".equals(currentItem.getProductField19())) {
				holder.fifthView.setText(new StringBuilder().append(
						currentItem.getProductField20()).append("型").toString());
				holder.fifthView.setBackgroundResource(R.color.protypebg1);

				// Field 24 "Y" fills all four slots with holding amount, yesterday's earnings,
				// cumulative earnings and status, from fields 31, 32, 33 and 9.
				if ("Y".equals(currentItem.getProductField24())) {
					holder.detailLayout.setVisibility(View.VISIBLE);

					holder.labelView1.setText("持有金额");
					holder.labelView2.setText("昨日收益");
					holder.labelView3.setText("累计收益");
					holder.labelView4.setText("状态");

					holder.valueView1.setText(currentItem.getProductField31());
					holder.valueView2.setText(currentItem.getProductField32());
					holder.valueView3.setText(currentItem.getProductField33());
					holder.valueView4.setText(currentItem.getProductField09());
				} else {
					// 展示最新净值
					holder.detailLayout.setVisibility(View.GONE);

					holder.labelView2.setText("最新净值");
					holder.labelView4.setText("状态");
					holder.valueView2.setText(currentItem.getProductField14());
					holder.valueView4.setText(currentItem.getProductField09());

					// Field 21 "1" shows the purchase amount from field 25; otherwise it shows the
					// reference market value from field 28.
					if ("1".equals(currentItem.getProductField21())) {
						holder.labelView3.setText("购买金额");
						holder.valueView3.setText(currentItem
								.getProductField25());
					} else {
						holder.labelView3.setText("参考市值");
						holder.valueView3.setText(currentItem
								.getProductField28());
					}
				}
			} else {
				holder.fifthView.setText(new StringBuilder().append(
						currentItem.getProductField20()).append("型").toString());
				holder.fifthView.setBackgroundResource(R.color.protypebg2);

				// Field 21 "1" shows expected annualized yield, purchase amount and status, with
				// the detail layout hidden. Otherwise all four slots show yield, held shares,
				// maturity date and status.
				if ("1".equals(currentItem.getProductField21())) {
					holder.detailLayout.setVisibility(View.GONE);

					holder.labelView2.setText("预期年化收益率");
					holder.labelView3.setText("购买金额");
					holder.labelView4.setText("状态");

					holder.valueView2.setText(currentItem.getProductField12());
					holder.valueView3.setText(currentItem.getProductField25());
					holder.valueView4.setText(currentItem.getProductField09());
				} else {
					holder.detailLayout.setVisibility(View.VISIBLE);

					holder.labelView1.setText("预期年化收益率");
					holder.labelView2.setText("持有份额");
					holder.labelView3.setText("到期日");
					holder.labelView4.setText("状态");

					// 预期年化收益率， 持有份额， 到期日， 状态
					holder.valueView1.setText(currentItem.getProductField12());
					holder.valueView2.setText(currentItem.getProductField26());
					holder.valueView3.setText(currentItem.getProductField13());
					holder.valueView4.setText(currentItem.getProductField09());
				}
			}
		} else {
			// For other product types, field 24 "Y" shows earnings per ten thousand units and
			// seven-day annualized yield; otherwise it shows latest net value and minimum purchase
			// amount. Both hide the detail layout.
			if ("2".equals(currentItem.getProductField19())) {
				holder.fifthView.setText(new StringBuilder().append(
						currentItem.getProductField20()).append("型").toString());
				holder.fifthView.setBackgroundResource(R.color.protypebg1);

				if ("Y".equals(currentItem.getProductField24())) {	
					holder.detailLayout.setVisibility(View.GONE);
					holder.labelView2.setText("万份收益");
					holder.labelView3.setText("七日年化");
					holder.labelView4.setText("状态");
					
					holder.valueView2.setText(currentItem.getProductField16());
					holder.valueView3.setText(currentItem.getProductField17());
					holder.valueView4.setText(currentItem.getProductField09());
				} else {
					holder.detailLayout.setVisibility(View.GONE);
					holder.labelView2.setText("最新净值");
					holder.labelView3.setText("起购金额");
					holder.labelView4.setText("状态");
					
					holder.valueView2.setText(currentItem.getProductField14());
					holder.valueView3.setText(currentItem.getProductField05());
					holder.valueView4.setText(currentItem.getProductField09());
				}
			} else {
				holder.fifthView.setText(new StringBuilder().append(
						currentItem.getProductField20()).append("型").toString());
				holder.fifthView.setBackgroundResource(R.color.protypebg2);

				// Products of other types whose field 19 is not "2" always show the detail layout
				// with yield, term, minimum purchase and status.
				holder.detailLayout.setVisibility(View.VISIBLE);

				holder.labelView1.setText("预期年化收益率");
				holder.labelView2.setText("期限");
				holder.labelView3.setText("起购金额");
				holder.labelView4.setText("状态");

				// 预期年化收益率， 期限， 起购金额， 状态
				holder.valueView1.setText(currentItem.getProductField12());
				holder.valueView2.setText(currentItem.getProductField04());
				holder.valueView3.setText(currentItem.getProductField05());
				holder.valueView4.setText(currentItem.getProductField09());
			}
		}

		return view;
	}

}
