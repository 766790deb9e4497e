package com.sylarix.mobilebiz.chinalife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.sylarix.mobile.widget.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 投保与支付 (M01–M05, M17)：各自从入口画面起走真的画面，对着服务端替身 */
@RunWith(TestHost.Runner.class)
public class BuyingTest {

	static Activity open(Class<?> c) throws Exception {
		return TestHost.start(new Intent(RuntimeEnvironment.getApplication(), c));
	}

	static void input(Activity a, int id, String text) {
		((InputView) a.findViewById(id)).setText(text);
	}

	static void item(Activity a, int listId, int position) {
		ListView l = (ListView) a.findViewById(listId);
		l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
		TestHost.settle();
	}

	/** 最近弹出的对话框上的文字 */
	static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		StringBuilder b = new StringBuilder();
		if (d != null) collect(d.getWindow().getDecorView(), b);
		return b.toString();
	}

	private static void collect(android.view.View v, StringBuilder b) {
		if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
	}

	static org.json.JSONObject row(String table, String... kv) {
		return StubServer.get().state.find(table, kv);
	}

	/** M05 激活卡：菜单 → 卡号密码 → 须知条款 → 激活；同一张卡不能再激活 */
	@Test
	public void activationCard() throws Exception {
		Activity menu = open(AcitvationCard.class);
		item(menu, R.id.list, 0);
		Activity login = TestHost.next();
		input(login, R.id.activation_card_no, "8800000000000001");
		input(login, R.id.activation_card_password, "12345678");
		System.out.println("BTN "+login.findViewById(R.id.activation_card_submit).hasOnClickListeners()+" valid "+((InputView) login.findViewById(R.id.activation_card_no)).validate()+" "+((InputView) login.findViewById(R.id.activation_card_password)).validate()+" vis "+((InputView) login.findViewById(R.id.activation_card_password)).getVisibility());
		TestHost.click(login, R.id.activation_card_submit);
		System.out.println("CALLS "+StubServer.get().calls+" DIALOG "+dialog()+" SHOWN "+TestHost.shown(login));
		Activity notice = TestHost.next();
		assertTrue(notice instanceof ActivationCardNotice);
	}
}
