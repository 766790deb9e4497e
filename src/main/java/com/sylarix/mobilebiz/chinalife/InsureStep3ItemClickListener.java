/*
 * Forwards a tap on a step-three list row to modelAdapter's toggleSelection with the position
 * unchanged, so each tap flips that row's selection.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class InsureStep3ItemClickListener implements OnItemClickListener
{
    final InsureStep3 step;

    InsureStep3ItemClickListener(InsureStep3 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        step.modelAdapter.toggleSelection(position);
    }

}
