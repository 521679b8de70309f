package adapter

import h.g.a.a

class StringListAdapter(private val items: List<String>) :
    a<String> {
    /**
     * Count used with getItem: valid indexes run 0 until items.size, and others throw.
     */
    override fun a(): Int = items.size
    override fun getItem(index: Int): String = items[index]
}
