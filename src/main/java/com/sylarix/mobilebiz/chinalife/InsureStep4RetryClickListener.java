/*
 * Handles a click on a step-four view according to the mode fixed at construction; mode 1 writes a
 * recovery marker to standard output, and other modes do nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class InsureStep4RetryClickListener implements OnClickListener
{

    private final int mode;

    final InsureStep4 step;

    InsureStep4RetryClickListener(InsureStep4 step, int mode)
    {
        super();
        this.step = step;
        this.mode = mode;
    }

    @Override
    public void onClick(View view)
    {

        if (mode == 1)
        {
            System.out.println("---------失败恢复-----------");
        }
    }

}
