/*
 * Stand-in for the city picker (com.lljjcoder, its beans, and the ui.citypicker names the app
 * uses), which no registry serves: a dialog with three wheels (province, city, district) over a
 * small region list (ui/citypicker/regions.txt) that hands the chosen three to the listener.
 * Only the members that the app calls.
 */
package ui.citypicker;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface AddressSelectListener {
  void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district);

  void onCancel();
}
