/*
 * Shows a list of yes/no questions from a string array whose last entry is not a question but
 * holds the saved answers. The constructor that takes answers marks the list not editable. The
 * other constructor parses the answers from that last entry and keeps a copy, so isChanged can
 * report whether they differ. Rows are never enabled, and the answer view is hidden in every row,
 * so only the question text shows.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

import java.util.Arrays;

public class TextQuestionAdapter extends BaseAdapter {
	
	private boolean editable;
	
	private LayoutInflater inflater;
	
	private String[] options;
	
	private int[] answers;
	
	private int[] initialAnswers;
	
	/**
	 * Answers are held, not copied, and initialAnswers stays null; since editable is false,
	 * isChanged always returns false.
	 */
	public TextQuestionAdapter(Context ctx, String[] options, int[] answers) {
		inflater = LayoutInflater.from(ctx);
		this.options = options;
		this.answers = answers;
		editable = false;
	}
	
	public TextQuestionAdapter(Context ctx, String[] opts) {
		inflater = LayoutInflater.from(ctx);
		options = opts;
		int count = options.length;
		// The array needs at least one entry, since the last one is reserved; an empty array
		// throws here.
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
				// Answer i is the digit at character 2i; for example, "1,0,1" gives 1, 0 and 1. A
				// string that is too short or a non-digit character throws.
				answers[i] = Integer.parseInt(String.valueOf(answer.charAt(i * 2)));
				initialAnswers[i] = answers[i];
			}
		}
		editable = true;
	}
	
	public boolean isChanged() {
		// This class never writes to answers after construction, so a change can only come through
		// the array returned by getAnswers.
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
		// The last entry holds the answers, not a question, so it gets no row.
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
		TextQuestionHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.car_protect_privilege_text_item, null);
			holder = new TextQuestionHolder(this);
			holder.indexView = (TextView) convertView.findViewById(R.id.numberView);
			holder.questionView = (TextView) convertView.findViewById(R.id.titleView);
			holder.answerView = (TextView) convertView.findViewById(R.id.answerView);
			convertView.setTag(holder);
		} else {
			holder = (TextQuestionHolder) convertView.getTag();
		}
		// An option containing a full-width colon is split there: position 0 with "A：B" shows
		// "1.A:" and "B". Text after a second colon is dropped, since only parts 0 and 1 are used.
		if (options[position].contains("：")) {
			holder.indexView.setText(String.valueOf(position + 1) + "." + options[position].split("：", -1)[0] + ":");
			holder.questionView.setText(options[position].split("：", -1)[1]);
			holder.questionView.setVisibility(View.VISIBLE);
		} else {
			holder.indexView.setText(String.valueOf(position + 1) + "." + options[position]);
			holder.questionView.setVisibility(View.GONE);
		}
		// Any answer other than 1 reads as 否.
		holder.answerView.setText(answers[position] == 1 ? "是" : "否");
		holder.answerView.setVisibility(View.GONE);
		return convertView;
	}
}
