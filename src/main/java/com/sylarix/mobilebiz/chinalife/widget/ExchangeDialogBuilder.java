/*
 * Holds the card value and points amount passed to the constructor. create() inflates
 * convert_etcard_view into an ExchangeDialog with the Transparent_Dialog style. It stores the
 * title, hint, message and both edit views in ExchangeDialog's static fields so other code can
 * reach them, makes the close icon dismiss the dialog, and writes an HTML message with both
 * amounts in red.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

/**
 * 自定义控件-积分兑换提示框
 *
 */
public class ExchangeDialogBuilder {

	private Context context;
	private String title; // 标题
	private String message; // 消息
	private View contentView; // 数据项
	private String cardValue;
	private String pointsAmount;

	/**
	 * 构造对象
	 * 
	 * @param context
	 *            上下文
	 */
	public ExchangeDialogBuilder(Context context, String cardValue, String pointsAmount) {
		this.context = context;
		this.cardValue = cardValue;
		this.pointsAmount = pointsAmount;
	}

	public ExchangeDialogBuilder setContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题文字
	 * @return 自身对象
	 */
	public ExchangeDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public ExchangeDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * 创建对话框
	 */
	@SuppressWarnings("deprecation")
	public ExchangeDialog create() {
		ExchangeDialog dialog = new ExchangeDialog(context, R.style.Transparent_Dialog);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// create() overwrites contentView with the inflated layout, so a view passed to
		// setContentView is never shown, and getContentView() afterward returns this layout.
		contentView = inflater.inflate(R.layout.convert_etcard_view, null);
		int width = DisplayUtil.getScreenWidth(context);
		// The minimum width is three quarters of the screen width, e.g. 1080 px → 810 px.
		contentView.setMinimumWidth(width * 3 / 4);

		// These static fields are replaced on every create(), so only the newest dialog's views
		// are reachable through them.
		ExchangeDialog.titleView = (TextView) contentView.findViewById(R.id.convert_et_card_title);
		ExchangeDialog.hintView = (TextView) contentView.findViewById(R.id.convert_et_card_hint);

		// 关闭
		ImageView cardImg = (ImageView) contentView.findViewById(R.id.convert_et_card_close);
		cardImg.setOnClickListener(new ExchangeDialogCloseListener(this, dialog));

		ExchangeDialog.messageView = (TextView) contentView.findViewById(R.id.convert_et_msg);
		// cardValue and pointsAmount are concatenated as given, so a null value appears as the
		// text "null"; Html.fromHtml turns the font tags into red spans.
		String msg = "您正在兑换<font color=\"#ff0000\">" + cardValue + "</font>元京东E卡，将使用<font color=\"#ff0000\">" + pointsAmount
				+ "</font>个e分宝，完成兑换后，卡号和密码将发至您的手机，请注意保存好相关信息。";
		ExchangeDialog.messageView.setText(Html.fromHtml(msg));

		ExchangeDialog.firstEdit = (EditText) contentView.findViewById(R.id.convert_et_edit_1);
		ExchangeDialog.secondEdit = (EditText) contentView.findViewById(R.id.convert_et_edit_2);

		// title and message set through the builder are not applied; the title and hint views keep
		// whatever text the layout gives them.
		dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return dialog;
	}

}
