/*
 * Scans QR codes from the live camera preview. onResume opens the camera and registers this
 * activity for preview frames. onPreviewFrame decodes each frame with ZXing until one succeeds. It
 * then either returns the text as the "quickmark" result, when the "PolicyAddActivity" extra is
 * present, or opens TwoDimensionView with the text as "content", and finishes. onPause detaches
 * the callback and releases the camera, so each resume opens it again.
 */
package com.daldetro.ebz.ui.twodimensioncode;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫描二维码：相机预览的每一帧交给 ZXing 识别。保单绑定 (extra "PolicyAddActivity") 把识别出的文字
 * 作为 "quickmark" 交回；其他入口把结果交给 TwoDimensionView 显示。
 */
public class TwoDimensionCode extends SuperActivity implements Camera.PreviewCallback {

	private Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_two_dimension_code);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			camera = Camera.open();
			camera.setPreviewCallback(this);
			// 预览须有输出目标才会送出帧
			camera.setPreviewTexture(new SurfaceTexture(0));
			camera.startPreview();
		} catch (IOException | RuntimeException e) {
			ToastUtils.show(this, "无法打开相机", ResultType.WRONG);
		}
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The whole frame is read as luminance with no crop, so the first width × height bytes of
		// data must be the Y plane, as in the default NV21 preview format.
		Camera.Size size = camera.getParameters().getPreviewSize();
		String text;
		try {
			text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
					size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
		} catch (ReaderException e) {
			// 本帧没有可识别的二维码，等下一帧
			return;
		}
		// Clearing the callback before finish stops later frames from decoding again and sending a
		// second result or starting a second screen.
		camera.setPreviewCallback(null);
		if (getIntent().hasExtra("PolicyAddActivity")) {
			setResult(RESULT_OK, new Intent().putExtra("quickmark", text));
		} else {
			startActivity(new Intent(this, TwoDimensionView.class).putExtra("content", text));
		}
		finish();
	}
}
