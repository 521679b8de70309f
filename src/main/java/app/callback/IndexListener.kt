/*
 * Reports a selected index as an Int, with no range enforced here.
 */
package app.callback

interface IndexListener {
    fun onIndexSelected(index: Int)
}
