package androidx.swiperefreshlayout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x7f0402c6;

    private attr() {}
  }

  public static final class styleable {
    public static final int[] SwipeRefreshLayout = { 0x7f0402c6 };
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;

    private styleable() {}
  }
}
