/*
 * Hosts the guide login layout with no setup of its own: initData is empty and initView only binds
 * the LoginViewModel, so any behaviour comes from the layout's data binding.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityGuideLoginBinding
import com.galmenix.video.viewmodel.LoginViewModel

class GuideLoginActivity : BaseBindingActivity<LoginViewModel, ActivityGuideLoginBinding>() {
    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.viewModel = viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_guide_login
}
