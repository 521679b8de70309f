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

    companion object {

        /**
         * Every call returns a new fragment, with its own view model, so none is kept after its
         * screen is destroyed.
         */
        fun getInstance(): ShellAboutFragment {
            return ShellAboutFragment()
        }
    }
}
