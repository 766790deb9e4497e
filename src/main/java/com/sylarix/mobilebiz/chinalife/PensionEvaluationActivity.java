/*
 * Loads the current customer's risk questionnaire, shows every question expanded in a list, and
 * submits the chosen answers. Request 0 ("testList") runs from onCreate and fills paperCode and
 * tests. The same PensionTestInfo objects are then given to the adapter and later read by
 * submitResult. nextstep checks that every question has a selection, joins each selection with
 * commas, and sends request 1 ("commitResult"). On success, a confirmation dialog is shown whose
 * listener receives the result. If nextstep runs before request 0 has answered, tests is still
 * null and nothing is sent.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.adapter.PensionTestAdapter;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;
import com.sylarix.mobilebiz.chinalife.bean.PensionTestInfo;
import com.sylarix.mobilebiz.chinalife.widget.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答卷界面
 *
 */
public class PensionEvaluationActivity extends BaseActivity {

    private PensionTestAdapter testAdapter;

    /**
     * Taken from the "papercode" field of the questionnaire response and sent back unchanged with
     * the answers.
     */
    private String paperCode;

    String tag;

    PensionProductInfo productInfo;

    int productItem;

    private CustomerInfo customer;

    /**
     * Stays null until request 0 succeeds. After that it holds the objects shown by the adapter
     * and submitted by nextstep.
     */
    ArrayList<PensionTestInfo> tests;

    MyExpandableListView listView;


    /**
     * Builds one PensionTestInfo per element, keeping the array's order. Each element must carry
     * an "answerList" array, because its text is read without a check. A missing "hisAnswer" gives
     * "" in fields 08 and 06, so that question fails validation until an answer is chosen.
     */
    public ArrayList<PensionTestInfo> parseTests(JSONArray jsonArray) {
        ArrayList<PensionTestInfo> answers = new ArrayList<PensionTestInfo>();
        for (int i = 0; i < jsonArray.length(); i++) {
            PensionTestInfo info = new PensionTestInfo();
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            info.setTestField04(jsonObject.optJSONArray("answerList").toString());
            info.setTestField08(jsonObject.optString("hisAnswer"));
            // Stores the previous answer with its commas removed, one character per chosen option.
            // For example, "A,C" becomes "AC"; submitResult later turns "AC" back into "A,C".
            info.setTestField06(jsonObject.optString("hisAnswer").replace(",", ""));
            info.setTestField01(jsonObject.optString("TestID"));
            info.setTestField02(jsonObject.optString("TestType"));
            info.setTestField03(jsonObject.optString("TestSub"));
            answers.add(info);
        }
        return answers;
    }

    @Override
    public void onDataLoaded(int request, ApiResult ret) {
        super.onDataLoaded(request, ret);
        if (ret.isSuccess()) {
            // Request 0 is the questionnaire load from onCreate, and request 1 is the submission
            // from submitResult.
            if (request == 0) {
                JSONObject jsonObject = ret.getDataObject();
                paperCode =jsonObject.optString("papercode");
                // paperCode and tests are set here, so a later nextstep submits this
                // questionnaire.
                tests = parseTests(jsonObject.optJSONArray("Tests"));
                testAdapter = new PensionTestAdapter(this, tests);
                listView.setAdapter(testAdapter);
                // Every group is expanded, so all questions are open as soon as they load.
                int groupCount = testAdapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    listView.expandGroup(i);
                }
            } else {
                if (request == 1) {
                    DialogUtils.showConfirm(this, "您的风险测评内容已成功提交。",
                            new EvaluationToResultListener(this,ret));
                }
            }
        } else {
            // A failure of either request ends here, and only the error text is shown.
            DialogUtils.showError(this, ret.getError());
        }
    }

    /**
     * 提交问卷答案
     *
     */
    public void submitResult(ArrayList<PensionTestInfo> infoList, String papercode) {
        // The customer is read before validation and supplies the CustomerID of the submission.
        CustomerInfo policyInfo = ((CustomApplication) getApplication()).getPolicyInfo();
        // A null list means the questionnaire never loaded, and the method returns without any
        // message.
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                String selection = infoList.get(i).getTestField06();
                // Empty and "null," selections count as unanswered. The message numbers questions
                // from 1, so index 2 reports question 3.
                if (selection == null || "".equals(selection) || "null,".equals(selection)) {
                    DialogUtils.showError(this, "请选择第" + (i + 1) + "个题目的答案。");
                    return;
                }
            }
        } else {
            return;
        }
        // The request map carries CustomerID, papercode and TestList, a JSON array with one object
        // per question.
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            map.put("CustomerID", policyInfo.getCustomerId());
            map.put("papercode", papercode);
            JSONArray jsonarray = new JSONArray();
            // Reached only after validation, which returns early when infoList is null.
            for (int i = 0; i < infoList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("TestID", infoList.get(i).getTestField01());
                JSONArray answerList = new JSONArray();
                JSONObject answer = new JSONObject();
                String anString = "";
                // Puts a comma between the characters of field 06 but not after the last one. For
                // example, "ABD" becomes "A,B,D" and "B" stays "B".
                for (int j = 0; j < infoList.get(i).getTestField06().length(); j++) {
                    anString = j == infoList.get(i).getTestField06().length() - 1 ? anString
                            + infoList.get(i).getTestField06().substring(j, j + 1)
                            : anString + infoList.get(i).getTestField06().substring(j, j + 1) + ",";
                }
                answer.put("answer", anString);
                // resultpoint comes from field 07, which parseTests does not set.
                answer.put("resultpoint", infoList.get(i).getTestField07());
                answerList.put(answer);
                // Each question's answerList holds exactly one answer object.
                jsonObject.put("answerList", answerList);
                jsonarray.put(jsonObject);
            }
            map.put("TestList", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request code 1 sends the response to the confirmation branch of onDataLoaded.
        runMapRequest(1, "PensionAction", "commitResult", map);
    }

    /**
     * 提交问卷，显示结果
     */

    public void nextstep(View v) {
        submitResult(tests, paperCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewNoTitle(R.layout.activity_evaluation_layout);
        Intent intent = getIntent();
        tag = intent.getStringExtra("TAG");
        productItem = intent.getIntExtra("productItem",0);
        productInfo = intent.getParcelableExtra("Productdetail");
        // The customer must already be stored in the application, because its id is read for the
        // load request below.
        customer =((CustomApplication)getApplication()).getPolicyInfo();
        ((RelativeLayout)findViewById(R.id.layout_btn_left)).setOnClickListener(new EvaluationCloseListener(this));
        listView = (MyExpandableListView) findViewById(R.id.elViewNoShadow);
        // Passing null removes the default expand and collapse indicator on each group.
        listView.setGroupIndicator(null);
        runTableRequest(0, "PensionAction", "testList", new String[][]{
                {"CustomerID", customer.getCustomerId()}
        });
    }
}
