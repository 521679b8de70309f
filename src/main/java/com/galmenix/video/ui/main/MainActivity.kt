/*
 * Hosts the app's main screen: a bottom bar of tabs that swaps five fragments inside one
 * container, with the set of fragments chosen at start-up from two config values. onInitView fills
 * the fragment list, wires the clicks and starts the tab animations. Every tab change, from a
 * click or a LiveEventBus event, goes through selectTab, which restyles the labels and calls
 * switchFragment; that hides every fragment, shows one and records currentIndex. The back key
 * reads currentIndex to either signal the task page or show a reused exit dialog. Lifecycle
 * callbacks pause, resume and release the two video players and report page events to analytics.
 */
package com.galmenix.video.ui.main

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.secverify.SecVerify
import com.galmenix.video.R
import com.galmenix.video.adapter.LoginSecVerifyAdapter
import com.galmenix.video.base.BaseBindingActivity
import com.galmenix.video.databinding.ActivityMainBinding
import com.galmenix.video.ui.home.HomeFragment
import com.galmenix.video.ui.hot.HotFragment
import com.galmenix.video.ui.mine.MineFragment
import com.galmenix.video.ui.scratchers.ScratchersFragment
import com.galmenix.video.ui.shell.ShellMessageFragment
import com.galmenix.video.ui.shell.ShellWelfareFragment
import com.galmenix.video.ui.task.TaskFragment
import com.galmenix.video.viewmodel.MainViewModel
import com.umeng.analytics.MobclickAgent
import app.settings.AppConfig
import app.activity.ActivityNavigator
import app.activity.DialogHelper
import app.activity.TextStyler
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.gyf.immersionbar.ImmersionBar
import kotlin.system.exitProcess

class MainActivity : BaseBindingActivity<MainViewModel, ActivityMainBinding>() {

   private var exitDialog: CustomDialog? = null //点击退出的弹窗

   /**
    * Binds the exit dialog's layout. The coin button dismisses the dialog and opens the help-earn
    * web page with the flag set to true. The cancel button ends the whole process with status 0
    * rather than only finishing this activity.
    */
   class ExitDialog : OnBindView<CustomDialog>(R.layout.dialog_exit) {
      override fun onBind(dialog: CustomDialog, v: View) {
         val dialogExitCoin = v.findViewById<TextView>(R.id.dialog_exit_coin)
         val dialogExitCancel = v.findViewById<TextView>(R.id.dialog_exit_cancel)
         dialogExitCoin.setOnClickListener {
            dialog.dismiss()
            ActivityNavigator.openAuthorizedWebPageWithFlag("邀请好友，赚现金", AppConfig.helpEarnUrl, true)
         }
         dialogExitCancel.setOnClickListener {
            exitProcess(0)
         }
      }

   }

   override fun getLayoutId(): Int {
      return R.layout.activity_main
   }

   /**
    * Position in fragments of the fragment shown now. It is written only by switchFragment and
    * read by onKeyDown, where 2 means the task page in the normal layout and the welfare page in
    * the reward layout.
    */
   private var currentIndex = 0

   /**
    * Each fragment instance is obtained once, when the activity object is built. Which five of the
    * seven end up in fragments depends on the layout chosen in onInitView.
    */
   private val homeFragment = HomeFragment.getInstance()
   private val hotFragment = HotFragment.getInstance()

   private val taskFragment = TaskFragment.getInstance()
   private val scratchersFragment = ScratchersFragment.getInstance()

   private val mineFragment = MineFragment.getInstance()

   //消息
   private val messageFragment = ShellMessageFragment.getInstance()

   //原生福利
   private val welfareFragment = ShellWelfareFragment.getInstance()

   /**
    * Holds five fragments in tab order once onInitView has run. switchFragment indexes it
    * directly, so it must be filled before any tab is selected.
    */
   private val fragments = mutableListOf<Fragment>()

   //任务动画
   private lateinit var taskAnimation: AnimationDrawable

   //事件监听
   private fun observeEvents() {
      // Each bus key maps to a tab through selectTab, so an event acts like a tap on that tab, and
      // each observer is tied to this activity's lifecycle. MAINSCRATCHERSEVENT selects the
      // welfare label at index 3, which is the scratch-card page in the normal layout but the
      // message page in the reward layout.
      LiveEventBus.get("MAINHOMEEVENT", String::class.java).observe(this) { selectTab(R.id.main_bottom_home_tv) }
      LiveEventBus.get("MAINTASKEVENT", String::class.java).observe(this) {
         LogUtils.d("跳转到任务页面")
         selectTab(R.id.main_bottom_task_iv)
      }
      LiveEventBus.get("MAINSCRATCHERSEVENT", String::class.java).observe(this) {
         LogUtils.d("跳转到刮刮卡页面")
         selectTab(R.id.main_bottom_welfare_tv)
      }
   }

