/*
 * Stand-in for DSBridge, X5 flavour (wendu.dsbridge), which no registry serves: a
 * com.tencent.smtt.sdk.WebView (the TBS jar) that keeps the JavaScript objects the app hands it
 * and calls page functions by name. A native web engine cannot run under Robolectric, so no page
 * script runs there and a call to the page gets no answer. Only the members that the app calls.
 */
package wendu.dsbridge

/**
 * The reply to a call from the page. Declared contravariant, so a handler of a wider type can
 * stand where a narrower one is asked for.
 */
interface CompletionHandler<in T> {
    fun complete(retValue: T)

    fun complete()
}
