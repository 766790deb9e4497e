/*
 * Lists redeemable awards and starts the redemption chain. Each time the fragment becomes visible,
 * it copies the activity's clerkCode balance text and reloads the awards. Tapping an item checks
 * that balance and sends an integralExchange request with the item's nominal value. The callback
 * for that request opens the phone and verification-code dialog. Several fields are
 * package-visible because the callbacks and listeners in this package read or write them, reaching
 * the fragment through their owner chains.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.ClerkIntegration;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.adapter.LevelAdapter;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.DetailInfo;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;
import com.sylarix.mobilebiz.chinalife.widget.ExchangeDialog;

import java.util.ArrayList;

public class CarnivalAwardsFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	LevelAdapter adapter;
	ClerkIntegration activity;
	/**
	 * verifyCode is written by VerifyCodeCallback and compared by ExchangeClickListener. clerkFlag
	 * comes from the "isClerk" argument, and "Y" selects the clerk identity in every request.
	 */
	String verifyCode, clerkFlag;
	UserInfo customerInfo;
	CustomerInfo agentInfo;
	private String queryCode;
	/**
	 * The same list instance is handed to LevelAdapter, so clearing or appending here changes what
	 * the list shows after a notify.
	 */
	ArrayList<DetailInfo> awards = new ArrayList<DetailInfo>();
	ExchangeDialog dialog;
	/**
	 * Message text posted to this handler is passed to exchangeIntegral.
	 */
	Handler handler = new ExchangeHandler(this);

	public CarnivalAwardsFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must be a ClerkIntegration, because its clerkCode is read later and it
		// is used as the request context.
		activity = (ClerkIntegration) getActivity();
		customerInfo = ((CustomApplication) activity.getApplication())
				.getClerkInfo();
		agentInfo = ((CustomApplication) activity.getApplication())
				.getPolicyInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.level_list, null);
		listView = (ListView) view.findViewById(R.id.list_integral_recode);
		listView.setDividerHeight(DisplayUtil.dip2px(getActivity(),
				10f));
		adapter = new LevelAdapter(getActivity(), awards);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		// The arguments Bundle must be present. A missing "isClerk" value is not "Y", so the
		// policy-holder identity is used.
		clerkFlag = getArguments().getString("isClerk");

		return view;
	}

	/**
	 * 加载列表
	 */
	final void loadAwards() {
		// The adapter may still be null if the fragment becomes visible before onCreateView, so
		// the notify is guarded.
		awards.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// A clerk sends its own user type. Anyone else always sends "01".
		AppConfig.request(
				activity,
				"salesManManager",
				"getCarnivalAwards",
				new String[][] { {
						"UserType",
						"Y".equals(clerkFlag) ? customerInfo.getUserType()
								: "01" } },
				new CarnivalAwardsCallback(this, activity, true));
	}

	/**
	 * e分宝兑奖
	 */
	final void exchangeIntegral(String code) {
		// The code is embedded between a fixed prefix and suffix to form the exchange name sent as
		// EcName.
		String ecName = "京东" + code + "元消费券";
		// CustomerID comes from the clerk info when clerkFlag is "Y" and from the policy info
		// otherwise. Count is always 1, and Integral carries the same code.
		AppConfig
				.request(activity,
						"salesManManager",
						"integralExchange",
						new String[][] {
								{
										"CustomerID",
										"Y".equals(clerkFlag) ? customerInfo
												.getCustomerId() : agentInfo
												.getCustomerId() },
								{
										"UserType",
										"Y".equals(clerkFlag) ? customerInfo
												.getUserType() : "01" },
								{ "Count", "1" }, { "EcName", ecName },
								{ "Integral", code } },
						new IntegralExchangeCallback(this, activity, true,
								code));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// queryCode is expected to look like a number followed by "个". For example, "120个" parses
		// to 120.0. A value without that character makes lastIndexOf return -1 and substring
		// throw. A null value means setUserVisibleHint has not yet run with true.
		double DoubleIntegral = Double.parseDouble(queryCode.substring(0,
				queryCode.lastIndexOf("个")));
		if (DoubleIntegral <= 0) {
			DialogUtils.showError(activity, "您的e分宝不足！");
			return;
		} else {
			// position indexes awards directly. Detail6 holds the nominal value set by
			// CarnivalAwardsCallback.
			exchangeIntegral(awards.get(position).getDetail6());
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			// The balance text is refreshed before every reload, so the check in onItemClick uses
			// the value from the latest time the fragment was shown.
			queryCode = activity.clerkCode;
			loadAwards();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

}
