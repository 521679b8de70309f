/*
 * Builds the modal dialogs for a web page's wallet, withdrawal, coin-reward and quiz flows, and
 * runs the network calls that some of those dialogs start. Each show method inflates a layout
 * through DialogBuilder, binds the bean's fields into its views and wires buttons that dismiss,
 * navigate, post LiveEventBus events or call the next step. The cash path runs in a fixed order:
 * showWithdrawDialog or showWalletTaskDialog leads to showCashConfirmDialog, then
 * showCashWechatDialog, then loadWithdrawInfo, then showCashAmountDialog. Reward doubling goes
 * from a coin dialog to requestVideoReward and then DialogHelper.showCoinTip. The two repositories
 * are shared, lazily resolved state used by the loader methods.
 */
package com.galmenix.video.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.AnswerBean
import com.galmenix.video.bean.CoinDoubleBean
import com.galmenix.video.bean.WithdrawBean
import com.galmenix.video.bean.WithdrawProgressBean
import com.galmenix.video.ui.mine.AccountManagerActivity
import network.error.ExceptionMapper
import network.exception.ApiException
import common.util.Logger
import common.dialog.DialogBuilder
import common.dialog.holder.BaseDialogHolder
import app.activity.ActivityNavigator
import app.activity.AdVideoManager
import app.activity.AvatarLoader
import app.activity.CommonUtils
import app.activity.DialogHelper
import app.activity.ServiceLocator
import app.callback.VideoCompleteListener
import app.settings.AppConfig
import wendu.dsbridge.CompletionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * ViewModel whose public methods are called from outside to show dialogs or start requests. Every
 * dialog method takes its mask colour from ActivityNavigator's current activity through `!!`, so
 * calling one when no current activity is reported throws a NullPointerException before anything
 * is shown.
 */
