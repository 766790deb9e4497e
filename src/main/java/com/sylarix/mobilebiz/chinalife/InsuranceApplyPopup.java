/*
 * Full-width popup form that shows the product name and premium and collects a phone number, name,
 * verification code, two-level address and remark. Its package-visible fields are shared with the
 * listeners it wires up. The address JSON is parsed once into a TreeItem tree. The selector opens
 * a dialog of the top level, and a flagged pick opens its child level. Sending a code starts a
 * one-second timer task whose handler counts down on the button, and submit requires codeSent to
 * be set. Dismissing puts the activity window alpha back to 1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.bean.TreeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保险投保
 */
public class InsuranceApplyPopup extends PopupWindow {
	private View contentView;
	private Context context;

	private TextView productNameText;
	private TextView premiumText;

	InputView phoneInput;
	InputView nameInput;
	TextView sendCodeButton;
	/**
	 * A new task is made on each startCountdown; CountdownHandler3 cancels the current one when
	 * the remainder reaches zero.
	 */
	CountdownTask3 countdownTask;
	Timer timer;
	/**
	 * Ticks since the current countdown began; the handler resets it to 0 when the countdown ends.
	 */
	int elapsedSeconds;
	/**
	 * The no-argument Handler constructor binds to the constructing thread's Looper, so the
	 * timer's messages are handled on that thread, not on the Timer thread.
	 */
	Handler handler = new CountdownHandler3(this);
	InputView codeInput;
	SelectView addressSelect;
	InputView remarkInput;
	/**
	 * Top-level address entries, each possibly carrying a child list; the constructor replaces
	 * this with the parsed tree.
	 */
	List<TreeItem> addresses = new ArrayList<TreeItem>();
	private JSONArray addressData;
	private String premium;
	/**
	 * The fourth column of the last address pick, written by AddressPickListener and read, and
	 * possibly blanked, by SubmitClickListener.
	 */
	String parentCode;
	/**
	 * Set true by SendCodeCallback after a successful code request and reset when the countdown
	 * ends; SubmitClickListener refuses to submit while it is false.
	 */
	boolean codeSent = false;

