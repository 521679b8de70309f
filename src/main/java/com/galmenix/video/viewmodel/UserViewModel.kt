/*
 * Backs a user profile screen: it loads a user's info and videos into LiveData, opens pickers and
 * input dialogs for editing the signed-in user's profile, and handles follow, block and report
 * actions. Each edit flows from a dialog callback into updateField, which sends the change to the
 * server and then updates both this ViewModel's LiveData and the shared AppConfig user. Actions
 * that need a session check AppConfig.instance.loginLiveData first and start the login flow when
 * it is not true. Network work runs inside launchGo or launchOnlyresult from the base class.
 */
package com.galmenix.video.viewmodel

import android.app.DatePickerDialog
import android.os.Build
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityNavigator
import app.activity.ServiceLocator
import app.settings.AppConfig
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.UserInfoBean
import com.galmenix.video.bean.VideoBean
import ui.citypicker.AddressSelectListener
import ui.citypicker.view.AddressPicker
import ui.citypicker.view.PickerConfig
import ui.dialog.InputDialog
import ui.dialog.OptionPicker
import java.util.Calendar

class UserViewModel : BaseBindViewModel() {
    val userApi by lazy { ServiceLocator.getUserRepo() }

    val followApi by lazy { ServiceLocator.getCommentRepo() }

    val address = MutableLiveData<String>()

    val birthday = MutableLiveData<String>()

    val nickname = MutableLiveData<String>()

    val signature = MutableLiveData<String>()

    val sex = MutableLiveData<String>()

    /**
     * Starts as an empty list, so observers never see null before loadVideos returns.
     */
    val videoList = MutableLiveData<List<VideoBean>>(ArrayList())

    var currentUser = MutableLiveData<UserInfoBean>()

    /**
     * Holds the profile being viewed, which can be another user. follow() edits its is_guanzhu
     * flag in place.
     */
    val userInfo = MutableLiveData<UserInfoBean>()

