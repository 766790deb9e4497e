/*
 * Shows the active card's name, tip text and list of clause titles, and asks the user to agree
 * before activation continues. The card data comes from SessionData in onCreate, and the screen
 * closes at once if there is none. Each clause row gets a ClauseLinkClickListener holding its
 * position. Agreeing opens CardStepTwoActivity and finishes this screen; cancelling just finishes
 * it.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 险种条款选择
 */
public class CardClauseActivity extends SuperActivity implements View.OnClickListener {

	private TextView titleView;

	private TextView contentView;

	private LinearLayout clauseList;

	private Button agreeButton;

	private Button cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_card_clause);
		super.onCreate(savedInstanceState);
		cardInfo = SessionData.getActiveCard();
		if (cardInfo == null) {
			finish();
			return;
		}
		
		// Views are only built once the card data is known to exist, because fillContent reads it.
		initViews();
		fillContent();
	}

	private void initViews() {
		clauseList = (LinearLayout) findViewById(R.id.cc_clause_list);

		titleView = (TextView) findViewById(R.id.cc_title_label);
		contentView = (TextView) findViewById(R.id.cc_content_label);

		cancelButton = (Button) findViewById(R.id.bs_clause_cancel);
		agreeButton = (Button) findViewById(R.id.bs_clause_agree);

		agreeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/** 添加条款名 */
	private void addClauseItem(int index) {
		
		// Inflated without a parent, then added to clauseList by hand below.
		LinearLayout view = (LinearLayout) getLayoutInflater().inflate(
				R.layout.clause_item_view, null);
		TextView label = (TextView) view.findViewById(R.id.ci_label);
		
		ImageView arrow = (ImageView) view.findViewById(R.id.ci_arrow);
		// The first row hides its arrow; every later row shows it.
		if (index == 0) arrow.setVisibility(View.GONE);

		// The clause's cardPwd field is used as the row's text.
		label.setText(cardInfo.applicant.clauses.get(index).cardPwd);

		// Each row's listener keeps its own index, so a click refers to that row's clause.
		view.setOnClickListener(new ClauseLinkClickListener(this, index));

		clauseList.addView(view);

		clauseList.requestLayout();
		
	}

	private void fillContent() {

		titleView.setText(cardInfo.applicant.cardName);

		contentView.setText(cardInfo.applicant.tip);

		// One row per clause, in list order; applicant.clauses must be non-null.
		for (int i = 0; i < cardInfo.applicant.clauses.size(); i++) {
			addClauseItem(i);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.bs_clause_cancel:
			finish();
			break;

		case R.id.bs_clause_agree:
			Intent intent = new Intent(this, CardStepTwoActivity.class);
			startActivity(intent);
			// Build.VERSION.SDK is a string, so it is parsed before comparing; the slide animation
			// is only used from API level 5 up.
			if (Integer.valueOf(Build.VERSION.SDK) >= 5){
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
			// Finishing here removes this screen from the back stack, so going back from step two
			// does not return to it.
			finish();
			break;
		}
	}
	
	/**
	 * Set in onCreate and read by fillContent and addClauseItem.
	 */
	CardActivationData cardInfo;

}
