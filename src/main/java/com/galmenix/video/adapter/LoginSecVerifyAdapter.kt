/*
 * Replaces the SecVerify one-tap login page with a custom layout while still driving the SDK's own
 * controls. onCreate hides the SDK title and body, inflates the custom layout into the SDK
 * container and caches both sets of views. onResume fills in the phone text, the operator line and
 * the agreement links, then wires the clicks. Every login action needs the custom agreement
 * checkbox: one-tap login goes through the SDK's login button, and the other login methods go
 * through a LoginViewModel.
 */
package com.galmenix.video.adapter

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.activity.ActivityNavigator
import app.activity.TextStyler
import app.settings.AppConfig
import com.blankj.utilcode.util.ToastUtils
import com.mob.secverify.SecVerify
import com.mob.secverify.ui.component.LoginAdapter
import com.galmenix.video.R
import com.galmenix.video.ui.user.LoginActivity
import com.galmenix.video.viewmodel.LoginViewModel

class LoginSecVerifyAdapter : LoginAdapter() {

    /**
     * Views owned by the SDK page, copied from the LoginAdapter accessors in init and null until
     * onCreate has run.
     */
    private var rlTitle: RelativeLayout? = null
    private var vgBody: ViewGroup? = null
    private var vgContainer: LinearLayout? = null
    private var tvSecurityPhone: TextView? = null
    private var btnLogin: Button? = null
    private var cbAgreement: CheckBox? = null

    /**
     * Operator code from the SDK. It picks the terms link in buildSpanString and the provider line
     * in onResume; any code other than the three handled ones leaves both without operator text.
     */
    private var operators: String? = null
    private var hostActivity: Activity? = null
    private var contentView: View? = null
    private var stSwitch: TextView? = null
    private var stLogin: TextView? = null
    private var stBack: LinearLayout? = null
    private var stAgreement: TextView? = null
    private var stAgreementCb: CheckBox? = null
    private var phoneTextView: TextView? = null

    private var stBrand: TextView? = null
    private var stWechat: LinearLayout? = null
    private var stSina: LinearLayout? = null
    private var stQq: LinearLayout? = null

    /**
     * Built on first use by the factory, which returns a new LoginViewModel, so each adapter gets
     * its own instance.
     */
    private val loginViewModel: LoginViewModel by lazy(LoginViewModelFactory.instance)

    /**
     * 构造同时展示三种协议点击的SpannableString
     *
     * @return SpannableString
     */
    private fun buildSpanString(): SpannableString {
        // These stay empty for an unknown operator, so the protocol span covers no characters and
        // every later offset moves left by 12.
        var str = ""
        var protocolUrl = ""
        var protocolTitle = ""

        when (operators) {
            "CMCC" -> {
                str = "《移动统一认证服务条款》"
                protocolUrl = "https://wap.cmpassport.com/resources/html/contract.html"
                protocolTitle = "移动统一认证服务条款"
            }
            "CUCC" -> {
                str = "《联通统一认证服务条款》"
                protocolUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html"
                protocolTitle = "联通统一认证服务条款"
            }
            "CTCC" -> {
                str = "《电信统一认证服务条款》"
                protocolUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
                protocolTitle = "电信统一认证服务条款"
            }
        }

        val pre = "登录即同意"
        val end = "和《豌豆用户协议》、《豌豆隐私政策》并使用本机号码登录"

        val preColor = Color.parseColor("#606060")
        val linkColor = Color.parseColor("#9E9176")

        val protocolSpan = ProtocolLinkSpan(protocolTitle, protocolUrl, linkColor)
        val userAgreementSpan = UserAgreementSpan(linkColor)
        val privacySpan = PrivacyPolicySpan(linkColor)

        // Offsets past the operator title are hard-coded to end: a 1-char separator, an 8-char
        // user agreement title, a 1-char separator, an 8-char privacy title and 9 trailing chars,
        // 27 in all, so editing end means editing these numbers. Example for a known operator: pre
        // is 5 and str is 12, so the protocol link is 5..17, the user agreement is 18..26, privacy
        // is 27..35 and the text ends at 44.
        val ssb = SpannableString(pre + str + end)
        ssb.setSpan(ForegroundColorSpan(preColor), 0, pre.length, 0)
        ssb.setSpan(protocolSpan, pre.length, pre.length + str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(preColor), pre.length + str.length, pre.length + str.length + 1, 0)
        ssb.setSpan(userAgreementSpan, pre.length + str.length + 1, pre.length + str.length + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(preColor), pre.length + str.length + 9, pre.length + str.length + 10, 0)
        ssb.setSpan(privacySpan, pre.length + str.length + 10, pre.length + str.length + 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(preColor), pre.length + str.length + 18, pre.length + str.length + 27, 0)
        return ssb
    }

