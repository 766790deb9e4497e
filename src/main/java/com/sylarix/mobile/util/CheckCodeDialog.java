/*
 * Collects compulsory and commercial insurance verification codes and sends them with a premium
 * query. show() builds the dialog and binds the input fields. A click then goes through
 * CheckCodeClickListener to QueryTask, which calls sendFirstQuery when params is null and
 * sendQuery otherwise. The package-private fields are the state shared with those two classes, so
 * show() must run before either send method reads the inputs. The context must be an Activity,
 * because it is cast to one in show and in both send methods.
 */
package com.sylarix.mobile.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.widget.LoadingDialog;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 集中处理验证码
 *
 */
public class CheckCodeDialog {

    Context context;
    private String compulsoryPrompt;
    private String businessPrompt;
    private String messageText;
    private String titleText;
    private String carSerialNo;
    private String styleSerialNo;
    /**
     * Set by CheckCodeClickListener before each query and dismissed by QueryTask once the result
     * arrives.
     */
    LoadingDialog loadingDialog;
    private String serviceName;
    /**
     * Used only when params is non-null; QueryTask sends the successful ApiResult to it as
     * Message.obj.
     */
    Handler handler;
    View.OnClickListener clickListener = new CheckCodeClickListener(this);

    EditText busCodeInput;
    EditText compulsoryCodeInput;
    private Button confirmButton;
    private TextView titleView;
    private TextView messageView;
    LinearLayout businessCodeRow;
    LinearLayout compulsoryCodeRow;
    Dialog dialog;
    /**
     * A null value selects the first-query path. Otherwise the codes are put into this same map,
     * so the caller's map is changed as well.
     */
    Map<String, Object> params;

    /**
     * 手动计算需要对保费进行第一次查询，调用这个构造
     */
    public CheckCodeDialog(Context context, String carSerialNo,
                           String styleSerialNo, String compulsoryPrompt,
                           String businessPrompt, String messageText, String titleText) {
        super();
        // This constructor leaves params and handler null, so a successful query result goes to
        // InsureFlowHelper.
        this.context = context;
        this.carSerialNo = carSerialNo;
        this.styleSerialNo = styleSerialNo;
        this.compulsoryPrompt = compulsoryPrompt;
        this.businessPrompt = businessPrompt;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * 后续操作需要调用此构造
     *
     * @param params           上次保费的结果,这个参数可以是空值
     */
    public CheckCodeDialog(Context context, String carSerialNo, String styleSerialNo, String compulsoryPrompt, String businessPrompt, String messageText, String titleText, Map<String, Object> params, Handler handler) {
        super();
        // With a non-null params, the result goes to handler. If handler is also null, a
        // successful result is not passed anywhere.
        this.context = context;
        this.carSerialNo = carSerialNo;
        this.styleSerialNo = styleSerialNo;
        this.compulsoryPrompt = compulsoryPrompt;
        this.businessPrompt = businessPrompt;
        this.params = params;
        this.handler = handler;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * 显示验证码对话框
     */
    public void show() {
        dialog = new Dialog(context, R.style.DialogStyle1);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        // The full display width is used as the dialog content width when setContentView is called
        // below.
        int width = d.getWidth();
        //LayoutInflater是用来找layout文件夹下的xml布局文件
        LayoutInflater inflater= LayoutInflater.from(context);
        View v=inflater.inflate(R.layout.dialog_check_code, null);
        confirmButton = (Button) v.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(clickListener);
        busCodeInput = (EditText) v.findViewById(R.id.bus_code_input);
        compulsoryCodeInput = (EditText) v.findViewById(R.id.compulsory_code_input);
        titleView = (TextView) v.findViewById(R.id.check_code_title);
        titleView.setText(titleText);
        messageView = (TextView) v.findViewById(R.id.message_text_view);
        messageView.setText(messageText);
        businessCodeRow = (LinearLayout) v.findViewById(R.id.business_code_row);
        compulsoryCodeRow = (LinearLayout) v.findViewById(R.id.compulsory_code_row);
        // Prompts are compared with the empty string, so a null prompt counts as non-empty here.
        // When both prompts are non-empty, both rows are shown.
        if (!"".equals(compulsoryPrompt) && !"".equals(businessPrompt)) {
            businessCodeRow.setVisibility(View.VISIBLE);
            compulsoryCodeRow.setVisibility(View.VISIBLE);
        } else if (!"".equals(compulsoryPrompt)) {
            compulsoryCodeRow.setVisibility(View.GONE);
        } else if (!"".equals(businessPrompt)) {
            businessCodeRow.setVisibility(View.GONE);
        }
        dialog.setContentView(v, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * 第一次查询，这种情况params肯定为空
     *
     * @return 第一次查询返回的结果
     */
    public ApiResult sendFirstQuery() {
        // Called from QueryTask.doInBackground, so this runs off the UI thread. It builds a new
        // map and leaves the params field null.
        serviceName = ((CustomApplication) ((Activity) context).getApplication()).getServiceName();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CarSerialNo", carSerialNo);
        params.put("StyleSerialNo", styleSerialNo);
        params.put("ServiceName", serviceName);
        // Codes are upper-cased before sending, so an entry of ab12 is sent as AB12.
        params.put("CheckCodeBZ", compulsoryCodeInput.getText().toString().toUpperCase());
        params.put("CheckCodeBus", busCodeInput.getText().toString().toUpperCase());
        return AppConfig.request(context, "insure", "PremiumCaculateQueryFirst", params);
    }

    /**
     * 二次查询，在上次保费的参数上附加验证码
     *
     * @return 查询返回的结果
     */
    public ApiResult sendQuery() {
        // This path requires params to be non-null. On a retry, put overwrites the previous codes,
        // so only the latest entries are sent.
        serviceName = ((CustomApplication) ((Activity) context).getApplication()).getServiceName();
        params.put("ServiceName", serviceName);
        params.put("CheckCodeBZ", compulsoryCodeInput.getText().toString().toUpperCase());
        params.put("CheckCodeBus", busCodeInput.getText().toString().toUpperCase());
        return AppConfig.request(context, "insure", "PremiumCaculateQuery", params);
    }
}
