/*
 * Parcelable form of one video, its author and its counts. The nullable Int fields go through a
 * 0/1 presence marker because writeInt cannot carry null, while the nullable strings go straight
 * through writeString, which can; the nested user gets the same marker. createFromParcel reads the
 * values back in exactly the order writeToParcel puts them.
 */
package com.galmenix.video.bean

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val id: String?,
    val user_id: String?,
    val video_id: String?,
    val video_desc: String?,
    val video_url: String?,
    val video_img: String?,
    val status: Int?,
    val type: Int?,
    val is_guanzhu: Int?,
    val views: String?,
    val zan: String?,
    val zhuan: String?,
    val comment_count: String?,
    val user: UserInfoBean?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(video_id)
        parcel.writeString(video_desc)
        parcel.writeString(video_url)
        parcel.writeString(video_img)
        // Example: status null writes only 0; status 5 writes 1 then 5, and the reader returns 5
        // after seeing the 1.
        if(status==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if(type==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if(is_guanzhu==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_guanzhu)
        }
        parcel.writeString(views)
        parcel.writeString(zan)
        parcel.writeString(zhuan)
        parcel.writeString(comment_count)
        if(user==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // UserInfoBean writes its fields inline here, so its CREATOR at read time must consume
            // exactly as many values, or any value read after it shifts.
            user.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * Arguments are evaluated left to right, which keeps the reads in constructor order.
         */
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0){
                    null
                }else{
                    // The marker was read in the if condition, so this read takes the value
                    // itself.
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0){
                    null
                }else{
                    UserInfoBean.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

}
