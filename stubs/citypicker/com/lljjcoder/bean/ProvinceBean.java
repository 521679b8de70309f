/*
 * Stand-in for the city picker (com.lljjcoder, its beans, and the ui.citypicker names the app
 * uses), which no registry serves: a dialog with three wheels (province, city, district) over a
 * small region list (ui/citypicker/regions.txt) that hands the chosen three to the listener.
 * Only the members that the app calls.
 */
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {
  private final String name;
  private final List<CityBean> cityList;

  public ProvinceBean(String name, List<CityBean> cityList) {
    this.name = name;
    this.cityList = cityList;
  }

  public String getName() {
    return name;
  }

  public List<CityBean> getCityList() {
    return cityList;
  }
}
