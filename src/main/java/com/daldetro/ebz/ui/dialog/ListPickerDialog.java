/*
 * Titled single-column list picker that runs in one of four modes, chosen by which constructor is
 * used. Constructors fill labels, the shown text, when they have data, and store one callback;
 * coded mode also fills codes, policy mode keeps the PolicyProduct list, and the item modes keep
 * the raw item list. onCreate binds the NamedItemAdapter a constructor built, or else a
 * LabelAdapter over labels, and attaches ListItemClickListener, which reads mode, the data and the
 * callbacks from these fields. Lists longer than six rows are capped at six rows of 35 dp.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.policy.entity.PolicyProduct;

public class ListPickerDialog extends Dialog {
	public static final int MODE_STRINGS = 1;
	public static final int MODE_CODED = 2;
	public static final int MODE_POLICIES = 3;
	public static final int MODE_ITEMS = 4;

	/**
	 * Held per instance, so each picker keeps the mode set by its own constructor.
	 */
	int mode = 0;
	StringSelectCallback stringCallback;
	CodedSelectCallback codedCallback;
	PolicySelectCallback policyCallback;
	ItemSelectCallback itemCallback;

	private TextView titleView;
	private String title;
	private ListAdapter adapter;
	/**
	 * Index i here matches index i in codes, policies and items; ListItemClickListener relies on
	 * that.
	 */
	String[] labels;
	String[] codes;
	private List<String> stringItems;
	List<Object> items;
	List<PolicyProduct> policies;
	Context context;
	private ListView listView;
	/**
	 * -1 means no preselection; only the constructor that takes a selection string changes it.
	 */
	private int selectedIndex = -1;
	private float itemHeightPx;
	private float maxHeightPx;
	private static final int ITEM_HEIGHT_DP = 35;
	private static final int MAX_VISIBLE_ITEMS = 6;
	/**
	 * Made clickable again on back and on a row tap; none of these constructors disables it.
	 */
	View anchorView;

	/**
	 * Labels come from a string-array resource, and stringItems stays null.
	 */
	public ListPickerDialog(Context context, View anchorView,
			String titleString, int arrayResource, StringSelectCallback listener) {
		super(context, R.style.prompt_dialog);
		title = titleString;
		labels = context.getResources().getStringArray(arrayResource);
		this.context = context;
		stringCallback = listener;
		mode = MODE_STRINGS;
		this.anchorView = anchorView;
	}

	/**
	 * Copies the list into labels and also keeps the list itself in stringItems.
	 */
	public ListPickerDialog(Context context, View anchor,
			String titleString, List<String> items, StringSelectCallback listener) {
		super(context, R.style.prompt_dialog);
		title = titleString;
		stringItems = items;
		this.context = context;
		anchorView = anchor;
		stringCallback = listener;
		mode = MODE_STRINGS;
		labels = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			labels[i] = items.get(i);
		}
	}

	/**
	 * When items repeat, selectedIndex ends at the last match. selection must not be null, because
	 * equals is called on it.
	 */
	public ListPickerDialog(Context context, View anchor,
			String titleString, List<String> items, StringSelectCallback listener, String selection) {
		super(context, R.style.prompt_dialog);
		title = titleString;
		stringItems = items;
		this.context = context;
		anchorView = anchor;
		stringCallback = listener;
		mode = MODE_STRINGS;
		labels = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			labels[i] = items.get(i);
			if (selection.equals(items.get(i))) {
				selectedIndex = i;
			}
		}
	}

	/**
	 * Each element must be an object with string fields name and code. An element that throws
	 * JSONException is logged and leaves null at its index in labels and codes, while later
	 * elements are still read. A null or empty array leaves both arrays null.
	 */
	public ListPickerDialog(Context context, View anchor,
			String titleString, JSONArray jsonArray,
			CodedSelectCallback listener) {
		super(context, R.style.prompt_dialog);
		title = titleString;
		anchorView = anchor;
		JSONObject jsonObject;
		if ((jsonArray != null) && (jsonArray.length() > 0)) {
			labels = new String[jsonArray.length()];
			codes = new String[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					jsonObject = jsonArray.getJSONObject(i);
					labels[i] = jsonObject.getString("name");
					codes[i] = jsonObject.getString("code");
				} catch (JSONException jsonException) {
					jsonException.printStackTrace();
				}
			}
		}

		this.context = context;
		codedCallback = listener;
		mode = MODE_CODED;
	}

	/**
	 * policyList must not be null, as its size is read at once.
	 */
	public ListPickerDialog(Context context, View anchor,
			String titleString, List<PolicyProduct> policyList,
			PolicySelectCallback listener) {
		super(context, R.style.prompt_dialog);
		title = titleString;
		policies = policyList;
		this.context = context;
		anchorView = anchor;
		policyCallback = listener;
		mode = MODE_POLICIES;
		// The insured's name is the visible label, and the click listener returns the PolicyProduct
		// at the same index.
		labels = new String[policyList.size()];
		for (int i = 0; i < policyList.size(); i++) {
			labels[i] = policyList.get(i)
					.getName();
		}
	}

	/**
	 * The title comes from a string resource. When the items are CodeItems, both the adapter and
	 * labels use their names; otherwise labels stays null and the adapter gets a null list, which
	 * shows no rows.
	 */
	public ListPickerDialog(Context context, View anchor,
			int titleId, List<Object> items,
			ItemSelectCallback listener) {
		super(context, R.style.prompt_dialog);
		title = context.getResources().getString(titleId);
		anchorView = anchor;
		this.items = items;
		List<CodeItem> namedItems = toNamedItems(items);
		adapter = new NamedItemAdapter(this, context, namedItems);
		this.context = context;
		itemCallback = listener;
		mode = MODE_ITEMS;
		if ((namedItems != null) && (!namedItems.isEmpty())) {
			labels = new String[namedItems.size()];
			Object item;
			for (int i = 0; i < namedItems.size(); i++) {
				item = namedItems.get(i);
				labels[i] = (item != null ? ((CodeItem) item).name
						: "");
			}
		}

	}

	/**
	 * Same as the resource-title item constructor, but the title is given as text; a null element
	 * after the first yields an empty label.
	 */
	public ListPickerDialog(Context context, View anchor, String titleString,
			List<Object> items, ItemSelectCallback listener) {
		super(context, R.style.prompt_dialog);
		title = titleString;
		this.context = context;
		anchorView = anchor;
		this.items = items;
		itemCallback = listener;
		List alist = toNamedItems(items);
		adapter = new NamedItemAdapter(this, context, alist);
		mode = MODE_ITEMS;
		if (alist != null && !alist.isEmpty()) {
			labels = new String[alist.size()];
			for (int i = 0; i < alist.size(); i++) {
				CodeItem codeitem = (CodeItem) alist.get(i);
				labels[i] = codeitem != null ? codeitem.name : "";
			}

		}
	}

	/**
	 * Only the first element is checked: if it is a CodeItem, every element is cast, so a later
	 * non-CodeItem throws ClassCastException. Returns a new list, or null for a null or empty list
	 * or a first element that is not a CodeItem.
	 */
	private List<CodeItem> toNamedItems(List<?> list) {
		if ((list != null) && (!list.isEmpty())) {
			Iterator iterator = list.iterator();
			if ((list.get(0) instanceof CodeItem)) {
				ArrayList namedItems = new ArrayList();
				while (iterator.hasNext()) {
					namedItems.add((CodeItem) iterator.next());
				}
				return namedItems;
			}
		}
		return null;
	}

	/**
	 * A NamedItemAdapter built by an item constructor wins; otherwise LabelAdapter shows labels.
	 */
	private void bindList() {
		if (adapter != null) {
			listView.setAdapter(adapter);
		} else {
			listView.setAdapter(new LabelAdapter(this));
		}
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	public void onBackPressed() {
		super.onBackPressed();
        if (anchorView != null)
        {
        	anchorView.setClickable(true);
        }
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebz_pub_options_dialog);
		// Row height is 35 dp in pixels and the cap is six rows; density 2.0 gives 70 px rows and
		// a 420 px cap.
		itemHeightPx = (context.getResources().getDisplayMetrics().density * 35.0F);
		maxHeightPx = (itemHeightPx * 6.0F);
		listView = ((ListView) findViewById(R.id.listView));
		listView.setDivider(null);
		titleView = ((TextView) findViewById(R.id.titleView));
		titleView.setText(title);
		setCanceledOnTouchOutside(false);
		bindList();
		// Only seven or more labels get the fixed height; shorter or null label arrays keep the
		// layout's own height.
		if ((labels != null) && (labels.length > 6)) {
			ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (int) maxHeightPx);
			listView.setLayoutParams(layoutParams);
			listView.requestLayout();
		}
		if (selectedIndex != -1) {
			// Shows the preselected row third from the top; index 5 puts row 3 at the top.
			this.listView.setSelectionFromTop(selectedIndex - 2, 0);
		}
	}
}
