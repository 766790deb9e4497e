/*
 * Builds the app's dialog types with shared settings. The two create methods return a
 * non-cancelable progress-style dialog that the caller must show and dismiss itself. The show
 * methods set the message and click listeners and display the dialog at once. A null message
 * selects each dialog's constructor that takes no message.
 */
package com.daldetro.ebz.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View.OnClickListener;

import com.daldetro.ebz.ui.dialog.MessageDialog;
import com.daldetro.ebz.ui.dialog.MessageDialog2;
import com.daldetro.ebz.ui.dialog.ProgressDialog2;
import com.daldetro.ebz.ui.dialog.RatingDialog;

public class DialogUtils {
	
	/**
	 * desc:创建加载框
	 * @param context
	 * @param message
	 * @return
	 */
	public static RatingDialog createLoadingDialog(Context context, String message){
		RatingDialog dialog=null;
		if(message==null){
			dialog=new RatingDialog(context);
		}else{
			dialog=new RatingDialog(context,message);
		}
		// Returned unshown and non-cancelable, so the caller decides when to show it and must
		// dismiss it itself.
		dialog.setCancelable(false);
		return dialog;
	}
	
	/**
	 * desc:弹出确定对话框
	 * @param activity
	 * @param message
	 * @param confirmListener
	 */
	public static void showConfirmDialog(Activity activity, String message,OnClickListener confirmListener){
		// Only a confirm listener is set, so this dialog offers one action; it is shown before the
		// method returns.
		MessageDialog dialog=new MessageDialog(activity);
		dialog.setMessage(message);
		dialog.setConfirmListener(confirmListener);
		dialog.show();
	}
	
	/**
	 * desc:弹出确定取消对话框
	 * @param activity
	 * @param message
	 * @param confirmListener
	 * @param cancelListener
	 */
	public static void showTwoButtonDialog(Activity activity, String message,OnClickListener confirmListener,OnClickListener cancelListener){
		MessageDialog2 dialog=new MessageDialog2(activity);
		dialog.setMessage(message);
		// The confirm listener goes to the positive button and the cancel listener to the negative
		// one; both are set before show.
		dialog.setPositiveListener(confirmListener);
		dialog.setNegativeListener(cancelListener);
		dialog.show();
	}
	
	/**
	 * 描述：弹出带文字的对话框
	 * 
	 * @param activity
	 * @param message
	 * @param confirmListener
	 * @param cancelListener
	 * @param SureText
	 * @param CancelText
	 */
	public static void showTwoButtonDialogWithLabels(Activity activity, String message, OnClickListener confirmListener,
			OnClickListener cancelListener, String SureText, String CancelText) {
		// SureText and CancelText go to the constructor in that order, matching the positive and
		// negative listeners set below; otherwise this works like showTwoButtonDialog.
		MessageDialog2 dialog = new MessageDialog2(activity, SureText, CancelText);
		dialog.setMessage(message);
		dialog.setPositiveListener(confirmListener);
		dialog.setNegativeListener(cancelListener);
		dialog.show();
	}
	
	/**
	 * desc:创建加载框
	 * @param context
	 * @param message
	 * @return
	 */
	public static ProgressDialog2 createMessageDialog(Context context,String message){
		ProgressDialog2 dialog=null;
		if(message==null){
			dialog=new ProgressDialog2(context);
		}else{
			dialog=new ProgressDialog2(context,message);
		}
		// Same contract as createLoadingDialog: the caller shows and dismisses it.
		dialog.setCancelable(false);
		return dialog;
	}
}
