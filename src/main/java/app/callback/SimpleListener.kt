/*
 * Single no-argument event callback that every implementer must provide.
 */
package app.callback

interface SimpleListener {
    fun onEvent()
}
