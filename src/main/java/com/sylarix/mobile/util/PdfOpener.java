/*
 * Opens a PDF from a Uri into a PdfReaderView. A media-store content Uri is first resolved to a
 * file path. The decoded path is then loaded into MuPDFCore, and the view is given an adapter and
 * set to the first page. Returns null if loading the file throws.
 */
package com.sylarix.mobile.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.artifex.mupdf.MuPDFCore;
import com.artifex.mupdf.ReaderView;

public class PdfOpener

{
    private static final int SCROLL_LIMIT = 5;
    private static HighlightMode pageTurnMode;

    public PdfOpener() {
    }

    public static ReaderView openPdf(Activity activity, Uri uri)
    {
        PdfReaderView muPDFReaderView = null;
        MuPDFCore core = null;
        if(core == null)
        {
            // For this kind of Uri, the _data column of the first matching row replaces the Uri,
            // and that value's path is then used as the file path.
            if(uri.toString().startsWith("content://media/external/file"))
            {
                Cursor cursor = activity.getContentResolver().query(uri, new String[] {
                    "_data"
                }, null, null, null);
                if(cursor.moveToFirst())
                    uri = Uri.parse(cursor.getString(0));
            }
            try
            {
                // Uri.decode reverses percent-escapes in the encoded path, so %20 becomes a space
                // before the file is opened.
                core = new MuPDFCore(Uri.decode(uri.getEncodedPath()));
                com.artifex.mupdf.e.a(null);
            }
            catch(Exception exception)
            {
                System.out.println(exception);
                // muPDFReaderView is still null here, so a load failure returns null to the
                // caller.
                return muPDFReaderView;
            }
        }
        muPDFReaderView = new PdfReaderView(activity);
        muPDFReaderView.setAdapter(new com.artifex.mupdf.a_2(activity, core));
        muPDFReaderView.setDisplayedViewIndex(0);
        Toast.makeText(activity, "\u5DE6\u53F3\u6ED1\u52A8\u8FDB\u884C\u7FFB\u9875", Toast.LENGTH_LONG).show();
        return muPDFReaderView;
    }

    static
    {
        pageTurnMode = HighlightMode.DEFAULT;
    }
}
