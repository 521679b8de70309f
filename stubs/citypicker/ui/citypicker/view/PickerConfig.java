/*
 * Stand-in for the city picker (com.lljjcoder, its beans, and the ui.citypicker names the app
 * uses), which no registry serves: a dialog with three wheels (province, city, district) over a
 * small region list (ui/citypicker/regions.txt) that hands the chosen three to the listener.
 * Only the members that the app calls.
 */
package ui.citypicker.view;

public class PickerConfig {
  /** Which wheels show: province, city and district. */
  public enum Mode {
    PRO_CITY_DIS
  }

  private Mode mode = Mode.PRO_CITY_DIS;

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public Mode getMode() {
    return mode;
  }

  public static class Builder {
    public PickerConfig build() {
      return new PickerConfig();
    }
  }
}
