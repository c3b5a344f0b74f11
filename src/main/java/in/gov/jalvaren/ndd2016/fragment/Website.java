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

/**
 * Shows a website in a WebView and keeps followed links inside the view.
 */
public class Website extends Fragment {
    String strUrl = "https://www.mohfw.gov.in/";
    View view;
    private class MyBrowser extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    WebView webView;

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null){
            AnalyticsController.trackScreen(AnalyticsController.getTracker((BaseApplication) getActivity().getApplicationContext()), "/website");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_website, container,
                false);

        webView = (WebView)view.findViewById(R.id.webview);
        startWebView(strUrl);
        return view;

    }
    private void startWebView(String url) {

        webView.setWebViewClient(new WebViewClient() {
            ProgressDialog progressDialog;

            //Keep links inside the WebView instead of an external browser
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource (WebView view, String url) {
                if (progressDialog == null) {
                    // The page can keep loading after the fragment is detached; then getActivity()
                    // is null and no dialog is made.
                    if(Website.this.getActivity()!=null){
                        progressDialog = new ProgressDialog(Website.this.getActivity());
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                    }
                }
            }
            public void onPageFinished(WebView view, String url) {
                try{
                    // progressDialog stays null if no resource loaded while attached, so it is
                    // checked before use. One cancelled with Back is cleared too, so the next page
                    // shows a new one.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }catch(Exception exception){
                    exception.printStackTrace();
                }
            }

        });

        // Javascript enabled on webview
        webView.getSettings().setJavaScriptEnabled(true);

        /*
         * Fit the content to the width of the screen
         * */

        webView.getSettings().setLoadWithOverviewMode(true);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Scroll bars stay visible and are drawn over the content without taking layout space.
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);

        //load the url
        webView.loadUrl(url);

    }
}
