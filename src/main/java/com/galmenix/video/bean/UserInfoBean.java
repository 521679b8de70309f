/*
 * Holds one user's profile, counters and binding names as received, and moves them between
 * components through a Parcel. The protected constructor reads and writeToParcel writes the same
 * 21 values in the same order, and CREATOR ties the two together for the framework. Most values
 * stay strings even where they hold counts or amounts. Only some fields have setters, so the
 * others change only through a new parse or unparcel.
 */
package com.galmenix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the back end sends it (me/info, home/userinfo, and nested in videos, follows and
 * the black list). Parcelable, written inline by VideoBean and Video.
 */
public class UserInfoBean implements Parcelable {
    private String id;
    private String nickname;
    private String avatar;
    private String phone;
    private String wx_name;
    private String wx_openid;
    private String qq;
    private String wb_name;
    private String today_peas;
    /**
     * Boxed rather than primitive so an absent value stays null; the Parcel code uses readValue
     * and writeValue for this field and for sex and is_guanzhu.
     */
    private Boolean new_register;
    private String signature;
    private Integer sex;
    private String birthday;
    private Integer is_guanzhu;
    private String guans_count;
    private String guan_amount;
    private String fensi_amount;
    private String zan_amount;
    private String price;
    private String gold_peas;
    private String total_tixian;

    /**
     * No-argument constructor that leaves every field null, for code that builds or fills the
     * object field by field.
     */
    public UserInfoBean() {
    }

    /**
     * Reads fields strictly in writeToParcel's order; a Parcel carries no field names, so a read
     * out of step shifts every later value onto the wrong field.
     */
    protected UserInfoBean(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        phone = in.readString();
        wx_name = in.readString();
        wx_openid = in.readString();
        qq = in.readString();
        wb_name = in.readString();
        today_peas = in.readString();
        // readValue returns the boxed value, or null if null was written, so a missing flag comes
        // back as null rather than false.
        new_register = (Boolean) in.readValue(Boolean.class.getClassLoader());
        signature = in.readString();
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        is_guanzhu = (Integer) in.readValue(Integer.class.getClassLoader());
        guans_count = in.readString();
        guan_amount = in.readString();
        fensi_amount = in.readString();
        zan_amount = in.readString();
        price = in.readString();
        gold_peas = in.readString();
        total_tixian = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(phone);
        dest.writeString(wx_name);
        dest.writeString(wx_openid);
        dest.writeString(qq);
        dest.writeString(wb_name);
        dest.writeString(today_peas);
        // writeValue tags each value with its type, so a null Boolean or Integer survives the
        // round trip through readValue.
        dest.writeValue(new_register);
        dest.writeString(signature);
        dest.writeValue(sex);
        dest.writeString(birthday);
        dest.writeValue(is_guanzhu);
        dest.writeString(guans_count);
        dest.writeString(guan_amount);
        dest.writeString(fensi_amount);
        dest.writeString(zan_amount);
        dest.writeString(price);
        dest.writeString(gold_peas);
        dest.writeString(total_tixian);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild an instance from a Parcel and size arrays of them; the field must
     * stay public, static and named CREATOR.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWb_name() {
        return wb_name;
    }

    public void setWb_name(String wb_name) {
        this.wb_name = wb_name;
    }

    public String getToday_peas() {
        return today_peas;
    }

    public void setToday_peas(String today_peas) {
        this.today_peas = today_peas;
    }

    public Boolean getNew_register() {
        return new_register;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The accessors for is_guanzhu are named is_guanzhu and set_guanzhu rather than following the
     * get/set pattern of the others; callers must use these names as they stand.
     */
    public Integer is_guanzhu() {
        return is_guanzhu;
    }

    public void set_guanzhu(Integer is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public String getGuans_count() {
        return guans_count;
    }

    public String getGuan_amount() {
        return guan_amount;
    }

    public String getFensi_amount() {
        return fensi_amount;
    }

    public String getZan_amount() {
        return zan_amount;
    }

    public String getPrice() {
        return price;
    }

    public String getGold_peas() {
        return gold_peas;
    }

    public String getTotal_tixian() {
        return total_tixian;
    }
}
