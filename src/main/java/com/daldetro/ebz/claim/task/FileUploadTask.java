/*
 * Streams one file from an InputStream to a URL as a raw POST body and shows progress as a
 * percentage in a TextView. upload runs on the worker thread, writes the stream in 1024-byte
 * chunks, publishes a percentage after each chunk, and maps the HTTP status to an ApiResult that
 * is successful only for 200. showProgress updates the TextView on the main thread. deliverResult
 * hands the result and the same TextView to ClaimFileUploadActivity.showUploadResult. upload does
 * not use the execute arguments or fileName.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;
import android.widget.TextView;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.claim.ClaimFileUploadActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileUploadTask extends AsyncTask {

	/**
	 * Expected size of the stream in bytes, used both for fixed-length streaming and as the
	 * denominator of the percentage.
	 */
	long totalLength;
	HttpURLConnection connection;
	InputStream inputStream;
	String url;
	String fileName;
	ClaimFileUploadActivity activity;

	TextView progressText;

	public FileUploadTask(ClaimFileUploadActivity activity, String url, InputStream inputStream,
			TextView progressTextView, long totalLength, String fileName) {
		this.activity = activity;
		this.url = url;
		this.inputStream = inputStream;
		this.progressText = progressTextView;
		this.totalLength=totalLength;
		this.fileName = fileName;
	}

	protected ApiResult upload(String... ignored) {
		// Stays 0 if any exception occurs before the status is read, which makes the returned
		// result unsuccessful.
		int result = 0;
		try {
			URL url = new URL(this.url);
			this.connection = (HttpURLConnection) url.openConnection();
			this.connection.setDoInput(true);
			this.connection.setDoOutput(true);
			this.connection.setUseCaches(false);
			this.connection.setRequestMethod("POST");

			this.connection.setRequestProperty("connection", "keep-alive");
			this.connection.setRequestProperty("Content-Type", "binary/octet-stream");
			// With a known length the body is streamed without being buffered whole; at 0 or below
			// the connection's default behaviour applies.
			if (this.totalLength > 0) {
				this.connection.setFixedLengthStreamingMode(this.totalLength);
			}

			
			OutputStream stream = this.connection.getOutputStream();

			byte[] buf = new byte[1024];
			long sent = 0;
			while (true) {
				
				int size = this.inputStream.read(buf);
				if(size==-1)
					break;
				sent += size;
				stream.write(buf, 0, size);
				// For example, totalLength 5000 after three full chunks gives sent 3072, then
				// 3072/5000*100 = 61.44, which the cast truncates to 61.
				int percentage=(int)((sent / (double) this.totalLength) * 100);
				// Passing a real Integer[] keeps the cast in onProgressUpdate valid.
				publishProgress(new Integer[]{percentage});
			}
			this.inputStream.close();
			stream.flush();

			// The status is read only after the whole body has been written and flushed.
			result = this.connection.getResponseCode();
			stream.close();
			this.connection.disconnect();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ApiResult apiResult=new ApiResult();
		if(result==200){
			apiResult.setSuccess(true);
		}else{
			apiResult.setSuccess(false);
		}
		return apiResult;
	}

	/* gets called on main thread */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		activity.showUploadResult(result, this.progressText);
	}

	protected void showProgress(Integer... percentages) {
		super.onProgressUpdate(percentages);
		// Shows only the first value, so 61 becomes "61%".
		this.progressText.setText(percentages[0] + "%");
	}

	/* gets called in worker thread */
	@Override
	protected Object doInBackground(Object... args) {
		return this.upload(java.util.Arrays.copyOf(args, args.length, String[].class));
	}

	/* gets called in main thread */
	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((ApiResult) result);
	}

	@Override
	protected void onProgressUpdate(Object... percentages) {
		this.showProgress((Integer[]) percentages);
	}
}
