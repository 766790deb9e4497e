package com.daldetro.ebz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Two-button dialog wired like ChoiceDialog but with its own layout. Each button closes the dialog
 * before calling its listener.
 */
public class PromptDialog extends Dialog
{
    Button positiveButton;
    Button negativeButton;
    Activity ownerActivity;
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;

    public PromptDialog(Activity ownerActivity, View.OnClickListener listener, View.OnClickListener negativeListener)
    {
        super(ownerActivity, 2131361895);
        this.ownerActivity = ownerActivity;
        this.positiveListener = listener;
        this.negativeListener = negativeListener;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130903335);

        // Uses the same button ids as ChoiceDialog.
        this.positiveButton = ((Button)findViewById(2131232337));
        this.negativeButton = ((Button)findViewById(2131232338));
        this.positiveButton.setOnClickListener(new PromptPositiveListener(this));
        this.negativeButton.setOnClickListener(new PromptNegativeListener(this));
    }
}
