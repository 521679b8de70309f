package com.galmenix.video.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aleyn.mvvm.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a data-binding layout ([getLayoutId]) and its own view model:
 * [initView] runs once the view and view model exist, before the sheet holds the view
 * (it may set the root's layout params), [onFirstStart] on the first start.
 */
abstract class BindingDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : BottomSheetDialogFragment() {

    lateinit var viewModel: VM
    lateinit var mBinding: DB
    private var started = false

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = createViewModel(this)
        initView(savedInstanceState)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        observeDefUI(viewModel, viewLifecycleOwner, requireContext())
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
            onFirstStart()
        }
    }

    open fun initView(savedInstanceState: Bundle?) {}
    open fun onFirstStart() {}
}
