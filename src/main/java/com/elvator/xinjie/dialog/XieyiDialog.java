/*
 * A centred consent dialog that shows the service agreement and privacy policy text, with both
 * titles as coloured, non-underlined links. Each link opens WebActivity with a URL chosen at tap
 * time from MyApp.instance.isVerify. The confirm and cancel buttons both close the dialog and then
 * report the choice to an optional listener.
 */
package com.elvator.xinjie.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elvator.xinjie.MyApp;
import com.elvator.xinjie.databinding.DialogXieyiBinding;
import com.elvator.xinjie.ui.web.WebActivity;
import com.elvator.xinjie.util.ktutils.XjConstantKt;

public class XieyiDialog extends BaseCenterDialog<DialogXieyiBinding> {

    /**
     * Optional; when it is null, both buttons only close the dialog.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public XieyiDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The styled text that SpanUtils creates below replaces this plain text on the same view.
        mBinding.tvContent.setText("感谢您的信任并使用新界APP。我们非常重视您的个人信息和隐私保护，根据最新的法律要求，我们制定了《用户服务协议》和《用户隐私政策》，对使用过程中可能出现的个人信息收集、使用、共享等情况的说明为了更好的保障您的权益，请您务必认真阅读并理解全部内容。\n" +
                "如果同意使用，请点击“同意”开始接受我们的服务。");
        // Each setClickSpan and setForegroundColor applies to the segment appended just before it.
        SpanUtils.with(mBinding.tvContent)
                .append("感谢您的信任并使用新界APP。我们非常重视您的个人信息和隐私保护，根据最新的法律要求，我们制定了")
                .append("《用户服务协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        String urls = "";
                        // The flag is read on each tap, so a change after the dialog opens picks
                        // the other URL.
                        if (MyApp.instance.isVerify) {
                            urls = XjConstantKt.getRule_urlss();
                        } else {
                            urls = XjConstantKt.getRule_urls();
                        }
                        WebActivity.start(getContext(),"用户服务协议", urls);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);//去掉下划线
                    }
                }).setForegroundColor(Color.parseColor("#4401B3"))
                .append("和").append("《用户隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LogUtils.e("用户隐私政策");
                        String urls = "";
                        if (MyApp.instance.isVerify) {
                            urls = XjConstantKt.getPrivacy_urlss();
                        } else {
                            urls = XjConstantKt.getPrivacy_urls();
                        }
                        WebActivity.start(getContext(), "用户隐私政策", urls);

                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);//去掉下划线
                    }

                }).setForegroundColor(Color.parseColor("#4401B3"))
                .append("，对使用过程中可能出现的个人信息收集、使用、共享等情况的说明。为了更好的保障您的权益，请您务必认真阅读并理解全部内容。\n" +
                "如果同意使用，请点击“同意”开始接受我们的服务。")
                .create();

        // Dismisses first, then notifies the listener, so the callback runs with the dialog
        // already closing.
        mBinding.tvOk.setOnClickListener(view -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm();
            }
        });
        mBinding.tvCancel.setOnClickListener(view -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        });
    }

    @Override
    public DialogXieyiBinding getViewBinding() {
        return DialogXieyiBinding.inflate(LayoutInflater.from(getContext()));
    }

    /**
     * Lets the caller react to agree or decline.
     */
    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
