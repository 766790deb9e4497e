/*
 * Dialog class that shows loading_layout in a window centred on screen and sized in
 * density-independent units: the requested width and height are multiplied by the display density
 * and truncated to pixels. Both static show helpers create one at the default 150 by 150 size and
 * display it at once. cancelLoading cancels it, which runs any OnCancelListener before dismissing.
 */
package com.sylarix.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sylarix.mobile.R;

public class LoadingDialog extends Dialog {
    
    private static int DEFAULT_WIDTH=150;
    
    private static int DEFAULT_HEIGHT=150;
    
    public LoadingDialog(Context context){
        this(context,DEFAULT_WIDTH,DEFAULT_HEIGHT);
    }
    
    public LoadingDialog(Context context,int width,int height){
        super(context,R.style.LoadingDialog);
        setContentView(R.layout.loading_layout);
        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        float density=getDensity(context);
        // At density 1.5, a width of 150 becomes 225 px; at density 1.33 it gives 199.5, and the
        // int cast drops the fraction to 199.
        layoutParams.width=(int)(width*density);
        layoutParams.height=(int)(height*density);
        layoutParams.gravity=Gravity.CENTER;
        window.setAttributes(layoutParams);
    }
    
    private float getDensity(Context context){
        Resources resources=context.getResources();
        DisplayMetrics dm=resources.getDisplayMetrics();
        return dm.density;
    }
    
    public static LoadingDialog show(Context context){
        LoadingDialog dialog=new LoadingDialog(context);
        dialog.show();
        return dialog;
    }
    
    public static LoadingDialog show(Context context,CharSequence text){
        LoadingDialog dialog=new LoadingDialog(context);
        dialog.show();
        return dialog;
    }
    
    public void cancelLoading(){
        cancel();
    }
}
