/*
 * Carries share content between Android components as a Parcel of four nullable strings.
 */
package com.galmenix.video.bean

import android.os.Parcel
import android.os.Parcelable

/** What a share carries: title, text, image and link (a video's share_info, a help record's copy_url). */
data class ShareInfoBean(
    val title: String?,
    val desc: String?,
    val image: String?,
    val link: String?
) : Parcelable {

    /**
     * Writes the fields in the fixed order title, desc, image, link, and createFromParcel reads
     * them back in that same order, so adding a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(image)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShareInfoBean =
            ShareInfoBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ShareInfoBean?> = arrayOfNulls(size)
    }
}
