/*
 * Downloads the upgrade package when the user confirms the upgrade dialog. It streams the file on
 * a background thread to upgrade/upgrade.apk and reports progress through the owning
 * AppUpgradeTask as codes: -1 first to open the progress bar, then percentages, then 101 once the
 * file is written. Any exception becomes an error result, which is handed to the task on the UI
 * thread.
 */
package com.sylarix.mobile.task;

import android.app.Activity;
import android.content.DialogInterface;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(android.content.DialogInterface dialog,
                        int which) {

        // 下载须在子线程进行
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(apkUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setRequestMethod("GET");
                    conn.setDoOutput(true);
                    conn.connect();
                    // 打开下载进度框
                    upgradeTask.reportProgress(-1);

                    // 取得文件大小
                    int fileSize = conn.getContentLength();

                    // These two names must match the upgrade/upgrade.apk path that AppUpgradeTask
                    // hands to the installer under external storage.
                    String filepath = "upgrade/";
                    String filename = "upgrade.apk";

                    // 创建目录
                    FileUtil.mkdirsOnSd(filepath);

                    File file = FileUtil.createSdFile(filepath + filename);
                    FileOutputStream fos = new FileOutputStream(
                            file);

                    // 创建输入流
                    InputStream is = conn.getInputStream();
                    byte[] buffer = new byte[1024];
                    long len = 0;
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        len = len + count;
                        fos.write(buffer, 0, count);
                        // len is a long, so len * 100 cannot overflow for large files; for
                        // example, 51200 of 204800 bytes gives 25.
                        int per = (int) (len * 100 / fileSize);
                        upgradeTask.reportProgress(per);
                    }

                    fos.close();
                    // 101 is outside the percentage range and tells the task that the file is
                    // complete and can be installed.
                    upgradeTask.reportProgress(101);
                } catch (Exception e) {
                    final ApiResult error = ApiResult.fromError("文件下载失败！"
                            + e.getMessage());
                    // 失败结果交由任务在主线程显示
                    final Activity target = upgradeTask.getTarget();
                    // If the activity is gone or already finishing, the error is dropped and
                    // nothing is shown.
                    if (target != null && !target.isFinishing()) {
                        target.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upgradeTask.onTaskResult(target, error);
                            }
                        });
                    }
                }
            }
        }.start();
    }

    private final String apkUrl;
    final AppUpgradeTask upgradeTask;

    ApkDownloadListener(AppUpgradeTask task, String url) {
        upgradeTask = task;
        apkUrl = url;
    }
}
