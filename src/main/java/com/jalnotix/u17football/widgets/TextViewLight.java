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
 * TextView in the light weight of the system's sans-serif font.
 */
public class TextViewLight extends TextView {

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so the light family replaces any typeface or style set through
        // XML attributes.
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
