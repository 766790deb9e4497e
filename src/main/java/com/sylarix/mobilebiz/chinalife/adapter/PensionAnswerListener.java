/*
 * Writes the option a user picks in a question's radio group back into that question's
 * PensionTestInfo. Each button's tag holds its option as JSON text, and the answer and result
 * point read from it go into fields 06 and 07.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.view.View;
import android.widget.RadioGroup;

import com.sylarix.mobilebiz.chinalife.bean.PensionTestInfo;

import org.json.JSONException;
import org.json.JSONObject;

class PensionAnswerListener implements RadioGroup.OnCheckedChangeListener {
	
	private final PensionTestInfo info;
	final PensionTestAdapter adapter;
	
	PensionAnswerListener(PensionTestAdapter adapter, PensionTestInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checked) {
		View radioButton = group.findViewById(checked);
		try {
			JSONObject object = new JSONObject(radioButton.getTag().toString());
			info.setTestField06(object.optString("answer"));
			info.setTestField07(object.optString("resultpoint"));
		} catch (JSONException e) {
			// A tag that is not valid JSON is logged and leaves both fields unchanged.
			e.printStackTrace();
		}
	}
}
