/*
 * Downloads a file from the URL given at construction on a background thread. Back on the UI
 * thread it opens the file or shows a download error.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.AsyncTask;
import android.os.Environment;

import com.sylarix.mobile.net.FileDownloader;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.FileUtil;

import java.io.File;

class DownloadPdfTask extends AsyncTask{

	final ProductWebViewClient client;

	private final String url;

	DownloadPdfTask(ProductWebViewClient productWebViewClient, String url){
		client = productWebViewClient;
		this.url = url;
	}

	/**
	 * The args array is not read. Any exception during the download is printed and becomes a null
	 * result.
	 */
	protected File downloadPdf(String args[])
    {
        File file;
        String dir;
        String fileName;
        FileDownloader downloader;
        try
        {
            file = null;
            // The file name below comes from String.split on "/". A URL ending in a/b/terms.pdf
            // gives terms.pdf; because split drops trailing empty pieces, one ending in a/b/ gives
            // b.
            dir = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()))).append("/chinalife").toString();
            // the file is saved under the last path segment of the URL
            fileName = url.split("/")[-1 + url.split("/").length];
            downloader = new FileDownloader();
            file = downloader.saveFile(url, dir, fileName);
        }
        catch(Exception exception)
        {
            file = null;
            exception.printStackTrace();
        }
        return file;
    }

	protected void showDownloadResult(File file)
    {
        // A null file means the download threw or FileDownloader returned null, and both cases
        // show the download_failed message.
        if(file == null)
            DialogUtils.showError(client.view, client.view.getString(R.string.download_failed));
        else
            FileUtil.openFile(client.view, file);
    }

	protected Object doInBackground(Object params[])
    {
        return downloadPdf((String[])params);
    }

	protected void onPostExecute(Object obj)
    {
        showDownloadResult((File)obj);
    }
	
}
