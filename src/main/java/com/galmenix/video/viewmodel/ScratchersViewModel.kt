/*
 * Backs the scratch-card screens by loading cards, banners, details and the current user through
 * repositories and writing the results into LiveData that views observe. It also sends plain
 * signals to other screens over LiveEventBus channels. Every network call goes through
 * launchOnlyresult with its dialog turned off, and its success lambda updates the state. loadCards
 * wraps each card, sets noUseCard from isAllHelped and, when that is true, posts the result of
 * minWaitTime as a countdown. requestAward marks the selected card as helped before it reloads the
 * detail, so the detail request carries the new flag.
 */
package com.galmenix.video.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.activity.DialogHelper
import app.activity.ActivityNavigator
import app.activity.ServiceLocator
import app.api2.ScratchersRepo
import app.api2.UserRepo
import app.settings.AppConfig
import com.aleyn.mvvm.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.bean.ScratchersBannerBean
import com.galmenix.video.bean.ScratchersBean
import com.galmenix.video.bean.ScratchersDetailBean
import com.galmenix.video.bean.ScratchersEntity
import com.galmenix.video.bean.UserInfoBean
import com.umeng.analytics.MobclickAgent
import common.util.Logger
import com.blankj.utilcode.util.ToastUtils
import kotlin.lazy

class ScratchersViewModel : BaseViewModel() {

    /**
     * Both repositories are fetched from ServiceLocator on first use, not when the view model is
     * built.
     */
    private val scratchersRepo: ScratchersRepo by lazy {
        ServiceLocator.getScratchersRepo()
    }

    private val userRepo: UserRepo by lazy {
        ServiceLocator.getUserRepo()
    }

    /**
     * Starts as an empty list, so observers see a list instead of null before the first load.
     */
    val scratchersList = MutableLiveData<MutableList<ScratchersEntity>>(ArrayList())
    val bannerList = MutableLiveData<MutableList<ScratchersBannerBean>>(ArrayList())
    val userInfo = MutableLiveData<UserInfoBean>()
    val scratchersDetail: MutableLiveData<ScratchersDetailBean> = MutableLiveData()
    val selectedCard: MutableLiveData<ScratchersBean> = MutableLiveData()
    val noUseCard: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Posts an empty string on the detail channel; the View parameter lets DialogHelper take it as
     * a callback.
     */
    fun onDetailBackEvent(view: View) {
        LiveEventBus.get("SCRATCHERSDETAILEVENT", String::class.java).post("")
    }

    /**
     * Posts on the same channel and with the same payload as onDetailBackEvent.
     */
    fun onDetailQuestionEvent(view: View) {
        LiveEventBus.get("SCRATCHERSDETAILEVENT", String::class.java).post("")
    }

    // Cards still counting down are skipped; a ready card that is not helped yet is still usable.
    fun isAllHelped(list: MutableList<ScratchersBean>): Boolean {
        // Example: cards with wait_times 0 and is_help 1, plus one with wait_times 30, give true;
        // any ready card with is_help 0 gives false; an empty list gives true.
        for (scratchersBean in list) {
            Logger.log("list:${list.size}scratchersBean.wait_times:${scratchersBean.wait_times}")
            if (scratchersBean.wait_times == 0) {
                if (scratchersBean.is_help != 1) {
                    return false
                }
            } else {
                continue
            }
        }

        return true
    }

    fun minWaitTime(list: MutableList<ScratchersBean>): Int {
        val waits = ArrayList<Int>()
        for (scratchersBean in list) {
            // Only positive waits count, so for waits 0, 45 and 12 the result is 12, and with none
            // positive it is 0.
            if (scratchersBean.wait_times > 0) {
                waits.add(scratchersBean.wait_times)
            }
        }
        waits.sort()
        return if (waits.size > 0)
            waits[0]
        else
            0
    }

    fun onWithdrawClick() {
        MobclickAgent.onEvent(
            ActivityNavigator.currentActivity(),
            "scratchers_withdraw_click",
            "ScratchersFragment"
        )
        // Opens the wallet web page at the configured withdraw URL, with a title, a subtitle and a
        // key.
        ActivityNavigator.openAuthorizedWebPageWithSubtitle(
            "我的钱包",
            AppConfig.instance.withdrawUrl,
            "账户流水",
            "wallet"
        )
    }

