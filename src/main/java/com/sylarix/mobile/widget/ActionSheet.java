/*
 * Static helpers that build and show dialogs: AlertDialog overloads taking resource ids or
 * strings, one or two buttons, and either a message or a caller-supplied View; two WebView alerts
 * built on the View overloads; a bottom-anchored option list; and a progress dialog. Every
 * AlertDialog overload checks the context first. When the context is an Activity that is
 * finishing, it builds nothing and returns null, so callers must handle a null result. Otherwise
 * the dialog is created, shown and returned already visible. Button, cancel and dismiss callbacks
 * pass through small listener adapters of this package that add null checks or turn one callback
 * type into another.
 */
package com.sylarix.mobile.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sylarix.mobile.R;
import com.tencent.mm.sdk.MMAppMgr;

public final class ActionSheet{
	
	/**
	 * The private constructor keeps the class from being instantiated; everything is reached
	 * through its static methods.
	 */
	private ActionSheet() 
	{
	}
	
	/**
	 * Shows a message dialog with the info icon, with title and message taken from string resource
	 * ids, and one OK button. The OK listener calls cancel() rather than dismiss, so an
	 * OnCancelListener that the caller sets on the returned dialog also runs on OK.
	 */
	public static AlertDialog showAlertDialog(Context context, int resString, int title)
	{
		AlertDialog dialog = null;
		// Skips the dialog for an Activity that is already finishing, so no window is attached to
		// an Activity that is going away; a live Activity or any non-Activity context passes.
		if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
		{
			AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(context);
			alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
			alertdialogbuilder.setTitle(title);
			alertdialogbuilder.setMessage(resString);
	        alertdialogbuilder.setPositiveButton(R.string.ok, new CancelOnClickListener());
	        dialog = alertdialogbuilder.create();
		
	        dialog.show();
	    }
		return dialog;
   }

   /**
    * Single-button variant whose OK runs positiveOnClickListener; AlertDialog dismisses itself
    * after the listener returns, and a null listener leaves a button that only dismisses.
    */
   public static AlertDialog showAlertDialog(Context context, int resString, int title, android.content.DialogInterface.OnClickListener positiveOnClickListener)
   {
	   AlertDialog dialog = null;
       if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
       {
           android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(context);
           alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
           alertdialogbuilder.setTitle(title);
           alertdialogbuilder.setMessage(resString);
           alertdialogbuilder.setPositiveButton(R.string.ok, positiveOnClickListener);
           dialog = alertdialogbuilder.create();
	       dialog.show();
       }
       return dialog;
   }

   /**
    * Adds a Cancel button captioned by R.string.cancel; each listener may be null on its own, and
    * either button dismisses the dialog after its listener runs.
    */
   public static AlertDialog showAlertDialog(Context context, int resString, int title, android.content.DialogInterface.OnClickListener positiveOnClickListener, android.content.DialogInterface.OnClickListener negativeOnClickListener)
   {
	   AlertDialog dialog = null;
       if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
       {
           android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(context);
           alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
           alertdialogbuilder.setTitle(title);
           alertdialogbuilder.setMessage(resString);
           alertdialogbuilder.setPositiveButton(R.string.ok, positiveOnClickListener);
           alertdialogbuilder.setNegativeButton(R.string.cancel, negativeOnClickListener);
           dialog = alertdialogbuilder.create();
	       dialog.show();
       }
       return dialog;
   }
   /**
    * Same as the two-button overload, except that the captions come from the positiveMessage and
    * negativeMessage resource ids.
    */
   public static AlertDialog showAlertDialog(Context context, int message, int title, int positiveMessage, int negativeMessage, android.content.DialogInterface.OnClickListener positiveOnClickListener, android.content.DialogInterface.OnClickListener negativeOnClickListener){
	   AlertDialog dialog = null;
	   if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
	   {
		   AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(context);
	       alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
	       alertdialogbuilder.setTitle(title);
	       alertdialogbuilder.setMessage(message);
	       alertdialogbuilder.setPositiveButton(positiveMessage, positiveOnClickListener);
	       alertdialogbuilder.setNegativeButton(negativeMessage, negativeOnClickListener);
	       dialog = alertdialogbuilder.create();
	       dialog.show();
	   }
	       return dialog;
   }
   /**
    * String counterpart of the first overload; its OK listener is CancelClickListener, which also
    * cancels, so cancel listeners fire on OK here as well.
    */
   public static AlertDialog showAlertDialog(Context context, String resString, String title)
   {
	   AlertDialog dialog = null;
	   if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
	   {
		   AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(context);
           alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
           alertdialogbuilder.setTitle(title);
           alertdialogbuilder.setMessage(resString);
           alertdialogbuilder.setPositiveButton(R.string.ok, new CancelClickListener());
           dialog = alertdialogbuilder.create();
	       dialog.show();
       }
       return dialog;
   }

