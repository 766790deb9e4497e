/*
 * Two-button dialog whose buttons each close it and then forward to the caller's listener through
 * ChoicePositiveListener and ChoiceNegativeListener. Those helpers read this class's
 * package-visible button and listener fields directly, so the buttons are only set once onCreate
 * has run.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import com.daldetro.ebz.R;

/**
 * 选择对话框
 */
public class ChoiceDialog extends Dialog
{
    Button positiveButton;
    Button negativeButton;
    Activity ownerActivity;
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;

    /**
     * Either listener may be null; that button then only closes the dialog.
     */
    public ChoiceDialog(Activity ownerActivity, View.OnClickListener listener, View.OnClickListener negativeListener)
    {
        super(ownerActivity, R.style.prompt_dialog);
        this.ownerActivity = ownerActivity;
        this.positiveListener = listener;
        this.negativeListener = negativeListener;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebz_optionspolicybinding_list);

        // btnL is wired as the positive button and btnS as the negative one; the helper listeners
        // hand these Button objects to the caller, not the view that was clicked.
        this.positiveButton = ((Button)findViewById(R.id.btnL));
        this.negativeButton = ((Button)findViewById(R.id.btnS));
        this.positiveButton.setOnClickListener(new ChoicePositiveListener(this));
        this.negativeButton.setOnClickListener(new ChoiceNegativeListener(this));
    }
}
