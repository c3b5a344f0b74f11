/*
 * Shows the bundled about.html asset in a WebView and reports the screen to analytics on each
 * resume. Links clicked inside the page load in the same WebView. A progress dialog is shown from
 * the first resource load until the page finishes.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class About extends Fragment {

    View view;
    WebView webView;
    String strUrl = "file:///android_asset/about.html";

    @Override
    public void onResume() {
        super.onResume();

        // getActivity returns null once the fragment is detached, so tracking is skipped in that
        // case.
        if (getActivity() != null) {
            AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/about");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about, container, false);
        webView = view.findViewById(R.id.webview_about);
        startWebView(strUrl);
        return view;
    }

    private void startWebView(String url) {

        webView.setWebViewClient(new WebViewClient() {

            //If you will not use this method url links are opeen in new brover instead of WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            // This field is shared by the callbacks below. Null means no dialog is showing, so
            // only one dialog is created per page load.
            ProgressDialog progressDialog;

            //Show loader on url load
            public void onLoadResource(WebView view, String url) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            public void onPageFinished(WebView view, String url) {
                try {
                    // If onPageFinished arrives before any resource load has created the dialog,
                    // the null access throws and is caught below. Resetting the field to null lets
                    // the next page load show a fresh dialog.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });

        // Javascript enabled on webview
        webView.getSettings().setJavaScriptEnabled(true);

        // Load the url into the webview
        webView.loadUrl(url);
    }

    private String readTextFromResource(int rawfilepath) {

        // reading text from file
        InputStream insFile = getResources().openRawResource(rawfilepath);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int readByte;
        try {
            // The resource is read one byte at a time until read returns -1. The collected bytes
            // are then decoded with the platform default charset.
            readByte = insFile.read();
            while (readByte != -1) {
                outputStream.write(readByte);
                readByte = insFile.read();
            }
            insFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toString();
    }

}
