package com.galmenix.video.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStackUtil
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aleyn.mvvm.base.BaseViewModel

/**
 * Inflates [getLayoutId] with data binding, creates the view model from the first type argument
 * and then calls each hook once: the view hooks first, then the data hooks, so data may use what
 * the views set up. Each screen is kept in ActivityStackUtil while it lives. The screens bind
 * the view model into their layouts themselves.
 */
abstract class BaseBindingActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
    val mViewModel: VM get() = viewModel
    lateinit var mBinding: DB
    val binding: DB get() = mBinding

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackUtil.getInstance().pushActivity(this)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        viewModel = createViewModel(this)
        observeDefUI(viewModel, this, this)
        (viewModel as? BaseBindViewModel)?.finishEvent?.observe(this) { finish() }
        initExtra()
        initView(savedInstanceState)
        setupAdapter(savedInstanceState)
        onInitView(savedInstanceState)
        onCreateContent(savedInstanceState)
        initData(savedInstanceState)
        initListener()
        initData()
        readIntent()
        loadData()
    }

    override fun onDestroy() {
        ActivityStackUtil.getInstance().finishActivity(this)
        super.onDestroy()
    }

    open fun initExtra() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun setupAdapter(savedInstanceState: Bundle?) {}
    open fun onInitView(savedInstanceState: Bundle?) {}
    open fun onCreateContent(savedInstanceState: Bundle?) {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initData() {}
    open fun readIntent() {}
    open fun loadData() {}
}
