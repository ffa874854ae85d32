/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener: told when the user taps another tab, or the
 * selected one again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
