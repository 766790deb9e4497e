/*
 * Confirm-button handler for the no-selection dialog; its onClick runs no code.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class EmptyDialogClickListener
    implements View.OnClickListener
{
    final StepThreeSubmitClickListener owner;

    EmptyDialogClickListener(StepThreeSubmitClickListener stepThreeSubmitClickListener)
    {
        owner = stepThreeSubmitClickListener;
    }

    @Override
    public void onClick(View view)
    {
    }
}
