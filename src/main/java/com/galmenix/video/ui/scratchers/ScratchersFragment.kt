/*
 * Shows a scratch-card list with ads mixed in, a flipping banner of user names and prizes, and a
 * countdown until cards can be used again. Any login change, and a refresh event while logged in,
 * call loadAds: it empties the adapter, requests express feed ads, keeps each ad as an entity in
 * scratchersEntities and then asks the view model for cards. The cards observer splices those
 * stored ad entities into the card list, appends the result to the adapter and switches the state
 * view between empty and content. A countdown event starts a timer whose finish clears noUseCard
 * and runs loadAds again.
 */
package com.galmenix.video.ui.scratchers

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.nukc.stateview.StateView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.ScratchersAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.ScratchersBannerBean
import com.galmenix.video.bean.ScratchersEntity
import com.galmenix.video.databinding.FragmentScratchersBinding
import com.galmenix.video.viewmodel.ScratchersViewModel
import com.qq.e.ads.nativ.NativeExpressADView
import app.callback.GdtAdListener
import app.activity.AdVideoManager
import app.activity.AvatarLoader
import app.activity.TimeFormatter
import app.settings.AppConfig
import app.widget.view.helper.ViewUtils

class ScratchersFragment : BaseBindingFragment<ScratchersViewModel, FragmentScratchersBinding>() {

    /**
     * The Lazy is held as its own field so the adapter is built only on first access, in
     * initRecycler, when the view model and its current cards exist.
     */
    private val adapterLazy = lazy { ScratchersAdapter(viewModel.cards.value) }
    private val adapter by adapterLazy

    /**
     * Ad entries built by the ad callback and read by the cards observer, which inserts them
     * between cards; ads must arrive before cards load for this to work.
     */
    private val scratchersEntities: MutableList<ScratchersEntity> = mutableListOf()

    /**
     * Kept so that a new countdown or onDestroy can cancel the timer already running.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {

        private var instance: ScratchersFragment? = null

        // One fragment is kept in the companion, and every call returns that same instance, until
        // it is destroyed with its activity.
        fun getInstance(): ScratchersFragment {
            if (instance == null) {
                instance = ScratchersFragment()
            }
            return instance!!
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_scratchers

    private fun initEmptyView() {
        binding.stateView.setEmptyResource(R.layout.layout_empty)
        binding.stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(layoutId: Int, view: View?) {
                // The inflated view is nullable, so both lookups use safe calls.
                view?.findViewById<TextView>(R.id.empty_tip_tv)?.text = "暂无数据"
            }
        })
    }

    private fun initRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScratchersFragment.adapter
            // Cards may still be null before the view model loads any, so an empty list is added
            // instead.
            val list = viewModel.cards.value ?: mutableListOf()
            this@ScratchersFragment.adapter.addData(list)
            with(this@ScratchersFragment.adapter) {
                animationEnable = true
                // With this false the scale-in animation plays each time an item is bound, not
                // only the first time it appears.
                isAnimationFirstOnly = false
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            }
        }
    }

    private fun createBannerView(bannerBean: ScratchersBannerBean): View {
        // Inflated with no parent, so the root's layout attributes are not applied; the flipper
        // supplies default params when the view is added.
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_scratchers_banner, null)
        val image = contentView.findViewById<ImageView>(R.id.item_banner_avatar)
        val name = contentView.findViewById<TextView>(R.id.item_banner_name)
        val content = contentView.findViewById<TextView>(R.id.item_banner_content)
        val avatar = bannerBean.user_photo
        AvatarLoader.loadAvatar(avatar, image)
        name.text = bannerBean.user_name
        content.text = bannerBean.prize
        return contentView
    }

    private fun observeEvents() {

        LiveEventBus
            .get("SCRATCHERSREFRESHEVENT", String::class.java)
            .observe(this, {
                // Refresh only acts while logged in: user info reloads, then ads, which in turn
                // load the cards.
                if (AppConfig.loginLiveData.value == true) {
                    viewModel.loadUserInfo()
                    loadAds()
                }
            })

        LiveEventBus
            .get("SCRATCHERSCOUNTDOWNEVENT", Int::class.java)
            .observe(this, {
                // The payload is the remaining time in seconds.
                showCountdown(it)
            })
    }

    private fun showBanners(banners: List<ScratchersBannerBean>) {
        banners.forEach {
            binding.flipper.addView(createBannerView(it))
        }
        // The flipper cycles through one child per banner entry.
        binding.flipper.startFlipping()
    }

    private fun showCountdown(countdownTime: Int) {
        // countdownTime is in seconds and the timer ticks once a second. When it ends, noUseCard
        // is cleared and ads and cards reload. A new countdown replaces the running one.
        countDownTimer?.cancel()
        // For 90 seconds the total is 90000 ms, and onTick shows the remaining milliseconds about
        // once a second.
        countDownTimer = object : CountDownTimer((countdownTime * 1000).toLong(), 1000L) {
            override fun onFinish() {
                viewModel.noUseCard.value = false
                loadAds()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.countdownText.text = TimeFormatter.formatDuration(millisUntilFinished)
            }
        }.start()
    }

    /**
     * 加载广告
     */
    private fun loadAds() {
        // The adapter is emptied first because the cards observer only appends.
        adapter.setList(mutableListOf())
        AdVideoManager.getInstance().loadGdtExpressFeed(object : GdtAdListener {

            override fun onAdsLoaded(ads: MutableList<NativeExpressADView>?) {
                super.onAdsLoaded(ads)
                // Each ad becomes a type 2 entity with no card data; cards are requested only
                // after every ad is stored.
                ads!!.forEach {
                    scratchersEntities.add(ScratchersEntity(2, null, it))
                }
                viewModel.loadCards()
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                // On this callback cards still load, but no ad entities are added.
                viewModel.loadCards()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewModel = viewModel
        initEmptyView()
        initRecycler()
        AppConfig.userInfoLiveData?.observe(this, {
            viewModel.userInfo.value = it
        })
        observeEvents()

        viewModel.cards.observe(this, {
            // 每隔三项插入一条广告
            if (it.size > 3) {
                // Lists of three or fewer get no ads. With 7 cards and 2 ads: position 2 gives c0
                // c1 A0 c2…, then position 5 is checked against the new size 8, giving c0 c1 A0 c2
                // c3 A1 c4 c5 c6.
                scratchersEntities.forEachIndexed { index, item ->
                    val position = 2 + 3 * index
                    if (position < it.size) {
                        it.add(position, item)
                    }
                }
            }
            adapter.addData(it)
            if (it.isEmpty()) {
                binding.stateView.showEmpty()
            } else {
                binding.stateView.showContent()
            }
        })

        viewModel.banners.observe(this, {
            showBanners(it)
        })

        // Fires on every emitted value, logged in or not; the flag itself is not read.
        AppConfig.loginLiveData.observe(this, { loginFlag ->
            loadAds()
        })

        ViewUtils.setup(binding.priceLayout)
        ViewUtils.setup(binding.coinLayout)
    }

    override fun loadData() {
        super.loadData()
        // Banners load here; the banners observer turns them into flipper views.
        viewModel.loadBanners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the binding after destruction.
        countDownTimer?.cancel()
        // Only this fragment's own reference is cleared, so the next getInstance builds a fresh
        // one.
        if (instance === this) instance = null
    }
}
