/*
 * Plays a vertically paged list of LikeBean videos received through intent extras, starting at a
 * given index, with one item per page via ViewPagerLayoutManager and ProductAdapter. Taps on row
 * buttons are routed by view id: follow and praise go to the view model only when the user is
 * logged in and otherwise start the login flow, while comment, avatar and share open their screens
 * directly. Row state changes arrive as LiveEventBus events carrying an adapter position, which
 * patch that item's flag and rebind it with a payload. Jzvd players are released when a page is
 * released, on pause and on destroy.
 */
package com.galmenix.video.ui.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import cn.sharesdk.onekeyshare.OnekeyShare
import com.aleyn.mvvm.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.galmenix.video.adapter.ProductAdapter
import com.galmenix.video.bean.ItemUpdateEvent
import com.galmenix.video.bean.LikeBean
import com.galmenix.video.databinding.ActivityVideoDetailBinding
import com.galmenix.video.ui.home.CommentFragment
import com.galmenix.video.viewmodel.VideoDetailViewModel
import com.galmenix.video.viewvideo.ViewPagerLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import app.activity.ActivityNavigator
import app.activity.VideoPlayerHelper
import app.callback.OnViewPagerListener
import app.settings.AppConfig

/**
 *  功能描述 : 单个视频播放
 */
class VideoDetailActivity : BaseActivity<VideoDetailViewModel, ActivityVideoDetailBinding>() {

    private val productAdapter by lazy {
        ProductAdapter()
    }

    /**
     * Filled once from the extras and handed to the adapter by addData; not read again afterwards.
     */
    private val videos = mutableListOf<LikeBean>()
    private var startIndex = 0
    private var layoutManager: ViewPagerLayoutManager? = null
    /**
     * Starts at 0 and holds the last selected page, so repeated selections can be ignored and
     * onPageRelease can tell whether the active page is leaving.
     */
    private var currentPosition = 0//当前滑动到的位置

    override fun layoutId(): Int {
        return R.layout.activity_video_detail;
    }

    override fun initData() {
        intent.extras?.let {
            // The !! throws if extras exist without a "videos" list. With no extras at all, the
            // list is never built but events are still observed.
            videos.addAll(it.getParcelableArrayList<LikeBean>("videos")!!)
            // Falls back to the first item when no index is passed.
            startIndex = it.getInt("index",0)
            initRecyclerView()
        }
        observeEvents()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.common_status_bar))
        initAdapterListeners()
    }

    private fun initAdapterListeners() {
       productAdapter.apply {
           // Only these child views reach the listener below; other taps are not dispatched to it.
           addChildClickViewIds(
               R.id.item_attention, R.id.item_praise, R.id.item_comment, R.id.item_avatar_fl,
               R.id.item_share
           )
           setOnItemChildClickListener { adapter, view, position ->
               val like = adapter.data[position] as LikeBean
               val video = like.video
               // Praise and comments are keyed by the video's id.
               val videoId = video?.id
               val photo = video?.user?.avatar
               val nickname = video?.user?.nickname
               when(view.id){
                   R.id.item_attention->{
                       if (AppConfig.loginLiveData.value == true) {
                           // A missing user id is sent as an empty string; position travels along
                           // so the result can find its row.
                           viewModel.followUser(video?.user_id?:"", position)
                       }
                       else
                       {
                           ActivityNavigator.startLoginFlow()
                       }
                   }
                   R.id.item_praise->{
                       if (AppConfig.loginLiveData.value == true)viewModel.praiseVideo(videoId?:"",position)
                       else
                       {
                           ActivityNavigator.startLoginFlow()
                       }
                   }
                   R.id.item_comment->{
                       // Comments open without a login check, unlike follow and praise.
                       CommentFragment.show(
                           videoId?:"", photo?:"", nickname?:"", position
                       )
                   }
                   R.id.item_avatar_fl->{
                       val bundle = Bundle()
                       bundle.putString("userId", video?.user_id)
                       ActivityNavigator.launchActivityWithBundle(UserActivity::class.java, bundle)
                   }
                   R.id.item_share->{
                       val desc = video?.video_desc
                       val videoPath = video?.video_url
                       shareVideo(desc?:"",videoPath?:"")
                   }
               }
           }
       }
    }

    /**
     * 初始化视频数据并显示
     * 子项视频监听
     * */
    private fun initRecyclerView() {
        layoutManager = ViewPagerLayoutManager(this,LinearLayoutManager.VERTICAL)
        productAdapter.addData(videos)
        mBinding.videoList.apply {
            layoutManager = this@VideoDetailActivity.layoutManager
            adapter = this@VideoDetailActivity.productAdapter
            // currentPosition is still 0 here, so this shows the top item; the jump to startIndex
            // happens later, once the listener is attached.
            scrollToPosition(currentPosition)
        }
        layoutManager?.setOnViewPagerListener(object :OnViewPagerListener{
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Settling again on the page already tracked, for example page 3 while
                // currentPosition is 3, leaves playback untouched.
                if (currentPosition == position) return
                VideoPlayerHelper.stopFirstVideo(mBinding.videoList)
                currentPosition = position
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Players are released only when the page leaving is the tracked one, not for
                // neighbouring pages.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onInitComplete() {
                VideoPlayerHelper.stopFirstVideo(mBinding.videoList)
            }
        })
        // Runs after the listener is set, so this jump goes through the layout manager that now
        // carries it.
        layoutManager?.scrollToPosition(startIndex)
    }

    /**
     * 一键分享
     * */
    private fun shareVideo(desc:String,videoPath:String){
        val oks = OnekeyShare()
        oks.setText(desc)
        oks.setUrl(videoPath)
        // Shown on whatever activity ActivityNavigator reports as current.
        oks.show(ActivityNavigator.currentActivity())
    }

    override fun onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Playback does not survive pausing; every player is released rather than paused.
        Jzvd.releaseAllVideos()
    }

    private fun observeEvents() {
        LiveEventBus.get("VIDEODETAILPRAISEEVENT", ItemUpdateEvent::class.java)
            .observe(this){
                // Assumes the event's position is a valid index into the adapter data; an
                // out-of-range position throws here.
                val video: LikeBean = productAdapter.data[it.position]
                // The boolean selected is stored as the 1/0 flag; selected true gives 1.
                if (!it.selected) {
                    video.is_dianzan = 0
                } else {
                    video.is_dianzan = 1
                }
                productAdapter.data[it.position] = video
                // The "praise" payload asks for a partial rebind of that row instead of a full
                // one.
                productAdapter.notifyItemChanged(it.position, "praise")
            }
        LiveEventBus.get("VIDEODETAILATTENTIONEVENT", ItemUpdateEvent::class.java)
            .observe(this){
                val video: LikeBean = productAdapter.data[it.position]
                if (!it.selected) {
                    video.is_guanzhu = 0
                } else {
                    video.is_guanzhu = 1
                }
                productAdapter.data[it.position] = video
                // Same pattern as praise, using the follow flag and the "attention" payload.
                productAdapter.notifyItemChanged(it.position, "attention")

            }
    }
}
