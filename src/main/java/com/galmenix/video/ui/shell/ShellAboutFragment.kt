package com.galmenix.video.ui.shell

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.databinding.FragmentShellAboutBinding
import com.galmenix.video.viewmodel.ShellViewModel

class ShellAboutFragment : BaseBindingFragment<ShellViewModel, FragmentShellAboutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_shell_about

    override fun initView(savedInstanceState: Bundle?) {
        // This only binds the view model to the layout.
        binding.viewModel = viewModel
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    companion object {

        private var instance: ShellAboutFragment? = null

        /**
         * One fragment is held in the companion, so repeated calls return the same instance and
         * its view model, until it is destroyed with its activity.
         */
        fun getInstance(): ShellAboutFragment {
            if (instance == null) {
                instance = ShellAboutFragment()
            }
            return instance!!
        }
    }
}
