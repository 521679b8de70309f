package app.channel.android.reader

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel this build was packed for. */
object ChannelUtils {
    /** The application's UMENG_CHANNEL meta-data, or null when the manifest names none. */
    @JvmStatic
    fun getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("UMENG_CHANNEL")?.toString()
    }
}
