/*
 * Verification-code login screen. It reads phone and isBind from the launching intent and enables
 * submit only for a six-character code. Whenever a COUNTDOWN event is posted on LiveEventBus, it
 * starts a 60-second countdown and keeps cancelText disabled until the timer finishes.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityLoginCodeBinding
import com.galmenix.video.viewmodel.LoginCodeViewModel

/**
 * 验证码登录界面
 */
class LoginCodeActivity : BaseBindingActivity<LoginCodeViewModel, ActivityLoginCodeBinding>() {
    override fun initData() {
        //手机绑定
        intent.extras?.let {
            viewModel.isBind.value = it.getBoolean("isBind")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(viewModel)
        intent.extras?.let {
            viewModel.phone.value = it.getString("phone", "")
        }
        // Each COUNTDOWN event restarts the timer from 60 seconds and disables cancelText;
        // onFinish enables it again.
        LiveEventBus.get("COUNTDOWN", String::class.java).observe(this, {
            countDownTimer.start()
            mBinding.cancelText.isEnabled = false
        })
        viewModel.code.observe(this, {
            //监听验证码
            if (it.length == 6) {
                mBinding.submitText.background = ContextCompat.getDrawable(this, R.drawable.login_next_bg)
                mBinding.submitText.isEnabled = true
            } else {
                mBinding.submitText.background = ContextCompat.getDrawable(this, R.drawable.login_input_bg)
                mBinding.submitText.isEnabled = false
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_login_code

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Ticks once per second, and integer division turns 59400 ms into (59秒); onFinish clears the
     * text. onDestroy cancels the timer so its callbacks stop touching the binding after the
     * activity is gone.
     */
    val countDownTimer = object : CountDownTimer(60000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            viewModel.extra.value = "(" + millisUntilFinished / 1000 + "秒)"
        }

        override fun onFinish() {
            viewModel.extra.value = ""
            mBinding.cancelText.isEnabled = true
        }
    }

    override fun onKeyUp(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Pressing back asks the view model to fetch user info before the normal key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.fetchUserInfo()
        }
        return super.onKeyUp(keyCode, event)
    }
}
