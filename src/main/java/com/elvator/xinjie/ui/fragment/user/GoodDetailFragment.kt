/*
 * Renders a product's HTML description, passed as the "content" argument, in one of three ways
 * chosen by its tags. Content with no img or p tags is shown as plain text in tvContent, content
 * with p tags goes to a WebView, and otherwise each img becomes a full-width ImageView added to
 * llDetail. Jsoup parses the HTML once. In the WebView path the same document is edited in place
 * to widen images, then loaded with the settings and mWebViewClient from setWebViewSeting.
 */
package com.elvator.xinjie.ui.fragment.user

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseFragment
import com.elvator.xinjie.databinding.FragGoodDetailBinding
import org.jsoup.Jsoup

class GoodDetailFragment : BaseFragment<FragGoodDetailBinding>() {
    private var content = ""
    override fun init() {
        // Appending "" turns a missing argument into the text "null", so content is never null and
        // a missing value is shown as that plain text.
        content = requireArguments().getString("content") + ""
        setDetail()
    }

    private fun setDetail() {
        if (content.isEmpty()) return
        val doc = Jsoup.parse(content)
        val imgs = doc.getElementsByTag("img")
        val paragraphs = doc.getElementsByTag("p")
        if (content.isEmpty()) return
        // For example, "hello" or a div with text has neither tag and is shown as is in the
        // TextView.
        if (imgs.size == 0 && paragraphs.size == 0) {
            mBinding.tvContent.text = content
            mBinding.tvContent.visibility = View.VISIBLE
            mBinding.myWebView.visibility = View.GONE
            return
        }
        // Since both counts cannot be zero here, this is true exactly when at least one p tag
        // exists.
        if (paragraphs.size != 0 || imgs.size == 0) {
            // Settings and the client are applied before loadDataWithBaseURL below so the first
            // load uses them.
            setWebViewSeting()
            //宽度超过330或未标明宽度的图片按100%宽度显示
            val imgs = doc.getElementsByTag("img")
            for (img in imgs) {
                val style = img.attr("style")
                if (style.contains("width:")) {
                    val width = style.substring(style.indexOf("width:"))
                    // The value runs to the next ";" or the end, e.g. "width: 500px;" gives "500",
                    // which is over 330 and becomes full width; a width in % keeps its style.
                    val widthValue = width.substring(6).substringBefore(";").substringBefore("px")
                    if (widthValue.trim().isNotEmpty()) {
                        // A value that is not a number, such as "auto", parses as 0 and keeps its
                        // style; exactly 330 also keeps it, while 331 becomes full width.
                        if (330 < (widthValue.trim().toDoubleOrNull() ?: 0.0).toInt()) {
                            img.attr("style", "width:100%; height: auto;")
                        }
                    } else {
                        img.attr("style", "width:100%; height: auto;")
                    }
                } else {
                    img.attr("style", "width:100%; height: auto;")
                }
            }
            // doc.html() serializes the edited document, so the style changes above are what the
            // WebView loads.
            mBinding.myWebView
                .loadDataWithBaseURL(null, doc.html(), "text/html", "UTF-8", null)
            mBinding.myWebView.visibility = View.VISIBLE
            mBinding.tvContent.visibility = View.GONE
            return
        } else {
            // Reached only with img tags and no p tags, e.g. "<img src=a><img src=b>" adds two
            // ImageViews in document order; text outside img tags is not shown.
            for (img in imgs) {
                val src = img.attr("src")
                //图片加载
                val imageView = ImageView(mContext)
                //图片宽高
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                imageView.layoutParams = layoutParams
                // Full width with wrap-content height plus adjustViewBounds lets the height follow
                // the image's aspect ratio.
                imageView.adjustViewBounds = true
                // SIZE_ORIGINAL loads the image at its own pixel size, and RGB_565 uses two bytes
                // per pixel instead of four, dropping alpha.
                val options: RequestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.deafult_image)
                    .error(R.mipmap.deafult_image)
                // setDefaultRequestOptions sets these options on the RequestManager for mContext,
                // so later requests through it share them as well.
                Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(src)
                    .into(imageView)
                mBinding.llDetail.addView(imageView)
                // Set on each pass; the WebView stays hidden in this path.
                mBinding.myWebView.visibility = View.GONE
            }
        }
    }

    private fun setWebViewSeting() {
        val webSettings = mBinding.myWebView.settings
        webSettings.setSupportZoom(false)
        // Script in the loaded HTML can run, zoom is off, and SINGLE_COLUMN fits content to the
        // view width.
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mBinding.myWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mBinding.myWebView.webChromeClient = object : WebChromeClient() {

        }
        mBinding.myWebView.webViewClient = mWebViewClient
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        // Every link is opened through an ACTION_VIEW intent instead of in the WebView; a link that
        // no app can open does nothing.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling stops any load whose certificate check fails, so that resource stays
            // blank.
            handler.cancel()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragGoodDetailBinding {
        // inflater!! throws if null is passed, and attachToRoot is passed through as given.
        return FragGoodDetailBinding.inflate(inflater!!, container, attachToRoot)
    }
}
