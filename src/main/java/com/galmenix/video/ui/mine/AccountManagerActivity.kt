/*
 * Inflates activity_account_manager and attaches its AccountManagerViewModel to the binding in
 * initView after the base setup; initData is empty, so this activity starts no loading of its own.
 */
package com.galmenix.video.ui.mine

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityAccountManagerBinding
import com.galmenix.video.viewmodel.AccountManagerViewModel

class AccountManagerActivity : BaseBindingActivity<AccountManagerViewModel, ActivityAccountManagerBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_account_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewModel = viewModel
    }

    override fun initData() {

    }

}
