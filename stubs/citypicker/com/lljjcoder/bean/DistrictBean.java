/*
 * Stand-in for the city picker (com.lljjcoder, its beans, and the ui.citypicker names the app
 * uses), which no registry serves: a dialog with three wheels (province, city, district) over a
 * small region list (ui/citypicker/regions.txt) that hands the chosen three to the listener.
 * Only the members that the app calls.
 */
package com.lljjcoder.bean;

public class DistrictBean {
  private final String name;

  public DistrictBean(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
