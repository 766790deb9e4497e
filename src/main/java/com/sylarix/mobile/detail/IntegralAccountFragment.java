/*
 * Shows a user's points account: the current and expiring balances, plus a list of reward or
 * consumption records chosen by a radio group. onCreateView builds the list and, on the first view
 * only, posts the account query. AccountQueryCallback fills the texts, stores the reply in
 * jsonData and fills the list for tabIndex, while TabCheckListener swaps adapters and redraws from
 * jsonData without a new request. Becoming visible again re-posts the query. The refresh button
 * starts a payment-password check instead. The isClerk argument decides whose identity is sent and
 * which row layout is used.
 */
package com.sylarix.mobile.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.widget.OnRefreshLoadListener;
import com.sylarix.mobile.widget.XListView;
import com.sylarix.mobilebiz.chinalife.ClerkIntegration;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.IntegralConsumeInfo;
import com.sylarix.mobilebiz.chinalife.bean.IntegralRewardInfo;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralAccountFragment extends Fragment
        implements OnRefreshLoadListener {
    /**
     * Refilled from the reply on each showRewardList call and used only to stage rows for the
     * adapter.
     */
    private ArrayList<IntegralRewardInfo> rewardList = new ArrayList<>();
    private ArrayList<IntegralConsumeInfo> consumeList = new ArrayList<>();
    private UserInfo customer;
    private CustomerInfo login;
    public RadioGroup typeGroup;
    /**
     * 0 selects the reward list and 1 the consumption list; it starts at 0 and only
     * TabCheckListener changes it.
     */
    int tabIndex;
    /**
     * Set in onAttach from the host activity, which receives the balance text after each account
     * reply.
     */
    OnTextReadyListener listener;
    TextView integralText, overdueText;
    /**
     * clerkFlag holds the isClerk argument, with "Y" meaning clerk mode; jsonData holds the last
     * successful reply and stays null until the first one arrives.
     */
    String clerkFlag, jsonData;
    XListView listView;
    ClerkIntegration activity;
    /**
     * TabCheckListener replaces this adapter and installs it on listView at the same time, so the
     * list methods draw into the adapter currently shown.
     */
    ChoiceAdapter adapter;
    /**
     * Lets onCreateView send the first query once; after that, visibility changes trigger the
     * requests.
     */
    private boolean firstLoad = true;
    private TextView refreshButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 使用此方法可确保主Activity已实现回调接口
        try {
            listener = (OnTextReadyListener) activity;
        } catch (ClassCastException e) {
            // Activity未实现此接口，抛出异常
            throw new ClassCastException(
                    activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be ClerkIntegration and its application must be CustomApplication; both
        // casts throw otherwise.
        activity = (ClerkIntegration) getActivity();
        // customer holds the clerk's details and login holds the policy holder's; clerkFlag
        // decides which one requestAccount reads.
        customer = ((CustomApplication) activity.getApplication())
                .getClerkInfo();
        login = ((CustomApplication) activity.getApplication())
                .getPolicyInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_levelview, null);
        // getArguments must be non-null here, so the fragment needs a Bundle before its view is
        // created.
        clerkFlag = getArguments().getString("isClerk");
        listView = (XListView) view.findViewById(R.id.listView);
        listView.setXListViewListener(this);
        if ("Y".equals(clerkFlag))
            adapter = new ChoiceAdapter(activity,
                    R.layout.activity_levelview_listitem2);
        else
            adapter = new ChoiceAdapter(activity,
                    R.layout.activity_levelview_listitem1);
        // Nine columns, matching the nine fields written per reward row in showRewardList.
        adapter.setColumnCount(9);
        listView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, which is why onRefresh and onLoadMore are
        // empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        refreshButton = (TextView) view.findViewById(R.id.main_head_refresh_layout);
        // Clerks get no refresh button, so in clerk mode this fragment's UI never reaches
        // checkPaymentPassword.
        if ("Y".equals(clerkFlag)) {
            refreshButton.setVisibility(View.GONE);
        } else {
            refreshButton.setVisibility(View.VISIBLE);
        }
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        integralText = (TextView) view.findViewById(R.id.integral);
        overdueText = (TextView) view.findViewById(R.id.overdue_integral);
        // Only the first view created sends the query from here; later views rely on
        // setUserVisibleHint.
        if (firstLoad) {
            requestAccount();
            firstLoad = false;
        }
        typeGroup = (RadioGroup) view.findViewById(R.id.typeChoiceButton);
        typeGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        return view;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // While firstLoad is true the request is skipped, so the first display sends a single
        // query from onCreateView; after that, each time the page becomes visible the account is
        // queried again.
        if (isVisibleToUser && !firstLoad) {
            requestAccount();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Parses accountDetailData.AccountDetail from the stored reply into IntegralRewardInfo
     * objects, then copies each one into a nine-string row for the adapter. rewardList is cleared
     * first, so after a parse failure it may be partly filled while the adapter keeps its previous
     * rows.
     */
    final void showRewardList(String json) {
        rewardList.clear();
        try {
            JSONObject data = new JSONObject(json);
            JSONObject rewardObject = data.getJSONObject("accountDetailData");
            JSONArray rewards = rewardObject.getJSONArray("AccountDetail");
            int n = (rewards == null) ? 0 : rewards.length();
            for (int i = 0; i < n; i++) {
                JSONObject rewardData = rewards.getJSONObject(i);
                IntegralRewardInfo item = new IntegralRewardInfo();
                // The nine keys go to the setters in this order and come back out in the same
                // order as columns 0 to 8, so column k shows the k-th key. For example, "function"
                // lands in column 0 and "channel" in column 8.
                item.setRewardNo(rewardData.optString("function"));
                item.setRewardDate(rewardData.optString("tradeRealName"));
                item.setRewardTitle(rewardData.optString("total"));
                item.setRewardType(rewardData.optString("available"));
                item.setRewardScore(rewardData.optString("createDate"));
                item.setRewardStatus(rewardData.optString("expiryDate"));
                item.setRewardDesc(rewardData.optString("classCode"));
                item.setRewardStartDate(rewardData.optString("status"));
                item.setRewardEndDate(rewardData.optString("channel"));
                rewardList.add(item);
            }
            int m = rewardList.size();
            String[][] rows = new String[m][9];
            for (int i = 0; i < m; i++) {
                rows[i][0] = rewardList.get(i).getRewardNo();
                rows[i][1] = rewardList.get(i).getRewardDate();
                rows[i][2] = rewardList.get(i).getRewardTitle();
                rows[i][3] = rewardList.get(i).getRewardType();
                rows[i][4] = rewardList.get(i).getRewardScore();
                rows[i][5] = rewardList.get(i).getRewardStatus();
                rows[i][6] = rewardList.get(i).getRewardDesc();
                rows[i][7] = rewardList.get(i).getRewardStartDate();
                rows[i][8] = rewardList.get(i).getRewardEndDate();
            }
            adapter.setRows(rows);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showRewardList for consumptionDetailsData.consumptionDetail, producing four
     * columns per row: EcName, CreateDate, ConsumptionIntegral and Channel, in that order.
     */
    final void showConsumeList(String json) {
        consumeList.clear();
        try {
            JSONObject data = new JSONObject(json);
            JSONObject consumeData = data
                    .getJSONObject("consumptionDetailsData");
            JSONArray consumptions = consumeData
                    .getJSONArray("consumptionDetail");
            int n = (consumptions == null) ? 0 : consumptions.length();
            for (int i = 0; i < n; i++) {
                JSONObject rewardData = consumptions.getJSONObject(i);
                IntegralConsumeInfo item = new IntegralConsumeInfo();
                item.setConsumeNo(rewardData.optString("EcName"));
                item.setConsumeDate(rewardData.optString("CreateDate"));
                item.setConsumeScore(rewardData
                        .optString("ConsumptionIntegral"));
                item.setConsumeType(rewardData.optString("Channel"));
                consumeList.add(item);
            }
            int m = consumeList.size();
            String[][] rows = new String[m][4];
            for (int i = 0; i < m; i++) {
                rows[i][0] = consumeList.get(i).getConsumeNo();
                rows[i][1] = consumeList.get(i).getConsumeDate();
                rows[i][2] = consumeList.get(i).getConsumeScore();
                rows[i][3] = consumeList.get(i).getConsumeType();
            }
            adapter.setRows(rows);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestAccount() {
        // In clerk mode it sends the clerk's customer ID and user type; otherwise it sends the
        // policy holder's ID with the fixed user type "01".
        String policyNo = "Y".equals(clerkFlag)
                ? customer.getCustomerId()
                : login.getCustomerId();
        String userType = "Y".equals(clerkFlag)
                ? customer.getUserType()
                : "01";
        // Passes true as the callback's showProgress argument; AccountQueryCallback then writes
        // its results back into this fragment.
        AppConfig.post(activity, "salesManManager", "getAccountAndIntegral",
                new String[][]{{"CustomerID", policyNo}, {"UserType", userType}},
                new AccountQueryCallback(this, activity, true));
    }

    /**
     * Posts the policy holder's phone and ID, with the fixed user type "01" and operation type
     * "2", to InspectIntegralAccount/isInitialization. PasswordCheckCallback turns the reply into
     * a dialog or a password screen.
     */
    final void checkPaymentPassword() {
        String mobilePhone = login.getMobilePhone();
        String userId = login.getCustomerId();
        String userType = "01";
        String operationType = "2";
        AppConfig.post(getActivity(), "InspectIntegralAccount", "isInitialization", new String[][]{{"MobilePhone", mobilePhone},
                {"UserId", userId}, {"UserType", userType}, {"OperationType", operationType}}, new PasswordCheckCallback(this, getActivity(), true));
    }
}