   /**
    * String text with fixed OK and Cancel captions from resources.
    */
   public static AlertDialog showAlertDialog(Context context, String resString, String title, android.content.DialogInterface.OnClickListener positiveOnClickListener, android.content.DialogInterface.OnClickListener negativeOnClickListener)
   {
	   AlertDialog dialog =null;
       if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
       {
           android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(context);
           alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
           alertdialogbuilder.setTitle(title);
           alertdialogbuilder.setMessage(resString);
           alertdialogbuilder.setPositiveButton(R.string.ok, positiveOnClickListener);
           alertdialogbuilder.setNegativeButton(R.string.cancel, negativeOnClickListener);
           dialog = alertdialogbuilder.create();
	       dialog.show();
       }
       return dialog;
   }
   
   /**
    * String text with one OK button that runs positiveOnClickListener.
    */
   public static AlertDialog showAlertDialog(Context context, String resString, String title, DialogInterface.OnClickListener positiveOnClickListener)
   {
	   AlertDialog dialog =null;
       if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
       {
           android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(context);
           alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
           alertdialogbuilder.setTitle(title);
           alertdialogbuilder.setMessage(resString);
           alertdialogbuilder.setPositiveButton(R.string.ok, positiveOnClickListener);
           dialog = alertdialogbuilder.create();
	       dialog.show();
       }
       return dialog;
   }

   /**
    * All text is passed as strings, including both button captions.
    */
   public static AlertDialog showAlertDialog(Context context, String message, String title, String positiveMessage, String negativeMessage, android.content.DialogInterface.OnClickListener positiveOnClickListener, android.content.DialogInterface.OnClickListener negativeOnClickListener){
	   AlertDialog dialog = null;
	   if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
	       {
	           android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(context);
	           alertdialogbuilder.setIcon(R.drawable.ic_dialog_info);
	           alertdialogbuilder.setTitle(title);
	           alertdialogbuilder.setMessage(message);
	           alertdialogbuilder.setPositiveButton(positiveMessage, positiveOnClickListener);
	           alertdialogbuilder.setNegativeButton(negativeMessage, negativeOnClickListener);
	           dialog = alertdialogbuilder.create();
	           dialog.show();
	       }
	   return dialog;
   }

   /**
    * Shows a caller View in place of a message, with no icon and no buttons. The dialog closes by
    * being cancelled, for example with the back key, or through the returned reference, and
    * cancelOnClickListener is called on cancel.
    */
   public static AlertDialog showAlertDialog(Context context, String title, View view, android.content.DialogInterface.OnCancelListener cancelOnClickListener)
   {
	   AlertDialog dialog = null;
       if((!(context instanceof Activity)) || (!((Activity)context).isFinishing()))
       {
           android.app.AlertDialog.Builder alertdialogbuilder = new android.app.AlertDialog.Builder(context);
           alertdialogbuilder.setTitle(title);
           alertdialogbuilder.setView(view);
           alertdialogbuilder.setOnCancelListener(cancelOnClickListener);
           dialog = alertdialogbuilder.create();
	       dialog.show();
       }
       return dialog;
   }
   
   /**
    * A View plus one OK button; the first showWebAlertDialog builds on this.
    */
   public static AlertDialog showAlertDialog(Context context, String title,
			View view, android.content.DialogInterface.OnClickListener positiveOnClickListener) {
		AlertDialog dialog = null; 
		if(!((context instanceof Activity)) || !((Activity)context).isFinishing()) {
			android.app.AlertDialog.Builder alertdialogBuilder = new android.app.AlertDialog.Builder(context);
			alertdialogBuilder.setTitle(title);
			alertdialogBuilder.setView(view);
			alertdialogBuilder.setPositiveButton(R.string.ok, positiveOnClickListener);
			dialog = alertdialogBuilder.create();
			dialog.show();
		}
		return dialog;
	}

