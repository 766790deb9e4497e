/*
 * Global focus listener that shows or hides formContainer as focus moves: focus on addressField
 * toggles it, and focus landing outside the container hides it.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import android.view.ViewTreeObserver;

class DropdownFocusListener
    implements ViewTreeObserver.OnGlobalFocusChangeListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    DropdownFocusListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus)
    {
        // Because this toggles, a second focus on addressField closes an open form, and the return
        // skips the outside-container check.
        if(newFocus == activity.addressField)
        {
            activity.formContainer.setVisibility(activity.formContainer.isShown() ? View.GONE : View.VISIBLE);
            return;
        }
        if(!activity.isViewInsideContainer(newFocus))
            activity.formContainer.setVisibility(View.GONE);
    }
}
