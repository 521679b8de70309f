/*
 * Maps each menu action of a screen to one navigation call on ActivityNavigator and keeps no state
 * of its own. Four entries open an activity class through launchAuthorized, and feedback goes
 * through plain launchActivity. The two policy pages pass a title and an AppConfig URL to
 * openWebPageWithTitleFlag, and the four campaign pages use openAuthorizedWebPageWithFlag. Every
 * web call passes true as its last argument.
 */
package com.galmenix.video.viewmodel

import app.activity.ActivityNavigator
import app.settings.AppConfig
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.ui.mine.FeedbackActivity
import com.galmenix.video.ui.mine.MyCommentActivity
import com.galmenix.video.ui.mine.MyFansActivity
import com.galmenix.video.ui.mine.MyPraiseActivity
import com.galmenix.video.ui.mine.SystemHelperActivity

class ShellViewModel : BaseBindViewModel() {

    fun openMyComments() {
        ActivityNavigator.launchAuthorized(MyCommentActivity::class.java)
    }

    fun openMyFans() {
        ActivityNavigator.launchAuthorized(MyFansActivity::class.java)
    }

    fun openFeedback() {
        // Unlike the other activity entries, feedback is opened with launchActivity rather than
        // launchAuthorized.
        ActivityNavigator.launchActivity(FeedbackActivity::class.java)
    }

    fun openMyPraise() {
        ActivityNavigator.launchAuthorized(MyPraiseActivity::class.java)
    }

    fun openPrivacyPolicy() {
        ActivityNavigator.openWebPageWithTitleFlag("隐私政策", AppConfig.customizeUrl, true)
    }

    fun openUserAgreement() {
        ActivityNavigator.openWebPageWithTitleFlag("用户协议", AppConfig.customizeSecondUrl, true)
    }

    fun openSystemHelper() {
        ActivityNavigator.launchAuthorized(SystemHelperActivity::class.java)
    }

    fun openLuckyGrid() {
        ActivityNavigator.openAuthorizedWebPageWithFlag(
            "集碎片拿手机",
            "http://activity.example/jiugongge.html",
            true
        )
    }

    fun openLuckyDraw() {
        ActivityNavigator.openAuthorizedWebPageWithFlag(
            "幸运大抽奖",
            "http://activity.example/zhuanpan.html",
            true
        )
    }

    fun openQuiz() {
        ActivityNavigator.openAuthorizedWebPageWithFlag(
            "百万答题赢好礼",
            "http://activity.example/dati.html",
            true
        )
    }

    fun openInviteFriends() {
        // The invite page takes its URL from AppConfig.helpEarnUrl, while the other three campaign
        // pages use fixed addresses.
        ActivityNavigator.openAuthorizedWebPageWithFlag("邀请好友，赚现金", AppConfig.helpEarnUrl, true)
    }
}
