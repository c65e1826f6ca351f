/*
 * Shows a titled web page in an embedded AgentWeb view, opened through static start methods that
 * pass title and URL as intent extras and set the shared back-type flag read in init. The page
 * client closes the screen when navigation reaches a payment or submit success URL, posting an
 * event in the submit case. Page file inputs open a system content picker, and the chosen URI, or
 * null, goes back through the stored callback. Lifecycle and key events are forwarded to AgentWeb.
 */
package com.elvator.xinjie.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.elvator.xinjie.base.BaseTitleActivity;
import com.elvator.xinjie.databinding.ActivityWebBinding;
import com.elvator.xinjie.eventbus.Event;
import com.elvator.xinjie.eventbus.EventBusUtil;
import com.elvator.xinjie.util.LaunchUtil;

@SuppressWarnings("unchecked")
public class WebActivity extends BaseTitleActivity<ActivityWebBinding> {

  private AgentWeb mAgentWeb;
  /**
   * Pending file-chooser callback; it is non-null only between onShowFileChooser and the picker's
   * result.
   */
  public ValueCallback<Uri[]> mFilePathCallback;
  public static final int REC_REQUESTCODE = 1;
  /**
   * This is static, so every instance shares it. The four-argument start sets it, and the
   * three-argument start sets it back to 0.
   */
  private static int backType;

  public static void start(Context context, String title, String url, int type) {
    backType = type;
    LaunchUtil.getInstance(context, WebActivity.class)
        .put("title", title)
        .put("url", url)
        .launch();
  }

  public static void start(Context context, String title, String url) {
    backType = 0;
    LaunchUtil.getInstance(context, WebActivity.class)
        .put("title", title)
        .put("url", url)
        .launch();
  }


  @Override
  protected boolean isShowBack() {
    return true;
  }

  @Override
  protected void init() {
    super.init();
    Intent intent = getIntent();
    LinearLayoutCompat.LayoutParams layoutParams =
        new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT);
    // A type of -1 pulls the web view up by 30dp with a negative top margin; any other value
    // leaves it flush.
    if (backType == -1) {
      layoutParams.topMargin = -ConvertUtils.dp2px(30);
    } else {
      layoutParams.topMargin = 0;
    }
    mBinding.tvTitle.setText(intent.getStringExtra("title"));
    // mAgentWeb is assigned only here, so the lifecycle and key overrides below depend on init
    // having run first.
    mAgentWeb = AgentWeb.with(this)
        .setAgentWebParent(mThisBinding.main, layoutParams)
        .useDefaultIndicator()
        .setWebViewClient(mWebViewClient)
        .setWebChromeClient(mWebChromeClient)
        .createAgentWeb()
        .ready()
        .go(intent.getStringExtra("url"));
  }


  private WebViewClient mWebViewClient = new WebViewClient() {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Checked as each navigation starts, so the screen closes before the success page renders;
      // the match is a substring anywhere in the URL.
      if (url.contains("shop.example/index/paySuccess")) {
        runOnUiThread(() -> {
          finish();
        });
      } else if (url.contains("shop.example/index/subSuccess")) {
        //通知刷新后关闭页面
        Event<String> e = new Event<>();
        e.setCode(7);
        EventBusUtil.post(e);
        finish();
      }
    }
  };

  private WebChromeClient mWebChromeClient = new WebChromeClient() {
    @Override
    public boolean onShowFileChooser(WebView webView,
        ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams) {
      // Returning true tells WebView the chooser is handled here, so this callback must later
      // receive exactly one value, even null, before the page can open another chooser.
      mFilePathCallback = filePathCallback;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Only the first accept type is inspected; one containing "image" gets the image-only
        // picker, and anything else allows every type.
        if (fileChooserParams.getAcceptTypes()[0].contains("image")) {
          selectFile(true);
        } else {
          selectFile(false);
        }
      }
      return true;
    }
  };

  private void selectFile(boolean isImg) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    if (isImg) {
      intent.setType("image/*");
    } else {
      intent.setType("*/*");
    }
    // CATEGORY_OPENABLE limits results to URIs that can be opened as streams.
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    startActivityForResult(intent, REC_REQUESTCODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result from this picker that carries data delivers a URI; every other case
    // falls through to the null answer below.
    if (requestCode == REC_REQUESTCODE && resultCode == RESULT_OK && null != data) {
      try {
        Uri uri = data.getData();
        if (mFilePathCallback != null) {
          mFilePathCallback.onReceiveValue(new Uri[]{uri});
        }
        // Clearing the field after delivery stops the final block from answering the same callback
        // a second time.
        mFilePathCallback = null;
      } catch (Exception e) {
        if (mFilePathCallback != null) {
          mFilePathCallback.onReceiveValue(null);
          mFilePathCallback = null;
        }
        return;
      } catch (Throwable t) {
        if (mFilePathCallback != null) {
          mFilePathCallback.onReceiveValue(null);
          mFilePathCallback = null;
        }
        throw t;
      }
    }
    // Cancelled or unrelated results still release a pending chooser with null, so the page's file
    // input is not left waiting.
    if (mFilePathCallback != null) {
      mFilePathCallback.onReceiveValue(null);
      mFilePathCallback = null;
    }
  }

  @Override
  protected void onPause() {
    // The web view is paused before the activity pauses; in onDestroy the order is reversed, and
    // the web view is torn down after the superclass.
    mAgentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    mAgentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mAgentWeb.getWebLifeCycle().onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //按键优先交给AgentWeb处理
    if (mAgentWeb.handleKeyEvent(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected ActivityWebBinding getBinding() {
    return ActivityWebBinding.inflate(getLayoutInflater());
  }

}
