/*
 * Shows a fixed list of ten ShellBean entries in a vertical RecyclerView and, on a tap, opens
 * ShellDetailActivity with the tapped entry's url in a Bundle. setupBinding hands the view model
 * to the layout and wires the list to the lazily created adapter and its click listener, while
 * loadData builds the entries and appends them to that same adapter. The companion object keeps
 * one shared fragment object, so the adapter and its rows outlive a single use of the fragment
 * until onDestroy clears the shared field.
 */
package com.galmenix.video.ui.shell

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmenix.video.R
import com.galmenix.video.adapter.ShellAdapter
import com.galmenix.video.base.BaseBindingFragment
import com.galmenix.video.bean.ShellBean
import com.galmenix.video.databinding.FragmentShellHomeBinding
import com.galmenix.video.viewmodel.ShellViewModel
import app.activity.ActivityNavigator

class ShellHomeFragment : BaseBindingFragment<ShellViewModel, FragmentShellHomeBinding>() {


    override fun onDestroy() {
        super.onDestroy()
        // The identity check means only the cached object clears the field; any other
        // ShellHomeFragment being destroyed leaves the shared instance in place.
        if (instance === this) instance = null
    }

    companion object {

        /**
         * Holds the object that getInstance hands out; it is null before the first call and after
         * that object's onDestroy.
         */
        private var instance: ShellHomeFragment? = null

        /**
         * Returns one shared fragment, created on the first call. Later calls, including from a
         * new activity, get that same object and its adapter contents, until it is destroyed with
         * its activity.
         */
        fun getInstance(): ShellHomeFragment {
            if (instance == null) {
                instance = ShellHomeFragment()
            }
            return instance!!
        }

        /**
         * Takes the item at position i from the adapter's data and casts it to ShellBean, so a
         * list holding other types throws ClassCastException here; the view argument is not read.
         * For example, tapping row 0 launches the detail screen with the first bean's url under
         * the key "url".
         */
        fun openDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            val bean = adapter.data[i] as ShellBean
            val bundle = Bundle()
            bundle.putString("url", bean.url)
            ActivityNavigator.instance.launchActivityWithBundle(ShellDetailActivity::class.java, bundle)

        }
    }

    /**
     * Lazy creation ties one adapter to the fragment object, so a rebuilt view gets the rows added
     * earlier; the first access happens in setupRecyclerView.
     */
    val adapter: ShellAdapter by lazy { ShellAdapter() }

    override fun getLayoutId() = R.layout.fragment_shell_home

    override fun setupBinding(savedInstanceState: Bundle?) {
        // Gives the layout's data binding the fragment's view model before the list is set up.
        binding.viewModel = viewModel

        setupRecyclerView()
    }

    private fun setupRecyclerView() {

        // Inside run, a bare adapter means RecyclerView.adapter, so the fragment's own field must
        // be named through this@ShellHomeFragment.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context);
            adapter = this@ShellHomeFragment.adapter
        }

        // The listener passes the adapter it fires on, so openDetail reads from the same data the
        // row was drawn from.
        adapter.setOnItemClickListener { quickAdapter, view, position -> openDetail(quickAdapter, view, position) }
    }

    override fun loadData() {
        super.loadData()

        // Entries are built in a local list and handed over in one call at the end, rather than
        // added one at a time.
        val data = ArrayList<ShellBean>()

        data.add(
            ShellBean(
                "https://www.wanandroid.com/resources/image/pc/default_project_img.jpg",
                "组件化+Jetpack+MVVM项目实战，涉及Jetpack相关组件，协程+Retrofit，Paging3+Room等",
                "该项目主要以组件化+Jetpack+MVVM为架构，使用Kotlin语言，集合了更新的Jetpack组件，如Navigation、Paging3、Room等，另外还加上了依赖注入框架Koin和图片加载框架Coin。 网络请求部分使用OkHttp+Retrofit，配合Kotlin的协程，完成了对Retrofit和协程的请求封装，结合LoadSir进行状态切换管理.",
                "https://www.wanandroid.com/blog/show/3009"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/blogimgs/6d454437-1e59-4804-9f75-7255b0e816a9.png",
                "可能是东半球更简洁的玩安卓客户端",
                "采用 Kotlin 语言编写，单Activity多Fragment，MVVM + ViewModel + LiveData + Retrofit + 协程 + ViewBinding等架构设计的项目，项目结构清晰，代码简介优雅",
                "https://www.wanandroid.com/blog/show/3005"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/resources/image/pc/default_project_img.jpg",
                "美团walle 渠道打包工具 flutter插件",
                "美团walle 渠道包打包工具 flutter插件, 支持获取channel 、hannelInfo,并提供了walle cli 打包快捷工具",
                "https://www.wanandroid.com/blog/show/3004"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/resources/image/pc/default_project_img.jpg",
                "WanArchitecture，采用Kotlin+mvvm+liveData+dagger2编写",
                "Android架构实践：wanAndroid。采用Kotlin+mvvm+liveData+dagger2编写。抛弃了rxjava 因为koltin可以完全替代他。",
                "https://www.wanandroid.com/blog/show/3001"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/resources/image/pc/default_project_img.jpg",
                "示例项目：组件化、模块单独运行、mvvm、kotlin、koin、jetpack、buildsrc、coroutines",
                "示例项目：组件化、模块单独运行、mvvm、kotlin、koin、jetpack、buildsrc、coroutines",
                "https://www.wanandroid.com/blog/show/3000"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/blogimgs/a04c3099-66be-4da5-9bf7-83fb7623dd20.png",
                "【开源项目】不需要权限的悬浮窗方案了解一下~",
                "1.不需要申请权限，可以直接打开悬浮窗，使用便捷 2.支持自定义布局，自定义显示样式,自定义初始显示位置 3.支持拖拽，可自动吸附到屏幕边缘 4.可过滤不需要显示悬浮窗的黑名单界面 5.支持自定义点击事件，可支持展开折叠等功能 6.API链式调用，使用简洁优雅",
                "https://www.wanandroid.com/blog/show/2999"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/blogimgs/70ff438b-ca4e-420e-86f1-53387271d012.png",
                "基于 Vue2 + Vant 的移动版 玩Android 客户端",
                "基于 Vue2 + Vant 的移动版 玩Android 客户端",
                "https://www.wanandroid.com/blog/show/2998"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/blogimgs/68cab065-12fd-4182-bfd1-8c6c0eacf224.png",
                "高仿喜马拉雅Android客户端,单activity多fragme组件化架构,欢迎star,不喜勿喷",
                "高仿喜马拉雅Android客户端,单activity多fragme组件化架构,欢迎star,不喜勿喷",
                "https://www.wanandroid.com/blog/show/2992"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/resources/image/pc/default_project_img.jpg",
                "Android上强大的协程并发网络请求",
                "创新式的网络请求库(基于Kalle), 支持协程高并发网络请求",
                "https://www.wanandroid.com/blog/show/2991"
            )
        )

        data.add(
            ShellBean(
                "https://www.wanandroid.com/resources/image/pc/default_project_img.jpg",
                "个人自主开发的Android平台下，SQLite数据库ORM框架的船新版本。",
                "使用编译期注解，个人自主开发的Android平台下，SQLite数据库ORM框架的船新版本。",
                "https://www.wanandroid.com/blog/show/2990"
            )
        )

        // addData appends to whatever the adapter already holds, so each run of loadData on the
        // shared fragment adds ten more rows.
        adapter.addData(data)
    }

}
