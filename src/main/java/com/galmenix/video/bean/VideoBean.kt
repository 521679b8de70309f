/*
 * Lets a video record travel through an Android Parcel. writeToParcel emits fields in a fixed
 * order, putting a 0/1 presence marker before each nullable Int and nested bean.
 * CREATOR.createFromParcel reads them back in that same order as the constructor's arguments, so
 * both methods must change together.
 */
package com.galmenix.video.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoBean(
        var id: String?,
        var user_id: String?,
        var video_url: String?,
        var video_desc: String?,
        var video_img: String?,
        var views: String?,
        var zan: Int,
        var zhuan: String?,
        var comment_count: Int?,
        var is_guanzhu: Int?,
        var is_dianzan: Int?,
        var user: UserInfoBean?,
        var share_info: ShareInfoBean?,
        var itemType: Int = 1,
        var videoType: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(video_url)
        parcel.writeString(video_desc)
        parcel.writeString(video_img)
        parcel.writeString(views)
        parcel.writeInt(zan)
        parcel.writeString(zhuan)
        // 0 marks null with nothing after it; 1 is followed by the value, so comment_count 5
        // writes 1 then 5.
        if (comment_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(comment_count!!)
        }
        if (is_guanzhu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_guanzhu!!)
        }
        if (is_dianzan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_dianzan!!)
        }

        // Nested objects use the same marker, then write their own fields inline, so the reader
        // must consume them completely before the next marker.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel, flags)
        }

        if (share_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            share_info!!.writeToParcel(parcel, flags)
        }
        // itemType is always written even though it defaults to 1, so the reader gets the actual
        // value.
        parcel.writeInt(itemType)
        parcel.writeInt(videoType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object as CREATOR; each marker readInt decides whether the next read
     * happens.
     */
    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            return VideoBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else UserInfoBean.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ShareInfoBean.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }


}
