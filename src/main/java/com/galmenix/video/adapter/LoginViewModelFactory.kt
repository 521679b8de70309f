/*
 * A function object that builds a new LoginViewModel on every invoke; its shared instance serves
 * as a lazy initializer.
 */
package com.galmenix.video.adapter

import com.galmenix.video.viewmodel.LoginViewModel

internal class LoginViewModelFactory : () -> LoginViewModel{
    companion object {
        internal val instance = LoginViewModelFactory()
    }

    override fun invoke(): LoginViewModel {
        return LoginViewModel()
    }
}
