/*
 * Alert with one button that shows a message stored beforehand. setMessage and setConfirmListener
 * only store values, and onCreate reads message when it runs, so the text must be set before the
 * dialog is first created. The button is handed to OkClickListener along with this dialog, whose
 * confirmListener and confirmButton fields are package-visible.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.daldetro.ebz.R;

public class MessageDialog extends Dialog
{
    View.OnClickListener confirmListener;
    private float lineHeightPx;
    private ScrollView scrollView;
    private float maxHeightPx;
    private String message;
    private TextView messageView;
    Button confirmButton;
    Activity ownerActivity;
    private static final int LINE_HEIGHT_DP = 35;
    private static final int MAX_VISIBLE_LINES = 6;

    /**
     * The activity supplies the themed context and the screen density read in onCreate.
     */
    public MessageDialog(Activity ownerActivity) {
        super(ownerActivity, R.style.prompt_dialog);
       
        this.ownerActivity = ownerActivity;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebz_pub_alert_dialog);
        setCanceledOnTouchOutside(false);
        // One line is 35 dp in pixels; density 3.0 gives 105 px per line and a maxHeightPx of 630
        // px.
        float screenDensity = ownerActivity.getResources().getDisplayMetrics().density;
        lineHeightPx = (35.0F * screenDensity);
        maxHeightPx = (lineHeightPx * 6.0F);

        scrollView = ((ScrollView)findViewById(R.id.scroll_view));
        messageView = ((TextView)findViewById(R.id.text_view));
        confirmButton = ((Button)findViewById(R.id.btnOk));

        messageView.setText(message);
        confirmButton.setOnClickListener(new OkClickListener(this));

        // A message over 100 characters gives the scroll view new LinearLayout params, full width
        // and wrapping its content; null or shorter messages keep the layout's params.
        if ((message != null) && (message.length() > 100)) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            scrollView.setLayoutParams(layoutParams);
            scrollView.requestLayout();
        }
    }
}
