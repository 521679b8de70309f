package com.galmenix.video.ui.shell

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.databinding.FragmentShellWelfareBinding
import com.galmenix.video.viewmodel.ShellViewModel

class ShellWelfareFragment : BaseBindingFragment<ShellViewModel, FragmentShellWelfareBinding>() {

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    companion object {
        private var instance: ShellWelfareFragment? = null

        /**
         * Every call returns the same instance, created on the first call, so the fragment and its
         * state are shared by all callers, until it is destroyed with its activity.
         */
        fun getInstance(): ShellWelfareFragment {
            if (instance == null) {
                instance = ShellWelfareFragment()
            }
            return instance!!
        }
    }

    /**
     * Base setup runs first, then the view model is handed to the layout binding.
     */
    override fun setupBinding(savedInstanceState: Bundle?) {
        super.setupBinding(savedInstanceState)

        binding.viewModel = viewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_shell_welfare
    }
}
