/*
 * Drop-down list menu: a ListView filled by PopupMenuAdapter from this object's items list sits
 * inside a PopupWindow two-thirds of the screen wide. Items are added with addItem or addItems,
 * and show anchors the window below a view. Taps go through PopupItemClickListener, which closes
 * the window before calling the listener set here. Items are expected before show, since neither
 * add method notifies the adapter.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

import java.util.ArrayList;

/**
 * 自定义的弹出菜单
 */
public class PopupListMenu {
	/**
	 * Package-private so PopupMenuAdapter and PopupItemClickListener can read the context, items,
	 * window and listener.
	 */
	Context context;
	ArrayList<String> items;
	private ListView listView;
	PopupWindow popupWindow;
	AdapterView.OnItemClickListener itemClickListener;

	/**
	 * 初始化弹出菜单
	 * @param context 上下文
	 */
	public PopupListMenu(Context context){
		this.context = context;
		items = new ArrayList<String>();
		listView = new ListView(this.context);
		listView.setBackgroundResource(R.drawable.menu_background);
		
		listView.setDivider(context.getResources().getDrawable(R.drawable.horizontal_separation_line_white));
		listView.setDividerHeight(1);

		listView.setScrollbarFadingEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setScrollingCacheEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
		listView.setFadingEdgeLength(1);
		// A fully transparent cache color hint keeps the list from painting a solid color behind
		// rows while scrolling.
		listView.setCacheColorHint(Color.parseColor("#00000000"));
		listView.setBackgroundDrawable(null); 
		listView.setAdapter(new PopupMenuAdapter(this));
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
		listView.setOnItemClickListener(new PopupItemClickListener(this));
		// Width is two-thirds of the screen width, so 720 pixels gives 480; the height wraps the
		// list.
		popupWindow = new PopupWindow(listView,
				DisplayUtil.getScreenWidth(context) * 2 / 3,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(context.getResources()
				.getDrawable(R.drawable.menu_popup_background));
	}
	public void dismiss(){
		popupWindow.dismiss();
	}
	/**
	 * 显示弹出菜单
	 * @param parent 父控件
	 */
	public void show(View parent){
		// Anchors the window at the parent's bottom-left corner with no offset.
		popupWindow.showAsDropDown(parent, 0, 0);
		// Focus and outside-touch settings change after the window is shown, so update() is needed
		// to apply them to the window already on screen.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
	/**
	 * 设置菜单项的单击事件监听器
	 * @param itemClickListener 菜单项单击事件监听器
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	/**
	 * 设定关闭事件的监听器
	 */
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
		// Registered on the PopupWindow itself, so it runs whenever the window closes, including
		// the dismiss PopupItemClickListener performs on each tap.
		popupWindow.setOnDismissListener(onDismissListener);
	}
	/**
	 * 添加菜单项
	 * @param item 菜单项值
	 */
	public void addItem(String item){
		items.add(item);
	}
	/**
	 * 批量添加菜单项
	 * @param items 菜单项数组
	 */
	public void addItems(String[] items){
		// Appends in array order; duplicate strings become separate rows.
		for(String item : items){
			this.items.add(item);
		}
	}
}
