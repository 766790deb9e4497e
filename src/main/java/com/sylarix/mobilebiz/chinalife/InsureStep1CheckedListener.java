/*
 * Reacts to the step-one toggles by finding the toggled item through the button's parent layout
 * and matching that layout by identity against the step's fields. Each branch reads and writes
 * widgets owned by InsureStep1: it unlocks or locks date inputs, copies names across, and shows or
 * hides the last-policy and purchase-date sections. Region-code checks decide which rules apply.
 * The commercial and compulsory branches call checkDateRange for a fixed set of regions. Because
 * it edits shared widgets, the result depends on what other handlers have already put there, such
 * as lastPolicyEndDate.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;

import com.sylarix.mobile.util.DateUtil;

class InsureStep1CheckedListener implements OnCheckedChangeListener
{
    final InsureStep1 step;

    InsureStep1CheckedListener(InsureStep1 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onCheckedChanged(CompoundButton groupView, boolean checked)
    {
        // The button's direct parent must be the item layout, because the identity checks below
        // only match when each toggle sits directly inside its field's LinearLayout; a parent of
        // any other type throws ClassCastException.
        LinearLayout itemView = (LinearLayout) groupView.getParent();
        if (itemView == step.specialFlag)
        {
            if (checked)
            {
                // While checked, the insured field is locked and mirrors the owner name;
                // unchecking only unlocks it and keeps the copied text.
                step.insuredFlag.setEditAble(false);
                step.insuredFlag.setText(step.ownerName.getText());
                step.vinNo.setText(step.engineNo.getText());
            }
            else
            {
                step.insuredFlag.setEditAble(true);
            }
        }
        else if (itemView == step.compulsoryToggle)
        {
            // For region 11000000 the compulsory toggle changes nothing in this listener.
            if (!"11000000".equals(step.regionCode))
            {
                if ("3500000".equals(step.regionCode))
                {
                    if (checked)
                    {
                        // In region 3500000 the purchase-date section shows only when the toggle
                        // is on and dateInRange was set true by an earlier checkDateRange call.
                        if(step.dateInRange){
                            step.purchaseDateLayout.setVisibility(View.VISIBLE);
                        }else{
                            step.purchaseDateLayout.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        step.purchaseDateLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    if (checked)
                    {
                        step.compulsoryStartDate.setEditAble(true);
                        // The start date defaults to the day after the last policy end; if that
                        // field is empty, the start date keeps whatever it already held.
                        if (!"".equals(step.lastPolicyEndDate.getText()))
                        {
                            step.compulsoryStartDate
                                    .setText(DateUtil.addDays(step.lastPolicyEndDate.getText(), 1));
                        }
                    }
                    else
                    {
                        // Turning the cover off clears and locks its start date, so no stale date
                        // stays behind.
                        step.compulsoryStartDate.setText("");
                        step.compulsoryStartDate.setEditAble(false);
                    }

                    // The last-policy section is managed only outside these regions; for 44030000
                    // and 3440600 only the start date above changes.
                    if (!"44030000".equals(step.regionCode)
                            && !"11000000".equals(step.regionCode)
                            && !"3440600".equals(step.regionCode))
                    {
                        if (checked)
                        {
                            if ("3120000".equals(step.regionCode))
                            {
                                step.lastPolicyLayout.setVisibility(View.GONE);
                            }
                            else
                            {
                                // Outside 3120000, dateInRange decides: true hides the last-policy
                                // section and shows the purchase date, false shows the last-policy
                                // section and leaves the purchase date as it was.
                                step.lastPolicyLayout
                                        .setVisibility(step.dateInRange ? View.GONE : View.VISIBLE);
                                if (step.dateInRange)
                                {
                                    step.purchaseDateLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        else
                        {
                            step.lastPolicyLayout.setVisibility(View.GONE);
                            step.purchaseDateLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        else if (itemView == step.commercialToggle)
        {
            if (!"11000000".equals(step.regionCode))
            {
                if (checked)
                {
                    step.commercialStartDate.setEditAble(true);
                    if (!"".equals(step.lastPolicyEndDate.getText()))
                    {
                        step.commercialStartDate
                                .setText(DateUtil.addDays(step.lastPolicyEndDate.getText(), 1));
                    }

                    // When compulsory cover is also on, its start date is copied from the
                    // commercial one so both covers start on the same day.
                    if (step.compulsoryToggle.getToggleButton().isChecked())
                    {
                        step.compulsoryStartDate.setText(step.commercialStartDate.getText());
                    }

                    if ("3500000".equals(step.regionCode)
                            || "3350200".equals(step.regionCode)
                            || "3370100".equals(step.regionCode))
                    {
                        // For these regions, dateInRange is recomputed from the issue date and the
                        // new commercial start date.
                        step.checkDateRange(step.issueDate.getText(), step.commercialStartDate.getText());
                    }
                }
                else
                {
                    step.commercialStartDate.setText("");
                    step.commercialStartDate.setEditAble(false);
                    // With commercial off, the range check falls back to the compulsory start
                    // date, but only while compulsory is still on.
                    if (step.compulsoryToggle.getToggleButton().isChecked())
                    {
                        if ("3500000".equals(step.regionCode)
                                || "3350200".equals(step.regionCode)
                                || "3370100".equals(step.regionCode))
                        {
                            step.checkDateRange(step.issueDate.getText(), step.compulsoryStartDate.getText());
                        }
                    }
                }
            }
        }
        else if (itemView == step.hasLocalDriver)
        {
            if (checked)
            {
                step.drivingArea.setEditAble(true);
            }
            else
            {
                step.drivingArea.setEditAble(false);
                // Clearing the selection keeps a previous driving area from staying selected while
                // the field is locked.
                step.drivingArea.getSelectView().setSelectedValue("");
            }
        }
        else if (itemView == step.driverFlag)
        {
            // The label depends only on whether driverData is empty, not on the checked state.
            if ("".equals(step.driverData))
            {
                step.driverInfoInput.setText("未录入");
            }
            else
            {
                step.driverInfoInput.setText("已录入");
            }
        }

    }

}
