/*
 * Completion callback with an empty default, so overriding it is optional.
 */
package app.callback

interface VideoCompleteListener {
    fun onVideoComplete(){

    }
}
