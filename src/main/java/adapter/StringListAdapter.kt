/*
 * Exposes a fixed list of strings to a wheel picker by returning the list's size as the item count
 * and each element by index.
 */
package adapter

import com.contrarywind.adapter.WheelAdapter

class StringListAdapter(private val items: List<String>) :
    WheelAdapter<String> {
    override fun getItemsCount(): Int = items.size
    override fun getItem(index: Int): String = items[index]
}
