/*
 * Shows each feedback type string as the text of one item_feedback_type row.
 */
package com.galmenix.video.adapter

import com.galmenix.video.base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R

/** The feedback types, one name a row. */
class FeedTypeAdapter : BaseAdapter<String, BaseViewHolder>(R.layout.item_feedback_type) {

    /**
     * The string is the whole item, so only the name view is set.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_feedback_type_name, item)
    }
}
