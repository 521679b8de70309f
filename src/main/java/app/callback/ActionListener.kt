/*
 * Single no-argument callback fired when an action happens.
 */
package app.callback

interface ActionListener {
    fun onAction()
}
