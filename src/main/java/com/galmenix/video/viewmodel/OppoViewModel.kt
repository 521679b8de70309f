/*
 * Backs two video lists, each with its own LiveData and optional preloader. The home feed comes
 * from the comment repository's recommendations, and the hot list comes from the history
 * repository. Both repositories are resolved lazily through provider objects on their first use.
 * Each load queues the returned video URLs on its preloader before publishing the list.
 */
package com.galmenix.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.activity.ServiceLocator
import app.api2.CommentRepo
import app.api2.HistoryRepo
import com.galmenix.video.base.BaseBindViewModel
import com.galmenix.video.bean.VideoBean
import com.galmenix.video.viewvideo.cache.VideoPreLoadFuture

class OppoViewModel : BaseBindViewModel() {
    private val sourceLazy = lazy(OppoSourceProvider)
    private val serviceLazy = lazy(OppoServiceProvider)
    val hotVideos  = MutableLiveData<List<VideoBean>>()
    val homeVideos  = MutableLiveData<List<VideoBean>>()
    private val service: CommentRepo
        get() = serviceLazy.value

    private val source: HistoryRepo
        get() = sourceLazy.value

    var homePreLoadFuture: VideoPreLoadFuture?=null
    var hotPreLoadFuture: VideoPreLoadFuture?=null

    /**
     * Both lists start as empty lists, so observers never see null before the first load.
     */
    init {
        hotVideos.value= mutableListOf()
        homeVideos.value= mutableListOf()
    }

    fun loadHomeVideos() {
        // No isShowDialog argument is passed here, so the BaseBindViewModel default applies, while
        // MiViewModel passes false.
        launchOnlyresult({ service.fetchRecommendedVideos() }, {
            val urls = mutableListOf<String>()
            it!!.forEach { bean->
                urls.add(bean.video_url!!)
            }
            homePreLoadFuture?.addUrls(urls)
            homeVideos.value = it.toMutableList()
        })
    }

    fun loadHotVideos() {
        launchOnlyresult({ source.fetchHistoryVideos() }, {
            val urls = mutableListOf<String>()
            it!!.forEach { bean->
                urls.add(bean.video_url!!)
            }
            hotPreLoadFuture?.addUrls(urls)
            // Unlike homeVideos, this publishes the returned list itself.
            hotVideos.value = it
        })
    }
    object OppoServiceProvider : () -> CommentRepo {
        override fun invoke(): CommentRepo {
            return ServiceLocator.getCommentRepo()
        }

    }
    /**
     * Like OppoServiceProvider, this object is a no-argument function, so it can be passed
     * straight to lazy.
     */
    object OppoSourceProvider : () -> HistoryRepo {
        override fun invoke(): HistoryRepo {
            return ServiceLocator.getHistoryRepo()
        }

    }
}
