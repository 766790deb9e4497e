/*
 * Shows the scanned text from the content extra and draws it again as a 400 by 400 QR bitmap,
 * built pixel by pixel from the matrix ZXing returns.
 */
package com.daldetro.ebz.ui.twodimensioncode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 扫描结果：显示二维码的文字，并用 ZXing 重新画出该二维码。
 */
public class TwoDimensionView extends SuperActivity {

	private static final int SIZE = 400;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_two_dimension_view);
		super.onCreate(savedInstanceState);
		String content = getIntent().getStringExtra("content");
		((TextView) findViewById(R.id.qr_content)).setText(content);
		try {
			// The matrix comes back at the requested SIZE by SIZE, so the loops below cover every
			// cell.
			BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
			int[] pixels = new int[SIZE * SIZE];
			for (int y = 0; y < SIZE; y++) {
				for (int x = 0; x < SIZE; x++) {
					// Row-major ARGB fill: cell (x=3, y=2) lands at 2*400+3 = 803. Set cells
					// become opaque black and the rest opaque white.
					pixels[y * SIZE + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			((ImageView) findViewById(R.id.qr_image)).setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
		} catch (WriterException e) {
			// 文字无法编成二维码时只显示文字
		}
	}
}
