/*
 * Builds and shows the app's modal popups. Most show functions create a DialogBuilder, attach a
 * BaseDialogHolder subclass and show it with a semi-transparent mask; the holder's bind method
 * fills the inflated layout and wires its clicks. Every holder that takes a callback dismisses the
 * dialog before calling it, so callbacks run after the popup is gone. Several show functions
 * resolve the mask colour from ActivityNavigator's current activity, so they need an activity in
 * front when called. The comment popup instead uses a plain Dialog from createDialog. The upgrade
 * flow shares one mutable reference between its holder and its download listener.
 */
package app.activity

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.settings.AppConfig
import app.callback.ActionListener
import app.callback.HomeAdListener
import cn.jzvd.Jzvd
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.bean.ScratchersDetailBean
import com.galmenix.video.ui.user.GuideLoginActivity
import com.galmenix.video.view.ProgressButton
import common.dialog.DialogBuilder
import common.dialog.holder.BaseDialogHolder
import common.util.Logger
import common.update.UpdateUtil
import kotlin.jvm.internal.Ref

/**
 * Holds no fields of its own. The only state that outlives a call is what the call passes into its
 * holder, such as the progress reference shared by the upgrade dialog and its download listener.
 */
object DialogHelper {
    /**
     * The mask colour is read from the current activity with a non-null assertion, so calling this
     * while no activity is current throws before anything is shown.
     */
    fun showAwardDialog(title: String, amount: String, clickText: String, onClickListener: View.OnClickListener) {
        DialogBuilder.create().setHolder(AwardDialog(title, amount, clickText, onClickListener))
                .setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, R.color.black30))
                .show()
    }

    /**
     * The close icon only dismisses. The commit text dismisses and then hands the clicked view to
     * the caller's listener, so the listener must not expect the popup to still be showing.
     */
    class AwardDialog(private val title: String, private val amount: String, private val clickText: String, private val onClickListener: View.OnClickListener) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_common_award) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogCaCancel = v.findViewById<ImageView>(R.id.dialog_ca_cancel)
            val dialogCaCommit = v.findViewById<TextView>(R.id.dialog_ca_commit)
            val dialogCaAmount = v.findViewById<TextView>(R.id.dialog_ca_amount)
            val dialogCaTitle = v.findViewById<TextView>(R.id.dialog_ca_title)
            dialogCaTitle.text = title
            dialogCaAmount.text = amount
            dialogCaCommit.text = clickText
            dialogCaCancel.setOnClickListener {
                genericDialog.dismiss()
            }
            dialogCaCommit.setOnClickListener {
                genericDialog.dismiss()
                onClickListener.onClick(it)
            }
        }
    }

    /**
     * Anchored to the bottom of the screen and cancelled by a touch outside it. Nullable title,
     * description, image and link are passed unchanged to ShareHelper for whichever platform is
     * tapped.
     */
    fun showShareDialog(title: String?, desc: String?, imageUrl: String?, url: String?, listener: ActionListener?) {
        DialogBuilder.create().setHolder(ShareDialog(title, desc, imageUrl, url, listener))
                .setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, R.color.black30))
                .setCanceledOnTouchOutside(true)
                .setGravity(DialogBuilder.Position.BOTTOM)
                .show()
    }

    class ShareDialog(
            private val title: String?, private val desc: String?, private val imageUrl: String?, private val url: String?,
            private val listener: ActionListener?) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_share) {
        /**
         * The view types declared here must match the layout: the WeChat entry is a FrameLayout
         * while the other targets are LinearLayouts, and a mismatch fails with a cast error when
         * bind runs.
         */
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val wechat = v.findViewById<FrameLayout>(R.id.dialog_share_wechat)
            val qq = v.findViewById<LinearLayout>(R.id.dialog_share_qq)
            val qzone = v.findViewById<LinearLayout>(R.id.dialog_share_qzone)
            val sina = v.findViewById<LinearLayout>(R.id.dialog_share_sina)
            val moments = v.findViewById<LinearLayout>(R.id.dialog_share_moments)
            val cancel = v.findViewById<TextView>(R.id.dialog_share_cancel)
            // Each platform entry closes the popup first and then starts the share, so a failing
            // share never leaves the sheet open. All five entries send identical content and
            // differ only in the platform name constant.
            wechat.setOnClickListener {
                genericDialog.dismiss()
                ShareHelper.share(Wechat.NAME, title, desc, imageUrl, url, listener)
            }
            qq.setOnClickListener {
                genericDialog.dismiss()
                ShareHelper.share(QQ.NAME, title, desc, imageUrl, url, listener)
            }
            qzone.setOnClickListener {
                genericDialog.dismiss()
                ShareHelper.share(QZone.NAME, title, desc, imageUrl, url, listener)
            }
            sina.setOnClickListener {
                genericDialog.dismiss()
                ShareHelper.share(SinaWeibo.NAME, title, desc, imageUrl, url, listener)
            }
            moments.setOnClickListener {
                genericDialog.dismiss()
                ShareHelper.share(WechatMoments.NAME, title, desc, imageUrl, url, listener)
            }
            cancel.setOnClickListener {
                genericDialog.dismiss()
            }
        }
    }

    /**
     * Takes the context for the mask colour from the caller instead of the navigator's current
     * activity.
     */
    fun showCoinTip(context: AppCompatActivity, amount: String) {
        DialogBuilder.create().setHolder(CoinTipDialog(amount))
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .show()
    }

    class CoinTipDialog(private val amount: String) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_coin_tip) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogCtClose = v.findViewById<TextView>(R.id.dialog_ct_close)
            val dialogCtAmount = v.findViewById<TextView>(R.id.dialog_ct_amount)
            dialogCtAmount.text = amount
            dialogCtClose.setOnClickListener {
                genericDialog.dismiss()
            }
        }
    }

    /**
     * Returns a dialog that is already showing, because createDialog calls show before returning.
     * Callers keep the result only to close it or inspect it later.
     */
    fun showCommentDialog(onCommentListener: CommentListener): Dialog {
        val dialog = createDialog(R.layout.dialog_comment, Gravity.BOTTOM)
        val dialogCommentEt = dialog.findViewById<EditText>(R.id.dialog_comment_et)
        val dialogCommitTv = dialog.findViewById<TextView>(R.id.dialog_commit_tv)
        // Making the field focusable in touch mode and requesting focus puts the cursor in the
        // comment box as soon as the sheet opens.
        dialogCommentEt?.isFocusable = true
        dialogCommentEt?.isFocusableInTouchMode = true
        dialogCommentEt?.requestFocus()
        dialogCommitTv?.setOnClickListener {
            val content = dialogCommentEt?.text.toString()
            // Empty or whitespace-only input, for example three spaces, only shows a toast and
            // keeps the sheet open. Other text is passed to the listener untrimmed.
            if (content.isBlank()) {
                ToastUtils.showShort("请先输入您要评论的内容!")
            } else {
                onCommentListener.onSubmit(content)
                // Cancelling runs the cancel listener set in createDialog, which dismisses the
                // dialog.
                dialog?.cancel()
            }
        }

        return dialog
    }

    /**
     * Receives the non-blank comment text when the user submits. It is called before the sheet
     * closes.
     */
    interface CommentListener {
        fun onSubmit(content: String)
    }

    /**
     * Builds a plain Dialog on the current activity, sized to the full screen width, placed by the
     * given Gravity value and animated with the shared style. The current activity must be an
     * AppCompatActivity, or the cast fails.
     */
    fun createDialog(contentView: Int, gravity: Int): Dialog {
        val instance = ActivityNavigator.instance
        val dialog = Dialog((instance.currentActivity() as AppCompatActivity), R.style.common_dialog_style)
        dialog.setContentView(contentView)
        //获取到窗口对象，并设置相关属性
        val windowManager = instance.currentActivity()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Only the width is forced, taken from the display's pixel width. The height stays
        // whatever the layout and theme produce.
        val display: Display = windowManager.defaultDisplay
        val window = dialog.window
        val params = window?.attributes

        //设置宽度为当前手机屏幕宽度
        params?.width = display.width
        // The modified attributes are assigned back to the window; this assignment is what makes
        // the new width take effect.
        window?.attributes = params

        window?.setGravity(gravity)
        window?.setWindowAnimations(R.style.common_animation_style)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Every cancel, whether from the back key, an outside touch or an explicit cancel call,
        // ends in dismiss, so submit and the user gestures share one exit path.
        dialog.setOnCancelListener { it.dismiss() }
        // Shown here, so callers receive a visible dialog and must not show it again.
        dialog.show()
        return dialog
    }

    fun showGuideNew(context: Context) {
        DialogBuilder.create().setHolder(GuideNewDialog())
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .show()
    }

    /**
     * The close icon only dismisses. The content area dismisses and then routes the user by login
     * state.
     */
    class GuideNewDialog : BaseDialogHolder<DialogBuilder>(R.layout.dialog_guide_new) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogGnCancel = v.findViewById<ImageView>(R.id.dialog_gn_cancel)
            val dialogGnContent = v.findViewById<LinearLayout>(R.id.dialog_gn_content)
            dialogGnCancel.setOnClickListener {
                genericDialog.dismiss()
            }
            dialogGnContent.setOnClickListener {
                genericDialog.dismiss()
                val appConfig = AppConfig.instance
                // Only an explicit false opens the login guide. A null value, meaning the login
                // state was never posted, is treated like true and opens the wallet web page with
                // the withdraw URL.
                if (appConfig.loginLiveData.value == false) {
                    ActivityNavigator.instance.launchActivity(GuideLoginActivity::class.java)
                } else {
                    ActivityNavigator.instance.openWebPageWithSubtitle("我的钱包", appConfig.withdrawUrl, "账户流水", "wallet")
                }
            }
        }
    }

    /**
     * Pauses the current Jzvd player before the popup appears. Because the popup is not
     * cancelable, back and outside touches cannot close it; only its two controls can, and only
     * the cancel control resumes playback.
     */
    fun showHomeAd(context: Context, coin: String, amount: String, onHomeAdListener: HomeAdListener) {
        Jzvd.goOnPlayOnPause()
        DialogBuilder.create().setHolder(HomeAdDialog(coin, amount, onHomeAdListener))
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .setCancelable(false)
                .setGravity(DialogBuilder.Position.CENTER)
                .show()
    }

    class HomeAdDialog(private val coin: String, private val amount: String,private val onHomeAdListener: HomeAdListener) :
            BaseDialogHolder<DialogBuilder>(R.layout.dialog_home_ad) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogHaContent = v.findViewById<FrameLayout>(R.id.dialog_ha_content)
            val dialogHaAmount = v.findViewById<TextView>(R.id.dialog_ha_amount)
            val dialogHaAmount2 = v.findViewById<TextView>(R.id.dialog_ha_amount2)
            val dialogHaCancel = v.findViewById<ImageView>(R.id.dialog_ha_cancel)
            // Two random factors drive the offer: their product is shown as the headline amount,
            // but the listener receives the two separate factors. For example, 5 and 3 display as
            // 15 and onWatchAd gets 5 and 3.
            val randomPeas = CommonUtils.randomPeas()
            val randomMultiple = CommonUtils.randomMultiple()
            dialogHaAmount.text = (randomPeas * randomMultiple).toString()
            // Joins the coin and cash values into one label, for example coin "100" and amount
            // "0.5" give "100≈0.5元".
            dialogHaAmount2.text = "$coin≈${amount}元"
            dialogHaContent.setOnClickListener {
                genericDialog.dismiss()
                onHomeAdListener.onWatchAd(randomPeas, randomMultiple)
            }
            dialogHaCancel.setOnClickListener {
                genericDialog.dismiss()
                // Only the cancel path calls Jzvd.goOnPlayOnResume(). The content click leaves that to the
                // listener.
                Jzvd.goOnPlayOnResume()
            }
        }
    }

    /**
     * Not cancelable, so the user leaves only through the action button the holder wires.
     */
    fun showScratchersAssistance(context: Context, detail: ScratchersDetailBean?, onClickListener: View.OnClickListener) {
        DialogBuilder.create().setHolder(ScratchersAssistanceDialog(detail, onClickListener))
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .setCancelable(false)
                .show()
    }

    /**
     * Shows one of two states of an invitation task, chosen by the list's zhuli_success flag. The
     * title and prize are filled in after either branch.
     */
    class ScratchersAssistanceDialog(private val bean: ScratchersDetailBean?, private val onClickListener: View.OnClickListener) :
            BaseDialogHolder<DialogBuilder>(R.layout.dialog_scratchers_assistance) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogSaStart = v.findViewById<TextView>(R.id.dialog_sa_start)
            val dialogSaAmount = v.findViewById<TextView>(R.id.dialog_sa_amount)
            val dialogSaTitle = v.findViewById<TextView>(R.id.dialog_sa_title)
            val dialogSaTime = v.findViewById<TextView>(R.id.dialog_sa_time)
            val dialogSaDesc = v.findViewById<TextView>(R.id.dialog_sa_desc)
            val dialogSaProgress = v.findViewById<ProgressBar>(R.id.dialog_sa_progress)
            val assistanceBean = bean?.list
            val copyUrlBean = assistanceBean?.copy_url
            // Only the value 1 selects the finished state. Any other value, including null, takes
            // the countdown branch. That branch requires the list and both counts to be non-null,
            // or the assertions throw while binding.
            if (assistanceBean?.zhuli_success == 1) {
                // A max and progress of 1 and 1 fill the bar completely regardless of the real
                // counts.
                dialogSaProgress.max = 1
                dialogSaProgress.progress = 1
                dialogSaTime.text = "助力完成"
                dialogSaDesc.text = "已完成邀请任务"
                dialogSaStart.text = "去提现"
                dialogSaStart.setOnClickListener {
                    genericDialog.dismiss()
                    onClickListener.onClick(it)
                }
            } else {
                // Remaining milliseconds until expire_time become the countdown length for the
                // timer.
                val millisUntil = TimeFormatter.millisUntil(assistanceBean!!.expire_time)
                // Ticks once per second until expire_time, or until the invite button closes the
                // dialog. When it finishes, only the time label changes to the completed text; the
                // progress bar and button are left as they are.
                val timer = object : CountDownTimer(millisUntil, 1000) {
                    override fun onFinish() {
                        dialogSaTime.text = "助力完成"
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        dialogSaTime.text = "剩余时间 ${TimeFormatter.formatDuration(millisUntilFinished)}"
                    }
                }.start()
                // The bar runs from 0 to the required invite count and is filled to the success
                // count. The description states the remainder, for example 5 required and 2 done
                // read as two invited and three more needed.
                dialogSaProgress.max = assistanceBean.guess_count!!
                dialogSaProgress.progress = assistanceBean.success_count!!
                dialogSaDesc.text = "已成功邀请${assistanceBean.success_count}人，再邀请${assistanceBean.guess_count!! - assistanceBean.success_count!!}人即可助力成功"
                dialogSaStart.text = "去邀请"
                dialogSaStart.setOnClickListener {
                    // The timer is stopped before dismissing so it no longer writes to the removed
                    // popup's label.
                    timer.cancel()
                    genericDialog.dismiss()
                    // Shares the copy_url content to WeChat with help_code appended directly to
                    // the link, without a separator. No listener is passed, so the result of the
                    // share is not reported.
                    ShareHelper.share(Wechat.NAME, copyUrlBean?.title,
                            copyUrlBean?.desc, copyUrlBean?.image,
                            copyUrlBean?.link + assistanceBean.help_code, null)
                    // After starting the share, the screen that opened this popup is finished as
                    // well.
                    ActivityNavigator.instance.finishCurrentActivity()
                }
            }
            dialogSaAmount.text = bean?.prize_val.toString()
            dialogSaTitle.text = bean?.title.toString()
        }
    }

    fun showScratchersAwards(amount: String?) {
        DialogBuilder.create().setHolder(ScratchersAwardsDialog(amount))
                .setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity() as AppCompatActivity, R.color.black30))
                .show()
    }

    /**
     * The only button closes the popup and also finishes the current activity, so accepting the
     * reward leaves the screen behind it.
     */
    class ScratchersAwardsDialog(private val amount: String?) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_scratchers_awards) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogSaStart = v.findViewById<TextView>(R.id.dialog_sa_start)
            val dialogSaAmount = v.findViewById<TextView>(R.id.dialog_sa_amount)
            // Formats the reward as a plus sign, the amount and the coin unit, for example "50"
            // becomes "+50金币".
            dialogSaAmount.text = "+${amount}金币"
            dialogSaStart.setOnClickListener {
                genericDialog.dismiss()
                ActivityNavigator.instance.finishCurrentActivity()
            }
        }
    }

    fun showScratchersDialog(onClickListener: View.OnClickListener) {
        DialogBuilder.create().setHolder(ScratchersDialog(onClickListener))
                .setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity() as AppCompatActivity, R.color.black30))
                .show()
    }

    /**
     * Uses the same button id as the exit popup, but each is looked up in its own layout. The
     * button dismisses and then forwards the click.
     */
    class ScratchersDialog(private val onClickListener: View.OnClickListener) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_scratchers) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogSeStart = v.findViewById<TextView>(R.id.dialog_se_start)
            dialogSeStart.setOnClickListener {
                genericDialog.dismiss()
                onClickListener.onClick(it)
            }
        }
    }

    /**
     * Same flow as showScratchersDialog but with the exit layout, so the caller's listener decides
     * what leaving means.
     */
    fun showScratchersExit(onClickListener: View.OnClickListener) {
        DialogBuilder.create().setHolder(ScratchersExitDialog(onClickListener))
                .setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity() as AppCompatActivity, R.color.black30))
                .show()
    }

    class ScratchersExitDialog(private val onClickListener: View.OnClickListener) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_scratchers_exit) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogSeStart = v.findViewById<TextView>(R.id.dialog_se_start)
            dialogSeStart.setOnClickListener {
                genericDialog.dismiss()
                onClickListener.onClick(it)
            }
        }
    }

    fun showScratchersSuccess(context: Context) {
        DialogBuilder.create().setHolder(ScratchersSuccessDialog())
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .show()
    }

    /**
     * The play button closes the popup and signals through the event bus instead of a callback.
     */
    class ScratchersSuccessDialog : BaseDialogHolder<DialogBuilder>(R.layout.dialog_scratchers_success) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogSsPlay = v.findViewById<TextView>(R.id.dialog_ss_play)
            dialogSsPlay.setOnClickListener {
                genericDialog.dismiss()
                // The posted string is empty, so observers of this key react to the post itself,
                // not to its payload.
                LiveEventBus.get<String>("MAINSCRATCHERSEVENT").post("")
            }
        }
    }

    /**
     * The dialog is shown before the download starts because bind is what stores the progress
     * button in the shared reference. Progress events that arrive while the reference is still
     * null are dropped by the safe calls. isShowNo decides whether back and outside touches can
     * close the dialog.
     */
    fun showUpgradeDialog(context: AppCompatActivity, downloadUrl: String, isShowNo: Boolean) {
        val updateUtil = UpdateUtil(context)
        // Ref.ObjectRef is a mutable box, letting the holder set the button and the listener read
        // it later without either knowing the other.
        var progressRef = Ref.ObjectRef<ProgressButton?>()
        DialogBuilder.create()
                .setHolder(UpgradeDialog(progressRef, updateUtil))
                .setCancelable(isShowNo)
                .setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, R.color.black30))
                .show()
        updateUtil.setListener(DownloadListener(progressRef))
                .setShowNotification(false)
                .build()
                .start(downloadUrl)
    }

    class UpgradeDialog(private val progressRef: Ref.ObjectRef<ProgressButton?>, private val updateUtil: UpdateUtil) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_upgrade) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            // The progress button is read on a scale of 100, so a progress callback of 40 fills 40
            // of 100.
            progressRef.element = v.findViewById(R.id.dialog_upgrade_progress)
            progressRef.element?.setMaxProgress(100)
            // The button's click always cancels the download and closes the dialog. The label
            // changes on completion, but this handler does not.
            progressRef.element?.setOnClickListener {
                updateUtil.cancel()
                genericDialog.dismiss()
            }
        }
    }

    /**
     * Only onComplete and onProgress touch the button. The other callbacks just log, or show a
     * toast on cancel.
     */
    class DownloadListener(private val progressRef: Ref.ObjectRef<ProgressButton?>) : UpdateUtil.Listener {
        override fun onComplete() {
            // Relabels the button for installation once the download finishes. The click handler
            // set in bind is unchanged.
            progressRef.element?.text = "安装"
            Logger.log("app下载完成")
        }

        override fun onStart() {
            Logger.log("app下载开始")
        }

        override fun onCancel() {
            ToastUtils.showShort("您已取消更新豌豆短视频")
        }

        override fun onInstallStart() {
            Logger.log("开始安装新版本app")
        }

        override fun onProgress(progress: Int) {
            // Passes the raw progress value straight to the button, whose maximum was set to 100
            // in bind.
            progressRef.element?.setProgress(progress)
        }
    }

    /**
     * The holder's constructor takes amount before title, the reverse of this function's
     * parameters, so the arguments are swapped on purpose here.
     */
    fun showWelfareTip(context: AppCompatActivity, title: String, amount: String, onClickListener: View.OnClickListener) {
        DialogBuilder.create().setHolder(WelfareTipDialog(amount, title, onClickListener))
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .show()
    }

    class WelfareTipDialog(private val amount: String, private val title: String, private val onClickListener: View.OnClickListener) :
            BaseDialogHolder<DialogBuilder>(R.layout.dialog_welfare_tip) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogWtCancel = v.findViewById<ImageView>(R.id.dialog_wt_cancel)
            val dialogWtAmount = v.findViewById<TextView>(R.id.dialog_wt_amount)
            val dialogWtDouble = v.findViewById<TextView>(R.id.dialog_wt_double)
            val dialogWtTitle = v.findViewById<TextView>(R.id.dialog_wt_title)
            dialogWtAmount.text = amount
            dialogWtTitle.text = title
            // Cancel only closes the popup. The double button closes it and then forwards the
            // click to the caller's listener.
            dialogWtCancel.setOnClickListener { genericDialog.dismiss() }
            dialogWtDouble.setOnClickListener {
                genericDialog.dismiss()
                onClickListener.onClick(it)
            }
        }
    }

    fun showWelfareInvite(context: AppCompatActivity, amount: String) {
        DialogBuilder.create().setHolder(WelfareInviteDialog(amount))
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .show()
    }

    class WelfareInviteDialog(private val amount: String) : BaseDialogHolder<DialogBuilder>(R.layout.dialog_welfare_invite) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogWiCancel = v.findViewById<ImageView>(R.id.dialog_wi_cancel)
            val dialogWiAmount = v.findViewById<TextView>(R.id.dialog_wi_amount)
            val dialogWiGo = v.findViewById<TextView>(R.id.dialog_wi_go)
            dialogWiAmount.text = amount
            dialogWiCancel.setOnClickListener { genericDialog.dismiss() }
            // Closes the popup and opens the configured help-earn URL as an authorized web page,
            // passing true as its flag.
            dialogWiGo.setOnClickListener {
                genericDialog.dismiss()
                ActivityNavigator.instance.openAuthorizedWebPageWithFlag(
                        "邀请好友，赚现金", AppConfig.instance.helpEarnUrl, true)
            }
        }
    }

    fun showWelfareTip2(context: AppCompatActivity, amount: String, title: String) {
        DialogBuilder.create().setHolder(WelfareTip2Dialog(amount, title))
                .setMaskColor(ContextCompat.getColor(context, R.color.black30))
                .show()
    }

    /**
     * A display-only variant of the welfare tip: its single button just closes the popup, and
     * nothing is reported back to the caller.
     */
    class WelfareTip2Dialog(private val amount: String, private val title: String) :
            BaseDialogHolder<DialogBuilder>(R.layout.dialog_welfare_tip2) {
        override fun bind(genericDialog: DialogBuilder, v: View) {
            val dialogWtAmount = v.findViewById<TextView>(R.id.dialog_wt_amount)
            val dialogWtDouble = v.findViewById<TextView>(R.id.dialog_wt_double)
            val dialogWtTitle = v.findViewById<TextView>(R.id.dialog_wt_title)
            dialogWtAmount.text = amount
            dialogWtTitle.text = title
            dialogWtDouble.setOnClickListener { genericDialog.dismiss() }
        }
    }
}