	public InsuranceApplyPopup(Activity context, JSONArray addressData,
			String premium, String productName) {
		super(context);
		this.context = context;
		this.addressData = addressData;
		this.premium = premium;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		contentView = inflater.inflate(R.layout.electri_appoin, null);
		sendCodeButton = (TextView) contentView.findViewById(R.id.j1_getcode);
		phoneInput = (InputView) contentView.findViewById(R.id.g2_phone);
		// Caps the phone field at 11 characters; the number's format is checked by InputValidator
		// only when a code is requested.
		phoneInput.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });
		nameInput = (InputView) contentView.findViewById(R.id.g1_name);
		closeButton = (ImageView) contentView.findViewById(R.id.d1_close);
		submitButton = (Button) contentView.findViewById(R.id.d1_submit);
		productNameText = (TextView) contentView.findViewById(R.id.de1_pro);
		premiumText = (TextView) contentView.findViewById(R.id.de1_money);
		codeInput = (InputView) contentView.findViewById(R.id.k2_code);
		remarkInput = (InputView) contentView.findViewById(R.id.h1_jzadress);
		// 产品名称
		productNameText.setText(productName);
		// 保费
		premiumText.setText("￥" + premium);
		// 定时器
		timer = new Timer();
		// A null array yields an empty list, and the first-level dialog then has no rows.
		addresses = parseAddressTree(addressData);
		InputView inputView = (InputView) contentView
				.findViewById(R.id.k1_address);
		// 常驻地址
		addressSelect = inputView.getSelectView();
		// The selector's tap opens the first-level dialog through AddressSelectListener instead of
		// choosing among its own options.
		addressSelect.setOnSelectedListener(new AddressSelectListener(this));
		// 获取验证码
		sendCodeButton
				.setOnClickListener(new SendCodeClickListener3(this, context));
		// 提交
		submitButton.setOnClickListener(new SubmitClickListener(this, context));
		// 关闭
		closeButton.setOnClickListener(new DismissClickListener(this));
		// 设置弹出窗口的View
		this.setContentView(contentView);
		// 设置弹出窗口的宽
		this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
		// 设置弹出窗口的高
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗口可点击
		this.setFocusable(true);
		// 设置弹出窗口动画效果
		this.setAnimationStyle(R.style.AnimationPreview);
		// 半透明背景色
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗口的背景
		this.setBackgroundDrawable(dw);
	}

	/**
	 * Puts the host activity window's alpha back to 1 after the popup itself has closed.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		// 使屏幕恢复原有的透明度
		WindowManager.LayoutParams lp = ((Activity) context).getWindow()
				.getAttributes();
		lp.alpha = 1;
		((Activity) context).getWindow().setAttributes(lp);
	}

	private ImageView closeButton;
	private Button submitButton;

	/**
	 * Each dialog gets its own AddressPickListener holding exactly the rows it shows, so the
	 * picked index refers to those rows.
	 */
	private void showAddressDialog(final int level, final String options[][]) {
		AmountInputListener selectListener = new AddressPickListener(this, options);
		ChoiceDialog dialog = ChoiceDialog.create2(context, "地址");
		dialog.setItems(options).setOnSelectListener(selectListener).show();
	}

	/**
	 * Builds two levels only: top-level items come from the array and children from each item's
	 * Children array, and deeper arrays are not read. A child list is set only when Children is
	 * present and non-empty.
	 */
	public List<TreeItem> parseAddressTree(JSONArray addressData) {
		List<TreeItem> addresses = new ArrayList<TreeItem>();
		int length = addressData == null ? 0 : addressData.length();
		for (int i = 0; i < length; i++) {
			JSONObject obj = addressData.optJSONObject(i);
			TreeItem item = new TreeItem();
			// A top-level item repeats its own ComCode as item5, so after a first-level pick
			// parentCode equals the selected key; SubmitClickListener checks this to send an empty
			// ParentCode.
			item.setItem1(obj.optString("ComCode"));
			item.setItem5(obj.optString("ComCode"));
			item.setItem2(obj.optString("ComCodeName"));
			item.setItem3(obj.optString("Flag"));
			List<TreeItem> treeItems = new ArrayList<TreeItem>();
			JSONArray children = obj.optJSONArray("Children");
			if (children != null && children.length() != 0) {
				for (int j = 0; j < children.length(); j++) {
					JSONObject child = children.optJSONObject(j);
					TreeItem childItem = new TreeItem();
					childItem.setItem1(child.optString("ComCode"));
					childItem.setItem2(child.optString("ComCodeName"));
					// A child's item5 is its ParentCode, so a second-level pick sets parentCode to
					// the parent's code.
					childItem.setItem5(child.optString("ParentCode"));
					childItem.setItem3(child.optString("Flag"));
					treeItems.add(childItem);
				}
				item.setChildren(treeItems);
			}
			addresses.add(item);
		}
		return addresses;
	}

	public void closePopup() {
		this.dismiss();
	}

	/**
	 * Flattens entries into rows of {code, name, flag, parent code}; AddressPickListener reads
	 * column 2 for the "Y" flag and column 3 as the parent code.
	 */
	protected void showAddressList(final int level,
			final List<TreeItem> addresses) {
		final String options[][] = new String[addresses.size()][];
		for (int i = 0; i < options.length; i++) {
			TreeItem item = addresses.get(i);
			options[i] = new String[] { item.getItem1(), item.getItem2(),
					item.getItem3(), item.getItem5() };
		}
		showAddressDialog(level, options);
	}

	/**
	 * Delay and period are both 1000 ms, so with "120" the handler's 120th tick, about two minutes
	 * later, ends the countdown.
	 */
	public void startCountdown(String seconds2) {
		// 重置验证码按钮计时器
		countdownTask = new CountdownTask3(InsuranceApplyPopup.this, seconds2);
		timer.schedule(countdownTask, 1000, 1000);

	}
}
