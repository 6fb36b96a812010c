/*
 * Shows one web page whose title and address arrive as intent extras, in a WebView that a text
 * view replaces when loading fails. onCreate reads the extras, sets the layout and binds the
 * views, then initWebView configures the view and loads the address. The toolbar's back action
 * steps back through the page history first and closes the activity only when no history is left.
 * http and https links load in place, and links with any other scheme swap the page for the error
 * view.
 */
package com.mivolio.lbz.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to pass the toolbar title and the URL to load.
     */
    public static final String WEBVIEW_TITLE = "WEBVIEW_TITLE";
    public static final String WEBVIEW_URL = "WEBVIEW_URL";

    @Bind(R.id.webview_view)
    WebView webView;

    @Bind(R.id.error_view)
    TextView errorView;
    String title;

    String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(WEBVIEW_TITLE);
        url = getIntent().getStringExtra(WEBVIEW_URL);
        setContentView(R.layout.activity_webview);
        // Binding must follow setContentView, and initWebView must follow binding because it
        // dereferences webView.
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, title);
        mToolBarHolder.setOnFinishListener(new BaseToolBarHolder.OnFinishListener() {
            @Override
            public void onFinishCallBack() {
                // The null check covers a back press before the views are bound; with history,
                // toolbar back moves one page back instead of closing.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Each load goes to the network, ignoring any cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        // No chrome client creates windows, so a link or script opening one loads in this view.
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load hides the page and shows the error text in its place.
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView that this code handled the navigation, while an
                // empty URL returns false so that WebView loads it itself. For example, a tel:
                // link is never loaded and the error view is shown instead.
                boolean handled = false;
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        errorView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    }
                    handled = true;
                }
                return handled;
            }

        });
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

}
