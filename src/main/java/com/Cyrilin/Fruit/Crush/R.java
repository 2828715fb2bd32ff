package com.Cyrilin.Fruit.Crush;

public final class R {
  private R() {}

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f120057;

    public static int msg_game_exit = 0x7f120119;

    public static int msg_game_paused = 0x7f12011a;

    public static int msg_wifi_error = 0x7f12011b;
  }
}