    /**
     * 初始化免密快速登录页面
     */
    private fun init() {
        // Reads the SDK views through the LoginAdapter accessors, so it runs from onCreate after
        // the superclass call. The cast throws if the container is not a LinearLayout.
        vgBody = bodyView
        vgContainer = containerView as LinearLayout
        hostActivity = activity
        rlTitle = titlelayout
        btnLogin = loginBtn
        tvSecurityPhone = securityPhoneText
        cbAgreement = agreementCheckbox
        operators = operatorName
        // Hiding the SDK body and title leaves only the custom layout visible, while the cached
        // SDK views are still driven from it.
        vgBody?.visibility = View.GONE
        rlTitle?.visibility = View.GONE

        contentView = View.inflate(activity, R.layout.layout_secverift_third, null)
        // The custom layout fills the container.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        )
        vgContainer?.addView(contentView, params)

        // A missing id yields null, and later safe calls then skip that view.
        phoneTextView = contentView?.findViewById<TextView>(R.id.st_phone)
        stBack = contentView?.findViewById<LinearLayout>(R.id.st_back)
        stBrand = contentView?.findViewById<TextView>(R.id.st_brand)
        stSwitch = contentView?.findViewById<TextView>(R.id.st_switch)
        stLogin = contentView?.findViewById<TextView>(R.id.st_login)
        stAgreement = contentView?.findViewById<TextView>(R.id.st_agreement)
        stWechat = contentView?.findViewById<LinearLayout>(R.id.st_wechat)
        stSina = contentView?.findViewById<LinearLayout>(R.id.st_sina)
        stQq = contentView?.findViewById<LinearLayout>(R.id.st_qq)
        stAgreementCb = contentView?.findViewById<CheckBox>(R.id.st_agreement_cb)
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every resume, so the texts are refreshed and each listener is set again, replacing
     * the previous one.
     */
    override fun onResume() {
        super.onResume()
        phoneTextView?.text = tvSecurityPhone?.text
        when (operators) {
            "CMCC" -> stBrand?.text = "中国移动提供认证服务"
            "CTCC" -> stBrand?.text = "中国电信提供认证服务"
            "CUCC" -> stBrand?.text = "中国联通提供认证服务"
        }
        stSwitch?.apply { TextStyler.setUnderline(this) }
        // LinkMovementMethod delivers taps to the ClickableSpans, and the transparent highlight
        // stops a tapped link from getting a selection background.
        stAgreement?.text = buildSpanString()
        stAgreement?.movementMethod = LinkMovementMethod.getInstance()
        stAgreement?.setHighlightColor(Color.parseColor("#00FFFFFF"))

        stSwitch?.setOnClickListener {
            ActivityNavigator.instance.launchActivity(LoginActivity::class.java)
            SecVerify.finishOAuthPage()

        }

        stBack?.setOnClickListener {
            SecVerify.finishOAuthPage()
        }

        // Copies the custom checkbox state into the SDK agreement checkbox before clicking the SDK
        // login button, so the SDK sees the terms as accepted. If the box is unchecked, only a
        // toast is shown.
        stLogin?.setOnClickListener {
            if (stAgreementCb?.isChecked == true) {
                cbAgreement?.isChecked = true
                btnLogin?.performClick()
            } else {
                ToastUtils.showShort("请先同意用户协议!")
            }
        }

        // The three third-party handlers differ only in the LoginViewModel call. Each marks the
        // terms accepted first, starts that login, closes the SDK page and resets noticeShown.
        stWechat?.setOnClickListener {
            if (stAgreementCb?.isChecked == true) {
                loginViewModel.agreedToTerms.value = true
                loginViewModel.loginWithWechat()
                SecVerify.finishOAuthPage()
                AppConfig.instance.noticeShown = false
            } else {
                ToastUtils.showShort("请先同意用户协议!")
            }
        }
        stQq?.setOnClickListener {
            if (stAgreementCb?.isChecked == true) {
                loginViewModel.agreedToTerms.value = true
                loginViewModel.loginWithQq()
                SecVerify.finishOAuthPage()
                AppConfig.instance.noticeShown = false
            } else {
                ToastUtils.showShort("请先同意用户协议!")
            }
        }
        stSina?.setOnClickListener {
            if (stAgreementCb?.isChecked == true) {
                loginViewModel.agreedToTerms.value = true
                loginViewModel.loginWithWeibo()
                SecVerify.finishOAuthPage()
                AppConfig.instance.noticeShown = false
            } else {
                ToastUtils.showShort("请先同意用户协议!")
            }
        }
    }
}
