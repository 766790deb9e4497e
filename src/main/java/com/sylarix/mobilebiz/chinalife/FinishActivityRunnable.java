/*
 * Finishes the activity held by its DelayedFinishClickListener owner when the posted Runnable
 * runs.
 */
package com.sylarix.mobilebiz.chinalife;

class FinishActivityRunnable implements Runnable
{
    final DelayedFinishClickListener owner;

    FinishActivityRunnable(DelayedFinishClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.activity.finish();
    }
}
