/*
 * Page events a one-item-per-page list reports to its screen.
 */
package app.callback

interface OnViewPagerListener {
    fun onPageSelected(position: Int, isLast: Boolean)
    /**
     * isNext is true when the last scroll moved toward later pages.
     */
    fun onPageRelease(isNext: Boolean, position: Int)
    fun onInitComplete()
}
