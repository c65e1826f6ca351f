/*
 * Hosts a WebView face-verification page and passes its outcome back to the rest of the app. init
 * reads title and url from the Intent, attaches the two WebView clients and the JsCallAndroid
 * bridge, then loads the page. A camera or microphone request from the page is kept in mRequest
 * while runtime permissions are checked, and enterWillFaceVerify then grants it. A file chooser
 * opened by the page keeps its callback in mFilePathCallback until onActivityResult answers it.
 * The screen closes when the page reaches certain success paths or when page script calls
 * jsFaceSuccessToAndroid.
 */
package com.elvator.xinjie.ui.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.elvator.xinjie.base.BaseActivity
import com.elvator.xinjie.bean.RefuseVerify
import com.elvator.xinjie.databinding.ActivityWebFaceVerifyBinding
import com.elvator.xinjie.eventbus.Event
import com.elvator.xinjie.eventbus.EventBusUtil
import com.elvator.xinjie.ui.user.CertificationActivity
import com.elvator.xinjie.ui.user.CertificationSuccessActivity
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.WBH5FaceVerifySDK
import com.elvator.xinjie.util.ktutils.updateUserInfo

class WebFaceVerifyActivity : BaseActivity<ActivityWebFaceVerifyBinding>() {
    private var title = ""
    private var url = ""
    private var intoType = 0
    /**
     * Exposed to page script under the name JsCallAndroid and holds the Activity so the bridge
     * method can open and close screens.
     */
    private class MJavascriptInterface(val mActivity: Activity) {
        @JavascriptInterface
        fun jsFaceSuccessToAndroid() {
            // WebView runs bridge methods on a background thread, so all the work is posted to the
            // UI thread before any activity is touched.
            mActivity.runOnUiThread {
                // Order here: open the success screen, finish any CertificationActivity, post
                // RefuseVerify, refresh user info, and only then close this screen.
                LaunchUtil.getInstance(mActivity, CertificationSuccessActivity::class.java).launch()
                ActivityUtils.finishActivity(CertificationActivity::class.java)//删除认证页面
                EventBusUtil.post(RefuseVerify())//刷新我的界面
                updateUserInfo(mActivity)//刷新我的界面

                mActivity.finish()
            }
        }
    }

