/*
 * Opens clause PDF 1 or 2 in ElectriPDFView depending on which list row was clicked. When the file
 * is absent, PdfDownloader first copies it out of assets.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

//根据点击的选项准备并打开对应的条款PDF
class TiaokuanPdfOptionsListener implements View.OnClickListener {

    final ElectriTiaokuan tiaokuan;

    TiaokuanPdfOptionsListener(ElectriTiaokuan tiaokuan) {
        this.tiaokuan = tiaokuan;
    }

    @Override
    public void onClick(View v) {
        Intent pdfIntent = new Intent(tiaokuan, ElectriPDFView.class);
        // Any other view id leaves tiaokuan.index at its previous value, so the PDF it last
        // pointed to is opened.
        switch (v.getId()) {
            case R.id.tiaouan_list1:
                tiaokuan.index = 1;

                break;
            case R.id.tiaowsna_list2:
                tiaokuan.index = 2;
                break;
        }
        new PdfDownloader(tiaokuan, tiaokuan, tiaokuan.index);
        pdfIntent.putExtra("path",
                Environment.getExternalStorageDirectory() + "/Electri/ele_tiaokuan" + tiaokuan.index
                        + ".pdf");
        // The path is built the same way as PdfDownloader's storageDir plus file name, so it names
        // the copied file.
        tiaokuan.startActivity(pdfIntent);
    }
}
