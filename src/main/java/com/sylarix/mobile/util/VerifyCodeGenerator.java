/*
 * Lazily created singleton holding the current four-digit code; every createCode, createBitmap or
 * fetchVerifyData call replaces it, so getCode and getVerifyCode return the last one generated.
 * The constructor makes a first code, so getCode never returns null.
 */
package com.sylarix.mobile.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import java.util.Random;

/**
 * 本地图形验证码：随机 4 位数字，可画成图片
 */
public class VerifyCodeGenerator {
	private static VerifyCodeGenerator instance;
	private final Random random = new Random();
	private String code;

	private VerifyCodeGenerator() {
		createCode();
	}

	public static synchronized VerifyCodeGenerator getInstance() {
		if (instance == null) instance = new VerifyCodeGenerator();
		return instance;
	}

	/** 生成新的验证码 */
	public String createCode() {
		// %04d zero-pads, so 42 becomes "0042"; the range is 0000–9999.
		code = String.format("%04d", random.nextInt(10000));
		return code;
	}

	/** 当前验证码 */
	public String getCode() {
		return code;
	}

	public String getVerifyCode() {
		return code;
	}

	/** 生成新的验证码并画成图片 */
	public Bitmap createBitmap() {
		createCode();
		Bitmap bitmap = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setTextSize(28);
		paint.setColor(Color.BLUE);
		// A baseline at y 30 with text size 28 keeps the digits inside the 40-pixel height.
		canvas.drawText(code, 20, 30, paint);
		return bitmap;
	}

	/** 生成新的验证码并显示在 view 上 */
	public void fetchVerifyData(Activity activity, TextView view) {
		view.setText(createCode());
	}
}
