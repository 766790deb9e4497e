/*
 * Opens clause PDF 9 or 10 in ElectriPDFView for the two list rows. PdfDownloader first copies the
 * file out of assets when it is missing, and its path is then passed to the viewer.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

//根据点击的选项准备并打开对应的条款PDF
class TiaokuanPdfOptionsListener4 implements View.OnClickListener {

    final ElectriTiaokuan tiaokuan;

    TiaokuanPdfOptionsListener4(ElectriTiaokuan tiaokuan) {
        this.tiaokuan = tiaokuan;
    }

    @Override
    public void onClick(View v) {
        Intent pdfIntent = new Intent(tiaokuan, ElectriPDFView.class);
        switch (v.getId()) {
            case R.id.tiaouan_list1:
                tiaokuan.index = 9;
                break;
            case R.id.tiaowsna_list2:
                tiaokuan.index = 10;
                break;
        }
        // The index passed here and the index in the path must match, since both name the same
        // file; an unmatched view id reuses the earlier index for both.
        new PdfDownloader(tiaokuan, tiaokuan, tiaokuan.index);
        pdfIntent.putExtra("path", Environment.getExternalStorageDirectory() + "/Electri/ele_tiaokuan" + tiaokuan.index
                + ".pdf");
        tiaokuan.startActivity(pdfIntent);
    }
}
