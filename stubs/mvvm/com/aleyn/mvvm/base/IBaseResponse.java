// Stand-in for MVVMLin's com.aleyn.mvvm.base.IBaseResponse: the response shape that
// BaseViewModel.launchOnlyresult unwraps. Java, so that Kotlin callers may read isSuccess as a property.
package com.aleyn.mvvm.base;

public interface IBaseResponse<T> {
    int code();

    String msg();

    T data();

    boolean isSuccess();
}
