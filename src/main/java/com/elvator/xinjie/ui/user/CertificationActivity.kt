/*
 * Runs an identity-verification screen in two modes, chosen by whether a UserVerify record arrives
 * in the intent. With no record, the user fills in name, ID number, both ID photos and an
 * emergency contact, confirms, and verifyh5 returns a certifyUrl that opens a face-verification
 * web page. With a record, the identity fields are locked and the button sends updateUserCert with
 * the contact details and image URLs. Each photo is uploaded as soon as it is picked, and its
 * returned URL is kept in cardImgFirst or cardImgSec for the later request. Network responses are
 * handed to handleResult with an api tag, and onParseResult and onError branch on that tag.
 */
package com.elvator.xinjie.ui.user

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.elvator.xinjie.base.BaseTitleActivity
import com.elvator.xinjie.bean.UserVerify
import com.elvator.xinjie.databinding.ActivityCertifcationBinding
import com.elvator.xinjie.eventbus.EventBusManage
import com.elvator.xinjie.eventbus.events.CertificationEvent
import com.elvator.xinjie.rxretrofit.BaseObserver
import com.elvator.xinjie.rxretrofit.HttpMethods
import com.elvator.xinjie.rxretrofit.UploadProgressListener
import com.elvator.xinjie.ui.web.WebFaceVerifyActivity
import com.elvator.xinjie.util.LaunchUtil
import com.elvator.xinjie.util.PhotoSelectUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File

class CertificationActivity : BaseTitleActivity<ActivityCertifcationBinding>() {

    private var userVerify: UserVerify? = null
    private var intoType = 0

    override fun init() {
        super.init()
        lifecycle.addObserver(EventBusManage(this))
        mBinding.tvTitle.text = "实名认证"
        try {
            // A missing extra or a failed cast is swallowed, so userVerify stays null and the
            // screen falls back to new-submission mode.
            userVerify = intent.getSerializableExtra("UserVerifyInfo") as UserVerify
        } catch (e: Exception) {

        }
        intoType = intent.getIntExtra("intoType", 0)
        setListener()
        initData()
    }

    private fun initData() {
        if (userVerify != null) {
            mThisBinding.etName.isEnabled = false
            mThisBinding.etCard.isEnabled = false
            mThisBinding.etName.setText(userVerify?.name)
            mThisBinding.etCard.setText(userVerify?.cert_no)

            // Codes 1 and 2 match choiceGx, which stores position + 1, so the stored and picked
            // relation codes line up.
            mThisBinding.tvLianGX1.text = when (userVerify?.relation) {
                1 -> "配偶"
                2 -> "父母"
                else -> "其他关系"
            }

            mThisBinding.etLianName1.setText(userVerify?.linkman)
            mThisBinding.etLianPhone1.setText(userVerify?.linkman_phone)

            // A stored front image fills cardImgFirst and disables its picker, so editLian resends
            // the existing URL unless a new one is uploaded.
            if (!userVerify?.just_image.isNullOrEmpty()) {
                cardImgFirst = userVerify?.just_image!!
                Glide.with(mContext).load(userVerify?.just_image).into(mThisBinding.ivImageFirst)
                mThisBinding.ivImageFirst.visibility = View.VISIBLE
                mThisBinding.rlCardImgFirst.isEnabled = false
            }
            // Only the back image decides the button text, and that text then acts as the mode
            // flag: "更新信息" allows uploading a missing photo and requires both images in editLian,
            // while "修改" does neither.
            if (!userVerify?.against_image.isNullOrEmpty()) {
                cardImgSec = userVerify?.against_image!!
                Glide.with(mContext).load(userVerify?.against_image).into(mThisBinding.ivImageSec)
                mThisBinding.ivImageSec.visibility = View.VISIBLE
                mThisBinding.rlCardImgSec.isEnabled = false
                mThisBinding.tvCertificationBtn.text = "修改"
            } else {
                mThisBinding.tvCertificationBtn.text = "更新信息"

            }



        }

    }

    private fun setListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // The choice between editing and a full submission depends only on whether a record was
        // passed in.
        mThisBinding.tvCertificationBtn.setOnClickListener {
            if (userVerify != null) {
                editLian()
            } else {
                uploadInfo()
            }

        }
        mThisBinding.rlCardImgFirst.setOnClickListener {
            if (userVerify != null) {
                // For an existing record a slot accepts a new photo only in "更新信息" mode and only
                // while its URL is still empty.
                if (mThisBinding.tvCertificationBtn.text == "更新信息") {
                    if (cardImgFirst.isEmpty()) {
                        // isFirst must be set before choicePhoto, because onParseResult reads it
                        // when the upload response arrives to decide which slot gets the URL.
                        isFirst = true
                        choicePhoto()
                    }
                }
            } else {
                isFirst = true
                choicePhoto()
            }

        }

