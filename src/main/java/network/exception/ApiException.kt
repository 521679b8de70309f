package network.exception

/** A failed back-end call: the status code and message of the answer, or of the error behind it. */
class ApiException(val code: Int, val msg: String) : RuntimeException(msg)