    /**
     * On success it shows a toast and closes every activity except the main one.
     */
    fun requestHelp(cardId: String, helpCode: String) {
        launchOnlyresult(
            { scratchersRepo.assistWithdraw(cardId, helpCode) },
            {
                ToastUtils.showShort("提现成功")
                ActivityNavigator.finishAllExceptMain()
            },
            isShowDialog = false
        )
    }

    fun onDetailBackClick() {
        MobclickAgent.onEvent(
            ActivityNavigator.currentActivity(),
            "scratchers_detail_back_click",
            "ScratchersDetailActivity"
        )
        // Confirming the exit dialog calls onDetailBackEvent through this method reference.
        DialogHelper.showScratchersExit(this::onDetailBackEvent)
    }

    fun onDetailQuestionClick() {
        MobclickAgent.onEvent(
            ActivityNavigator.currentActivity(),
            "scratchers_detail_question_click",
            "ScratchersDetailActivity"
        )
        DialogHelper.showScratchersDialog(this::onDetailQuestionEvent)
    }

    fun requestAward(id: String) {
        launchOnlyresult(
            { scratchersRepo.drawAward(id) },
            {
                val card = selectedCard.value
                card?.is_help = 1
                // Writing the same object back makes LiveData tell observers that is_help changed.
                selectedCard.value = card
                loadDetail(card?.id.toString(), card?.is_help.toString())
            },
            isShowDialog = false
        )
    }


    /**
     * These getters hand out the same LiveData instances as the fields above.
     */
    val banners: MutableLiveData<MutableList<ScratchersBannerBean>> get() = bannerList

    val detail: MutableLiveData<ScratchersDetailBean> get() = scratchersDetail

    val cards: MutableLiveData<MutableList<ScratchersEntity>> get() = scratchersList

    fun addPeas(id: String, amount: Int, isShowDialog: Boolean) {
        launchOnlyresult(
            { scratchersRepo.claimPeas(id) },
            {
                // Example: a pass_peas of 20 and an amount of 5 show 25 in the dialog.
                val passPeas = if (isShowDialog)
                    scratchersDetail.value?.pass_peas?.toInt()?.plus(amount)
                else
                    null
                if (isShowDialog) {
                    DialogHelper.showScratchersAwards(passPeas.toString())
                }
                // The refresh signal is posted whether or not the dialog was shown.
                LiveEventBus.get("SCRATCHERSREFRESHEVENT", String::class.java).post("")
            },
            isShowDialog = false
        )
    }

    fun loadBanners() {
        launchOnlyresult(
            { scratchersRepo.fetchBanners() },
            {
                bannerList.value = it?.toMutableList()
            },
            isShowDialog = false
        )
    }

    fun loadCards() {
        launchOnlyresult(
            { scratchersRepo.fetchList() },
            {
                val entities = ArrayList<ScratchersEntity>()
                for (scratchersBean in it.orEmpty()) {
                    // Each card is wrapped with the constant 1 and null around the bean.
                    entities.add(ScratchersEntity(1, scratchersBean, null))
                }
                scratchersList.value = (entities)

                // isAllHelped also returns true when there are no cards.
                var allHelp = isAllHelped(it.orEmpty().toMutableList())
                Logger.log("isNoUseCard:$allHelp")
                noUseCard.value = allHelp
                if (allHelp)
                    // Posts 0 when no card is still counting down.
                    LiveEventBus.get("SCRATCHERSCOUNTDOWNEVENT", Int::class.java)
                        .post(minWaitTime(it.orEmpty().toMutableList()))
            },
            isShowDialog = false
        )
    }

    fun loadUserInfo() {
        launchOnlyresult(
            { userRepo.getCurrentUser() },
            {
                // Writes to the shared AppConfig LiveData, not to this view model's userInfo
                // field.
                AppConfig.instance.userInfoLiveData.value = it
            },
            isShowDialog = false
        )
    }

    /**
     * isHelp is passed to fetchDetail as text.
     */
    fun loadDetail(id: String, isHelp: String) {
        launchOnlyresult(
            { scratchersRepo.fetchDetail(id, isHelp) },
            {
                scratchersDetail.value = it
            },
            isShowDialog = false
        )
    }
}
