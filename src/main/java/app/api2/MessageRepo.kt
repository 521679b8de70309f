/*
 * A repository singleton whose only call fetches messages through MessageApi.
 */
package app.api2

import app.api.MessageApi
import base.repository.BaseRepository

class MessageRepo private constructor(private val netWork: MessageApi) : BaseRepository() {

    suspend fun fetchMessages() = netWork.getMessages()

    companion object {
        @Volatile
        private var instance: MessageRepo? = null

        fun getInstance(netWork: MessageApi): MessageRepo {
            // Later calls return the first instance and do not use their argument.
            return instance ?: synchronized(this) {
                instance ?: MessageRepo(netWork).also { instance = it }
            }
        }
    }
}
