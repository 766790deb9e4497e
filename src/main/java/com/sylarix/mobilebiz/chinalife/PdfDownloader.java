/*
 * Makes sure the clause PDF with the given index exists under external storage, copying it out of
 * the app's assets when no file is there yet. All the work runs synchronously in the constructor,
 * so a successful copy is complete by the time new returns.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

//将条款PDF从assets目录保存到SD卡
public class PdfDownloader {
    String storageDir;
    private Context context;
    private int index;
    final ElectriTiaokuan tiaokuan;

    public PdfDownloader(ElectriTiaokuan tiaokuan, Context context, int index) {
        this.tiaokuan = tiaokuan;
        storageDir = Environment.getExternalStorageDirectory() + "/Electri";
        this.context = context;
        this.index = index;
        // An existing file is never overwritten, so a copy left from an earlier run is reused as
        // is.
        if (!hasLocalCopy()) {
            copyAssetToStorage();
        }
    }

    private boolean hasLocalCopy() {
        File file = new File(storageDir + "/ele_tiaokuan" + index + ".pdf");
        return file.exists();
    }

    //复制文件
    private void copyAssetToStorage() {
        try {
            InputStream is = context.getResources().getAssets().open("Eletri/ele_tiaokuan" + index + ".pdf");
            File dir = new File(storageDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(storageDir + "/ele_tiaokuan" + index + ".pdf");
            int byteCount = 0;
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns no more bytes.
            while ((byteCount = is.read(buffer)) > 0) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            // An I/O failure is only printed, and the constructor still returns normally.
            e.printStackTrace();
        }
    }
}
