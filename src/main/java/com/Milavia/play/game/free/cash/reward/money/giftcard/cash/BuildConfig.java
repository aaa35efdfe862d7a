package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.Milavia.play.game.free.cash.reward.money.giftcard.cash";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.1";
  public static final int VERSION_CODE = 22;
}