   /**
    * 任务动画
    */
   private fun initTaskAnimation() {
      // The drawable is set as the background and then cast, so main_task_tab must be an
      // animation-list. The one-shot flag plays the frames once and leaves the last frame showing.
      mBinding.mainBottomTaskIv.setBackgroundResource(R.drawable.main_task_tab)
      taskAnimation = mBinding.mainBottomTaskIv.background as AnimationDrawable
      taskAnimation.isOneShot = true;
      // start() does nothing while the animation is still running, so stopping it first makes the
      // frames replay from the start.
      if (taskAnimation.isRunning) {
         taskAnimation.stop();
      }
      taskAnimation.start();
   }

   /**
    * 福利动画
    */
   private fun initWelfareAnimation() {
      // Uses the same cast as the task animation, but this one loops. It is started even in the
      // reward layout, where this image view is hidden.
      mBinding.mainBottomWelfareIv.setBackgroundResource(R.drawable.main_welfare_get)
      val welfareAnimation = mBinding.mainBottomWelfareIv.background as AnimationDrawable
      //为true时只轮播一次即停止动画
      welfareAnimation.isOneShot = false;
      welfareAnimation.start()
   }


   private fun showExitDialog() {
      // Touching outside the dialog does not dismiss it, and it shows over a translucent black
      // mask. The built instance is kept in exitDialog so onKeyDown can show it again.
      exitDialog = CustomDialog.build().setCustomView(ExitDialog()).setCancelable(false).setMaskColor(ContextCompat.getColor(this, R.color.black30))
      exitDialog?.show()
   }


   override fun initData() {
      // Only starts the version check in the view model; nothing in this class reads its result.
      viewModel.checkVersion()
   }

   override fun onInitView(savedInstanceState: Bundle?) {
      super.onInitView(savedInstanceState)
      mBinding.setViewModel(viewModel)
      // StatusBarConfig is applied to the builder before init(), so fitting system windows and the
      // blue status bar colour take effect together.
      ImmersionBar.with(this).also(StatusBarConfig).init()
      // The reward layout is used only when openType is exactly "video" and showShell is true; a
      // null in either LiveData gives the normal layout. Example: openType "video" with showShell
      // false gives home, hot, task, scratch cards, mine.
      val rewardFlag = AppConfig.openTypeLiveData.value == "video" && AppConfig.showShellLiveData.value == true
      //根据配置选择底部页面
      if (rewardFlag) {
         fragments.add(homeFragment)
         fragments.add(hotFragment)
         fragments.add(welfareFragment)
         fragments.add(messageFragment)
         fragments.add(mineFragment)
         // In the reward layout the switch label takes the middle tab (index 2, the welfare page).
         // The task and welfare images are removed from the layout, and the welfare label is
         // renamed so that it opens messages at index 3.
         mBinding.mainBottomSwTv.visibility = View.VISIBLE
         mBinding.mainBottomTaskIv.visibility = View.GONE
         mBinding.mainBottomWelfareIv.visibility = View.GONE
         mBinding.mainBottomWelfareTv.text = "消息"
      } else {
         fragments.add(homeFragment)
         fragments.add(hotFragment)
         fragments.add(taskFragment)
         fragments.add(scratchersFragment)
         fragments.add(mineFragment)
         // INVISIBLE keeps the space of the switch label in the bar while the task image serves as
         // the middle tab.
         mBinding.mainBottomSwTv.visibility = View.INVISIBLE
         mBinding.mainBottomTaskIv.visibility = View.VISIBLE
         mBinding.mainBottomWelfareTv.text = "刮刮乐"
      }
      // The first fragment is added at once, so the selectTab call below finds it already added
      // and only hides and shows. The other fragments are added on their first selection.
      supportFragmentManager.beginTransaction().replace(R.id.main_content_fl, fragments[0]).commitNowAllowingStateLoss()
      setClickListeners()
      selectTab(R.id.main_bottom_home_tv)
      initWelfareAnimation()
      // setClickListeners runs before this line. The task click handler reads taskAnimation only
      // when tapped, which is after this line has set it.
      initTaskAnimation()
      observeEvents()
      // Registers LoginSecVerifyAdapter as SecVerify's adapter class.
      SecVerify.setAdapterClass(LoginSecVerifyAdapter::class.java)
      // The guide is shown only when showShell is explicitly false (null skips it) and the user is
      // either missing or has new_register true. A user whose new_register is false or null sees
      // no guide.
      if (AppConfig.showShellLiveData.value == false) {
         val user = AppConfig.userInfoLiveData.value
         //无用户信息或新注册用户时弹出引导
         if (user != null && user.new_register == true) {
            DialogHelper.showGuideNew(this)
         }else if(user==null){
            DialogHelper.showGuideNew(this)
         }
      }
   }

