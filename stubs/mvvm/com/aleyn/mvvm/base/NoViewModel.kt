// Stand-in for MVVMLin's com.aleyn.mvvm.base.NoViewModel: the view model of a screen that needs none.
package com.aleyn.mvvm.base

class NoViewModel : BaseViewModel()
