/*
 * Shows the activity_aboutus screen and hands its binding the MineViewModel; initData is empty, so
 * this activity starts no loading of its own.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityAboutusBinding
import com.galmenix.video.viewmodel.MineViewModel

class AboutUsActivity : BaseBindingActivity<MineViewModel, ActivityAboutusBinding>() {

    override fun getLayoutId(): Int  = R.layout.activity_aboutus

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewModel = viewModel
    }

    override fun initData() {

    }

}
