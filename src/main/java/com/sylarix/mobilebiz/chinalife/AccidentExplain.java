/*
 * Shows the insurance declaration in sections A to E. Sections B to E come from fixed string
 * resources, and section A's body is picked by the "index" extra, whose values 0 to 10 map to
 * product-specific texts. Action button 2 closes the screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

public class AccidentExplain extends BaseActivity {
	private TextView titleA;
	private TextView indexText;
	private TextView channelTitle;
	private TextView channelText;
	private TextView truthTitle;
	private TextView truthText;
	private TextView safeTitle;
	private TextView safeText;
	private TextView formTitle;
	private TextView formText;
	private int index;
	
	@Override
	protected void onActionClick(int actionButton) {
		super.onActionClick(actionButton);
		if(actionButton == 2){
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accident_explain);
		setTitleWithSubtitle("投保声明","完成");

		titleA = (TextView) findViewById(R.id.explain_A_1);
		indexText = (TextView) findViewById(R.id.explain_A_2);
		channelTitle = (TextView) findViewById(R.id.explain_B_1);
		channelText = (TextView) findViewById(R.id.explain_B_2);
		truthTitle = (TextView) findViewById(R.id.explain_C_1);
		truthText = (TextView) findViewById(R.id.explain_C_2);
		safeTitle = (TextView) findViewById(R.id.explain_D_1);
		safeText = (TextView) findViewById(R.id.explain_D_2);
		formTitle = (TextView) findViewById(R.id.explain_E_1);
		formText = (TextView) findViewById(R.id.explain_E_2);
		
		titleA.setText("A、投保须知");
		String channelStr = getString(R.string.invest_channel);
		String truthStr = getString(R.string.invest_truth);
		String safeStr = getString(R.string.invest_info);
		String formStr = getString(R.string.invest_format);

		channelTitle.setText("B、投诉渠道");
		channelText.setText(channelStr);
		truthTitle.setText("C、如实告知义务");
		truthText.setText(truthStr);
		safeTitle.setText("D、信息安全承诺");
		safeText.setText(safeStr);
		formTitle.setText("E、保单形式");
		formText.setText(formStr);
		
		// The extra arrives as a string. A missing or non-numeric value makes Integer.valueOf
		// throw NumberFormatException, which ends onCreate.
		index = Integer.valueOf(getIntent().getStringExtra("index"));
		
		// An index outside 0 to 10, for example 11, matches no case, so section A's body keeps
		// whatever text the layout gives it.
		switch (index) {
		case 0:
			indexText.setText(getString(R.string.accident_explain_rural_prep));
			break;
		case 1:
			indexText.setText(getString(R.string.accident_explain_filial_piety));
			break;
		case 2:
			indexText.setText(getString(R.string.accident_explain_accompany_prep));
			break;
		case 3:
			indexText.setText(getString(R.string.accident_explain_scholarship_prep));
			break;
		case 4:
			indexText.setText(getString(R.string.accident_explain_dragon_prep));
			break;
		case 5:
			indexText.setText(getString(R.string.accident_explain_dragon_prep_2));
			break;
		case 6:
			indexText.setText(getString(R.string.accident_explain_tour_prep));
			break;
		case 7:
			indexText.setText(getString(R.string.accident_explain_internship_prep));
			break;
		case 8:
			indexText.setText(getString(R.string.accident_explain_family_prep));
			break;
		case 9:
			indexText.setText(getString(R.string.accident_explain_lung_prep));
			break;
		case 10:
			indexText.setText(getString(R.string.accident_explain_ticket));
			break;
		}	
	}

}
