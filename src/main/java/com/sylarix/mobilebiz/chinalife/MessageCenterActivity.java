/*
 * Runs a three-tab message center for push messages of types "01", "02" and "03". Responses are
 * told apart by task id: 0 fills the list for the shown tab, 1 is a single delete, and 2–4 fetch
 * each type only to show or hide that tab's unread red dot. An edit mode, toggled from the title
 * bar, shows checkboxes and an edit bar with select-all. After a delete, the dots are refreshed
 * and the current tab is reloaded. onResume clicks the current tab again, which reloads its list,
 * and requests all three dots.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.XListView;
import com.sylarix.mobilebiz.chinalife.adapter.SelectableItemAdapter;
import com.sylarix.mobilebiz.chinalife.bean.ItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements
		AdapterView.OnItemClickListener,  AdapterView.OnItemLongClickListener {


	RelativeLayout pushTab01Layout;
	RelativeLayout pushTab02Layout;
	RelativeLayout pushTab03Layout;
	private LinearLayout editBar;
	private TextView editButton;
	private ImageView dotType01;
	private ImageView dotType02;
	private ImageView dotType03;
	private XListView listView;
	SelectableItemAdapter adapter;
	ArrayList<ItemInfo> messages = new ArrayList<ItemInfo>();
	/**
	 * The tab whose list is shown; showReadDots with type 0 and onResume both read it.
	 */
	String currentType = "01";
	private boolean editMode = false;
	/**
	 * State of the select-all toggle; it is reset to false when edit mode is left or after a
	 * delete.
	 */
	boolean allSelected = false;
	TextView selectAllButton;
	String selectedId = null;

	/**
	 * Task 0: the response replaces messages wholesale.
	 */
	void requestMessages(String type) {
		String[][] parameters = { { "Token", CustomApplication.token},
				{ "MessageType", type } };
		runTableRequest(0, "push", "getPushMessage", parameters);
	}

	/**
	 * Task 1: id is an item's label, which holds the server's "ID" field.
	 */
	final void requestDeleteDetail(String id) {
		String[][] parameters = { { "Id", id } };
		runTableRequest(1, "push", "getDeleteDetail", parameters);
	}

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			if (taskId == 0) {
				messages.clear();
				JSONArray arr = result.getData();
				
				// Null data is treated as an empty list.
				int count = arr == null ? 0 : arr.length();
				
				for (int i = 0; i < count; i++) {
					// A malformed entry is skipped and the remaining entries are still added.
					try {
						JSONObject o = arr.getJSONObject(i);
						ItemInfo item = new ItemInfo();
						// label holds ID (used to delete) and value holds BatchNo (passed to the
						// detail screen); status holds Readflag.
						item.setLabel(o.optString("ID"));
						item.setValue(o.optString("BatchNo"));
						item.setSummary(o.optString("Messagetitle"));
						item.setDetail(o.optString("Messagecontent"));
						item.setExtra(o.optString("Messagedate"));
						item.setNote(o.optString("MessageDetail"));
						item.setStatus(o.optString("Readflag"));
						item.setRemark(o.optString("ResponseLink"));
						messages.add(item);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// An empty list forces edit mode off, so no checkbox mode stays open with nothing
				// to select.
				if (messages.size() == 0) {
					editMode = false;
					editBar.setVisibility(View.GONE);
					setTitleBarRightText(true, "消息中心", "编辑");
					adapter.setShowCheckBox(editMode);
				}
				// Task 0 also updates the dot of the tab currently shown.
				showReadDots(result, taskId);
				adapter.notifyDataSetChanged();
			} else if (taskId == 1) {
				// After a delete, all three dots are re-requested, select-all is reset and the
				// current tab's list is reloaded.
				initViews();
				allSelected = false;
				selectAllButton.setText("全选");
				requestMessages(currentType);

			} else if (taskId == 2) {
				showReadDots(result, taskId);

			} else if (taskId == 3) {
				showReadDots(result, taskId);

			}

			else if (taskId == 4) {

				showReadDots(result, taskId);
			}

		}
	}
	
	/**
	 * Gathers every Readflag and shows the dot when any flag is "N": flags ["Y","N"] give VISIBLE,
	 * and ["Y"] or no data give GONE. Types 2, 3 and 4 map to the dots of tabs 01, 02 and 03.
	 */
	public void showReadDots(ApiResult result, int type){
		List<String> datalist = new ArrayList();
		JSONArray arr = result.getData();
		int count = arr == null ? 0 : arr.length();
		for (int i = 0; i < count; i++) {
			try {
				JSONObject o = arr.getJSONObject(i);
				datalist.add(o.optString("Readflag"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		switch (type) {
		case 2:
			if (datalist.contains("N"))
				dotType01.setVisibility(View.VISIBLE);
			else
				dotType01.setVisibility(View.GONE);
			break;

		case 3:
			if (datalist.contains("N"))
				dotType02.setVisibility(View.VISIBLE);
			else
				dotType02.setVisibility(View.GONE);
			break;

		case 4:

			if (datalist.contains("N"))
				dotType03.setVisibility(View.VISIBLE);
			else
				dotType03.setVisibility(View.GONE);

			break;

		case 0:
			// Type 0 comes from a list load, so the dot is picked by currentType.
			if (datalist.contains("N")) {
				if (currentType == "01")
					dotType01.setVisibility(View.VISIBLE);
				else if (currentType == "02")
					dotType02.setVisibility(View.VISIBLE);
				else
					dotType03.setVisibility(View.VISIBLE);
			} else {
				if (currentType == "01")
					dotType01.setVisibility(View.GONE);
				else if (currentType == "02")
					dotType02.setVisibility(View.GONE);
				else
					dotType03.setVisibility(View.GONE);

			}

			break;
		}
	}

	@Override
	protected void onActionClick(int code) {
		super.onActionClick(code);
		if (code == 2) {
			if (editMode) {
				allSelected = false;
				selectAllButton.setText("全选");
				for (int i = 0; i < messages.size(); i++) {
					messages.get(i).setSelected(false);
				}
				editMode = false;
				editBar.setVisibility(View.GONE);
				setTitleBarRightText(true, "消息中心", "编辑");
			} else {
				if (messages.size() == 0) {
					DialogUtils.showError(this, "没有要编辑的条目");
					return;
				} else {
					editMode = true;
					editBar.setVisibility(View.VISIBLE);
					setTitleBarRightText(true, "消息中心", "取消");
				}

			}
			// The adapter is redrawn with or without checkboxes to match editMode.
			adapter.setShowCheckBox(editMode);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Tasks 2, 3 and 4 fetch types 01, 02 and 03 only for their dots; these responses never touch
	 * messages.
	 */
	public void initViews() {
		String[][] parameters = { { "Token",
				CustomApplication.token }, { "MessageType", "01" } };
		runTableRequest(2, "push", "getPushMessage", parameters);
		String[][] parameters02 = { { "Token", CustomApplication.token }, { "MessageType", "02" } };
		runTableRequest(3, "push", "getPushMessage", parameters02);
		String[][] parameters03 = { { "Token", CustomApplication.token }, { "MessageType", "03" } };
		runTableRequest(4, "push", "getPushMessage", parameters03);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_center);
		setTitleBarRightText(true, "消息中心", "编辑");
		listView = (XListView) findViewById(R.id.list_view);

		editBar = (LinearLayout) findViewById(R.id.edit_bar);
		editButton = (TextView) findViewById(R.id.edit_button);
		
		dotType01 = (ImageView) findViewById(R.id.redDotType01);
		dotType02 = (ImageView) findViewById(R.id.redDotType02);
		dotType03 = (ImageView) findViewById(R.id.redDotType03);
		
		// Acts as a cancel for edit mode: it clears all selections and hides the edit bar.
		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				allSelected = false;
				selectAllButton.setText("全选");
				for (int i = 0; i < messages.size(); i++) {
					messages.get(i).setSelected(false);
				}
				editMode = false;
				editBar.setVisibility(View.GONE);
				setTitleBarRightText(true, "消息中心", "编辑");
				adapter.setShowCheckBox(editMode);
				adapter.notifyDataSetChanged();
			}

		});

		selectAllButton = (TextView) findViewById(R.id.select_all_button);
		selectAllButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 全选或全不选
				allSelected = !allSelected;
				// The label names the next action, so it reads "unselect all" once everything is
				// selected.
				selectAllButton.setText(allSelected ? R.string.unselect_all
						: R.string.select_all);
				for (int i = 0; i < messages.size(); i++) {
					messages.get(i).setSelected(allSelected);
				}
				adapter.notifyDataSetChanged();
			}

		});
		findViewById(R.id.delete_button).setOnClickListener(new DeleteMessageClickListener(this));
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		// Paging and pull-to-refresh are off; the list is reloaded only by tab clicks, deletes and
		// onResume.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		adapter = new SelectableItemAdapter(this, messages);
		listView.setAdapter(adapter);

		pushTab01Layout = (RelativeLayout) findViewById(R.id.message_center_tabs_itemone);
		pushTab02Layout = (RelativeLayout) findViewById(R.id.message_center_tabs_itemtwo);
		pushTab03Layout = (RelativeLayout) findViewById(R.id.message_center_tabs_itemthree);

		// Each tab highlights itself, resets the other two backgrounds and loads its own type.
		pushTab01Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundResource(R.drawable.message_center_press);
				pushTab02Layout
						.setBackgroundResource(R.drawable.message_center_normal);
				pushTab03Layout
						.setBackgroundResource(R.drawable.message_center_normal);
				requestMessages("01");
				currentType = "01";
			}
		});

		pushTab02Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundResource(R.drawable.message_center_press);
				pushTab01Layout
						.setBackgroundResource(R.drawable.message_center_normal);
				pushTab03Layout
						.setBackgroundResource(R.drawable.message_center_normal);
				requestMessages("02");
				currentType = "02";

			}
		});
		pushTab03Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundResource(R.drawable.message_center_press);
				pushTab02Layout
						.setBackgroundResource(R.drawable.message_center_normal);
				pushTab01Layout
						.setBackgroundResource(R.drawable.message_center_normal);
				requestMessages("03");
				currentType = "03";

			}
		});

		
		// Only the dots are requested here; the list itself is loaded when onResume clicks the
		// current tab.
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// In normal mode the row opens its detail by BatchNo; in edit mode it toggles the row's
		// selection. Both paths shift position down by one.
		if (!editMode) {
			Intent intent = new Intent(this, MessageCenterDetail.class);
			intent.putExtra("title", "消息详情");
			intent.putExtra("showLeftButton", true);
			intent.putExtra("batchno", messages.get(position - 1)
					.getValue());
			this.startActivity(intent);
		} else {

			ItemInfo item = messages.get(position - 1);
			if (item.isSelected()) {
				item.setSelected(false);
			} else {
				item.setSelected(true);
			}
			adapter.notifyDataSetChanged();

		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// Asks for confirmation, then deletes the pressed row by its label; the second button does
		// nothing. Returning true consumes the long press.
		DialogUtils.showTwoButtonDialog(this, "确定删除？", "确定", "取消",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ItemInfo item = messages.get(position - 1);
						requestDeleteDetail(item.getLabel());
					}

				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}

				});

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Re-clicking the current tab restores its highlight and reloads its list, so read state
        // changed in the detail screen shows up on return.
        if ("01".equals(currentType)) {
        	pushTab01Layout.performClick();
        } else if ("02".equals(currentType)) {
        	pushTab02Layout.performClick();
        } else if ("03".equals(currentType)) {
        	pushTab03Layout.performClick();
        }
        initViews();
	}

}
