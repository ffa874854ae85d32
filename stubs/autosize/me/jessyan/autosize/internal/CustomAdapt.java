/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), which no registry here serves:
 * a screen's own design size (in dp, along its width or height). No auto-size engine runs here, so
 * nothing reads it; the app's screens keep their normal density.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
