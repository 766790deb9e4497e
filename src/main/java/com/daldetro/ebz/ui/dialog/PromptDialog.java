/*
 * Two-button prompt with its own layout; each button closes the dialog and then calls the caller's
 * listener through PromptPositiveListener or PromptNegativeListener, which read the fields below.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import com.daldetro.ebz.R;

public class PromptDialog extends Dialog
{
    Button positiveButton;
    Button negativeButton;
    Activity ownerActivity;
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;

    /**
     * The first listener serves the positive button; null for either means that button only
     * dismisses.
     */
    public PromptDialog(Activity ownerActivity, View.OnClickListener listener, View.OnClickListener negativeListener)
    {
        super(ownerActivity, R.style.prompt_dialog);
        this.ownerActivity = ownerActivity;
        this.positiveListener = listener;
        this.negativeListener = negativeListener;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebz_optionsrefereessetting);

        // btnL becomes positive and btnS negative; these Button fields, not the clicked view, are
        // what the caller's listeners receive.
        this.positiveButton = ((Button)findViewById(R.id.btnL));
        this.negativeButton = ((Button)findViewById(R.id.btnS));
        this.positiveButton.setOnClickListener(new PromptPositiveListener(this));
        this.negativeButton.setOnClickListener(new PromptNegativeListener(this));
    }
}
