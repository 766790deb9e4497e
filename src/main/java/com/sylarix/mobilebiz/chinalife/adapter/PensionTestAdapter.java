/*
 * Drives an expandable list of pension test questions held as PensionTestInfo, with one group per
 * question and exactly one child per group. The group row shows the 1-based number and field 03.
 * The child row, built anew on each call, turns the JSON array in field 04 into radio buttons when
 * field 02 is N. A stored answer in field 06 preselects matching options, and a
 * PensionAnswerListener writes the user's choice back into the same info object, so the list of
 * infos also serves as the answer sheet.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.PensionTestInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PensionTestAdapter extends BaseExpandableListAdapter {
	
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Answers are taken by the radio group's listener, not by item clicks.
		return false;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildInfo(groupPosition, childPosition);
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The group position serves as the child id, since each group has exactly one child.
		return groupPosition;
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return getInfo(groupPosition);
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// Each question has exactly one child row, its option panel.
		return 1;
	}
	
	@Override
	public int getGroupCount() {
		return infos.size();
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	private ArrayList<PensionTestInfo> infos;
	
	private Context context;
	
	/**
	 * Leaves infos null, so setInfos must be called before the list asks for a count.
	 */
	public PensionTestAdapter(Context ctx) {
		context = ctx;
	}
	
	public PensionTestAdapter(Context ctx, ArrayList<PensionTestInfo> data) {
		context = ctx;
		infos = data;
	}
	
	public PensionTestInfo getInfo(int groupPosition) {
		return infos.get(groupPosition);
	}
	
	/**
	 * The child position is ignored: a group's only child is the group's own question.
	 */
	public PensionTestInfo getChildInfo(int groupPosition, int childPosition) {
		return infos.get(groupPosition);
	}
	
	/**
	 * Stores the reference without notifying, so the caller must ask for a redraw.
	 */
	public void setInfos(ArrayList<PensionTestInfo> infos) {
		this.infos = infos;
	}
	
	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		PensionTestInfo info = getChildInfo(groupPosition, childPosition);
		JSONArray array = null;
		try {
			// If field 04 is not a JSON array, the error is logged and the question is treated as
			// having zero options.
			array = new JSONArray(info.getTestField04());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		int size = array == null ? 0 : array.length();
		// Only questions whose field 02 is "N" get an option list; any other value gets an empty
		// view.
		if ("N".equals(info.getTestField02())) {
			// The convertView passed in is not reused; a new panel is inflated on every call, so
			// the radio state comes only from the info object.
			convertView = inflater.inflate(R.layout.pension_question_options, null);
			RadioGroup group = (RadioGroup) convertView.findViewById(R.id.testOptions);
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < size; i++) {
				JSONObject object = array.optJSONObject(i);
				RadioButton button = new RadioButton(context);
				// The current answer (the stored one until the user picks another) is matched with
				// contains, not equals, so an option whose answer is a substring of it also
				// matches. Each match reuses the id radio0, so if several options match, more than
				// one button carries that id.
				if (info.getTestField06() != null && info.getTestField06().contains(object.optString("answer"))) {
					info.setTestField09(R.id.radio0);
					button.setId(R.id.radio0);
					// The matching option's result point is copied into field 07, so the score is
					// set even before the user touches the group.
					info.setTestField07(object.optString("resultpoint"));
				}
				button.setTag(object.toString());
				button.setLayoutParams(params);
				button.setText(object.optString("testOption"));
				button.setTextColor(context.getResources().getColorStateList(R.color.txt_bg));
				button.setTextSize(15);
				button.setButtonDrawable(R.drawable.btn_radio);
				button.setBackgroundResource(R.drawable.radio_background);
				button.setPadding(100, 20, 0, 20);
				group.addView(button);
			}
			// The stored selection is restored before the listener is attached, so this check does
			// not fire the listener.
			if (info.getTestField09() != 0) group.check(R.id.radio0);
			group.setOnCheckedChangeListener(new PensionAnswerListener(this, info));
		} else {
			// Any other question type gets a blank View, which has no holder and is not reused.
			convertView = new View(context);
		}
		return convertView;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		PensionGroupHolder holder;
		// Unlike child rows, group rows are reused through a PensionGroupHolder kept in the tag.
		if (convertView == null) {
			holder = new PensionGroupHolder();
			convertView = inflater.inflate(R.layout.pension_item, null);
			holder.numberView = (TextView) convertView.findViewById(R.id.number_view);
			holder.titleView = (TextView) convertView.findViewById(R.id.nameView);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrowView);
			convertView.setTag(holder);
		} else {
			holder = (PensionGroupHolder) convertView.getTag();
		}
		// Numbering is 1-based, so group 0 shows 1.
		holder.numberView.setText(String.valueOf(groupPosition + 1));
		holder.titleView.setText(getInfo(groupPosition).getTestField03());
		return convertView;
	}
}
