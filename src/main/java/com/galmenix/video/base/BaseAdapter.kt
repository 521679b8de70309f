package com.galmenix.video.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The app's single-layout list adapter. */
abstract class BaseAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId)
