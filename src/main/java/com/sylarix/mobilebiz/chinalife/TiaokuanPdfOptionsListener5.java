/*
 * Opens clause PDF 11 or 12 in ElectriPDFView for the two list rows. PdfDownloader first copies
 * the file out of assets when it is missing, and the file's path is then passed to the viewer.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

//根据点击的选项准备并打开对应的条款PDF
class TiaokuanPdfOptionsListener5 implements View.OnClickListener {

    final ElectriTiaokuan tiaokuan;

    TiaokuanPdfOptionsListener5(ElectriTiaokuan tiaokuan) {
        this.tiaokuan = tiaokuan;
    }

    @Override
    public void onClick(View v) {
        Intent pdfIntent = new Intent(tiaokuan, ElectriPDFView.class);
        // tiaouan_list1 gives ele_tiaokuan11.pdf and tiaowsna_list2 gives ele_tiaokuan12.pdf;
        // other ids keep the earlier index.
        switch (v.getId()) {
            case R.id.tiaouan_list1:
                tiaokuan.index = 11;
                break;
            case R.id.tiaowsna_list2:
                tiaokuan.index = 12;
                break;
        }

        new PdfDownloader(tiaokuan, tiaokuan, tiaokuan.index);
        pdfIntent.putExtra("path", Environment.getExternalStorageDirectory() + "/Electri/ele_tiaokuan" + tiaokuan.index
                + ".pdf");
        tiaokuan.startActivity(pdfIntent);
    }
}
