/*
 * Groups token strings, token type, phone and two validity flags.
 */
package com.galmenix.video.bean

data class TokenBean(
        val token: String,
        val user_token: String,
        val token_type: String,
        val phone: String,
        val isValid: Int,
        val valid: Boolean
)
