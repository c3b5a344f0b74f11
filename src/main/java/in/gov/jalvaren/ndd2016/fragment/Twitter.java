/*
 * Shows a fixed web page in a WebView, with links followed inside the same view and a "Loading..."
 * dialog while a page loads. onCreateView registers this fragment with MainActivity as its back
 * listener, so doBack can step back through the WebView history. startWebView installs an
 * anonymous client, applies the display settings and starts the first load.
 */
package in.gov.jalvaren.ndd2016.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import in.gov.jalvaren.ndd2016.R;
import in.gov.jalvaren.ndd2016.application.BaseApplication;
import in.gov.jalvaren.ndd2016.startup.MainActivity;
import in.gov.jalvaren.ndd2016.utility.AnalyticsController;

public class Twitter extends Fragment implements MainActivity.OnBackPressedListener {

    String url = "https://twitter.com/MoHFW_INDIA";
    View view;

    WebView webView;

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null){
            AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/twitter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_twitter, container,
                false);

        // The host must be MainActivity: the next line casts to it, and a different host throws
        // ClassCastException.
        webView = (WebView) view.findViewById(R.id.webview_twit);
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
        startWebView(url);
        return view;
    }

    private void startWebView(String url) {
        webView.setWebViewClient(new WebViewClient() {
            // Shared by the callbacks below; non-null means a dialog is open for the current page.
            ProgressDialog progressDialog;

            // Loading the URL in the same view and returning true keeps every navigation inside
            // this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource(WebView view, String url) {

                // onLoadResource runs for each resource of a page, so the null check limits it to
                // one dialog per page; none is made while the fragment is detached.
                if (progressDialog == null) {

                    if(Twitter.this.getActivity()!=null){
                        progressDialog = new ProgressDialog(Twitter.this.getActivity());
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                    }
                }

            }

            public void onPageFinished(WebView view, String url) {
                try {
                    // One cancelled with Back is cleared too, so the next page shows a new one.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        });

        // Overview mode with a wide viewport fits the page to the screen width; JavaScript is
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }


    private class MyWebViewClient extends WebViewClient {
        String strUrl;

        MyWebViewClient(String strUrl) {
            this.strUrl = strUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (uri.getHost().equals("www.example.com")) {
                // Own site: let the WebView load the page
                return false;
            }
            // Any other link is opened by an activity that handles URLs
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
            startActivity(intent);
            return true;
        }

    }

    @Override
    public void doBack() {
        // While the first page is shown there is no history, so this call does nothing.
        if(webView.canGoBack() ) {
            webView.goBack();
        }
    }
}
