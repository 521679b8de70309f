/*
 * A RelativeLayout for coin items that sets each item's width to one sixth of the screen width
 * when it is built. Its children carry Int tags, which it reads back sorted ascending to find the
 * smallest and largest. It also keeps an AdCallback handed in through setOnCoinClickListener.
 */
package com.galmenix.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.view.children
import app.callback.AdCallback
import common.util.DisplayUtils

/**
 * @description : 金币管理器
 */
class CoinMangerLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var itemWidth = 0f //每个金币大小

    private var coinClickListener: AdCallback? = null

    private var attrs: AttributeSet = attrs

    init {
        computeItemWidth()
    }

    //获取最大的Tag值
    private fun getMaxTag(): Int {
        // With no children, getSortedTags returns arrayOf(0), so both extremes fall back to 0.
        // Otherwise the last element is the largest: tags 3, 1, 2 sort to 1, 2, 3 and give 3.
        val sortedTags = getSortedTags()
        return if (childCount == 0) 0 else sortedTags[sortedTags.size - 1] ?: 0
    }

    //获取最小的Tag值
    private fun getMinTag(): Int {
        val sortedTags = getSortedTags()
        return if (childCount == 0) 0 else sortedTags[0] ?: 0
    }


    /**
     * 获取(排序后)Tag列表
     */
    fun getSortedTags(): Array<Int> {
        // Every child's tag must be a non-null Int, because the cast throws for any other tag.
        var tagArray: Array<Int>
        if (childCount == 0) {
            tagArray = arrayOf(0)
        } else {
            var index = 0
            tagArray = Array(childCount) {
                0
            }
            children.forEach {
                tagArray[index] = it.tag as Int
                index++
            }
            tagArray.sort()
        }
        return tagArray
    }

    /**
     * 计算每个Item的宽度
     */
    fun computeItemWidth() {
        // This runs from init, so itemWidth is set before any caller can use it. Calling it again
        // picks up a changed screen width.
        itemWidth = (DisplayUtils.getScreenWidth() / 6).toFloat()
    }

    /**
     * 点击事件
     */
    fun setOnCoinClickListener(onCoinClickListener: AdCallback) {
        coinClickListener = onCoinClickListener
    }
}
