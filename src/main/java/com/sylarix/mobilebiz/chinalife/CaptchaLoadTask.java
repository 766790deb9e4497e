/*
 * Downloads an image from a URL on a background thread and puts it into the Traffic activity's
 * captchaImage, with a loading dialog shown from construction until the work ends.
 */
package com.sylarix.mobilebiz.chinalife;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import com.sylarix.mobile.widget.LoadingDialog;

import java.net.URL;

class CaptchaLoadTask extends AsyncTask<String, Void, Bitmap> {

		private LoadingDialog progressDialog;
		final Traffic activity;
		
		CaptchaLoadTask(Traffic activity) {
			this.activity = activity;
			progressDialog = LoadingDialog.show(activity);
		}
		
		@Override
		protected Bitmap doInBackground(String... urls) {
			Bitmap bitmap = null;
			// Only the first URL is read. On any failure the stack trace is printed and null is
			// returned.
			try {
				bitmap = BitmapFactory.decodeStream(
						new URL(urls[0]).openStream());
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
			}
			return bitmap;
		}
		
		protected void showBitmap(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			// A null bitmap still makes the image view visible, with no image set. The dialog is
			// dismissed here again after the background dismiss.
			try {
				activity.captchaImage.setVisibility(View.VISIBLE);
				activity.captchaImage.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
			progressDialog.dismiss();
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			showBitmap(bitmap);
		}

	}
