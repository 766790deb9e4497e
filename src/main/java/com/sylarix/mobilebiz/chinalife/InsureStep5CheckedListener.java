/*
 * Reacts to the step-five toggle for the owner fields. Checking hides the owner name and id
 * inputs, copies the id number into the owner id and locks it. The insured name also copies the
 * owner name and is locked, but only when bzFlag is false and busFlag is true. Unchecking shows
 * both inputs again and unlocks them, leaving any copied text in place.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class InsureStep5CheckedListener implements OnCheckedChangeListener
{
    final InsureStep5 step;

    InsureStep5CheckedListener(InsureStep5 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onCheckedChanged(CompoundButton groupView, boolean isChecked)
    {
        if (isChecked)
        {
            step.ownerNameInput.setVisibility(View.GONE);
            step.ownerIdInput.setVisibility(View.GONE);

            if (!step.insureInfo.isBzFlag())
            {
                if (step.insureInfo.isBusFlag())
                {
                    step.insuredNameInput.setText(step.ownerNameInput.getText());
                    step.insuredNameInput.setEditAble(false);
                }
            }

            step.ownerIdInput.setText(step.idNumberInput.getText());
            step.ownerIdInput.setEditAble(false);
        }
        else
        {
            step.ownerNameInput.setVisibility(View.VISIBLE);
            step.insuredNameInput.setEditAble(true);

            step.ownerIdInput.setVisibility(View.VISIBLE);
            step.ownerIdInput.setEditAble(true);
        }

    }

}
