/*
 * Makes the scratch-card list item Parcelable by hand, so it can travel in an Intent or Bundle.
 * writeToParcel and createFromParcel must keep the same field order and types, or the fields read
 * back shifted.
 */
package com.galmenix.video.bean

import android.os.Parcel
import android.os.Parcelable

/** A scratch card in the list (getGuaGuaCard); wait_times is the seconds until it can be used again. */
data class ScratchersBean(
    val id: Int,
    val title: String?,
    val img: String?,
    val prize_type: String?,
    val prize_val: Int?,
    val wait_times: Int,
    var is_help: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(img)
        parcel.writeString(prize_type)
        // The nullable Ints go through writeValue, which records null as well. readValue then
        // returns each one as Int? in the same position.
        parcel.writeValue(prize_val)
        parcel.writeInt(wait_times)
        parcel.writeValue(is_help)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScratchersBean> {
        override fun createFromParcel(parcel: Parcel): ScratchersBean = ScratchersBean(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        /**
         * Returns an array of nulls of the requested size, which the framework fills when it reads
         * a list of these items.
         */
        override fun newArray(size: Int): Array<ScratchersBean?> = arrayOfNulls(size)
    }
}
