package com.daldetro.ebz.ui.policy;

import android.view.MotionEvent;
import android.view.View;

class DropdownTouchListener
    implements android.view.View.OnTouchListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    DropdownTouchListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Every touch is consumed, so the view gets no normal click; only ACTION_UP toggles the
        // form.
        switch(motionEvent.getAction())
        {
        default:
            return true;

        case MotionEvent.ACTION_UP:
            activity.formContainer.setVisibility(activity.formContainer.isShown() ? View.GONE : View.VISIBLE);
            return true;
        }
    }
}
