/*
 * Gives each subclass a data-binding view and a view model created from its first type argument.
 * The five setup hooks run in a fixed order each time the view is created. loadData, lazyLoad and
 * onLazyLoad run in that order, but only once, the first time the fragment is both resumed and not
 * hidden.
 */
package com.galmenix.video.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.aleyn.mvvm.base.BaseViewModel

/**
 * Inflates [getLayoutId] with data binding; once the view exists, creates this fragment's own view
 * model and calls the view and data hooks; the first time the fragment is resumed and shown, calls
 * the lazy-load hooks, once per fragment.
 */
abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM
    val mViewModel: VM get() = viewModel
    lateinit var mBinding: DB
    val binding: DB get() = mBinding
    /**
     * Belongs to the fragment rather than its view, so a view recreated from the back stack does
     * not load again.
     */
    private var lazyLoaded = false

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the view's lifecycle rather than the fragment's, so bindings stop observing
        // when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        viewModel = createViewModel(this)
        observeDefUI(viewModel, viewLifecycleOwner, requireContext())
        initView(savedInstanceState)
        initViews(savedInstanceState)
        onFragmentCreated(savedInstanceState)
        setupBinding(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden with hide() still resumes, so while hidden it waits for
        // onHiddenChanged instead.
        if (!isHidden) lazyLoadOnce()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) lazyLoadOnce()
    }

    private fun lazyLoadOnce() {
        if (lazyLoaded) return
        // Set before the hooks run, so a hook that triggers this path again cannot start a second
        // load.
        lazyLoaded = true
        loadData()
        lazyLoad()
        onLazyLoad()
    }

    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun onFragmentCreated(savedInstanceState: Bundle?) {}
    open fun setupBinding(savedInstanceState: Bundle?) {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun loadData() {}
    open fun lazyLoad() {}
    open fun onLazyLoad() {}
}
