package app.video.binding.generated.callback;

/** A view click handed on to a binding with the id of the view that made it. */
public final class OnClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
        mListener.onFollowClick(mSourceId, callbackArg_0);
    }

    /** Bindings override one of the two; the other stays a no-op. */
    public interface Listener {
        default void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        }

        default void onFollowClick(int sourceId, android.view.View callbackArg_0) {
        }
    }
}
