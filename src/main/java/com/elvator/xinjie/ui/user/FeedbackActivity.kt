/*
 * Collects a feedback category, the feedback text and a name, then submits them through
 * HttpMethods.AddFeedBack. The grid's click listener stores the chosen category in feedBackQue,
 * and the submit button reads it back, so a category must be tapped before any request can be
 * sent. The submit handler validates its inputs in a fixed order and shows a toast at the first
 * one that fails. A successful response is passed to handleResult, and onParseResult shows a
 * confirmation popup that closes the screen.
 */
package com.elvator.xinjie.ui.user

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import net.csdn.roundview.RoundTextView
import com.lxj.xpopup.XPopup
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActivityFeedbackBinding
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods

import okhttp3.ResponseBody

class FeedbackActivity : BaseTitleActivity<ActivityFeedbackBinding>() {

    /**
     * Created and filled in setAdapter; holds the four category entries whose isClick flags drive
     * the highlighting.
     */
    private var mAdapter: FeedBackAdapter? = null
    /**
     * The currently selected category; it stays null until the user taps a grid item, and null
     * blocks submission.
     */
    var feedBackQue: FeedBackQue? = null
    /**
     * Captured only when the submit button is pressed, so it is stale between presses.
     */
    var feedback = ""

    override fun init() {
        super.init()
        mBinding.tvTitle.text = "意见反馈"
        mBinding.ivBack.setOnClickListener { finish() }
        setAdapter()

        // Prefills the name field with the user's nickname; the user may still edit it before
        // submitting.
        mThisBinding.etName.setText(MyApp.getUserBean().nickname)


        mThisBinding.tvFeedBack.setOnClickListener {
            // The checks run in order: category, then text, then name; only when all three pass is
            // the request made.
            if (feedBackQue == null) ToastUtils.showShort("请选择问题分类！")
            else {
                // Trimming makes text that is only whitespace count as empty.
                feedback = mThisBinding.etFeedBack.text.toString().trim()
                if (feedback.isEmpty()) ToastUtils.showShort("输入意见反馈不能为空！")
                else {
                    // The name is not trimmed, so only a completely empty field is rejected.
                    val name = mThisBinding.etName.text.toString()
                    if (name.isEmpty()) ToastUtils.showShort("请输入你的姓名或者昵称！")
                    else HttpMethods.getInstance().AddFeedBack(
                        feedBackQue?.question,
                        feedback,
                        name,
                        object : BaseObserver<ResponseBody>(mContext) {
                            override fun onSuccess(response: ResponseBody) {
                                handleResult(response, "AddFeedBack")
                            }

                            override fun onFailure(e: Throwable) {
                            }
                        }
                    )
                }
            }
        }

        mThisBinding.etFeedBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the current length over 200, so 37 characters reads "37/200"; this code only
            // displays the count and does not cut the input.
            override fun afterTextChanged(s: Editable) {
                val number = s.length
                mThisBinding.tvFeedBackNumb.text = "$number/200"
            }
        })
    }

    /**
     * 设置列表
     */
    private fun setAdapter() {
        // Four columns give each of the four categories its own cell in a single row.
        mThisBinding.rvFeedBackQue.layoutManager = GridLayoutManager(mContext, 4)
        mAdapter = FeedBackAdapter()
        mThisBinding.rvFeedBackQue.adapter = mAdapter
        // Clears isClick on every previously selected entry and redraws its cell, then marks the
        // tapped entry and redraws it, so the tapped item ends up as the highlighted one.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val question = mAdapter?.data?.get(position) ?: return@setOnItemClickListener
            feedBackQue = question
            mAdapter?.data?.forEachIndexed { index, entry ->
                if (entry.isClick) {
                    entry.isClick = false
                    mAdapter?.setData(index, entry)
                }
                feedBackQue?.isClick = true
                mAdapter?.setData(position, feedBackQue!!)
            }
        }
        // The categories are fixed here and all start unselected; the question text of the chosen
        // entry is what AddFeedBack receives.
        val questions = mutableListOf<FeedBackQue>()
        questions.add(FeedBackQue(false, "产品建议"))
        questions.add(FeedBackQue(false, "功能BUG"))
        questions.add(FeedBackQue(false, "内容订正"))
        questions.add(FeedBackQue(false, "其他"))
        mAdapter?.setNewData(questions)
    }

    override fun isShowBack(): Boolean {
        return true
    }

    override fun getBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Ignores both api and result; the confirm popup's only button, "关闭", finishes the activity.
     */
    override fun onParseResult(api: String, result: String) {
        XPopup.Builder(mContext)
            .asConfirm("", "意见反馈成功",
                "", "关闭", {
                    finish()
                }, null, true
            ).show()

    }

    private class FeedBackAdapter() :
        BaseQuickAdapter<FeedBackQue, BaseViewHolder>(R.layout.item_feedback) {
        /**
         * Shows the question text, then picks one of two colour sets for text, background and
         * stroke based on isClick.
         */
        override fun convert(helper: BaseViewHolder, item: FeedBackQue?) {
            val inputTitleView = helper.getView<RoundTextView>(R.id.tvFeedBackItem)
            inputTitleView.text = item?.question
            if (item?.isClick!!) {
                inputTitleView.setTextColor(Color.parseColor("#4401B3"))
                inputTitleView.setBackgroundColor(Color.parseColor("#ECE5F7"))
                inputTitleView.setStrokeColor(Color.parseColor("#ECE5F7"))
            } else {
                inputTitleView.setTextColor(Color.parseColor("#393A3B"))
                inputTitleView.setBackgroundColor(Color.parseColor("#ffffff"))
                inputTitleView.setStrokeColor(Color.parseColor("#E1E1E1"))
            }
        }
    }

    /**
     * Both fields are var because the click listener toggles isClick in place on the adapter's
     * entries.
     */
    data class FeedBackQue(
        var isClick: Boolean = false,
        var question: String = "",
    )
}
