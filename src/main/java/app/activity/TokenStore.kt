/*
 * Keeps the login token and its type in preferences under "token" and "token_type". clearToken
 * blanks both values and posts a logged-out state to AppConfig observers.
 */
package app.activity

import app.settings.AppConfig

object TokenStore {

    private val tokenPref = PreferenceDelegate("token", "")
    private val tokenTypePref = PreferenceDelegate("token_type", "")

    var token: String by tokenPref

    var tokenType: String by tokenTypePref


    fun clearToken() {
        token = ""
        tokenType = ""
        AppConfig.instance.apply {
            userInfoLiveData.postValue(null)
            loginLiveData.postValue(false)
        }
    }
}
