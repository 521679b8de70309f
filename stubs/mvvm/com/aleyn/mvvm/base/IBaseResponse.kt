// Stand-in for MVVMLin's com.aleyn.mvvm.base.IBaseResponse: the response shape that
// BaseViewModel.launchOnlyresult unwraps.
package com.aleyn.mvvm.base

interface IBaseResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): T
    fun isSuccess(): Boolean
}