    /**
     * DatePicker months are zero-based, so month 0 is stored as "1". No zero padding is added, so
     * day 5 stays "5".
     */
    fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        birthday.value = "$year-${month + 1}-$dayOfMonth"
        updateField("birthday", birthday.value ?: "")
    }

    fun loadUserInfo(userId: String) {
        // Only the result callback is given, so userInfo is set only when a result arrives.
        launchOnlyresult({ userApi.getUserInfo(userId) }, {
            userInfo.value = it
        })
    }

    fun loadVideos(userId:String,type:String){
         launchOnlyresult({ userApi.getVideos(userId,type) }, {
            videoList.value = it
        })
    }


    fun pickAddress() {
        var addressPicker = AddressPicker()
        var pickerConfig = PickerConfig.Builder().build()
        // PRO_CITY_DIS asks for province, city and district, so the listener receives all three
        // levels.
        pickerConfig.setMode(PickerConfig.Mode.PRO_CITY_DIS)
        addressPicker.setContext(ActivityNavigator.instance.currentActivity())
        addressPicker.setConfig(pickerConfig)
        addressPicker.setAddressSelectListener(object : AddressSelectListener {
            override fun onAddressSelected(
                province: ProvinceBean,
                city: CityBean,
                district: DistrictBean
            ) {
                // Joins the three names with hyphens. This updates only the address LiveData, and
                // nothing is sent to the server.
                address.value = province.name + "-" + city.name + "-" + district.name
            }

            override fun onCancel() {

            }
        })
        addressPicker.show()
    }

    fun pickBirthday() {
        // 获取当前日期
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)


        // The dialog is created and shown only on API N or higher. On older devices this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var datePickerDialog =
                DatePickerDialog(
                    ActivityNavigator.instance.currentActivity() as AppCompatActivity,
                    DatePickerDialog.OnDateSetListener { datePicker, i, i2, i3 ->
                        onDateSet(
                            datePicker,
                            i,
                            i2,
                            i3
                        )
                    },
                    year,
                    month,
                    dayOfMonth
                )
            datePickerDialog.show()
        }

    }

    // Saves one profile field on the server, then mirrors it locally
    fun updateField(field: String, value: String) {
        // The shared user is read before the request starts. The write-back below stores this same
        // object after its fields are changed.
        var user = AppConfig.instance.userInfoLiveData.value
        launchGo({
            // Any exception from the server call skips every local update below, so local state
            // changes only after the server accepts the edit.
            userApi.updateUserInfo(field, value)
            when (field) {
                "signature" -> {
                    user?.signature = value
                    signature.value = value
                }
                "sex" -> {
                    // The server codes map to display labels: "1" becomes 男, "2" becomes 女, and
                    // anything else becomes 未知.
                    if (value == "1") {
                        sex.value = "男"
                    } else if (value == "2") {
                        sex.value = "女"
                    } else {
                        sex.value = "未知"
                    }
                    // value must be numeric here, because toInt() throws on anything else.
                    user?.sex = value.toInt()
                }
                "birthday" -> {
                    user?.birthday = value
                    birthday.value = value
                }
                "nickname" -> {
                    user?.nickname = value
                    nickname.value = value
                }

            }
            // Reassigning the same object notifies observers of the shared user, even for a field
            // not handled above.
            AppConfig.instance.userInfoLiveData.value = user
            defUI.toastEvent.value = "用户信息修改成功!"
        })
    }

    fun uploadAvatar(path: String) {
        launchGo({
            userApi.uploadAvatar(path)
            defUI.toastEvent.value = "用户头像修改成功!"
        })
    }

    fun follow(userId: String) {
        // Only an exact true counts as logged in. A null value also starts the login flow.
        if (AppConfig.instance.loginLiveData.value == true) {
            launchGo({
                var apiResult = followApi.toggleFollow(userId)
                if (apiResult.isSuccess()) {
                    var user = userInfo.value
                    // The server's message tells whether the user is now followed or unfollowed
                    if (apiResult.message.equals("关注成功")) {
                        user?.is_guanzhu = 1
                    } else if (apiResult.message.equals("取消关注")) {
                        user?.is_guanzhu = 0
                    }
                    userInfo.value = user
                } else {
                    defUI.toastEvent.value = apiResult.message
                }
            })
        } else {
            ActivityNavigator.instance.startLoginFlow()
        }

    }

    fun blockUser(userId: String, type: Int, desc: String) {
        if (AppConfig.instance.loginLiveData.value == true) {
            launchGo({
                userApi.blockUser(userId, type, desc)
                // type 0 is treated as blocking, and any other value as reporting. The same
                // request is sent in both cases.
                if (type == 0) {
                    defUI.toastEvent.value = "拉黑成功!"
                } else {
                    defUI.toastEvent.value = "举报成功!"
                }
            })
        } else {
            ActivityNavigator.instance.startLoginFlow()
        }

    }

    fun showNicknameDialog() {

        InputDialog(
            "",
            "",
            "确定",
            "取消",
            ""
        )
            .setDefaultText(nickname.value)
            .setCancelable(false)
            .setOnInputListener(::onNicknameInput)
            .show()
    }

    fun showSignatureDialog() {

        InputDialog(
            "",
            "",
            "确定",
            "取消",
            ""
        )
            .setDefaultText(signature.value)
            .setCancelable(false)
            .setOnInputListener(::onSignatureInput)
            .show()
    }

    fun showSexDialog() {

        OptionPicker.create()
            .setItems(
                arrayOf(
                    "男", "女"
                )
            )
            .setOnItemSelectedListener(::onSexSelected)
            .show()
    }

    fun onNicknameInput(dialog: InputDialog?, view: View?, text: String): Boolean {
        // Sets the value at once for the UI. updateField sets it again once the server call
        // succeeds.
        nickname.value = text
        updateField("nickname", text)
        return false
    }

    fun onSignatureInput(dialog: InputDialog?, view: View?, text: String): Boolean {
        signature.value = text
        updateField("signature", text)
        return false
    }

    fun onSexSelected(dialog: OptionPicker?, item: CharSequence, position: Int): Boolean {
        sex.value = item.toString()
        // Position 0 (男) is sent as "1", and any other position as "2". This matches the mapping
        // in updateField.
        if (position == 0) {
            updateField("sex", "1")
        } else {
            updateField("sex", "2")
        }
        return false
    }
}
