/*
 * Binds MessageViewModel to the message layout through the generated setter; initData loads
 * nothing, so anything shown comes from the view model through data binding.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityMessageBinding
import com.galmenix.video.viewmodel.MessageViewModel

class MessageActivity : BaseBindingActivity<MessageViewModel, ActivityMessageBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_message

    override fun initData() = Unit

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.setViewModel(viewModel)
    }
}
