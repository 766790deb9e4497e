/*
 * Final activation screen that shows the active card's name and the request's card number, with
 * both buttons returning the flow to CardStepOneActivity. Cancel finishes and navigates back to
 * it, while confirm does the same and then also starts a new CardStepOneActivity. Without an
 * active card in SessionData the screen closes at once.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;

public class CardStepThreeActivity extends SuperActivity implements View.OnClickListener
{
	private Button cancelButton;
	private Button confirmButton;
	private TextView cardNameView;
	private TextView tipView;
	private CardActivationData cardInfo;

	private void bindViews()
	{
		cancelButton = (Button) findViewById(R.id.cancel);
		confirmButton = (Button) findViewById(R.id.confirm);
		cardNameView = (TextView) findViewById(R.id.cardName);
		tipView = (TextView) findViewById(R.id.tip);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		Intent intent;
		switch (view.getId())
		{
		case R.id.cancel:
			finish();
			ActivityNavigator.navigateBackTo(this, CardStepOneActivity.class);
			break;
		case R.id.confirm:
			// Unlike cancel, confirm also starts a new CardStepOneActivity after navigating back
			// to the existing one.
			finish();
			ActivityNavigator.navigateBackTo(this, CardStepOneActivity.class);
			intent=new Intent(this,CardStepOneActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gevey_card_step_three);
		cardInfo = SessionData.getActiveCard();
		// Views are bound and filled only when a card exists, because finish does not stop
		// onCreate and filling them reads cardInfo.
		if(cardInfo==null)
		{
			finish();
		}else
		{
			bindViews();
			cardNameView.setText(cardInfo.applicant.cardName);
			// The tip view is filled with the request's card number, not with applicant.tip.
			tipView.setText(cardInfo.request.cardNo);
		}
	}
	
	// Key presses, including back, are not passed on to the default handling
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
}
