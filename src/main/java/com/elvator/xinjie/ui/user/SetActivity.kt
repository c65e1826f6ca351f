/*
 * Settings screen that shows the stored user's avatar, nickname and app version, and lets the user
 * sign out, delete the account, rename themselves or replace the avatar. Each server request goes
 * through HttpMethods with a BaseObserver whose success passes the body to handleResult under a
 * tag string, and onParseResult switches on those same tags to apply the change locally. Changing
 * the avatar takes two requests: the cropped image is uploaded first, and only the URL returned
 * for it is then sent with updateHeader. The nicknameNew field carries the typed name from the
 * dialog to the result branch, so it is set before updateNickName runs.
 */
package com.elvator.xinjie.ui.user

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.elvator.xinjie.MyApp
import com.elvator.xinjie.R
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.databinding.ActBaseTitleBinding
import com.elvator.xinjie.databinding.ActivitySetBinding
import com.elvator.xinjie.new_ui.NewMainActivity
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.util.PhotoSelectUtil
import com.elvator.xinjie.util.ktutils.sendEventBus
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File

class SetActivity : BaseTitleActivity<ActivitySetBinding>() {
    override fun getBinding(): ActivitySetBinding = ActivitySetBinding.inflate(layoutInflater)
    override fun isShowBack(): Boolean = true

    private var headerImg: String = ""
    private var nickname: String = ""
    private var nicknameNew: String = ""
    /**
     * Fills the title bar and the content views from the user stored in MyApp, then wires the
     * click handlers once.
     */
    override fun init() {
        super.init()
        mBinding.tvTitle.text = "设置"
        mBinding.tvRightBtn.text = "注销账号"

        mThisBinding.tvVersion.text = "当前版本号：${AppUtils.getAppVersionName()}.20230817"

        mBinding.tvRightBtn.visibility = View.VISIBLE

        val userBean = MyApp.getUserBean()
        // With no stored user, or a null field, toString() gives the text "null", which Glide
        // cannot load, so the default photo is shown. A missing nickname shows empty.
        headerImg = userBean?.head.toString()
        nickname = userBean?.nickname ?: ""

        Glide.with(mContext).load(headerImg).error(R.drawable.photo_default)
            .into(mThisBinding.ivSetHeader)
        mThisBinding.tvSetInput.text = nickname

        setListener()
    }

    private fun setListener() {

        /**
         * 返回
         */
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        /**
         * 退出账号
         */
        mThisBinding.tvSetQuit.setOnClickListener {
            XPopup.Builder(mContext)
                .asConfirm("", "您确定退出账号吗？") {
                    MyApp.clear()
                    ActivityUtils.finishAllActivities()
                    ActivityUtils.startActivity(NewMainActivity::class.java)
                }
                .show()

        }

        /**
         * 注销账号
         */
        mBinding.tvRightBtn.setOnClickListener {
            XPopup.Builder(mContext)
                .asConfirm("", "注销账号会清除您的所有数据，您确定要注销账号吗？") {
                    // The request is sent only from the confirm button, so cancelling the dialog
                    // does nothing. Its success reaches onParseResult under the userDelete tag.
                    HttpMethods.getInstance()
                        .userDelete(object : BaseObserver<ResponseBody>(mContext) {
                            override fun onSuccess(t: ResponseBody?) {
                                handleResult(t, "userDelete")
                            }

                            override fun onFailure(e: Throwable) {
                            }
                        })
                }
                .show()

        }


        /**
         * 修改昵称
         */
        mThisBinding.tvSetInput.setOnClickListener {
            XPopup.Builder(mContext)
                .asInputConfirm(
                    "请输入昵称", "",
                    OnInputConfirmListener { text ->
                        if (text.isEmpty()) {
                            ToastUtils.showShort("请输入昵称")
                        } else if (text != nickname) {
                            // Set before the request because the updateNickName branch of
                            // onParseResult reads it when the server answers.
                            nicknameNew = text
                            updateNickName()
                        }
                    })
                .show()
        }

        /**
         * 修改头像
         */
        mThisBinding.ivSetHeader.setOnClickListener {
            PhotoSelectUtil.takeAlbumWithCrop(this, object : PhotoSelectUtil.TakeCallback {
                override fun onResult(paths: ArrayList<String>) {
                    // Only the first returned path is used.
                    val imgUrl = paths[0]
                    // The local file is shown at once as a preview, before the upload finishes.
                    Glide.with(mContext).load(imgUrl).into(mThisBinding.ivSetHeader)

                    // upload under the file's own name (last path segment)
                    val imgName = imgUrl.split(File.separator).last()
                    HttpMethods.getInstance()
                        .uploadFile(imgUrl, imgName, object : BaseObserver<ResponseBody>() {
                            override fun onSuccess(t: ResponseBody?) {
                                handleResult(t, "uploadFile_Icon")
                            }

                            override fun onFailure(e: Throwable) {
                            }
                        }, null)
                }
            })
        }
    }


    /**
     * 修改昵称
     */
    private fun updateNickName() {
        HttpMethods.getInstance().updateNickName(nicknameNew,
            object : BaseObserver<ResponseBody>() {
                override fun onSuccess(t: ResponseBody?) {
                    handleResult(t, "updateNickName")
                }

                override fun onFailure(e: Throwable) {
                }

            })
    }

    override fun onParseResult(api: String?, result: String?) {
        when (api) {
            "updateNickName" -> {
                // The stored user bean is changed in place and saved back, and the label is
                // updated from the same value. sendEventBus(2) then tells listeners elsewhere that
                // the profile changed.
                MyApp.setUserBean(MyApp.getUserBean()!!.apply {
                    nickname = nicknameNew
                })
                mThisBinding.tvSetInput.text = nicknameNew
                sendEventBus(2)
            }
            "uploadFile_Icon" -> {
                // The upload response is read as a JSON object with a url field. That URL is saved
                // to the user bean first and then sent to the server as the new header.
                val url = JSONObject(result).getString("url")

                /**
                 * 存储
                 */
                MyApp.setUserBean(MyApp.getUserBean()!!.apply {
                    head = url
                })

                HttpMethods.getInstance().updateHeader(url, object :
                    BaseObserver<ResponseBody>(mContext) {
                    override fun onSuccess(t: ResponseBody?) {
                        handleResult(t, "updateHeader")
                    }

                    override fun onFailure(e: Throwable) {
                    }

                })

            }
            "updateHeader" -> {
                // Event 2 is posted only after the server accepts the new header. It is the same
                // code that is sent after a nickname change.
                sendEventBus(2)
            }
            "userDelete" -> {
                ToastUtils.showShort("删除成功！")
                MyApp.clear()
                ActivityUtils.finishAllActivities()
                ActivityUtils.startActivity(NewMainActivity::class.java)
            }
        }
    }
}