    override fun init() {
        // getStringExtra gives null for a missing extra, and toString() on null yields the text
        // "null", so title and url are never null.
        title = intent.getStringExtra("title").toString()
        url = intent.getStringExtra("url").toString()
        intoType = intent.getIntExtra("intoType", 0)
        mBinding.tvTitle.text = title
        //webview
        mBinding.mainWebview.webChromeClient = mWebChromeClient
        mBinding.mainWebview.webViewClient = mWebViewClient
        WBH5FaceVerifySDK.getInstance()
            .setWebViewSettings(mBinding.mainWebview, applicationContext)
        // The bridge is added before loadUrl because an added interface only becomes visible to
        // pages loaded after it.
        val mJs = MJavascriptInterface(this)
        mBinding.mainWebview.addJavascriptInterface(mJs, "JsCallAndroid")
        mBinding.mainWebview.loadUrl(url)

        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * WebChromeClient
     */
    val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The callback is kept, and returning true tells WebView the app will answer it, which
            // happens in onActivityResult.
            mFilePathCallback = filePathCallback
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
               // The first accepted MIME type picks the chooser: "image/jpeg" opens an image
               // picker, and anything else opens a picker for any file.
               if(fileChooserParams.acceptTypes[0].contains("image"))selectFile(true)
                else selectFile(false)

            }
            return true
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
            // Every confirm dialog from the page is accepted at once without showing any UI.
            result.confirm()
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // Only requests whose origin passes the SDK check are stored and sent on to the
            // permission flow; the others get no answer here.
            if (request?.origin != null &&
                WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(request.origin.toString())
            ) {
                mRequest = request
                requestCameraAndRecordPermissions()
            }
        }
    }
    /**
     * Null when no chooser is pending; it is cleared after each answer so the page's callback is
     * answered only once.
     */
    var mFilePathCallback:ValueCallback<Array<Uri>>?=null
    private fun selectFile(isImage:Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        if (isImage){
            intent.type = "image/*"}
        else {
            intent.type = "*/*"
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The request code is WebActivity's constant, and onActivityResult matches it to tell a
        // chooser result apart.
        startActivityForResult(intent, WebActivity.REC_REQUESTCODE)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WebActivity.REC_REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val uri = data.data
                if (mFilePathCallback != null) {
                    // A successful pick is delivered to the page as a one-element array holding
                    // the chosen URI.
                    mFilePathCallback!!.onReceiveValue(arrayOf(uri!!))
                }
                mFilePathCallback=null
            } catch (e: Exception) {
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                    mFilePathCallback = null
                }
            } finally {
                if (mFilePathCallback != null) {
                    mFilePathCallback!!.onReceiveValue(null)
                    mFilePathCallback = null
                }
            }
        } else {
            // A cancelled pick or any other request code answers null, which WebView treats as no
            // file chosen.
            if (mFilePathCallback == null) return
            mFilePathCallback!!.onReceiveValue(null)
            mFilePathCallback = null
        }
    }

    /**
     * Kept between onPermissionRequest and the Dexter result, because the grant happens only after
     * the runtime permission dialog returns.
     */
    private var mRequest: PermissionRequest? = null

    /**
     * WebViewClient
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()

            LogUtils.e("返回地址："+url)
            // URLs are matched by substring. The paySuccess path only closes the screen, while
            // subSuccess or toUserManage also post an event first. Returning true stops WebView
            // from loading them.
            if (url.contains("rental.example/index/paySuccess")) {
                this@WebFaceVerifyActivity.runOnUiThread { //在UI线程执行该方法
                    finish()
                }
                return true
            }else  if (url.contains("rental.example/index/subSuccess")||url.contains("rental.example/index/toUserManage")) {
                this@WebFaceVerifyActivity.runOnUiThread { //在UI线程执行该方法
                    val event: Event<Any> = Event<Any>()
                    // Listeners elsewhere receive this as a generic Event carrying code 7.
                    event.code=7
                    EventBusUtil.post(event)
                    finish()
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedSslError(
            webView: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            LogUtils.e("返回地址："+sslError.url.toString())
            // cancel() stops the load on any certificate error, and the URL is only logged.
            sslErrorHandler.cancel()
        }
    }



    /**
     * 请求相机和录制权限权限
     */
    fun requestCameraAndRecordPermissions() {
        // Both RECORD_AUDIO and CAMERA must be granted. If either is refused, the page's pending
        // request is denied.
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) enterWillFaceVerify() else mRequest?.deny()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<com.karumi.dexter.listener.PermissionRequest>,
                    token: PermissionToken
                ) {
                }
            }).check()
    }

    /**
     * 开始人脸识别
     */
    fun enterWillFaceVerify() {
        // The stored request is granted only on API levels strictly above LOLLIPOP, and it
        // receives exactly the resources the page asked for.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (mRequest!=null&&mRequest?.origin != null) {
                if (WBH5FaceVerifySDK.getInstance()
                        .isTencentH5FaceVerify(mRequest?.origin.toString())
                ) {
                    // 授权
                    mRequest?.grant(mRequest?.resources)
                }
            }

            // When no request is held, the WebView steps back in its history if it can.
            if (mRequest == null && mBinding.mainWebview != null
                && mBinding.mainWebview.canGoBack()
            ) {
                mBinding.mainWebview.goBack()
            }
        }
    }

    override fun getViewBinding(): ActivityWebFaceVerifyBinding =
        ActivityWebFaceVerifyBinding.inflate(layoutInflater)

}
