/*
 * Stand-in for DSBridge, X5 flavour (wendu.dsbridge), which no registry serves: a
 * com.tencent.smtt.sdk.WebView (the TBS jar) that keeps the JavaScript objects the app hands it
 * and calls page functions by name. A native web engine cannot run under Robolectric, so no page
 * script runs there and a call to the page gets no answer. Only the members that the app calls.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import com.tencent.smtt.sdk.WebView;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DWebView extends WebView {
  public DWebView(Context context) {
    super(context);
  }

  public DWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Makes the object's JavascriptInterface methods reachable from the page under namespace. */
  public void addJavascriptObject(Object object, String namespace) {
    addJavascriptInterface(object, namespace == null ? "" : namespace);
  }

  /**
   * Calls the page's global function method() and hands its result to handler: a number, a
   * boolean or a string as such, JSON null as null.
   */
  public <T> void callHandler(String method, OnReturnValue<T> handler) {
    String script = "(function(){var f=window[" + JSONObject.quote(method) + "];"
        + "return typeof f==='function'?f():null;})()";
    evaluateJavascript(script, value -> {
      if (handler != null) {
        handler.onValue(parse(value));
      }
    });
  }

  @SuppressWarnings("unchecked")
  private static <T> T parse(String value) {
    if (value == null || value.equals("null") || value.equals("undefined")) {
      return null;
    }
    if (value.equals("true") || value.equals("false")) {
      return (T) Boolean.valueOf(value);
    }
    try {
      return (T) Integer.valueOf(value);
    } catch (NumberFormatException notInt) {
      try {
        return (T) new JSONTokener(value).nextValue();
      } catch (JSONException notJson) {
        return (T) value;
      }
    }
  }
}
