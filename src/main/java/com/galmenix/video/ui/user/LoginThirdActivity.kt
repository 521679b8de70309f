/*
 * Third-party quick login screen that still requires a phone number. initData reads avatar,
 * nickname and type from the intent extras, shows the avatar and nickname, and picks a status
 * message by login type. initView enables titleView only while bindPhone holds 11 characters, and
 * pressing back triggers loadUserInfo.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityLoginThirdBinding
import com.galmenix.video.viewmodel.LoginViewModel
import app.activity.AvatarLoader

/**
 * 第三方QQ，微信，微博快捷登录界面
 */
class LoginThirdActivity : BaseBindingActivity<LoginViewModel, ActivityLoginThirdBinding>() {
    /**
     * These three fields are assigned only when the intent carries extras; a missing key yields an
     * empty string.
     */
    lateinit var avatar: String
    lateinit var nickname: String
    lateinit var type: String

    override fun initData() {
        intent.extras?.let {
            avatar = it.getString("avatar", "")
            nickname = it.getString("nickname", "")
            type = it.getString("type", "")
            viewModel.nickname.value = nickname
            AvatarLoader.loadAvatar(avatar, mBinding.avatarView)
            // Only "wechat", "qq" and "wb" set a status message. Any other type leaves
            // statusMessage unchanged.
            when (type) {
                "wechat" -> {
                    viewModel.statusMessage.value = "已使用微信快捷登录还需要绑定手机号"
                }
                "qq" -> {
                    viewModel.statusMessage.value = "已使用QQ快捷登录还需要绑定手机号"
                }
                "wb" -> {
                    viewModel.statusMessage.value = "已使用微博快捷登录还需要绑定手机号"
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(viewModel)
        // Same 11-character rule as phone login: 11 characters enable titleView with
        // login_next_bg, and any other length disables it with login_input_bg.
        viewModel.bindPhone.observe(this, {
            //监听手机号输入
            if (it.length == 11) {
                mBinding.titleView.background = ContextCompat.getDrawable(this, R.drawable.login_next_bg)
                mBinding.titleView.isEnabled = true
            } else {
                mBinding.titleView.background = ContextCompat.getDrawable(this, R.drawable.login_input_bg)
                mBinding.titleView.isEnabled = false
            }
        })
    }

    override fun onKeyUp(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Back calls loadUserInfo before the default key handling, which still runs because the
        // super result is returned.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            viewModel.loadUserInfo()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun getLayoutId(): Int = R.layout.activity_login_third
}