class CommonWebViewModel : BaseBindViewModel() {
    /**
     * Resolved from ServiceLocator on first use and then reused. It serves withdraw info, withdraw
     * detail, withdraw progress and peas doubling.
     */
    private val walletRepository by lazy { ServiceLocator.getWithdrawRepo() }
    /**
     * Also lazy. It is only used by submitTaskReward, to complete a task before the withdraw
     * detail is fetched.
     */
    private val taskRepository by lazy { ServiceLocator.getWelfareRepo() }
    /**
     * Shows a coin reward dialog for a "debris" reward. Unlike showCoinDoubleDialog, the confirm
     * button here requests the doubled reward directly, with no reward video first.
     */
    fun showCoinDebrisDialog(context: AppCompatActivity, coinDoubleBean: CoinDoubleBean) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_coin_double) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val coinCoinDouble: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_double)
                val coinCoinAmount: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_amount)
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_commit)
                val coinIcon: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_icon)
                val unitText: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_unit)
                val rewardMultiplier = coinDoubleBean.bei
                // A multiplier of zero means there is nothing to double. The multiplier badge is
                // hidden, and the confirm button only closes the dialog.
                if (rewardMultiplier == 0) {
                    coinCoinDouble.setVisibility(View.GONE)
                    confirmBtn.setText("我知道了")
                    confirmBtn.setOnClickListener { dialog.dismiss() }
                } else {
                    coinCoinDouble.setVisibility(View.VISIBLE)
                    confirmBtn.setText("立即翻倍")
                    confirmBtn.setOnClickListener(View.OnClickListener {
                        // The request starts before the dialog is dismissed. Its result is shown
                        // later through DialogHelper.showCoinTip, on the passed activity rather
                        // than on this dialog.
                        requestVideoReward(context,coinDoubleBean.id, "debris_peas_double")
                        dialog.dismiss()
                    })
                }
                AvatarLoader.loadAvatarPlain(coinDoubleBean.img, coinIcon)
                // The digits are extracted on every bind but only used in the first branch below.
                // When the name contains the coin marker, the amount view shows only the extracted
                // digits and the separate unit label is shown. Any other name is shown whole and
                // the unit label is hidden.
                val numStr = CommonUtils.extractDigits(coinDoubleBean.name)
                if (coinDoubleBean.name.contains("金豆")) {
                    coinCoinAmount.setText(numStr)
                    unitText.setVisibility(View.VISIBLE)
                } else {
                    coinCoinAmount.setText(coinDoubleBean.name)
                    unitText.setVisibility(View.GONE)
                }
                // Set in both branches, even when the badge is GONE. For example, bei 3 gives "x3"
                // and bei 0 gives "x0", which stays hidden.
                coinCoinDouble.setText("x" + rewardMultiplier)
                contentView.findViewById<ImageView>(com.galmenix.video.R.id.dialog_cd_cancel)
                    .setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Shown when the wallet balance is too low. Confirm dismisses the dialog, posts MAINTASKEVENT
     * and then finishes the current activity. The event is posted first so a listener outside this
     * screen can act while this screen closes.
     */
    fun showWalletDeficiencyDialog() {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_deficiency) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wd_commit)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_wd_cancel)
                confirmBtn.setOnClickListener {
                    dialog.dismiss()
                    LiveEventBus.get<String>("MAINTASKEVENT").post("")
                    ActivityNavigator.instance.finishCurrentActivity()
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * First step of the cash-out chain. Its next button only opens showCashWechatDialog, so no
     * request is made at this step.
     */
    fun showCashConfirmDialog() {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_cash1) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val nextBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_commit)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_cancel)
                nextBtn.setOnClickListener {
                    dialog.dismiss()
                    showCashWechatDialog()
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Second step of the cash-out chain. Confirm calls loadWithdrawInfo, which makes the actual
     * network call.
     */
    fun showCashWechatDialog() {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_cash2) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_commit)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_cancel)
                val wechatTxt: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_wechat)
                // Read once, when the dialog binds. If the LiveData has no value yet, the safe
                // call passes null to setText instead of crashing.
                val userInfo = AppConfig.instance.userInfoLiveData.value
                wechatTxt.setText(userInfo?.wx_name)
                confirmBtn.setOnClickListener {
                    dialog.dismiss()
                    loadWithdrawInfo()
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Final step of the cash-out chain, reached only from loadWithdrawInfo with the price it
     * returned. The same amount string fills two views.
     */
    fun showCashAmountDialog(amount: String) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_cash3) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val finishBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_commit)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_cancel)
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_amount1)
                val amountTxt: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_amount2)
                val dontShowBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_wc_nomore)
                confirmBtn.setText(amount)
                amountTxt.setText(amount)
                // Set click listeners for the button
                finishBtn.setOnClickListener {
                    dialog.dismiss()
                }
                // Set click listeners for the button
                dismissBtn.setOnClickListener {
                    dialog.dismiss()
                }
                // Like the other two buttons, this one only dismisses. Nothing is stored here.
                dontShowBtn.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Withdraw-progress dialog. The progress bar runs from 0 to total and is filled to apply, and
     * the amount text shows apply.
     */
    fun showWithdrawDialog(withdrawBean: WithdrawBean) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_withdraw) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_commit)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_cancel)
                val stepTitle: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_title)
                val dialogTitle: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_total)
                val taskText: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_amount)
                val progressBar: ProgressBar = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_progress)
                stepTitle.setText(withdrawBean.task_title)
                dialogTitle.setText(withdrawBean.cash_title)
                taskText.setText(withdrawBean.apply.toString())
                progressBar.setMax(withdrawBean.total)
                progressBar.setProgress(withdrawBean.apply)
                confirmBtn.setOnClickListener {
                    dialog.dismiss()
                    // Eligible once apply reaches total. For example, total 5 and apply 5 goes on
                    // to the cash chain, while total 5 and apply 3 goes to the invite page. The
                    // check runs at click time with the bean passed in when the dialog was shown.
                    if(withdrawBean.total<=withdrawBean.apply) {
                        val userInfo = AppConfig.instance.userInfoLiveData.value
                        // isNullOrBlank covers both a missing user info (the safe call yields
                        // null) and an empty wx_openid. Either case routes to
                        // AccountManagerActivity instead of the cash chain.
                        if(userInfo?.wx_openid.isNullOrBlank()){
                            ToastUtils.showShort("请先去绑定微信!")
                            ActivityNavigator.instance.launchAuthorized(AccountManagerActivity::class.java)
                        } else {
                            showCashConfirmDialog()
                        }
                    } else {
                        // The current activity is finished before the invite web page opens, so
                        // going back from that page does not return here.
                        ActivityNavigator.instance.finishCurrentActivity()
                        ActivityNavigator.instance.openAuthorizedWebPageWithFlag(
                            "邀请好友，赚现金",
                            AppConfig.instance.helpEarnUrl, true
                        )
                    }
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Same layout logic and eligibility rule as showWithdrawDialog. The difference is the
     * eligible, bound path: it calls submitTaskReward with the bean's task_key and id instead of
     * starting the confirm dialog chain.
     */
    fun showWithdrawDialog3(withdrawBean: WithdrawBean) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_withdraw3) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_commit)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_cancel)
                val stepTitle: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_title)
                val dialogTitle: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_total)
                val taskText: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_amount)
                val progressBar: ProgressBar = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_progress)
                stepTitle.setText(withdrawBean.task_title)
                dialogTitle.setText(withdrawBean.cash_title)
                taskText.setText(withdrawBean.apply.toString())
                progressBar.setMax(withdrawBean.total)
                progressBar.setProgress(withdrawBean.apply)
                confirmBtn.setOnClickListener {
                    dialog.dismiss()
                    if(withdrawBean.total<=withdrawBean.apply){
                        val userInfo = AppConfig.instance.userInfoLiveData.value
                        if(userInfo?.wx_openid.isNullOrBlank()){
                            ToastUtils.showShort("请先去绑定微信!")
                            ActivityNavigator.instance.launchAuthorized(AccountManagerActivity::class.java)
                        } else {
                            submitTaskReward(withdrawBean.task_key,withdrawBean.id)
                        }
                    } else {
                        ActivityNavigator.instance.finishCurrentActivity()
                        ActivityNavigator.instance.openAuthorizedWebPageWithFlag(
                            "邀请好友，赚现金",
                            AppConfig.instance.helpEarnUrl, true
                        )
                    }
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Unlike the other withdraw dialogs, this one has no progress check. Confirm only requires a
     * non-blank wx_openid.
     */
    fun showWithdrawDialog2(withdrawBean: WithdrawBean) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_withdraw2) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_commit)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_cancel)
                contentView.findViewById<TextView>(com.galmenix.video.R.id.dialog_ww_title).setText(withdrawBean.task_title)
                confirmBtn.setOnClickListener {
                    dialog.dismiss()
                    val userInfo = AppConfig.instance.userInfoLiveData.value
                    if(userInfo?.wx_openid.isNullOrBlank()){
                        ToastUtils.showShort("请先去绑定微信!")
                        ActivityNavigator.instance.launchAuthorized(AccountManagerActivity::class.java)
                    } else {
                        // Hands the whole bean to whichever LiveEventBus subscriber listens on
                        // WEBWITHDRAWNEWEVENT. This class does not handle it further.
                        LiveEventBus.get<WithdrawBean>("WEBWITHDRAWNEWEVENT").post(withdrawBean)
                    }
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Shown by submitTaskReward after a successful withdraw detail fetch. The go button posts
     * WEBTOPEVENT for an outside listener.
     */
    fun showWithdrawSuccessDialog() {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_withdraw_success) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val goTaskBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ws_go)
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_ws_cancel)
                goTaskBtn.setOnClickListener {
                    dialog.dismiss()
                    LiveEventBus.get<String>("WEBTOPEVENT").post("")
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Driven by loadWithdrawProgress. The button's label and action are chosen once at bind time
     * from total and apply, not re-evaluated on click.
     */
    fun showWalletTaskDialog(bean: WithdrawProgressBean) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_wallet_task) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val dismissBtn: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_cancel)
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_amount)
                val taskText: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_total)
                val bottomBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_commit)
                val progressBar: ProgressBar = contentView.findViewById(com.galmenix.video.R.id.dialog_ww_progress)
                confirmBtn.setText(bean.apply.toString())
                taskText.setText(bean.total.toString()+"个")
                progressBar.setMax(bean.total)
                progressBar.setProgress(bean.apply)
                // Same eligibility rule as the withdraw dialogs. When reached, the button leads
                // into the cash chain after the wx_openid check.
                if(bean.total<=bean.apply){
                    bottomBtn.setText("下一步")
                    bottomBtn.setOnClickListener {
                        dialog.dismiss()
                        val userInfo = AppConfig.instance.userInfoLiveData.value
                        if(userInfo?.wx_openid.isNullOrBlank()){
                            ToastUtils.showShort("请先去绑定微信!")
                            ActivityNavigator.instance.launchAuthorized(AccountManagerActivity::class.java)
                        } else {
                            showCashConfirmDialog()
                        }
                    }
                } else {
                    bottomBtn.setText("去完成")
                    bottomBtn.setOnClickListener {
                        dialog.dismiss()
                        // All activities except the main one are closed before MAINTASKEVENT is
                        // posted, so the main screen is the one left to react to it.
                        ActivityNavigator.instance.finishAllExceptMain()
                        LiveEventBus.get<String>("MAINTASKEVENT").post("")
                    }
                }
                dismissBtn.setOnClickListener { dialog.dismiss() }

            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Binds the task, then fetches withdraw detail for the same id. A successful fetch refreshes
     * listeners and shows the success dialog. A fetch that returns a non-success result refreshes
     * listeners and shows its message; a failed bind or fetch shows the error's message.
     */
    fun submitTaskReward(taskKey: String, taskId: String){
        launchUI {
            launchFlow {
                // Runs first. Its result decides whether the withdraw-detail request is made at
                // all.
                taskRepository.completeTask(taskKey, taskId)
            }.flatMapLatest { result ->
                if (result.isSuccess()) {
                    launchFlow {
                        walletRepository.fetchWithdrawDetail(taskId)
                    }
                } else {
                    throw ApiException(result.code(), result.msg())
                }
            }.onStart {
                // onStart sits above flowOn(Dispatchers.IO), so it runs on the IO dispatcher.
                // postValue is used because it can be called from a background thread.
                defUI.showDialog.postValue(null)
            }.flowOn(Dispatchers.IO)
            .onCompletion {
                // onCompletion sits above catch, so the loading dialog is dismissed on success, on
                // failure and on cancellation. It is dismissed before the error toast appears.
                defUI.dismissDialog.call()
            }.catch {
                // Any throwable, including the ApiException thrown above, is turned into a code
                // and message pair. The pair is logged and its message is toasted.
                val error = ExceptionMapper.getInstance().map(it)
                Logger.log("${error.code}: ${error.msg}")
                ToastUtils.showShort(error.msg)
            }.collect {
                // Both branches post the same three refresh events in the same order. Only the
                // final step differs: a success dialog or a toast with the response message.
                if (it.isSuccess()) {
                    LiveEventBus.get<String>("TASKREFRESHEVENT").post("")
                    LiveEventBus.get<String>("WEBWITHDRAWEVENT").post("")
                    LiveEventBus.get<String>("WEBWITHDRAWEVENT2").post("")
                    showWithdrawSuccessDialog()
                } else {
                    LiveEventBus.get<String>("TASKREFRESHEVENT").post("")
                    LiveEventBus.get<String>("WEBWITHDRAWEVENT").post("")
                    LiveEventBus.get<String>("WEBWITHDRAWEVENT2").post("")
                    ToastUtils.showShort(it.message)
                }
            }
        }
    }

    /**
     * Called from the confirm button of showCashWechatDialog. The refresh events are posted even
     * when the result is null.
     */
    fun loadWithdrawInfo() {
        launchOnlyresult({ walletRepository.fetchWithdrawInfo() }, {
            // The refresh events are posted before the amount dialog is shown. A null result
            // shows no dialog.
            LiveEventBus.get<String>("WEBWITHDRAWEVENT").post("")
            LiveEventBus.get<String>("TASKREFRESHEVENT").post("")
            // The returned price is passed to showCashAmountDialog as its amount string.
            it?.let { showCashAmountDialog(it.price) }
        })
    }

    /**
     * Shared by both coin dialogs. The type string tells the two apart: "debris_peas_double" from
     * showCoinDebrisDialog and "welfare_peas_double" from showCoinDoubleDialog.
     */
    fun requestVideoReward(context: AppCompatActivity, id: String, type: String) {
        launchOnlyresult({ walletRepository.doublePeas(id, type) }, {
            // A null result shows nothing. Otherwise the tip is shown on the activity that opened
            // the coin dialog.
            it?.let { DialogHelper.showCoinTip(context, it) }
        })
    }

    /**
     * Entry point for showWalletTaskDialog. A null progress result shows no dialog.
     */
    fun loadWithdrawProgress() {
        launchOnlyresult({ walletRepository.fetchWithdrawProgress() }, {
            if(it!=null){
                showWalletTaskDialog(it)
            }
        })
    }

    /**
     * Shows a quiz result with the topic, the chosen answer and the correct answer. The bridge
     * handler is completed only when the continue button is clicked, after the dialog is
     * dismissed, so the calling page waits until then.
     */
    fun showAnswerContinueDialog(answerBean: AnswerBean, handler: CompletionHandler<Void>) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_answer_continue) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val answerCorrect: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ac_correct)
                val answerChoice: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ac_choice)
                val answerTopic: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ac_topic)
                val againBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ac_continue)
                answerTopic.setText(answerBean.title)
                answerChoice.setText(answerBean.choose)
                answerCorrect.setText(answerBean.right)
                againBtn.setOnClickListener {
                    dialog.dismiss() //弹窗消失
                    handler.complete()
                }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Informational dialog whose only button closes it.
     */
    fun showAnswerOverDialog() {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_answer_over) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_ao_confirm)
                confirmBtn.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }

    /**
     * Welfare variant of the coin dialog. The unit label comes from bean.unit and the amount from
     * bean.num, not from parsing the name.
     */
    fun showCoinDoubleDialog(context: AppCompatActivity, coinDoubleBean: CoinDoubleBean) {
        DialogBuilder.create().setHolder(object :
            BaseDialogHolder<DialogBuilder>(com.galmenix.video.R.layout.dialog_coin_double) {
            override fun bind(dialog: DialogBuilder, contentView: View) {
                val dialogCancel: ImageView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_cancel)
                val coinCoinDouble: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_double)
                val coinCoinAmount: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_amount)
                val confirmBtn: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_commit)
                val unitText: TextView = contentView.findViewById(com.galmenix.video.R.id.dialog_cd_unit)
                val rewardMultiplier = coinDoubleBean.bei
                unitText.setText(coinDoubleBean.unit)
                if (rewardMultiplier == 0) {
                    coinCoinDouble.setVisibility(View.GONE)
                    confirmBtn.setText("我知道了")
                    confirmBtn.setOnClickListener { dialog.dismiss() }
                } else {
                    coinCoinDouble.setVisibility(View.VISIBLE)
                    confirmBtn.setText("立即翻倍")
                    confirmBtn.setOnClickListener(View.OnClickListener {
                        // The doubled reward is requested only from onVideoComplete. Closing the
                        // ad early therefore makes no request.
                        AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
                            override fun onVideoComplete() {
                                requestVideoReward(context,coinDoubleBean.id, "welfare_peas_double")
                                Logger.log("激励视频观看onVideoComplete")
                            }
                        })
                        // Dismissed right after the ad is requested, without waiting for the
                        // video. The reward tip appears later through requestVideoReward.
                        dialog.dismiss()
                    })
                }
                coinCoinAmount.setText(coinDoubleBean.num.toString())
                coinCoinDouble.setText("x" + rewardMultiplier)
                dialogCancel.setOnClickListener { dialog.dismiss() }
            }
        }).setMaskColor(ContextCompat.getColor(ActivityNavigator.instance.currentActivity()!!, com.galmenix.video.R.color.black30)).show()
    }
}
