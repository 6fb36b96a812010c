/*
 * Copies a WebViewActivity's web view and error text view from its view tree into the activity's
 * fields, and clears both fields on unbind.
 */
package com.mivolio.lbz.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent, so both
    // views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.webview_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_view, "field 'errorView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.errorView = null;
  }
}
