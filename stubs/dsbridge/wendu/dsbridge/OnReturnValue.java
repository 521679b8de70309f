/*
 * Stand-in for DSBridge, X5 flavour (wendu.dsbridge), which no registry serves: a
 * com.tencent.smtt.sdk.WebView (the TBS jar) that keeps the JavaScript objects the app hands it
 * and calls page functions by name. A native web engine cannot run under Robolectric, so no page
 * script runs there and a call to the page gets no answer. Only the members that the app calls.
 */
package wendu.dsbridge;

/** Receives what a page function called from native code returned. */
public interface OnReturnValue<T> {
  void onValue(T retValue);
}
