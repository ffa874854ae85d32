package com.valnevo.axz.landlord.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a long text closed: cut to its max lines and ended with "...展开". A tap
 * opens the whole text, ended with "收起", and a second tap closes it again.
 */
public class ExpandTextView extends TextView {
    private static final String OPEN = "...展开";
    private static final String CLOSE = " 收起";

    private int textWidth;
    private int closedLines = -1;
    private String fullText = "";
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            show();
        });
    }

    /**
     * Width in pixels the text is laid out in, padding included.
     */
    public void initWidth(int width) {
        textWidth = width;
    }

    public void setCloseText(String text) {
        fullText = text == null ? "" : text;
        if (closedLines < 0) {
            closedLines = getMaxLines();
        }
        expanded = false;
        show();
    }

    private void show() {
        int width = textWidth - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || closedLines <= 0 || closedLines == Integer.MAX_VALUE
                || layout(fullText, width).getLineCount() <= closedLines) {
            setText(fullText);
        } else if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setText(fullText + CLOSE);
        } else {
            setMaxLines(closedLines);
            String cut = fullText.substring(0, layout(fullText, width).getLineEnd(closedLines - 1));
            while (cut.length() > 0 && layout(cut + OPEN, width).getLineCount() > closedLines) {
                cut = cut.substring(0, cut.length() - 1);
            }
            setText(cut + OPEN);
        }
    }

    private StaticLayout layout(String text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
