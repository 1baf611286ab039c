/*
 * A text view for layout XML. It has only the two-argument inflation constructor, so it cannot be
 * built in code from a Context alone.
 */
package com.jalnotix.u17football.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the bold weight of the system's default font.
 */
public class TextViewBold extends TextView {

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so it replaces any typeface or text style set through XML
        // attributes.
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
