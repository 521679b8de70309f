/*
 * Immutable data class pairing an Int coinNum with a Double antiIncome.
 */
package com.galmenix.video.bean

data class CoinBean(val coinNum: Int,
                    val antiIncome: Double)
