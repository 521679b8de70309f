/*
 * Parcelable record of a liked video with its two mutable like and follow flags; writeToParcel and
 * createFromParcel must keep the same field order, since a Parcel carries no names.
 */
package com.galmenix.video.bean

import android.os.Parcel
import android.os.Parcelable

data class LikeBean(
    val id: String?,
    val user_id: String?,
    val video_id: String?,
    val created_at: String?,
    val updated_at: String?,
    var is_dianzan: Int,
    var is_guanzhu: Int,
    val video: Video?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(video_id)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeInt(is_dianzan)
        parcel.writeInt(is_guanzhu)
        // A 0/1 marker precedes the nested video so the reader knows whether Video fields follow;
        // null writes only the 0.
        if(video==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            video.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LikeBean> {
        override fun createFromParcel(parcel: Parcel): LikeBean {
            // Kotlin evaluates arguments left to right, so the reads happen in constructor order,
            // matching writeToParcel.
            return LikeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if(parcel.readInt()==0){
                    null
                }else{
                    // Video's fields are read inline from this same parcel.
                    Video.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<LikeBean?> {
            return arrayOfNulls(size)
        }
    }

}
