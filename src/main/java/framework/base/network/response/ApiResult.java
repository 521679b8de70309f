package framework.base.network.response;

/**
 * What every back-end answer offers its callers: the status code, the data, whether it succeeded
 * and the server's message. Java getters, so Kotlin callers may also read {@code isSuccess} as a
 * property.
 */
public interface ApiResult<T> extends com.aleyn.mvvm.base.IBaseResponse<T> {
    int code();

    T data();

    boolean isSuccess();

    String msg();
}
