/*
 * Opens clause PDF number 3 in ElectriPDFView. It sets the shared tiaokuan.index, lets
 * PdfDownloader copy the file out of assets if it is missing, then passes the file's path.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

//准备并打开第3份条款PDF
class TiaokuanPdfFixedListener implements View.OnClickListener {

    final ElectriTiaokuan tiaokuan;

    TiaokuanPdfFixedListener(ElectriTiaokuan tiaokuan) {
        this.tiaokuan = tiaokuan;
    }

    @Override
    public void onClick(View v) {
        tiaokuan.index = 3;

        Intent pdfIntent = new Intent(tiaokuan, ElectriPDFView.class);
        // The copy runs before startActivity so that the viewer finds the file.
        new PdfDownloader(tiaokuan, tiaokuan, tiaokuan.index);
        pdfIntent.putExtra("path", Environment.getExternalStorageDirectory() + "/Electri/ele_tiaokuan" + tiaokuan.index
                + ".pdf");
        tiaokuan.startActivity(pdfIntent);
    }
}
