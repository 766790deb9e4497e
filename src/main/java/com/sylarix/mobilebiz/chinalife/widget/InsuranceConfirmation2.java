/*
 * Confirmation page with height, weight and income fields above a list of questionnaire rows,
 * where each row holds one toggle per option. setEditable must run first: it loads rows from
 * CodeTables.questionnaire, rebuilds them and unchecks every toggle. getData writes three fixed
 * entries and then one Y/N entry per toggle, in row order and then option order. setData reads
 * back that same positional layout.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.CodeTables;
import com.sylarix.mobilebiz.chinalife.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义控件-保险服务信息确认单Page2
 */
public class InsuranceConfirmation2 extends LinearLayout {

	private EditText heightEdit, weightEdit, incomeEdit;
	private LinearLayout itemContainer;
	private Context context;
	private String[][] itemData;
	/**
	 * Package-visible. setEditable sets it and rebuilds the rows; setChange only stores it, and
	 * the next setEditable call replaces it with its own argument.
	 */
	boolean editable;

	public InsuranceConfirmation2(Context context) {
		this(context, null);
	}

	public InsuranceConfirmation2(Context context, int style) {
		super(context);
		this.context = context;

		initViews();
	}

	public InsuranceConfirmation2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews();
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.insurance_confirm_page2, this);

		heightEdit = (EditText) findViewById(R.id.et_height);
		weightEdit = (EditText) findViewById(R.id.et_weight);
		incomeEdit = (EditText) findViewById(R.id.et_income);
		itemContainer = (LinearLayout) findViewById(R.id.ll_container);
	}

	/**
	 * 初始化调查项列表
	 */
	private void loadItems() {
		// Each entry is a row: index 0 is the row title and indexes 1 onward are its option
		// labels.
		itemData = CodeTables.questionnaire;
	}

	/**
	 * 设置所有复选框的选中状态
	 * 
	 * @param checked
	 *            是否选中
	 */
	private void refreshChecks(boolean checked) {
		setAllChecked(checked);
	}

	private void buildItemViews() {
		if (editable) {
			heightEdit.setEnabled(true);
			weightEdit.setEnabled(true);
			incomeEdit.setEnabled(true);
		} else {
			heightEdit.setEnabled(false);
			weightEdit.setEnabled(false);
			incomeEdit.setEnabled(false);
		}
		// The last row gets row_bg_last and every other row gets row_bg; with a single row, that
		// row counts as the last one.
		for (int j = 0; j < itemData.length; j++) {
			View rowView = buildRowView();
			Confirmation2RowHolder rowHolder = (Confirmation2RowHolder) rowView.getTag();
			if (j == itemData.length - 1) {
				rowHolder.rowLayout.setBackgroundResource(R.drawable.row_bg_last);
			} else {
				rowHolder.rowLayout.setBackgroundResource(R.drawable.row_bg);
			}
			rowHolder.titleView.setText(itemData[j][0]);
			// Starts at 1 because index 0 is the row title; a row with only a title gets no
			// toggles.
			for (int i = 1; i < itemData[j].length; i++) {
				View toggleView = buildToggleView();
				Confirmation2ToggleHolder toggleHolder = (Confirmation2ToggleHolder) toggleView.getTag();
				toggleHolder.labelView.setText(itemData[j][i]);
				// Toggles are appended after the children the inflated row already has in
				// rowLayout.
				rowHolder.rowLayout.addView(toggleView);
			}

			itemContainer.addView(rowView);
		}
	}

	/**
	 * 构建投保信息回顾每一行视图
	 */
	private View buildRowView() {
		View view = LayoutInflater.from(context).inflate(R.layout.insurance_confirm_row, null);
		Confirmation2RowHolder rowHolder = new Confirmation2RowHolder(this);
		rowHolder.rowLayout = (LinearLayout) view.findViewById(R.id.ll_row);
		rowHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
		rowHolder.valueView = (TextView) view.findViewById(R.id.tv_value);
		view.setTag(rowHolder);
		return view;
	}

	/**
	 * 构建回顾项选项视图
	 */
	private View buildToggleView() {
		View view = LayoutInflater.from(context).inflate(R.layout.insurance_confirm_toggle, null);
		Confirmation2ToggleHolder toggleHolder = new Confirmation2ToggleHolder(this);
		toggleHolder.labelView = (TextView) view.findViewById(R.id.tv_label);
		toggleHolder.toggle = (ToggleButton) view.findViewById(R.id.toggle);
		//可选的
		if (!editable) {
			toggleHolder.toggle.setClickable(false);
		} else {
			toggleHolder.toggle.setClickable(true);
		}
		view.setTag(toggleHolder);
		return view;
	}

	public void setEditable(boolean edit) {
		editable = edit;
		loadItems();

		// Existing rows are removed first, so calling setEditable twice does not duplicate the
		// questionnaire.
		itemContainer.removeAllViews();
		buildItemViews();

		refreshChecks(false);
	}

	/**
	 * 验证
	 * 
	 * @return 有未填项时返回true
	 */
	public boolean validate() {
		boolean error = true;
		// Fields are checked in the order height, weight, income. The first empty one shows its
		// error through DialogUtils and makes the method return true; it returns false only when
		// all three have text.
		if (heightEdit.getText().toString() == null || ("").equals(heightEdit.getText().toString())) {
			error = true;
			DialogUtils.showError(context, "身高不能为空");
		} else if (weightEdit.getText().toString() == null || ("").equals(weightEdit.getText().toString())) {
			error = true;
			DialogUtils.showError(context, "体重不能为空");
		} else if (incomeEdit.getText().toString() == null || ("").equals(incomeEdit.getText().toString())) {
			error = true;
			DialogUtils.showError(context, "收入不能为空");
		} else {
			error = false;
		}
		return error;
	}

	/**
	 * 勾选复选框
	 * 
	 * @param checked
	 *            是否选中
	 */
	public void setAllChecked(boolean checked) {
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			Confirmation2RowHolder rowHolder = (Confirmation2RowHolder) itemContainer.getChildAt(i).getTag();
			// j starts at 1, so the first child of each rowLayout is skipped; every later child's
			// tag must be a Confirmation2ToggleHolder or the cast fails.
			for (int j = 1; j < rowHolder.rowLayout.getChildCount(); j++) {
				Confirmation2ToggleHolder toggleHolder = (Confirmation2ToggleHolder) rowHolder.rowLayout.getChildAt(j).getTag();
				toggleHolder.toggle.setChecked(checked);
			}
		}
	}

	/**
	 * 取得数据
	 */
	public JSONArray getData() {
		// For height "170", weight "60" and income "10", the first three entries are (1,1,"170"),
		// (1,2,"60") and (2,1,"10"); one entry per toggle follows.
		JSONArray array = new JSONArray();
		
		try {
			JSONObject json = new JSONObject();
			json.put("NOTIFY_ITEMNO", "1");
			json.put("ITEMSUBNO", "1");
			json.put("NOTIFY_CONTENT", heightEdit.getText().toString());
			array.put(json);
			
			json = new JSONObject();
			json.put("NOTIFY_ITEMNO", "1");
			json.put("ITEMSUBNO", "2");
			json.put("NOTIFY_CONTENT", weightEdit.getText().toString());
			array.put(json);
			
			json = new JSONObject();
			json.put("NOTIFY_ITEMNO", "2");
			json.put("ITEMSUBNO", "1");
			json.put("NOTIFY_CONTENT", incomeEdit.getText().toString());
			array.put(json);
		} catch (Exception e) {
			// An exception here stops the remaining fixed entries from being added, but entries
			// already put stay in the array and the toggle loop still runs.
			e.printStackTrace();
		}
		
		
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			Confirmation2RowHolder rowHolder = (Confirmation2RowHolder) itemContainer.getChildAt(i).getTag();
			// The item number is the row title's text before its first dot, e.g. "3.Question" →
			// "3"; the sub-number comes from the option label the same way.
			String itemNo = extractPrefix(rowHolder.titleView.getText().toString());
			for (int j = 1; j < rowHolder.rowLayout.getChildCount(); j++) {
				Confirmation2ToggleHolder toggleHolder = (Confirmation2ToggleHolder) rowHolder.rowLayout.getChildAt(j).getTag();
				String itemSubNo = extractPrefix(toggleHolder.labelView.getText().toString());
				try {
					JSONObject obj = new JSONObject();
					obj.put("NOTIFY_ITEMNO", itemNo);
					obj.put("ITEMSUBNO", itemSubNo);
					if (toggleHolder.toggle.isChecked()) {

						obj.put("NOTIFY_CONTENT", "Y");
					} else {
						obj.put("NOTIFY_CONTENT", "N");
					}
					array.put(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		return array;
	}

	/**
	 * 取文字中第一个“.”之前的编号部分
	 */
	private String extractPrefix(String str) {
		// Text without a dot is returned whole. Text made only of dots splits into an empty array,
		// so indexing it throws.
		return str.split("\\.")[0];
	}

	public void setChange(boolean change) {
		this.editable = change;
	}

	public void setData(JSONObject jsonObj) {
		// Logs the whole incoming object at debug level.
		Log.d("d", jsonObj.toString());
		try {
			JSONArray notifyArr = jsonObj.getJSONArray("Notify");
			// Positions 0, 1 and 2 are height, weight and income, matching the order getData
			// writes them.
			String height = notifyArr.getJSONObject(0).getString("NOTIFY_CONTENT");
			heightEdit.setText(height);
			String weight = notifyArr.getJSONObject(1).getString("NOTIFY_CONTENT");
			weightEdit.setText(weight);
			String income = notifyArr.getJSONObject(2).getString("NOTIFY_CONTENT");
			incomeEdit.setText(income);
			// x starts at 3 to skip the three fixed entries and advances once per toggle. If an
			// entry is missing, the JSONException stops the loop, leaving the fields already set
			// and the later toggles unchanged.
			int x = 3;
			for (int i = 0; i < itemContainer.getChildCount(); i++) {
				Confirmation2RowHolder rowHolder = (Confirmation2RowHolder) itemContainer.getChildAt(i).getTag();

				for (int j = 1; j < rowHolder.rowLayout.getChildCount(); j++) {
					Confirmation2ToggleHolder toggleHolder = (Confirmation2ToggleHolder) rowHolder.rowLayout.getChildAt(j).getTag();
					// Any value other than "Y", including "N", unchecks the toggle.
					if ("Y".equals(notifyArr.getJSONObject(x).getString("NOTIFY_CONTENT"))) {
						toggleHolder.toggle.setChecked(true);
					} else {
						toggleHolder.toggle.setChecked(false);
					}
					x++;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