   /**
    * A function object, so it can be passed to also(). It only configures the builder and leaves
    * init() to the caller.
    */
   object StatusBarConfig :
      (ImmersionBar) -> Unit {
      override fun invoke(config: ImmersionBar) {
         config.fitsSystemWindows(true)
         config.statusBarColor(R.color.colorBlue)
      }
   }


   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // A second launch from the launcher icon while this task already exists finishes the new
      // copy, so no duplicate home screen is stacked on the task.
      if (!isTaskRoot) {
         val intent = intent
         if (intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
               finish()
               return
            }
         }
      }
      LogUtils.d("onCreate")
   }

   /**
    * Hides every fragment, adds the target on first use, then shows it, all in one transaction
    * committed immediately. Because state loss is allowed, the commit does not throw after state
    * has been saved. Selecting the current tab again just shows it again.
    */
   private fun switchFragment(index: Int) {
      val targetFragment = fragments[index]
      val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
      hideAllFragments(transaction)
      if (!targetFragment.isAdded) {
         transaction.add(R.id.main_content_fl, targetFragment)
      }
      transaction.show(targetFragment)
      transaction.commitNowAllowingStateLoss()
      currentIndex = index
   }

   /**
    * Only queues hide operations on the given transaction. The caller adds and shows the target
    * afterwards and commits everything together.
    */
   private fun hideAllFragments(transaction: FragmentTransaction) {
      for (fragment in fragments) {
         transaction.hide(fragment)
      }
   }


   /**
    * Each label and image passes its own view id to selectTab, so the id decides the tab. The
    * welfare image and the welfare label both lead to index 3.
    */
   private fun setClickListeners() {
      //底部菜单
      mBinding.mainBottomHomeTv.setOnClickListener { view -> selectTab(view.id) }
      mBinding.mainBottomHotTv.setOnClickListener { view -> selectTab(view.id) }
      mBinding.mainBottomSwTv.setOnClickListener { view -> selectTab(view.id) }
      mBinding.mainBottomWelfareTv.setOnClickListener { view -> selectTab(view.id) }
      mBinding.mainBottomWelfareIv.setOnClickListener { view -> selectTab(view.id) }
      mBinding.mainBottomMineTv.setOnClickListener { view -> selectTab(view.id) }
      //任务按钮点击时重播动画
      mBinding.mainBottomTaskIv.setOnClickListener { view ->
         LogUtils.d("开始动画")
         // Stopping before start lets a tap replay the one-shot animation from its first frame, as
         // in initTaskAnimation.
         if (taskAnimation.isRunning) {
            taskAnimation.stop();
         }
         taskAnimation.start();
         selectTab(view.id)
      }
   }

   override fun onNewIntent(intent: Intent?) {
      super.onNewIntent(intent)
      LogUtils.d("onNewIntent")
      // The deep link must be ACTION_VIEW and carry a non-empty "param" query value before it is
      // sent as a scratch-card help code. An empty value only shows a toast.
      if (Intent.ACTION_VIEW == intent?.action) {
         val uri = intent?.data
         // A VIEW intent with no data URI is ignored without any message.
         if (uri != null) {
            val protocolParam = uri.getQueryParameter("param")
            if (protocolParam.isNullOrEmpty()) {
               ToastUtils.showShort("协议参数不能为空!")
            } else {
               viewModel.helpScratchCard(protocolParam)
            }
         }
      }
   }

   /**
    * Each branch colours the chosen label white and bold and every other label in the normal
    * colour, then switches to a fixed index: home 0, hot 1, switch 2, task image 2, welfare label
    * or image 3, mine 4. Any other id does nothing.
    */
   private fun selectTab(viewId: Int) {
      when (viewId) {
         R.id.main_bottom_home_tv -> {
            mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
            mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomSwTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            TextStyler.setBold(mBinding.mainBottomHomeTv, true)
            TextStyler.setBold(mBinding.mainBottomHotTv, false)
            TextStyler.setBold(mBinding.mainBottomSwTv, false)
            TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
            TextStyler.setBold(mBinding.mainBottomMineTv, false)
            switchFragment(0)
         }

         R.id.main_bottom_hot_tv -> {
            mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
            mBinding.mainBottomSwTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            TextStyler.setBold(mBinding.mainBottomHomeTv, false)
            TextStyler.setBold(mBinding.mainBottomHotTv, true)
            TextStyler.setBold(mBinding.mainBottomSwTv, false)
            TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
            TextStyler.setBold(mBinding.mainBottomMineTv, false)
            switchFragment(1)
         }

         R.id.main_bottom_sw_tv -> {
            mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomSwTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
            mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            TextStyler.setBold(mBinding.mainBottomHomeTv, false)
            TextStyler.setBold(mBinding.mainBottomHotTv, false)
            TextStyler.setBold(mBinding.mainBottomSwTv, true)
            TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
            TextStyler.setBold(mBinding.mainBottomMineTv, false)
            switchFragment(2)
         }

         // The task image also shows index 2 but leaves all five labels unhighlighted, since the
         // task tab has no label of its own.
         R.id.main_bottom_task_iv -> {
            LogUtils.d("跳转到任务页面2")
            mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomSwTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            TextStyler.setBold(mBinding.mainBottomHomeTv, false)
            TextStyler.setBold(mBinding.mainBottomHotTv, false)
            TextStyler.setBold(mBinding.mainBottomSwTv, false)
            TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
            TextStyler.setBold(mBinding.mainBottomMineTv, false)
            switchFragment(2)
         }

         R.id.main_bottom_welfare_tv -> {
            mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomSwTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
            mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            TextStyler.setBold(mBinding.mainBottomHomeTv, false)
            TextStyler.setBold(mBinding.mainBottomHotTv, false)
            TextStyler.setBold(mBinding.mainBottomSwTv, false)
            TextStyler.setBold(mBinding.mainBottomWelfareTv, true)
            TextStyler.setBold(mBinding.mainBottomMineTv, false)
            switchFragment(3)
         }

         // Styled exactly like the welfare label, so either view marks the same tab as active.
         R.id.main_bottom_welfare_iv -> {
            mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomSwTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
            mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            TextStyler.setBold(mBinding.mainBottomHomeTv, false)
            TextStyler.setBold(mBinding.mainBottomHotTv, false)
            TextStyler.setBold(mBinding.mainBottomSwTv, false)
            TextStyler.setBold(mBinding.mainBottomWelfareTv, true)
            TextStyler.setBold(mBinding.mainBottomMineTv, false)
            switchFragment(3)
         }

         R.id.main_bottom_mine_tv -> {
            mBinding.mainBottomHomeTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomHotTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomSwTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomWelfareTv.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_text))
            mBinding.mainBottomMineTv.setTextColor(ContextCompat.getColor(this, R.color.base_white))
            TextStyler.setBold(mBinding.mainBottomHomeTv, false)
            TextStyler.setBold(mBinding.mainBottomHotTv, false)
            TextStyler.setBold(mBinding.mainBottomSwTv, false)
            TextStyler.setBold(mBinding.mainBottomWelfareTv, false)
            TextStyler.setBold(mBinding.mainBottomMineTv, true)
            switchFragment(4)
         }

         else -> {}
      }
   }

   override fun onBackPressed() {
      // Back first leaves the GSYVideoPlayer full-screen window, then the Jzvd full-screen player.
      // Only when neither takes the press does the default handling run.
      if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
         return
      }
      if (Jzvd.backPress()) {
         return
      }
      super.onBackPressed()
   }

   override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
      // The back key never reaches super.onKeyDown. On index 2 it posts an empty string to
      // TASKBACKEVENT and returns true. On any other tab it builds the exit dialog on first use or
      // shows the existing one, then returns false.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         var flag = true
         if (currentIndex == 2) {
            LiveEventBus.get<String>("TASKBACKEVENT").post("")
         } else {
            // The exit dialog is built once and reused. show() is not called again while isShow() returns
            // true.
            if (exitDialog == null) {
               showExitDialog()
            } else {
               if (exitDialog?.isShow() == true) {
                  flag = false
               }
               if (flag) {
                  exitDialog?.show()
               }
            }
            flag = false
         }
         return flag
      }
      return super.onKeyDown(keyCode, event)
   }

   override fun onDestroy() {
      super.onDestroy()
      // Both video players release all their videos when the activity is destroyed, and the
      // analytics page for this screen ends here.
      Jzvd.releaseAllVideos()
      com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
      MobclickAgent.onPageEnd("MainActivity")
   }

   override fun onPause() {
      super.onPause()
      // Pairs with onResume, which resumes the same two players and the analytics session.
      com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
      Jzvd.goOnPlayOnPause()
      MobclickAgent.onPause(this);
   }

   override fun onResume() {
      super.onResume()
      Jzvd.goOnPlayOnResume()
      com.shuyu.gsyvideoplayer.GSYVideoManager.onResume(false)
      // onPageStart is matched by onPageEnd in onDestroy, not in onPause, so each resume opens the
      // page again while only destruction closes it.
      MobclickAgent.onPageStart("MainActivity")
      MobclickAgent.onResume(this);
   }
}
