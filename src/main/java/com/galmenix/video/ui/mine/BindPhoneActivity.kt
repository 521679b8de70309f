/*
 * Enables the bind-phone button only while the view model holds an 11-character phone and a
 * 6-character code, and runs a 60-second resend countdown each time a "COUNTDOWN" event arrives on
 * LiveEventBus. The two observers run the same check from opposite sides, so typing in either
 * field re-evaluates the button. The timer writes the remaining seconds into the view model's
 * hint, re-enables the code button when it finishes, and is cancelled in onDestroy.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityBindphoneBinding
import com.galmenix.video.viewmodel.BindPhoneViewModel

class BindPhoneActivity : BaseBindingActivity<BindPhoneViewModel, ActivityBindphoneBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_bindphone

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.phone.observe(this) {
            // Example: an 11-character phone while code is still unset makes the null-safe
            // comparison false, so the button stays disabled.
            if (it.length == 11 && viewModel.code.value?.length == 6) {
                binding.phoneTextView.background = ContextCompat.getDrawable(this, R.drawable.login_next_bg)
                binding.phoneTextView.isEnabled = true
            } else {
                binding.phoneTextView.background = ContextCompat.getDrawable(this, R.drawable.login_input_bg)
                binding.phoneTextView.isEnabled = false
            }
        }
        viewModel.code.observe(this) {
            if (it.length == 6 && viewModel.phone.value?.length == 11) {
                binding.phoneTextView.background = ContextCompat.getDrawable(this, R.drawable.login_next_bg)
                binding.phoneTextView.isEnabled = true
            } else {
                binding.phoneTextView.background = ContextCompat.getDrawable(this, R.drawable.login_input_bg)
                binding.phoneTextView.isEnabled = false
            }
        }
        LiveEventBus.get("COUNTDOWN", String::class.java).observe(this) {
            // Each event restarts the timer from 60 seconds, and the code button stays disabled
            // until onFinish runs.
            countdownTimer.start()
            binding.codeTextView.isEnabled = false
        }
    }

    override fun initData() = Unit

    private val countdownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 42500 ms left shows "(42秒)".
            viewModel.hint.value = "(" + millisUntilFinished / 1000 + "秒)"
        }

        override fun onFinish() {
            viewModel.hint.value = ""
            binding.codeTextView.isEnabled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer.cancel()
    }
}
