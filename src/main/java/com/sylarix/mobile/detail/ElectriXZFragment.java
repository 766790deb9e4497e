/*
 * Shows a product agreement page in a WebView from the app's bundled assets. The host
 * ElectriCoinProDetails supplies a position string in onCreate. onCreateView maps the values "0"
 * to "5" onto the same digit and loads ElectriHtml/ElectriXZ plus that digit plus .html. For
 * example, position "5" loads ElectriXZ5.html.
 */
package com.sylarix.mobile.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sylarix.mobilebiz.chinalife.ElectriCoinProDetails;
import com.sylarix.mobilebiz.chinalife.R;

public class ElectriXZFragment extends Fragment {
    ElectriCoinProDetails activity;
    private String htmlCode, electriType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ElectriCoinProDetails) getActivity();
        // Read once at creation; the page shown follows the activity's position at that moment.
        electriType = activity.position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.electri_product_xieyi, null);
        WebView webView = (WebView) view.findViewById(R.id.webView_electriXZ);
        // Only these six values assign htmlCode before it is appended to the file name.
        if ("0".equals(electriType)) {
            htmlCode = "0";
        } else if ("1".equals(electriType)) {
            htmlCode = "1";
        } else if ("2".equals(electriType)) {
            htmlCode = "2";
        } else if ("3".equals(electriType)) {
            htmlCode = "3";
        } else if ("4".equals(electriType)) {
            htmlCode = "4";
        } else if ("5".equals(electriType)) {
            htmlCode = "5";
        }
        webView.loadUrl("file:///android_asset/ElectriHtml/ElectriXZ" + htmlCode
                + ".html");
        return view;
    }
}
