/*
 * Shows a list of won prizes and reloads it each time the fragment becomes visible. loadPrizes
 * clears the prizes list and sends the getWinPrizeInfo request. WinPrizeCallback fills that same
 * list, the ProductAdapter built in onCreateView displays it, and PrizeClickListener acts on a
 * chosen row. A load that is asked for before the fragment has an activity is remembered in
 * pending and replayed from onCreateView.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.ClerkIntegration;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.adapter.OnProductSelectListener;
import com.sylarix.mobilebiz.chinalife.adapter.ProductAdapter;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.DetailInfo;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import java.util.ArrayList;

public class WinPrizeFragment extends Fragment {

	private ListView listView;
	ClerkIntegration activity;
	private UserInfo userInfo;
	private CustomerInfo customerInfo;
	ProductAdapter prizeAdapter;
	/**
	 * One list shared by the adapter, the callback and the click listener. Its contents are
	 * cleared and refilled, but the object itself is never replaced.
	 */
	ArrayList<DetailInfo> prizes = new ArrayList<DetailInfo>();
	private String isClerk;
	/**
	 * Set when a load was asked for before the fragment was attached.
	 */
	private boolean pending = false;

	OnProductSelectListener prizeClickListener = new PrizeClickListener(this);

	private void loadPrizes() {
		// The visibility hint can arrive before attach, so the load is deferred rather than sent
		// without an activity.
		if (this.getActivity() == null) {
			pending = true;
			return;
		}
		// Clearing first means a reload replaces the list the callback fills, rather than adding
		// to it.
		prizes.clear();
		// When isClerk is "Y", the three values come from the clerk profile. Otherwise they come
		// from the customer profile, with UserType fixed at "01".
		AppConfig.request(activity, "salesManManager",
				"getWinPrizeInfo", new String[][] {
						{ "Password", "Y".equals(isClerk) ? userInfo.getExtraJ() : customerInfo.getAppVersion() },
						{ "CustomerID", "Y".equals(isClerk) ? userInfo.getCustomerId() : customerInfo.getCustomerId() },
						{ "UserType", "Y".equals(isClerk) ? userInfo.getUserType() : "01" } },
				new WinPrizeCallback(this, activity,
						true));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a ClerkIntegration and its application a CustomApplication, otherwise
		// these casts throw.
		activity = (ClerkIntegration) this.getActivity();
		userInfo = ((CustomApplication) activity.getApplication())
				.getClerkInfo();
		customerInfo = ((CustomApplication) activity.getApplication())
				.getPolicyInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_prize, null);
		listView = (ListView) rootView.findViewById(R.id.lst_prizes);
		listView.setDividerHeight(DisplayUtil.dip2px(getActivity(), 10.0F));
		prizeAdapter = new ProductAdapter(getActivity(), prizes,
				prizeClickListener);
		listView.setAdapter(prizeAdapter);
		// The arguments bundle must be non-null for this call, and a missing isClerk key leaves
		// the value null, so the customer values are used.
		isClerk = this.getArguments().getString("isClerk");
		// Replays a load that was asked for earlier. It runs after the adapter is set, so the
		// callback's notify has an adapter to update.
		if (pending) {
			pending = false;
			this.loadPrizes();
		}
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Every switch to visible starts a fresh load, while a hide only passes the hint on to
		// super.
		if (isVisibleToUser) {
			this.loadPrizes();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

}
