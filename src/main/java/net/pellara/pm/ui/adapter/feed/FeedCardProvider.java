/*
 * Feed item provider registered under view type 4; it keeps all binding and layout behaviour
 * inherited from FeedProvider.
 */
package net.pellara.pm.ui.adapter.feed;

public class FeedCardProvider extends FeedProvider {

  public FeedCardProvider(int fromType) {
    super(fromType);
  }

  @Override
  public int viewType() {
    return 4;
  }
}
