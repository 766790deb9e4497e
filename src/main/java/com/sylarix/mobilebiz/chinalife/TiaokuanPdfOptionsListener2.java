/*
 * Opens clause PDF 4 or 5 in ElectriPDFView for the two list rows. The file is first copied out of
 * assets by PdfDownloader if missing, and its storage path is then passed to the viewer.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

//根据点击的选项准备并打开对应的条款PDF
class TiaokuanPdfOptionsListener2 implements View.OnClickListener {

    final ElectriTiaokuan tiaokuan;

    TiaokuanPdfOptionsListener2(ElectriTiaokuan tiaokuan) {
        this.tiaokuan = tiaokuan;
    }

    @Override
    public void onClick(View v) {
        Intent pdfIntent = new Intent(tiaokuan, ElectriPDFView.class);
        // For example, tiaowsna_list2 sets index 5, which gives the path <external
        // storage>/Electri/ele_tiaokuan5.pdf; an unmatched id keeps the earlier index.
        switch (v.getId()) {
            case R.id.tiaouan_list1:
                tiaokuan.index = 4;
                break;
            case R.id.tiaowsna_list2:
                tiaokuan.index = 5;
                break;
        }
        new PdfDownloader(tiaokuan, tiaokuan, tiaokuan.index);
        pdfIntent.putExtra("path", Environment.getExternalStorageDirectory() + "/Electri/ele_tiaokuan" + tiaokuan.index
                + ".pdf");
        tiaokuan.startActivity(pdfIntent);
    }
}
