/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout), which no registry here
 * serves: what a CommonTabLayout tab shows (its title, and icons as drawable ids, 0 for none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
