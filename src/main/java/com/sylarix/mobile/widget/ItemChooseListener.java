/*
 * Callback that receives the index of the option a user picks.
 */
package com.sylarix.mobile.widget;

public interface ItemChooseListener
{

    public abstract void onItemChosen(int index);
}
