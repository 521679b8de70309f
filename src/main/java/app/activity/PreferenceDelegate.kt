/*
 * Backs a Kotlin delegated property with one key in the app_settings SharedPreferences file,
 * fetched again through the application context on every get and set. The runtime type of the
 * default picks the typed getter, and the value's type picks the putter. So only String, Int and
 * Boolean properties work, and any other type throws IllegalArgumentException when first accessed.
 */
package app.activity

import android.content.Context
import com.galmenix.video.app.MyApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences under [key]; [default] (a String, Int or
 * Boolean) is read until a value is written.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    private fun prefs() = MyApplication.holder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs().run {
        // For example, a default of 0 is an Int, so the read goes through getInt(key, 0).
        when (default) {
            is String -> getString(key, default)
            is Int -> getInt(key, default)
            is Boolean -> getBoolean(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type: $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() stores asynchronously; an unsupported type throws before it is reached, so
        // nothing is written.
        prefs().edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type: $key")
            }
        }.apply()
    }

    companion object {
        const val FILE = "app_settings"
    }
}
