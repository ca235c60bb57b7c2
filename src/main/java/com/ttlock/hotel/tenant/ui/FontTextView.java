/*
 * Gives a TextView the icon font from assets, so icon glyphs can be written as text.
 */
package com.ttlock.hotel.tenant.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that draws its text with the icon font of assets/iconfont/iconfont.ttf.
 */
public class FontTextView extends AppCompatTextView {

    /**
     * Static, so every instance shares one Typeface that the first constructor loads.
     */
    private static Typeface iconFont;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        // The default textViewStyle keeps the theme's usual text styling, as with a plain
        // TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "iconfont/iconfont.ttf");
        }
        setTypeface(iconFont);
    }
}