	/**
	 * A View plus two caller-captioned buttons; the second showWebAlertDialog builds on this.
	 */
	public static AlertDialog showAlertDialog(Context context, String title,
			View view, String positiveMessage, String negativeMessage,
			android.content.DialogInterface.OnClickListener positiveOnClickListener,
			android.content.DialogInterface.OnClickListener negativeOnClickListener) {
		AlertDialog dialog = null;
		if(!((context instanceof Activity)) || !((Activity)context).isFinishing()) {
			android.app.AlertDialog.Builder alertdialogBuilder = new android.app.AlertDialog.Builder(context);
			alertdialogBuilder.setTitle(title);
			alertdialogBuilder.setView(view);
			alertdialogBuilder.setPositiveButton(positiveMessage, positiveOnClickListener);
			alertdialogBuilder.setNegativeButton(negativeMessage, negativeOnClickListener);
			dialog = alertdialogBuilder.create();
			dialog.show();
		}
		return dialog;
	}

	/**
	 * A View plus one button captioned by positiveMessage, which comes before the view in the
	 * parameter list.
	 */
	public static AlertDialog showAlertDialog(Context context, String title, String positiveMessage, View view, android.content.DialogInterface.OnClickListener positiveOnClickListener) {
		AlertDialog dialog = null;
		if(!((context instanceof Activity)) || !((Activity)context).isFinishing()) {
			android.app.AlertDialog.Builder alertdialogBuilder = new android.app.AlertDialog.Builder(context);
			alertdialogBuilder.setTitle(title);
			alertdialogBuilder.setView(view);
			alertdialogBuilder.setPositiveButton(positiveMessage, positiveOnClickListener);
			dialog = alertdialogBuilder.create();
			dialog.show();
		}
		return dialog;
	}

	/**
	 * Shows the message and the View together, with OK and Cancel. Cancelling the dialog, for
	 * example with the back key, also reaches negativeOnClickListener through
	 * ClickOnCancelListener, so Cancel and back lead to the same code.
	 */
	public static AlertDialog showAlertDialog(Context context, String title,
			String message, View view,
			android.content.DialogInterface.OnClickListener positiveOnClickListener,
			android.content.DialogInterface.OnClickListener negativeOnClickListener) {
		AlertDialog dialog = null;
		if(!((context instanceof Activity)) || !((Activity)context).isFinishing()) {
			android.app.AlertDialog.Builder alertdialogBuilder = new android.app.AlertDialog.Builder(context);
			alertdialogBuilder.setTitle(title);
			alertdialogBuilder.setMessage(message);
			alertdialogBuilder.setView(view);
			alertdialogBuilder.setPositiveButton(R.string.ok, positiveOnClickListener);
			alertdialogBuilder.setNegativeButton(R.string.cancel, negativeOnClickListener);
			// On the cancel path the listener gets which = 0, while the Cancel button passes
			// DialogInterface.BUTTON_NEGATIVE (-2), so a listener that switches on which sees both
			// values for a negative choice.
			alertdialogBuilder.setOnCancelListener(new ClickOnCancelListener(negativeOnClickListener));
			dialog = alertdialogBuilder.create();
			dialog.show();
		}
		return dialog;
	}
	
	/**
	 * Shows the webalert_view layout through the one-button View overload, then points its WebView
	 * at url. When that overload declines the dialog this returns null, and no URL is loaded and
	 * no dismiss listener is attached.
	 */
	public static AlertDialog showWebAlertDialog(Context context, String title, String url, 
			WebViewClient webViewClient,
			android.content.DialogInterface.OnClickListener positiveOnClickListener,
			DialogInterface.OnDismissListener dismissListener) {
		// The view is inflated before the finishing check runs, so it is built even when no dialog
		// follows.
		View view = View.inflate(context, R.layout.webalert_view, null);
		AlertDialog dialog = showAlertDialog(context, title, view, positiveOnClickListener);
		if(dialog == null)
			return null;
		// A null dismissListener is allowed; DismissWrapper checks it before forwarding.
		dialog.setOnDismissListener(new DismissWrapper(dismissListener));
		// The cast requires the web_alert_view id in that layout to be a WebView; any other view
		// type throws ClassCastException.
		WebView webView = (WebView) view.findViewById(R.id.web_alert_view);
		webView.loadUrl(url);
		// A null client leaves the WebView's current client as it is.
		if(webViewClient != null)
			webView.setWebViewClient(webViewClient);
		return dialog;
	}
	
