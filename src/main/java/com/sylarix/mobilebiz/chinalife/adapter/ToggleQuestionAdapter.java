/*
 * Shows yes/no questions from a string array whose last entry holds the saved answers, with a
 * toggle on each row when the list is editable. The constructor that takes answers gives a
 * read-only list showing 是 or 否. The constructor that parses the last entry makes the list
 * editable and keeps the initial answers, so isChanged can compare them. One shared
 * ToggleQuestionListener writes each toggle change into answers at the index stored in the
 * toggle's tag, and getAnswers hands out that same array.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylarix.mobilebiz.chinalife.R;

import java.util.Arrays;

public class ToggleQuestionAdapter extends BaseAdapter {
	
	private boolean editable;
	
	private LayoutInflater inflater;
	
	private String[] options;
	
	/**
	 * Package-private so that ToggleQuestionListener can write into it directly.
	 */
	int[] answers;
	
	private int[] initialAnswers;
	
	public ToggleQuestionAdapter(Context context, String[] options, int[] answers) {
		inflater = LayoutInflater.from(context);
		this.options = options;
		this.answers = answers;
		editable = false;
	}
	
	public ToggleQuestionAdapter(Context context, String[] options) {
		inflater = LayoutInflater.from(context);
		this.options = options;
		int count = options.length;
		answers = new int[count - 1];
		initialAnswers = new int[count - 1];
		// the last entry holds the saved answers, one digit every two characters
		String answer = options[count - 1];
		if (answer == null) {
			for (int i = 0; i < count - 1; i++) {
				answers[i] = 0;
				initialAnswers[i] = 0;
			}
		} else {
			for (int i = 0; i < count - 1; i++) {
				// Answer i is the digit at character 2i; for example, "0,1" gives 0 and 1. A
				// string that is too short or a non-digit character throws.
				answers[i] = Integer.parseInt(String.valueOf(answer.charAt(i * 2)));
				initialAnswers[i] = answers[i];
			}
		}
		editable = true;
	}
	
	public boolean isChanged() {
		// Compares element by element against the copy taken at construction; the read-only
		// constructor always gives false.
		return editable && !Arrays.equals(answers, initialAnswers);
	}
	
	public int[] getAnswers() {
		return answers;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	@Override
	public int getCount() {
		return options.length - 1;
	}
	
	@Override
	public Object getItem(int position) {
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ToggleQuestionHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.car_protect_privilege_item, null);
			holder = new ToggleQuestionHolder(this);
			holder.indexView = (TextView) convertView.findViewById(R.id.numberView);
			holder.questionView = (TextView) convertView.findViewById(R.id.titleView);
			holder.answerView = (TextView) convertView.findViewById(R.id.answerView);
			holder.toggle = (ToggleButton) convertView.findViewById(R.id.toggleButton);
			convertView.setTag(holder);
		} else {
			holder = (ToggleQuestionHolder) convertView.getTag();
		}
		if (options[position].contains("：")) {
			holder.indexView.setText(String.valueOf(position + 1) + "." + options[position].split("：", -1)[0] + ":");
			holder.questionView.setText(options[position].split("：", -1)[1]);
			holder.questionView.setVisibility(View.VISIBLE);
		} else {
			holder.indexView.setText(String.valueOf(position + 1) + "." + options[position]);
			holder.questionView.setVisibility(View.GONE);
		}
		holder.answerView.setText(answers[position] == 1 ? "是" : "否");
		// The tag is updated before setChecked, so the shared listener, already attached to a
		// recycled toggle, writes the restored state to this row's index and not to the previous
		// row's.
		holder.toggle.setOnCheckedChangeListener(listener);
		holder.toggle.setTag(position);
		if (editable) {
			holder.answerView.setVisibility(View.GONE);
			holder.toggle.setChecked(answers[position] == 1);
		} else {
			// In read-only mode the toggle is hidden and the answer text stays visible.
			holder.toggle.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * One listener serves every row and finds the row from the toggle's tag.
	 */
	CompoundButton.OnCheckedChangeListener listener = new ToggleQuestionListener(this);
}
