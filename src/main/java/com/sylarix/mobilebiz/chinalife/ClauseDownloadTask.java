/*
 * Background download of one clause document for ActivationCardNotice. doInBackground takes the
 * clause index, records it in pendingIndex and fetches the clause URL over HTTP. It saves the body
 * either to external storage or to a recreated private file. onPostExecute sends the resulting
 * File, or null on failure, to the notice's handler as a message.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.AsyncTask;
import android.os.Message;

import com.sylarix.mobile.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ClauseDownloadTask extends AsyncTask {
	
	final ActivationCardNotice activationNotice;

	ClauseDownloadTask(ActivationCardNotice activationCardNotice) {
		this.activationNotice = activationCardNotice;
	}

	protected File downloadFile(Integer... indexes) {
		try {
			// pendingIndex is set before the network call so the handler can later mark that same
			// clause read; only the first index passed is used.
			this.activationNotice.pendingIndex = indexes[0].intValue();

			final URL url = new URL(this.activationNotice.clauses.get(this.activationNotice.pendingIndex).getUrl());
			final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(10000);

			// Any status other than 200 skips the save and returns null.
			if (urlConnection.getResponseCode() == 200) {
				final InputStream inputStream = urlConnection.getInputStream();
				return FileUtil.isSdCardReady() ? FileUtil.saveStreamToSd("",
						this.activationNotice.clauses.get(this.activationNotice.pendingIndex).getName(), inputStream)
						: writeStream(inputStream, FileUtil.recreatePrivateFile(this.activationNotice,
								this.activationNotice.clauses.get(this.activationNotice.pendingIndex).getName()));
			}
		} catch (Exception e) {
			// Errors from a bad URL, a 10-second timeout or a failed write are printed and also
			// yield null.
			e.printStackTrace();
		}
		return null;
	}

	private static File writeStream(InputStream in, File file) throws IOException {
		final FileOutputStream out = new FileOutputStream(file);
		try {
			final byte[] buffer = new byte[8192];
			int count;
			// Copies in 8192-byte chunks until read returns -1 at end of stream.
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			out.close();
		}
		return file;
	}

	protected void deliverResult(File file) {
		super.onPostExecute(file);
		final Message msg = this.activationNotice.handler.obtainMessage();
		msg.obj = file;
		this.activationNotice.handler.sendMessage(msg);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadFile((Integer[]) (params));
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((File) (result));
	}

}