	/**
	 * Two-button web alert built on the captioned View overload; ChainedDismissListener forwards
	 * the dismiss with the same null check as DismissWrapper.
	 */
	public static AlertDialog showWebAlertDialog(Context context, String title, String url, 
			WebViewClient webViewClient, String positiveMessage, String negativeMessage, 
			android.content.DialogInterface.OnClickListener positiveOnClickListener,
			android.content.DialogInterface.OnClickListener negativeOnClickListener,
			DialogInterface.OnDismissListener dismissListener) {
		View view = View.inflate(context, R.layout.webalert_view, null);
		AlertDialog dialog = showAlertDialog(context, title, view, positiveMessage, negativeMessage,
				positiveOnClickListener, negativeOnClickListener);
		if(dialog == null)
			return null;
		dialog.setOnDismissListener(new ChainedDismissListener(dismissListener));
		WebView webView = (WebView) view.findViewById(R.id.web_alert_view);
		webView.loadUrl(url);
		if(webViewClient != null)
			webView.setWebViewClient(webViewClient);
		return dialog;
	}
   
    /**
     * The same option list without a cancel listener.
     */
    public static Dialog showChoiceDialog(Context context, String filter,
            final String items[], String textNegative, final ItemChooseListener listenner)
    {
        return showChoiceDialog(context, filter, items, textNegative, listenner, null);
    }
    
    /**
     * Builds a plain Dialog with the Option_DailogTheme style, holding the option layout. Its
     * ListView is filled through OptionListAdapter, the dialog is pinned to the bottom of the
     * screen and then shown. The cancel listener is installed only when one is given.
     */
    public static Dialog showChoiceDialog(Context context, String filter,
            final String items[], String textNegative, final ItemChooseListener listenner,
            final DialogInterface.OnCancelListener cancelListenner)
    {
        String resString = context.getString(R.string.cancel);
        final Dialog dialog = new Dialog(context, R.style.Option_DailogTheme);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        LinearLayout linearLayout = (LinearLayout)layoutInflater.inflate(R.layout.option, null);
        // A minimum width far above usual screen sizes lets the layout grow to the full width the
        // window allows.
        linearLayout.setMinimumWidth(10000);
        final ListView listView = (ListView)linearLayout.findViewById(R.id.option_list);
        OptionListAdapter dialogListAdapter = new OptionListAdapter(context, filter, items, textNegative, resString);
        listView.setAdapter(dialogListAdapter);
        listView.setDividerHeight(0);
        // The same filter reaches ItemClickListener2, where a non-empty value shifts reported
        // indices down by one; the dialog and list are passed in so the handler can dismiss and
        // refocus after reporting.
        listView.setOnItemClickListener(new ItemClickListener2(filter, listenner, dialog, listView));
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;// 设置x坐标
        params.y = -1000;// 设置y坐标
        // BOTTOM gravity anchors the window to the bottom edge, and x and y act as offsets from
        // that anchor.
        params.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(params); // 更新参数

        // A tap outside cancels the dialog, which also runs cancelListenner when one was given.
        dialog.setCanceledOnTouchOutside(true);
        if(cancelListenner != null) {
        	dialog.setOnCancelListener(cancelListenner);
        }
        dialog.setContentView(linearLayout);
        dialog.show();
        return dialog;
    }
    
    /**
     * title, message, indeterminate and cancelable go to ProgressDialog.show as they are. The
     * activate(false) that pairs with this call runs only when the dialog is cancelled.
     */
    public static ProgressDialog showProgressDialog(Context context, String title, String message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        MMAppMgr.activate(true);
        // A null cancelListener is fine: ProgressCancelListener skips it but still calls
        // activate(false) on cancel.
        return ProgressDialog.show(context, title, message, indeterminate, cancelable, new ProgressCancelListener(cancelListener));
    }
}
