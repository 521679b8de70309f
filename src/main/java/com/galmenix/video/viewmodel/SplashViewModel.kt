/*
 * Drives the splash screen: it reads a token and a privacy flag through PreferenceDelegate,
 * fetches the current user and app configuration, and shows the privacy consent dialog. On
 * construction a non-blank token triggers fetchUserInfo. On success that call marks the app as
 * logged in, publishes the user, and reports the notification permission as 1 or 0 through
 * updateNotificationStatus. The privacy flag is mirrored in showPrivacyLiveData. The dialog's
 * agree and disagree buttons update both the flag and the LiveData before dismissing, and disagree
 * then ends the process.
 */
package com.galmenix.video.viewmodel

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityNavigator
import app.activity.AppLauncher
import app.activity.PreferenceDelegate
import app.activity.ServiceLocator
import app.settings.AppConfig
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.AppConfigBean
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class SplashViewModel : BaseBindViewModel() {
    private var token by PreferenceDelegate("token", "")
    /**
     * Defaults to true, so the dialog is wanted until the user agrees. Within this code only
     * PrivacyDialogBinder writes it, which the nested class can do through the private setter.
     */
    var isShowPrivacy: Boolean by PreferenceDelegate("show_privacy", true)
        private set
    /**
     * Starts at true and is overwritten in init with the stored flag, so observers see the
     * persisted value.
     */
    val showPrivacyLiveData = MutableLiveData(true)
    val appConfigLiveData: MutableLiveData<AppConfigBean> = MutableLiveData()
    /**
     * Resolved from ServiceLocator on first use rather than at construction.
     */
    private val userRepository by lazy { ServiceLocator.getUserRepo() }
    private val configRepository by lazy { ServiceLocator.getConfigRepo() }
    private val notificationRepository by lazy { ServiceLocator.getAttentionRepo() }

    init {
        // A null, empty or whitespace-only token skips the user request entirely.
        if (!token.isNullOrBlank()) {
            fetchUserInfo()
        }
        showPrivacyLiveData.value = isShowPrivacy
    }

    fun fetchAppConfig() {
        launchOnlyresult({ configRepository.getAppConfig() }, {
            appConfigLiveData.setValue(it)
        }, isShowDialog = false)
    }

    fun fetchUserInfo() {
        launchOnlyresult({ userRepository.getCurrentUser() }, {
            AppConfig.loginLiveData.setValue(true)
            AppConfig.userInfoLiveData.setValue(it)
            // The permission check made at this moment decides the state sent: enabled gives 1,
            // disabled gives 0.
            if (AppLauncher.isNotificationEnabled(getApplication())) {
                updateNotificationStatus(1)
            } else {
                updateNotificationStatus(0)
            }
        }, isShowDialog = false)
    }

    private fun updateNotificationStatus(state: Int) {
        launchGo({
            val result = notificationRepository.openNotificationTask(state)
            // A failed result is shown as a toast with its message, while success only writes a
            // debug log.
            if (result.isSuccess) {
                LogUtils.d("打开通知栏任务")
            } else {
                defUI.toastEvent.setValue(result.message)
            }
        }, isShowDialog = false)
    }

    class PrivacyDialogBinder(private val activity: AppCompatActivity, private val model: SplashViewModel) :
        OnBindView<CustomDialog>(R.layout.dialog_privacy) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val title = v.findViewById<TextView>(R.id.dialog_privacy_title)
            val agreeBtn = v.findViewById<TextView>(R.id.dialog_privacy_agree)
            val disBtn = v.findViewById<TextView>(R.id.dialog_privacy_disable)
            val content = activity.getString(R.string.privacy_title)
            val spannableString = SpannableString(content)
            val defaultColor = Color.parseColor("#000000")
            val colorSpan = Color.parseColor("#56B4E7")
            val agreementSpan = UserAgreementSpan(colorSpan)
            val policySpan = PrivacyPolicySpan(colorSpan)
            // Fixed offsets into the text of R.string.privacy_title
            spannableString.setSpan(ForegroundColorSpan(defaultColor), 0, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // With these offsets, characters 0–19 are black, 20–27 are the user agreement link, 28
            // is black and 29–36 are the privacy link. A string shorter than 37 characters makes
            // setSpan throw, and any text past 37 stays unstyled.
            spannableString.setSpan(agreementSpan, 20, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(defaultColor), 28, 29, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(policySpan, 29, 37, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            title.text = spannableString
            // Without LinkMovementMethod the ClickableSpan onClick handlers would not receive
            // taps.
            title.movementMethod = LinkMovementMethod.getInstance()
            agreeBtn.setOnClickListener { b: View? ->
                onAgreeClick(
                    model,
                    dialog,
                    b!!
                )
            }
            disBtn.setOnClickListener { b: View? ->
                onDisagreeClick(
                    model,
                    dialog,
                    b!!
                )
            }
        }

        private class PrivacyPolicySpan(private val color: Int) : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.openWebPageWithTitleFlag("豌豆隐私政策", AppConfig.customizeUrl, true)
            }

            /**
             * Underlines the link and replaces the default link colour with the colour passed in.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = color
            }
        }

        private class UserAgreementSpan(private val color: Int) : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.openWebPageWithTitleFlag("豌豆用户协议", AppConfig.customizeSecondUrl, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = color
            }
        }

        /**
         * Persists false so the dialog is not requested again, mirrors the value to the LiveData,
         * then dismisses.
         */
        private fun onAgreeClick(model: SplashViewModel?, dialog: CustomDialog?, view: View?) {
            model!!.isShowPrivacy = false
            model!!.showPrivacyLiveData.setValue(false)
            dialog!!.dismiss()
        }

        private fun onDisagreeClick(model: SplashViewModel?, dialog: CustomDialog?, view: View?) {
            model!!.isShowPrivacy = (true)
            model!!.showPrivacyLiveData.setValue(true)
            dialog!!.dismiss()
            // Ends the process after dismissing, so declining consent closes the app with the flag
            // still true.
            System.exit(0)
        }
    }

    /**
     * The binder keeps the given activity and uses it to load the privacy text resource.
     */
    fun showPrivacyDialog(appCompatActivity: AppCompatActivity) {
        CustomDialog.build()
            .setCustomView(PrivacyDialogBinder(appCompatActivity, this))
            .setMaskColor(ContextCompat.getColor(appCompatActivity, R.color.black30))
            .show()
    }
}
