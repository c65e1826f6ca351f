// Stand-in for AgentWeb: AgentWeb.with(activity)...go(url) creates a WebView (JavaScript and DOM
// storage on) in the given parent with the given clients and loads the URL; the back key goes
// back in the page history; getWebLifeCycle() pauses, resumes and destroys the WebView.
// useDefaultIndicator() shows no progress bar here.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
  private final WebView webView;
  private final WebLifeCycle webLifeCycle = new WebLifeCycle();

  private AgentWeb(WebView webView) {
    this.webView = webView;
  }

  public static Builder with(Activity activity) {
    return new Builder(activity);
  }

  public WebLifeCycle getWebLifeCycle() {
    return webLifeCycle;
  }

  public boolean handleKeyEvent(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  public class WebLifeCycle {
    public void onResume() {
      webView.onResume();
    }

    /**
     * This pauses only this WebView and does not call pauseTimers, which AgentWeb's own lifecycle
     * also calls and which stops JavaScript timers for every WebView in the process.
     */
    public void onPause() {
      webView.onPause();
    }

    public void onDestroy() {
      if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
      webView.destroy();
    }
  }

  public static class Builder {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private WebView webView;

    private Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      this.parent = parent;
      this.layoutParams = layoutParams;
      return this;
    }

    public Builder useDefaultIndicator() {
      return this;
    }

    public Builder setWebViewClient(WebViewClient client) {
      webViewClient = client;
      return this;
    }

    public Builder setWebChromeClient(WebChromeClient client) {
      webChromeClient = client;
      return this;
    }

    public Builder createAgentWeb() {
      webView = new WebView(activity);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setDomStorageEnabled(true);
      if (webViewClient != null) webView.setWebViewClient(webViewClient);
      if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
      parent.addView(webView, layoutParams);
      return this;
    }

    public Builder ready() {
      return this;
    }

    public AgentWeb go(String url) {
      webView.loadUrl(url);
      return new AgentWeb(webView);
    }
  }
}
