package com.valnevo.axz.landlord.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valnevo.axz.landlord.ui.LollipopFixedWebView;

/**
 * The web view with LollipopFixedWebView's context fix, under the name WebActivity's layout uses.
 */
public class FixedWebView extends LollipopFixedWebView {

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
