/*
 * Collects one to three drivers for an insurance form and returns them to the caller as a JSON
 * array. The screen starts with a fixed first card, then loadDrivers rebuilds extra cards from the
 * JSON array in the "DriverData" extra, and initViews creates each extra card. The pilots list
 * holds the cards in the order they were added to driverContainer, so the first card sits at index
 * 0. On the confirm action every card is validated, duplicate license numbers are rejected, and
 * the drivers are returned under "CarDriverData".
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomPilot;
import com.sylarix.mobilebiz.chinalife.widget.CustomInsurePilot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class InsureDriver extends BaseActivity {
	LinearLayout driverContainer;
	TextView addButton;
	private TextView firstPilotLabel;
	private CustomInsurePilot firstPilot;
	ArrayList<CustomInsurePilot> pilots = new ArrayList<CustomInsurePilot>();
	private String driverData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insure_driver);
		setTitleBarRightText(true, "驾驶员信息", "完成");
		// Read before any cards exist, because loadDrivers at the end of onCreate parses this
		// value.
		driverData =  getIntent().getStringExtra("DriverData");
		
		firstPilot = new CustomInsurePilot(this);
		driverContainer = (LinearLayout)findViewById(R.id.layout_drivers);
		driverContainer.addView(firstPilot, driverContainer.getChildCount());
		pilots.add(firstPilot);
		
		
		// The first card's remove control is hidden, so the primary driver card cannot be removed
		// from the screen.
		firstPilotLabel = (TextView)firstPilot.findViewById(R.id.btn_remove_pilot);
		firstPilotLabel.setVisibility(View.GONE);
		View firstPilotBirthday = firstPilot.findViewById(R.id.custom_pilot_birthday);
		firstPilotBirthday.setBackgroundResource(R.drawable.btn_add_or_remove);
		addButton = (TextView)this.findViewById(R.id.btn_add_pilot);
		addButton.setOnClickListener(new InsureDriverClick(this));
		loadDrivers();
		
	}
	
	/**
	 * Parses driverData into CustomPilot beans and fills the cards. The first record goes into the
	 * existing first card, and each later record gets a new card from initViews. For example, with
	 * three records and one card, cardCount is 1, so j takes the values 1 and 2, which creates and
	 * fills the cards at pilots indices 1 and 2. A JSONException is printed and stops the loading.
	 */
	private void loadDrivers() {
		List<CustomPilot> list = new ArrayList<CustomPilot>() ;
		try {
			if(!"".equals(driverData)) {
				JSONArray array = new JSONArray(driverData);
				int len = array==null?0:array.length();
				for(int i=0;i<len; i++) {
					list.add(CustomPilot.fromJson(array.optJSONObject(i)));
				}
				int listSize =  (list==null?0:list.size());
				if(listSize>0) {
					int cardCount = pilots.size();
					if(cardCount>0) {
						pilots.get(0).fillFromPilot(list.get(0));
					}
					// This relies on initViews appending exactly one card to pilots, so
					// pilots.get(j) is the card it just created.
					for(int j=cardCount;j<listSize;j++) {
						initViews();
						pilots.get(j).fillFromPilot(list.get(j));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onActionClick(int id) {
		// Id 2 validates the cards and returns a result, and id 1 closes the screen with no
		// result.
		if(id==2) {
			JSONArray jsonDriver = new JSONArray();
			ArrayList array = new ArrayList();
			List<String> liceseNoList = new ArrayList<String>();
			for(int i=0;i<pilots.size();i++) {
				CustomInsurePilot pilot = pilots.get(i);
				// Validation stops at the first card with an invalid field and returns, so the
				// screen stays open and nothing is returned.
				if(!InputValidator.allViewsValid(this, new View[] {pilot.findViewById(R.id.custom_pilot_name),
						pilot.findViewById(R.id.custom_pilot_idno), 
						pilot.findViewById(R.id.custom_pilot_license),
						pilot.findViewById(R.id.custom_pilot_birthday)}))
					return;
				liceseNoList.add(((InputView)pilot.findViewById(R.id.custom_pilot_license)).getText());
				String relationToApplicant = "0";
				// Only the first card is tagged "1" as its relation to the applicant, and every
				// other card is tagged "0".
				if(i==0)relationToApplicant="1";
				try {
					jsonDriver.put(pilot.buildPilot(relationToApplicant).toJson());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.add(pilots.get(i).buildPilot(i==0?"1":"0"));
			}
			// Duplicates are checked only after every card has passed validation.
			if(hasDuplicate(liceseNoList)) {
				DialogUtils.showError(this,"驾驶证号有重复,请重新录入!");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("CarDriverData", jsonDriver.toString());
			// The result code is the btn_confirm id, so the calling screen must match on that
			// value.
			setResult(R.id.btn_confirm,intent);
			this.finish();
		} else if(id==1) {
			this.finish();
		}
		
	}
	
	/**
	 * Compares every pair once, with j starting after i, and returns true on the first exact
	 * string match.
	 */
	private boolean hasDuplicate(List<String> licenseNoList) {
		int size = licenseNoList.size();
		for(int i=0;i<size;i++) {
			String licenseNo = licenseNoList.get(i);
			for(int j=i+1;j<size;j++) {
				String otherLicenseNo = licenseNoList.get(j);
				if(licenseNo.equals(otherLicenseNo)) {
					return true;
				}
			}
		}
		return false;
	}
	

	/**
	 * Appends a secondary driver card to both the container and pilots. Its label is numbered with
	 * the container's child count taken before the card is added.
	 */
	public void initViews() {
		CustomInsurePilot view = new CustomInsurePilot(this);
		TextView textView = (TextView)view.findViewById(R.id.pilot_index_label);
		textView.setText("从驾驶员" + driverContainer.getChildCount());
		// The removal listener is given this card so it knows which card to remove.
		view.setOnCustomDriverListener(new InsureDriverPilotRemoved(this, view));
		driverContainer.addView(view, driverContainer.getChildCount());
		pilots.add(view);
		// Once the container holds three children the add button is hidden, which caps the form at
		// three cards.
		if(driverContainer.getChildCount()==3)
		{
			addButton.setVisibility(View.GONE);
		}
		else
		{
			addButton.setVisibility(View.VISIBLE);
		}
	}
	
}
