/*
 * Shows a product page in a WebView from the app's bundled assets. The host ElectriCoinProDetails
 * supplies a position string in onCreate. onCreateView turns it into the asset path
 * ElectriHtml/ElectriTB plus a digit plus .html. For example, position "2" loads ElectriTB2.html.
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

public class ElectriTBFragment extends Fragment {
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
        // Read once at creation from the host activity, as in the other product-page fragments.
        electriType = activity.position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.electri_product_tb, null);
        WebView webView = (WebView) view.findViewById(R.id.webView_electriTB);
        if ("0".equals(electriType)) {
            htmlCode = "0";
        } else if (!"1".equals(electriType)) {
            if ("2".equals(electriType)) {
                htmlCode = "2";
            } else if ("3".equals(electriType)) {
                htmlCode = "3";
            } else if ("4".equals(electriType)) {
                htmlCode = "4";
            }
        }
        webView.loadUrl("file:///android_asset/ElectriHtml/ElectriTB" + htmlCode
                + ".html");
        return view;
    }
}