        mThisBinding.rlCardImgSec.setOnClickListener {
            if (userVerify != null) {
                if (mThisBinding.tvCertificationBtn.text == "更新信息") { //可以更新联系人信息，其他的不允许更新
                    if (cardImgSec.isEmpty()) {
                        isFirst = false
                        choicePhoto()
                    }
                }
            } else {
                isFirst = false
                choicePhoto()
            }

        }

        mThisBinding.tvLianGX1.setOnClickListener {
            choiceGx()
        }
    }

    private fun editLian() {
        var lianName = mThisBinding.etLianName1.text.toString()
        var lianPhone = mThisBinding.etLianPhone1.text.toString()
        // gx is -1 until the user picks from choiceGx, so an untouched relation falls back to the
        // stored code.
        var relation = (if (this.gx == -1) userVerify?.relation else this.gx).toString()
        val params = HashMap<String, String>()
        // The photo check runs only in "更新信息" mode; in "修改" mode the URLs are sent as they stand.
        if (mThisBinding.tvCertificationBtn.text == "更新信息") {
            if (cardImgFirst.isEmpty() || cardImgSec.isEmpty()) {
                ToastUtils.showShort("请上传您的身份证照片")
                return
            }
        }
        params["just_image"] = cardImgFirst
        params["against_image"] = cardImgSec
        params["linkman"] = lianName
        params["linkman_phone"] = lianPhone
        // The numeric code goes under "relation": the picked one, else the stored one. uploadInfo
        // sends gx under "linkman_gx".
        params["relation"] = relation

        HttpMethods.getInstance().updateUserCert(params, object : BaseObserver<ResponseBody>(mContext) {
            override fun onSuccess(t: ResponseBody?) {

                handleResult(t, "updateUserCert")
            }

            override fun onFailure(e: Throwable?) {

            }
        })


    }

    private fun uploadInfo() {
        // The checks run in screen order and stop at the first gap, so only one toast shows per
        // tap.
        val name = mThisBinding.etName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入您的真实姓名！")
            return
        }
        val cardNumb = mThisBinding.etCard.text.toString().trim()
        if (cardNumb.isEmpty()) {
            ToastUtils.showShort("请输入您的身份证号码！")
            return
        }
        if (cardImgFirst.isEmpty() || cardImgSec.isEmpty()) {
            ToastUtils.showShort("请上传您的身份证照片")
            return
        }
        val lianName = mThisBinding.etLianName1.text.toString().trim()
        if (lianName.isEmpty()) {
            ToastUtils.showShort("请输入您紧急联系人的姓名！")
            return
        }
        val lianPhone = mThisBinding.etLianPhone1.text.toString().trim()
        if (lianPhone.isEmpty()) {
            ToastUtils.showShort("请输入您紧急联系人的联系方式！")
            return
        }
        // gx is still -1 until a relation is picked, and a full submission cannot go out without
        // one.
        if (gx == -1) {
            ToastUtils.showShort("请选择你与联系人的关系！")
            return
        }

        XPopup.Builder(mContext)
                .asConfirm("", "确定您提交的信息是否准确！", OnConfirmListener {
                    // The parameters are built inside the confirm callback, so nothing is sent
                    // unless the user confirms; the values are the ones validated above.
                    val params = HashMap<String, String>()
                    params["name"] = name
                    params["cert_no"] = cardNumb
                    params["just_image"] = cardImgFirst
                    params["against_image"] = cardImgSec
                    params["linkman"] = lianName
                    params["linkman_phone"] = lianPhone
                    params["linkman_gx"] = gx.toString()

                    HttpMethods.getInstance().verifyh5(params, object : BaseObserver<ResponseBody>(mContext) {
                        override fun onSuccess(t: ResponseBody?) {
                            handleResult(t, "verifyh5")
                        }

                        override fun onFailure(e: Throwable?) {

                        }
                    })
                })
                .show()
    }


    /**
     * The api tag is the one passed to handleResult, so each branch handles one request.
     */
    override fun onParseResult(api: String?, result: String) {
        when (api) {
            "updateUserCert" -> {
                ToastUtils.showShort("修改联系人成功！")
                finish()
            }
            "uploadFile_Icon" -> {
                dismissDialog()
                // The preview loads the local file in path, not the uploaded URL, into the slot
                // chosen by isFirst.
                Glide.with(mContext).load(path).into(if (isFirst) mThisBinding.ivImageFirst else mThisBinding.ivImageSec)
                var imgUrl = JSONObject(result).getString("url")
                // An empty url leaves the stored URL and the image visibility unchanged, so the
                // checks in uploadInfo and editLian still treat that slot as missing.
                if (imgUrl.isNotEmpty()) {
                    if (isFirst) {
                        cardImgFirst = imgUrl
                        mThisBinding.ivImageFirst.visibility = View.VISIBLE
                    } else {
                        cardImgSec = imgUrl
                        mThisBinding.ivImageSec.visibility = View.VISIBLE
                    }
                }

            }
            "verifyh5" -> {

                // The face-verification page opens only when the response carries a non-empty
                // certifyUrl; the launch passes intoType 1.
                var certifyUrl = JSONObject(result).getString("certifyUrl")

                if (certifyUrl.isNotEmpty()) {
                    //打到人脸识别页面   certifyUrl
                    LaunchUtil.getInstance(mContext, WebFaceVerifyActivity::class.java)
                            .put("title", "实名认证")
                            .put("url", certifyUrl).put("intoType", 1).launch()


                }


            }
        }
    }

    override fun onError(api: String?, msg: String?) {
        when (api) {

            "uploadFile_Icon" -> {
                dismissDialog()
            }

        }
    }


    private fun choicePhoto() {
        // The picker is asked for one image, and only the first returned path is used.
        PhotoSelectUtil.takeAlbum(this, true, 1, object : PhotoSelectUtil.TakeCallback {
            override fun onResult(paths: ArrayList<String>) {

                path = paths[0]
                // The upload file name is the last path segment; for example "/sdcard/DCIM/a.jpg"
                // gives "a.jpg".
                val split = path.split(File.separator)
                var name = split[split.size - 1]


                showDialog("图片正在上传中...")
                HttpMethods.getInstance().uploadFile(path, name, object : BaseObserver<ResponseBody>() {
                    override fun onFailure(e: Throwable?) {
                        dismissDialog()
                    }

                    override fun onSuccess(t: ResponseBody?) {
                        handleResult(t, "uploadFile_Icon")

                    }
                }, object : UploadProgressListener {

                    override fun onProgress(progress: Long, total: Long) {
                        if (total != 0L) {
                            // Integer percentage: 512 of 2048 bytes gives 51200 / 2048 = 25. The
                            // total check prevents a division by zero.
                            val schedule = progress * 100 / total
                            mXPopup?.setTitle("图片正在上传中..." + schedule + "%")
                        }

                    }
                })
            }
        })


    }

    /**
     * The loading popup from showDialog is updated with upload progress and closed by
     * dismissDialog.
     */
    var mXPopup: LoadingPopupView? = null
    /**
     * Relation code: -1 means not chosen yet; 1, 2 and 3 follow the order of the list in choiceGx.
     */
    var gx = -1
    /**
     * Server URLs of the uploaded front and back ID images. They start empty, are filled by the
     * stored record or by an upload, and are checked for emptiness before sending.
     */
    var cardImgFirst = ""
    var cardImgSec = ""
    /**
     * Which image slot the pending upload belongs to; true means the front image.
     */
    private var isFirst = true
    /**
     * Local path of the most recently picked image, reused as the preview once the upload
     * succeeds.
     */
    var path = ""
    private fun choiceGx() {
        val data = arrayOf("配偶", "父母", "其他关系")
        XPopup.Builder(mContext)
                .asBottomList("选择与联系人关系", data
                ) { position, text ->
                    gx = position + 1
                    mThisBinding.tvLianGX1.text = text
                }
                .show()
    }

    private fun showDialog(title: String) {
        // Back press and outside touches cannot close this popup, so it stays until dismissDialog
        // runs on a parsed upload response or an upload failure.
        mXPopup = XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading(title)
        mXPopup?.show()
    }

    fun dismissDialog() {
        // mXPopup keeps its reference after destroy; the next showDialog call replaces it.
        mXPopup?.dismiss()
        mXPopup?.destroy()
    }


    override fun getBinding() = ActivityCertifcationBinding.inflate(layoutInflater)

    override fun isShowBack(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CertificationEvent) {
    }


}
