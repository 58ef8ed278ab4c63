package com.garleza.map;

public final class R {
  public static final class string {
    public static final int map_key = 2131362393;
    public static final int map_location_error = 2131362394;
  }
}
