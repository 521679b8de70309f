package com.galmenix.video;

/** The binding variable ids that the binding Impls use. */
public class BR {
  public static final int _all = 0;

  public static final int videModel = 1;

  public static final int viewModel = 2;
}
