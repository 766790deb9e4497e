/*
 * Downloads the captcha bitmap from the URL in the first argument and shows it in the query
 * screen's captcha view. A loading dialog appears as soon as the task is constructed. It is
 * dismissed after the download succeeds or fails, and again after posting the image.
 */
package com.sylarix.mobilebiz.chinalife;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import com.sylarix.mobile.widget.LoadingDialog;

import java.net.URL;

class LoadImageTask extends AsyncTask<String, String, Bitmap> {
	final IntegrationQuery query;
	private LoadingDialog loadingDialog;

	LoadImageTask(IntegrationQuery query) {
		this.query = query;
		loadingDialog = LoadingDialog.show(query);
	}

	@Override
	protected Bitmap doInBackground(String... args) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(args[0]);
			// decodeStream returns null for data it cannot decode; a null bitmap still reaches
			// onPostExecute and clears the image.
			bitmap = BitmapFactory.decodeStream(url.openStream());
			loadingDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap image) {
		super.onPostExecute(image);
		try {
			query.captchaImage.setVisibility(View.VISIBLE);
			query.captchaImage.setImageBitmap(image);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadingDialog.dismiss();
	}
}
