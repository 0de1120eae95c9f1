package com.teldazo.grannybodybuilder2019;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
