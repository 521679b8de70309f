/*
 * Stand-in for the city picker (com.lljjcoder, its beans, and the ui.citypicker names the app
 * uses), which no registry serves: a dialog with three wheels (province, city, district) over a
 * small region list (ui/citypicker/regions.txt) that hands the chosen three to the listener.
 * Only the members that the app calls.
 */
package ui.citypicker.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import ui.citypicker.AddressSelectListener;

public class AddressPicker {
  private Activity context;
  private PickerConfig config = new PickerConfig.Builder().build();
  private AddressSelectListener listener;

  public void setContext(Activity context) {
    this.context = context;
  }

  public void setConfig(PickerConfig config) {
    this.config = config;
  }

  public void setAddressSelectListener(AddressSelectListener listener) {
    this.listener = listener;
  }

  /** Shows the picker dialog; without an Activity nothing is shown. */
  public void show() {
    if (context == null) {
      return;
    }
    List<ProvinceBean> provinces = loadRegions();
    NumberPicker provinceWheel = new NumberPicker(context);
    NumberPicker cityWheel = new NumberPicker(context);
    NumberPicker districtWheel = new NumberPicker(context);
    LinearLayout wheels = new LinearLayout(context);
    for (NumberPicker wheel : new NumberPicker[] {provinceWheel, cityWheel, districtWheel}) {
      wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
      wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
    fill(provinceWheel, names(provinces));
    Runnable fillDistricts = () -> fill(districtWheel, names(
        provinces.get(provinceWheel.getValue()).getCityList().get(cityWheel.getValue()).getDistrictList()));
    Runnable fillCities = () -> {
      fill(cityWheel, names(provinces.get(provinceWheel.getValue()).getCityList()));
      fillDistricts.run();
    };
    fillCities.run();
    provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities.run());
    cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts.run());
    new AlertDialog.Builder(context)
        .setView(wheels)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          if (listener != null) {
            ProvinceBean province = provinces.get(provinceWheel.getValue());
            CityBean city = province.getCityList().get(cityWheel.getValue());
            listener.onAddressSelected(province, city, city.getDistrictList().get(districtWheel.getValue()));
          }
        })
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
        .setOnCancelListener(dialog -> {
          if (listener != null) {
            listener.onCancel();
          }
        })
        .show();
  }

  private static void fill(NumberPicker wheel, String[] names) {
    wheel.setDisplayedValues(null);
    wheel.setMinValue(0);
    wheel.setMaxValue(names.length - 1);
    wheel.setDisplayedValues(names);
    wheel.setValue(0);
  }

  private static String[] names(List<?> beans) {
    String[] names = new String[beans.size()];
    for (int i = 0; i < names.length; i++) {
      Object bean = beans.get(i);
      names[i] = bean instanceof ProvinceBean ? ((ProvinceBean) bean).getName()
          : bean instanceof CityBean ? ((CityBean) bean).getName() : ((DistrictBean) bean).getName();
    }
    return names;
  }

  /** Reads regions.txt: one province a line, "province|city:district,district;city:...". */
  static List<ProvinceBean> loadRegions() {
    List<ProvinceBean> provinces = new ArrayList<>();
    try (InputStream in = AddressPicker.class.getResourceAsStream("/ui/citypicker/regions.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        String[] province = line.split("\\|");
        List<CityBean> cities = new ArrayList<>();
        for (String city : province[1].split(";")) {
          String[] parts = city.split(":");
          List<DistrictBean> districts = new ArrayList<>();
          for (String district : parts[1].split(",")) {
            districts.add(new DistrictBean(district));
          }
          cities.add(new CityBean(parts[0], districts));
        }
        provinces.add(new ProvinceBean(province[0], cities));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return provinces;
  }
}
