/*
 * Shows the signed-in user's profile for editing and lets them replace the avatar. initData copies
 * fields out of AppConfig.userInfoLiveData into the view model, which the layout reads through the
 * binding set in initView. Tapping the container opens a bottom menu whose choices launch
 * PictureSelector. The picked image comes back in onActivityResult, where it is previewed and
 * handed to viewModel.uploadAvatar.
 */
package com.galmenix.video.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityEditinfoBinding
import com.galmenix.video.viewmodel.UserViewModel
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import app.settings.AppConfig
import app.activity.AvatarLoader
import app.activity.ImageEngineProvider

/**
 * 编辑个人信息界面
 */
class EditInfoActivity : BaseBindingActivity<UserViewModel, ActivityEditinfoBinding>() {
    override fun initData() {
        // currentUser points at the same LiveData object, while the lines below copy its current
        // values once. Later changes to the user info therefore reach currentUser but not
        // nickname, birthday, signature or sex.
        viewModel.currentUser = AppConfig.userInfoLiveData
        viewModel.nickname.value = AppConfig.userInfoLiveData.value?.nickname
        viewModel.birthday.value = AppConfig.userInfoLiveData.value?.birthday
        viewModel.signature.value = AppConfig.userInfoLiveData.value?.signature
        // Maps the numeric sex code to a label: 1 gives 男, 2 gives 女, and any other value,
        // including a missing user, gives 未知.
        when (AppConfig.userInfoLiveData.value?.sex) {
            1 -> viewModel.sex.value = "男"
            2 -> viewModel.sex.value = "女"
            else -> viewModel.sex.value = "未知"
        }
        val avatar = AppConfig.userInfoLiveData.value?.avatar
        AvatarLoader.loadAvatar(avatar, mBinding.avatarView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.userViewModel = viewModel
        mBinding.containerLayout.setOnClickListener {
            showAvatarDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_editinfo

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for CHOOSE_REQUEST is acted on; cancelled picks and other request codes
        // are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    PictureConfig.CHOOSE_REQUEST -> {
                        // 图片选择成功回调
                        val list = PictureSelector.obtainMultipleResult(data)
                        for (media in list) {
                            LogUtils.d("路径:" + media.realPath)
                        }
                        // The first selected path is shown in the avatar view at once and then
                        // uploaded. Because the picker uses maxSelectNum(1), the list holds the
                        // single chosen image.
                        AvatarLoader.loadAvatar(list[0].realPath, mBinding.avatarView)
                        viewModel.uploadAvatar(list[0].realPath)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * 图片选择器
     */
    fun openGallery() {
        // The selection comes back through onActivityResult with CHOOSE_REQUEST and RESULT_OK.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .imageEngine(ImageEngineProvider.createEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .selectionMode(PictureConfig.SINGLE)
            .compressQuality(60)
            .isCamera(true)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 图片选择对话框
     */
    fun showAvatarDialog() {
        BottomMenu.build()
            .setTitle("选择图片")
            .setMenuList(arrayOf("拍照", "相册选取"))
            .setOnMenuItemClickListener { _, _, which ->
                when (which) {
                    // Both choices call openGallery, and the picker is built with isCamera(true).
                    0 -> {
                        openGallery()
                    }
                    1 -> {
                        openGallery()
                    }
                }
                false
            }
            .show()
    }
}
