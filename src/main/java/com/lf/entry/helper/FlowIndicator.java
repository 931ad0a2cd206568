/*
 * Indicator bound to a ViewFlow, receiving its switch and scroll events.
 */
package com.lf.entry.helper;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener{
  void setViewFlow(ViewFlow view);
  void onScrolled(int h, int v, int oldh, int oldv);
}
