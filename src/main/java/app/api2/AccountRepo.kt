/*
 * A repository singleton that forwards account binding to the AccountApi given on its first
 * creation.
 */
package app.api2

import app.api.AccountApi
import base.repository.BaseRepository

class AccountRepo private constructor(private val netWork: AccountApi) : BaseRepository() {

    suspend fun bindAccount(
        type: String,
        nikename: String,
        openid: String,
        unionid: String
    ) = netWork.bindAccount(type, nikename, openid, unionid)

    companion object {
        @Volatile
        private var instance: AccountRepo? = null

        // Only the call that creates the instance uses netWork; later calls return that instance
        // whatever they pass.
        fun getInstance(netWork: AccountApi): AccountRepo {
            return instance ?: synchronized(this) {
                instance ?: AccountRepo(netWork).also { instance = it }
            }
        }
    }
}
