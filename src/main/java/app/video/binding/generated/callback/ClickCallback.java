package app.video.binding.generated.callback;

/** A view click handed on to a binding with the id of the view that made it. */
public final class ClickCallback implements android.view.View.OnClickListener {
    final OnClickListener mListener;
    final int mSourceId;

    public ClickCallback(OnClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface OnClickListener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }

    public interface Listener extends OnClickListener {
    }
}
