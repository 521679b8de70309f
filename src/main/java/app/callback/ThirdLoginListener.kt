package app.callback

/**
 * All four account fields are non-null strings, so callers must supply each one.
 */
interface ThirdLoginListener {
    fun onLogin(openid: String, unionid: String, nickname: String, avatar: String)
}
