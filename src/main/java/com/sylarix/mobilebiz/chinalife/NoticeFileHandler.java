/*
 * Receives ClauseDownloadTask results for ActivationCardNotice and dismisses the loading dialog
 * whatever the outcome. A non-null File marks the selected row read and sets its readFlags entry,
 * then opens the file through an ACTION_VIEW intent typed application/pdf. A null result shows a
 * file-viewing error.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.sylarix.mobile.util.DialogUtils;

import java.io.File;

class NoticeFileHandler extends Handler {

	final ActivationCardNotice activationNotice;

	NoticeFileHandler(ActivationCardNotice activationCardNotice) {
		this.activationNotice = activationCardNotice;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activationNotice.loadingDialog.dismiss();
		if (msg.obj != null) {
			this.activationNotice.selectedStatusText.setText("已阅读");
			this.activationNotice.selectedStatusText.setTextColor(Color.BLUE);
			// pendingIndex was set by the download task, so the flag lands on the clause that was
			// fetched.
			this.activationNotice.readFlags[this.activationNotice.pendingIndex] = "Y";
			this.activationNotice.selectedItemCheckBox.setChecked(true);
			this.activationNotice.initViews();

			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile((File) (msg.obj)), "application/pdf");
			this.activationNotice.startActivity(intent);
		} else {
			DialogUtils.showError(this.activationNotice,"查看文件失败");
		}
	}

}
