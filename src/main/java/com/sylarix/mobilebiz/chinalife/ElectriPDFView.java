/*
 * Shows a clause PDF whose local file path arrives in the "path" extra, using the view that
 * PdfOpener returns, placed inside a frame container.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.PdfOpener;

import java.io.File;

/**
 * PDF查看界面
 */
public class ElectriPDFView extends BaseActivity {
    private FrameLayout container;

    /**
     * Treats url as a filesystem path, not a web address. Any exception while opening the file or
     * adding the view is caught and shown in an error dialog, and the screen stays open.
     */
    private void openPdf(String url) {
        File file = new File(url);
        Uri path = Uri.fromFile(file);
        try {
            View view = PdfOpener.openPdf(this, path);
            container.addView(view);
        } catch (Exception e) {
            DialogUtils.showError(this, "文件打开失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronicpop_pdfview);
        Intent intent = getIntent();
        setTitleBarStyledRight(true, "保险条款", null, R.drawable.jingmao_kefu_icon);
        container = (FrameLayout) findViewById(R.id.pdf_container);
        openPdf(intent.getStringExtra("path"));
    }

}
