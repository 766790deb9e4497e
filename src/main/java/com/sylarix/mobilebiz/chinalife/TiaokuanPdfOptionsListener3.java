/*
 * Opens clause PDF 6, 7 or 8 in ElectriPDFView, one for each of three list rows. PdfDownloader
 * copies the file out of assets when it is missing, and the storage path is then passed to the
 * viewer.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

//根据点击的选项准备并打开对应的条款PDF
class TiaokuanPdfOptionsListener3 implements View.OnClickListener {

    final ElectriTiaokuan tiaokuan;

    TiaokuanPdfOptionsListener3(ElectriTiaokuan tiaokuan) {
        this.tiaokuan = tiaokuan;
    }

    @Override
    public void onClick(View v) {
        Intent pdfIntent = new Intent(tiaokuan, ElectriPDFView.class);
        // Unlike the other option listeners, this one also maps tiaouan_list3; any other id keeps
        // the earlier index.
        switch (v.getId()) {
            case R.id.tiaouan_list1:
                tiaokuan.index = 6;
                break;
            case R.id.tiaowsna_list2:
                tiaokuan.index = 7;
                break;
            case R.id.tiaouan_list3:
                tiaokuan.index = 8;
                break;
        }
        // PdfDownloader works synchronously on the click thread, so the file is in place before
        // the viewer starts.
        new PdfDownloader(tiaokuan, tiaokuan, tiaokuan.index);

        pdfIntent.putExtra("path", Environment.getExternalStorageDirectory() + "/Electri/ele_tiaokuan" + tiaokuan.index
                + ".pdf");
        tiaokuan.startActivity(pdfIntent);
    }
}
