/*
 * Shows knowledge content in the web view base class, either as inline HTML or through a file
 * download, chosen by the launching Intent's extras.
 */
package com.sylarix.mobile;

import android.content.Intent;
import android.os.Bundle;

/**
 * UI界面继承BaseWebViewActivity 实现文件在线加载或html代码加载的带标题样式的显示效果
 */
public class BaseKnowledgeActivity extends BaseWebViewActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = this.getIntent();
		String serverPath = intent.getStringExtra("ServerPath");
		String savePath = intent.getStringExtra("SavePath");
		String fileName = intent.getStringExtra("FileName");
		String remark = intent.getStringExtra("Remark");

		// A non-empty Remark takes precedence; the download runs only when ServerPath, SavePath
		// and FileName are all non-empty, and they are passed in that order; otherwise nothing is
		// loaded.
		if (remark != null && !"".equals(remark)) {
			this.loadHtmlData(remark);
		} else if (serverPath != null && !"".equals(serverPath)
				&& savePath != null && !"".equals(savePath) && fileName != null
				&& !"".equals(fileName)) {
			new FileDownloadTask(this, this).execute(new String[] { serverPath, savePath,
					fileName });
		}
	}

}
