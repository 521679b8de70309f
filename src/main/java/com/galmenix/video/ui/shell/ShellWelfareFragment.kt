package com.galmenix.video.ui.shell

import android.os.Bundle
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.databinding.FragmentShellWelfareBinding
import com.galmenix.video.viewmodel.ShellViewModel

class ShellWelfareFragment : BaseBindingFragment<ShellViewModel, FragmentShellWelfareBinding>() {

    companion object {
        /**
         * Every call returns a new instance, so each screen holds its own fragment and state, and
         * none is kept after its screen is destroyed.
         */
        fun getInstance(): ShellWelfareFragment {
            return ShellWelfareFragment()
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
