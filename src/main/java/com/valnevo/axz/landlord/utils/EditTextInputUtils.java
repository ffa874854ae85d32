/*
 * Attaches text listeners to an EditText: a live length counter, a filter that strips spaces, and
 * a reader that clamps a typed count into a range. Each call to inputWatch or banSpaceInput adds
 * another listener, so calling one twice on the same field runs it twice.
 */
package com.valnevo.axz.landlord.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valnevo.axz.landlord.callback.TextWatcherCallBack;

public class EditTextInputUtils {

    public static void inputWatch(final EditText edit, final TextView textView, final int max) {
        edit.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text, so "  ab " shows "2/max"; max is only displayed here and
                // does not limit input.
                String input = edit.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    textView.setText(input.length() + "/" + max);
                } else {
                    textView.setText(0 + "/" + max);
                }
            }
        });
    }

    public static void banSpaceInput(final EditText edit) {
        edit.addTextChangedListener(new TextWatcherCallBack() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splitting on " " and joining removes every space, so "a b c" becomes "abc"; the
                // setText call fires this listener again, but the new text has no spaces, so the
                // loop stops after one pass.
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < parts.length; i++) {
                        sb.append(parts[i]);
                    }
                    edit.setText(sb.toString());
                    // Puts the cursor back at the offset where the edit began.
                    edit.setSelection(start);
                }
            }
        });
    }

    /**
     * Reads a typed count. Empty text or a value of min or below becomes min, a value of max or
     * above (or digits past an int's range) becomes max, and a value so set is written back.
     */
    public static int readCount(EditText edit, int min, int max) {
        String s = edit.getText().toString().trim();
        int num;
        try {
            // Integer.valueOf also throws for text that is not a number, such as "12a".
            num = TextUtils.isEmpty(s) ? min : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            // Overflowing digits keep their sign, so "-99999999999" gives min and "99999999999"
            // gives max; any other bad text, such as "abc", also gives max.
            num = s.startsWith("-") ? min : max;
        }
        // With min 1 and max 10, "" and "0" become 1 and "15" becomes 10, each written back; "5"
        // is returned and the text is left alone.
        if (num <= min) {
            num = min;
            edit.setText(num + "");
        } else if (num >= max) {
            num = max;
            edit.setText(num + "");
        }
        return num;
    }
}
