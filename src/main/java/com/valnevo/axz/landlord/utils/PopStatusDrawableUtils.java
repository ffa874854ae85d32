/*
 * Switches a dropdown-style header between two looks: selected shows mainColor text with an up
 * arrow, and unselected shows grey_666 text with a down arrow. One pair of methods puts the arrow
 * on the TextView itself. The other pair puts it in a separate ImageView, so callers should use
 * the select and unselect methods from the same pair on one header.
 */
package com.valnevo.axz.landlord.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;

public class PopStatusDrawableUtils {

    public static void setSelectDrawableColor(TextView textView, Context context) {
        textView.setTextColor(context.getResources().getColor(R.color.mainColor));
        Drawable upArrow = context.getResources().getDrawable(R.mipmap.icon_contract_up);
        // Intrinsic bounds draws the arrow at its own size on the right, and the null arguments
        // clear any left, top or bottom drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
    }

    public static void setUnSelectDrawableColor(TextView textView, Context context) {
        textView.setTextColor(context.getResources().getColor(R.color.grey_666));
        Drawable downArrow = context.getResources().getDrawable(R.mipmap.icon_contract_down);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
    }
    /**
     * The text and arrow change together, so the header never shows a mixed state.
     */
    public static void setSelectColor(TextView textView, ImageView imageView, Context context) {
        textView.setTextColor(context.getResources().getColor(R.color.mainColor));
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_contract_up));
    }

    public static void setUnSelectColor(TextView textView,  ImageView imageView, Context context) {
        textView.setTextColor(context.getResources().getColor(R.color.grey_666));
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_contract_down));
    }
}
