/*
 * Creates one HttpProxyCacheServer on the first getProxy call and returns that same instance on
 * every later call, ignoring later contexts. createProxy builds a new server that is not cached
 * each time it is called.
 */
package app.videocache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

object VideoCacheProxy {
    private var proxyServer: HttpProxyCacheServer? = null

    @JvmStatic
    fun getProxy(context: Context): HttpProxyCacheServer {
        proxyServer?.let {
            return it
        }
        return createProxy(context).also { proxyServer = it }
    }

    fun createProxy(context: Context): HttpProxyCacheServer {
        val builder = HttpProxyCacheServer.Builder(context.applicationContext)
        return builder.build()
    }
}
