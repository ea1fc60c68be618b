/*
 * Shows a FAQ page in a web view inside the base activity's content area, with a back arrow in the
 * header. onCreate builds the view first and then sets the title and navigation. initView inflates
 * the layout, binds it through ViewHolder, and loads the page only when a connection is present;
 * otherwise it shows a snack message. One progress dialog is shown when a page starts and
 * dismissed when it finishes, and it is reused across link navigations.
 */
package com.quameno.activity.faq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.utill.CommonMethods;

public class FaqActivity extends BaseActivity {
    /**
     * Start page loaded by initView when a connection is available.
     */
    private String postUrl = "https://www.google.com/";
    ViewHolder viewHolder;
    CustomProgressDialog mCustomProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle(getResources().getString(R.string.faq));
        // getIdentifier resolves the drawable by name at runtime and returns 0 if no such resource
        // exists.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        // Tapping the header acts the same as the system back button.
        setHeaderOnClick(view -> onBackPressed());
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    private void initView() {
        // Inflated with no parent, so the top view gets no parent layout params here;
        // inflateContentView attaches it to the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_faq, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        viewHolder.webViewTerms.getSettings().setJavaScriptEnabled(true);
        // The dialog is created before startWebView runs, so the page callbacks find it non-null.
        mCustomProgressDialog = new CustomProgressDialog(this);
        viewHolder.webViewTerms.setHorizontalScrollBarEnabled(false);
        // Connectivity is checked once at creation, and nothing in this class retries the load
        // later.
        if (CommonMethods.isInternetConnected(this)) {
            startWebView(postUrl);
        } else {
            showSnack(R.string.noInternet, true);
        }
    }

    private void startWebView(String url) {
        viewHolder.webViewTerms.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the app instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The isShowing check avoids calling show twice when several pages start in a row,
                // as with redirects.
                if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismiss runs only while the dialog is showing, so a finish without a matching
                // start is harmless.
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
            }
        });
        viewHolder.webViewTerms.getSettings().setJavaScriptEnabled(true);
        viewHolder.webViewTerms.loadUrl(url);
    }

    /**
     * Static, so the holder keeps no reference to the activity and only holds the bound view.
     */
    static class ViewHolder {
        @BindView(R.id.webViewTerms)
        WebView webViewTerms;

        ViewHolder(View view) {
            // ButterKnife fills webViewTerms from the view passed in, using the companion binding
            // class.
            ButterKnife.bind(this, view);
        }

    }
}
