// Stand-in for the ExpandCollapseCardView library: told when a card opens or closes.
package com.skyhope.expandcollapsecardview;

public interface ExpandCollapseListener {
    void onExpandCollapseListener(boolean expanded);
}
