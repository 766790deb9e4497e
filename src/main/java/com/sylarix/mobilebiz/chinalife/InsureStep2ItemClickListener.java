/*
 * Forwards a tap on a step-two list row to the adapter's toggleSelection with the position
 * unchanged, so each tap flips that row's selection.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class InsureStep2ItemClickListener implements OnItemClickListener
{
    final InsureStep2 step;

    InsureStep2ItemClickListener(InsureStep2 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        step.adapter.toggleSelection(position);
    }

}
