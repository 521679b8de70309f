/*
 * Stand-in for WheelView (com.contrarywind), which no registry serves: a wheel picker drawn as
 * text rows, the selected one in the middle; dragging turns it a row at a time and the listener
 * is told the row it stops at. Only the members that the app calls.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
  void onItemSelected(int index);
}
