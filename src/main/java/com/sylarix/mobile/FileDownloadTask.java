/*
 * Fetches a file in the background and opens it in the owning activity's web view. runTask reuses
 * a file already present at the target folder and name, and otherwise downloads it. It wraps the
 * File or the exception message in an ApiResult, which onTaskResult then loads as a file URL or
 * shows as an error.
 */
package com.sylarix.mobile;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.task.AsyncTaskBase;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.FileUtil;

import java.io.File;

class FileDownloadTask extends
		AsyncTaskBase<String, Void, ApiResult, BaseKnowledgeActivity> {
	final BaseKnowledgeActivity activity;

	FileDownloadTask(BaseKnowledgeActivity owner,BaseKnowledgeActivity context) {
		super(context);
		this.activity = owner;
	}

	@Override
	protected ApiResult runTask(BaseKnowledgeActivity owner, String... params) {
		File result;
		try {
			// params: [url, folder, filename]
			File local = FileUtil.getSdFile(params[1], params[2]);
			if (!local.exists()) {
				result = AppConfig.downloadFile(params[0], params[1],
						params[2]);
			} else {
				result = local;
			}
		} catch (Exception e) {
			// Any failure, including a params array shorter than three, becomes an error result
			// instead of escaping the task.
			return ApiResult.fromError(e.getMessage());
		}
		return ApiResult.fromObject(result);
	}

	@Override
	protected void onTaskResult(BaseKnowledgeActivity activity,
			ApiResult result) {
		if (result.isSuccess()) {
			activity.loadUrl("file://" + ((File) result.getPayload()).getAbsolutePath());
		} else {
			DialogUtils.showConfirm(activity,
					"文件下载失败：" + result.getError(), null);
		}
	}
}
