/*
 * Runs one scratch-card round: initView takes the selected card from the intent, loadData fetches
 * its detail and binds six prize images, and two ScratchView overlays decide when to pay out. The
 * card1Revealed and card2Revealed flags are shared by the reveal listeners, showRewardAd, the
 * event-bus observer and the back-key handler, and no payout happens until both are true. Cash
 * prizes are credited straight from the second reveal, while other prizes go through a rewarded
 * video first. On both paths the amount is prize_val for help rounds (is_help 1) and 0 otherwise.
 */
package com.galmenix.video.ui.scratchers

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.anupkumarpanwar.scratchview.ScratchView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.bean.ScratchersBean
import com.galmenix.video.bean.ScratchersItemBean
import com.galmenix.video.databinding.ActivityScratchersDetailBinding
import com.galmenix.video.viewmodel.ScratchersViewModel
import app.activity.AdVideoManager
import app.activity.AvatarLoader
import app.activity.DialogHelper
import app.callback.VideoCompleteListener
import app.settings.AppConfig
import app.widget.view.helper.ViewUtils

class ScratchersDetailActivity :
    BaseBindingActivity<ScratchersViewModel, ActivityScratchersDetailBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_scratchers_detail
    }

    /**
     * Set only by card 1's reveal listener and never cleared. Together with card2Revealed it gates
     * every payout path.
     */
    var card1Revealed = false
    var card2Revealed = false
    fun observeEvents() {
        // Any post on this key retries the payout through showRewardAd, which still does nothing
        // unless both cards are revealed.
        LiveEventBus.get("SCRATCHERSDETAILEVENT", String::class.java).observe(this) {
            showRewardAd()
        }
    }

    fun showRewardAd() {
        // 两张卡都刮开后显示广告
        if (card1Revealed && card2Revealed) {
            AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
                override fun onVideoComplete() {
                    // The prize counts as cash only on an exact match with this literal. The third
                    // addPeas argument is its negation, so it is true for non-cash prizes.
                    val isCashPrize = mViewModel.detail.value?.prize_type=="元"
                    // Help rounds credit prize_val, which must be non-null here because !! throws
                    // otherwise. Other rounds pass 0.
                    if (mViewModel.selectedCard.value?.is_help==1){
                        mViewModel.addPeas(
                            "${mViewModel.selectedCard.value?.id}",
                            mViewModel.selectedCard.value?.prize_val!!,
                            !isCashPrize
                        )
                    }else{
                        mViewModel.addPeas(
                            "${mViewModel.selectedCard.value?.id}",
                            0,
                            !isCashPrize
                        )
                    }

                }
            })
        }
    }

    /**
     * Non-winning cards are drawn in greyscale by a zero-saturation color filter. For example,
     * with win_id 3 a card with id 5 is greyed while id 3 keeps its colours, and the image loads
     * either way.
     */
    fun bindCard(winId:Int,scratchersItemBean: ScratchersItemBean, imageView: ImageView) {
        if (scratchersItemBean.id != winId) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
        }
        AvatarLoader.loadAvatarPlain(scratchersItemBean.img, imageView)
    }

    override fun loadData() {
        mViewModel.loadDetail("${mViewModel.selectedCard.value?.id}","${mViewModel.selectedCard.value?.is_help}")
        mViewModel.loadUserInfo()
        // Each new detail rebinds all six cards against the same win_id and loads the winning
        // image into the card 1 slot.
        mViewModel.detail.observe(this) { it ->
            bindCard(it.win_id,it.gua_1, mBinding.sdCardIv1)
            bindCard(it.win_id,it.gua_2, mBinding.sdCardIv2)
            bindCard(it.win_id,it.gua_3, mBinding.sdCardIv3)
            bindCard(it.win_id,it.gua_4, mBinding.sdCardIv4)
            bindCard(it.win_id,it.gua_5, mBinding.sdCardIv5)
            bindCard(it.win_id,it.gua_6, mBinding.sdCardIv6)
            mBinding.sdTitleTv.text = "${mViewModel.selectedCard.value?.title}"
            AvatarLoader.loadAvatarPlain(it.win_img, mBinding.sdCard1Img)
            // For help rounds both scratch overlays are hidden, and the assistance dialog's
            // callback sends the detail id and its help_code.
            mViewModel.selectedCard.value?.is_help?.let { it1 -> if (it1==1){
                mBinding.sdCard1Scratch.visibility = View.GONE
                mBinding.sdCard2Scratch.visibility = View.GONE
                DialogHelper.showScratchersAssistance(this,it) {
                    mViewModel.requestHelp("${mViewModel.detail.value?.id}","${mViewModel.detail.value?.list?.help_code}")
                }
            } }
        }
        // Mirrors the app-wide user info into the view model's userInfo.
        AppConfig.instance.userInfoLiveData?.observe(this) {
            mViewModel.userInfo.value = it

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.setViewModel(mViewModel)
        ViewUtils.applyStatusBarPadding(mBinding.sdTitleRl)
        val extraBundle = intent.extras
        if (extraBundle != null) {
            // Read under the "scratchersBean" key. Without extras, selectedCard keeps its previous
            // value.
            mViewModel.selectedCard.value =
                extraBundle.getParcelable<ScratchersBean>("scratchersBean")

        }
        observeEvents()
        setupRevealListeners()
    }


    /**
     * Back is consumed by returning true and replaced by the exit dialog, whose callback runs the
     * ad payout only once both cards are revealed. Other keys get the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showScratchersExit {
                if (card1Revealed && card2Revealed) {
                    showRewardAd()
                }
            }
            true
        } else super.onKeyUp(keyCode, event)
    }

    fun setupRevealListeners() {
        mBinding.sdCard1Scratch.setRevealListener(object : ScratchView.IRevealListener {
            override fun onRevealed(iv: ScratchView?) {
                card1Revealed = true
                val isCashPrize = mViewModel.detail.value?.prize_type=="元"
                // On the cash path the credit is sent directly, with false as the third argument,
                // once card 2 has also been revealed.
                if (isCashPrize){
                    if (card1Revealed && card2Revealed) {


                        if (mViewModel.selectedCard.value?.is_help==1){
                            mViewModel.addPeas(
                                "${mViewModel.selectedCard.value?.id}",
                                mViewModel.selectedCard.value?.prize_val!!,
                                false
                            )
                        }else{
                            mViewModel.addPeas(
                                "${mViewModel.selectedCard.value?.id}",
                                0,
                                false
                            )
                        }

                    }
                    // Big wins (is_big_win == 1) also request the award, once card 2 has also
                    // been revealed.
                    if (card2Revealed){
                        if (mViewModel.detail.value?.is_big_win==1){
                            mViewModel.requestAward("${mViewModel.selectedCard.value?.id}")
                        }
                    }
                }else{
                    // Non-cash prizes go through showRewardAd, so the ad appears only on the
                    // second of the two reveals.
                    showRewardAd()
                }



            }

            override fun onRevealPercentChangedListener(iv: ScratchView?, percent: Float) {
                // 当刮开面积超过50%时自动完成
                if (percent > 0.5 ) {
                    // The thresholds differ per card: above 0.5 here and above 0.4 for card 2.
                    iv?.reveal()
                }
            }
        })

        mBinding.sdCard2Scratch.setRevealListener(object : ScratchView.IRevealListener {
            override fun onRevealed(iv: ScratchView?) {
                // This listener mirrors card 1's with the flags swapped, so whichever card is
                // revealed second sends the credit.
                card2Revealed = true
                val isCashPrize = mViewModel.detail.value?.prize_type=="元"
                if (isCashPrize){
                    if (card1Revealed && card2Revealed) {


                        if (mViewModel.selectedCard.value?.is_help==1){
                            mViewModel.addPeas(
                                "${mViewModel.selectedCard.value?.id}",
                                mViewModel.selectedCard.value?.prize_val!!,
                                false
                            )
                        }else{
                            mViewModel.addPeas(
                                "${mViewModel.selectedCard.value?.id}",
                                0,
                                false
                            )
                        }

                    }
                    // Big-win awards also need card 1, so the award request comes from whichever
                    // reveal happens second.
                    if (card1Revealed){
                        if (mViewModel.detail.value?.is_big_win==1){
                            mViewModel.requestAward("${mViewModel.selectedCard.value?.id}")
                        }
                    }
                }else{
                    showRewardAd()
                }



            }

            override fun onRevealPercentChangedListener(iv: ScratchView?, percent: Float) {
                // 当刮开面积超过40%时自动完成
                if (percent > 0.4 ) {
                    iv?.reveal()
                }
            }
        })
    }


}
