/*
 * Phone login screen whose next button is enabled only while the bound loginPhone value has
 * exactly 11 characters.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityLoginBinding
import com.galmenix.video.viewmodel.LoginViewModel

/**
 * 手机登录界面
 */
class LoginActivity : BaseBindingActivity<LoginViewModel, ActivityLoginBinding>() {
    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(viewModel)
        // Runs on each change of loginPhone. A length of 11 switches the button to the
        // login_next_bg background and enables it, while 10 or 12 characters swap it back to
        // login_input_bg and disable it.
        viewModel.loginPhone.observe(this, {
            //监听手机号输入
            if (it.length == 11) {
                mBinding.loginButton.background = ContextCompat.getDrawable(this, R.drawable.login_next_bg)
                mBinding.loginButton.isEnabled = true
            } else {
                mBinding.loginButton.background = ContextCompat.getDrawable(this, R.drawable.login_input_bg)
                mBinding.loginButton.isEnabled = false
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_login
}
