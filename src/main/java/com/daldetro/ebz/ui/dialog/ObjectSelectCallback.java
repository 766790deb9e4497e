/*
 * Callback that receives one selected object of any type.
 */
package com.daldetro.ebz.ui.dialog;

public abstract interface ObjectSelectCallback
{
    public abstract void onSelected(Object selected);
}
