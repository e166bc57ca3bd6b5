package com.obbelia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a font from the app's assets on a text view. Each asset is loaded once and kept, so the
 * same typeface is shared by every view that asks for it.
 */
public class Font {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private Font() {
    }

    /**
     * Applies the font file at {@code asset} (a path under assets/) to {@code textView}. A missing
     * or unreadable file is logged and the view keeps its current font.
     */
    public static void setFont(Context context, String asset, TextView textView) {
        try {
            Typeface typeface;
            synchronized (CACHE) {
                typeface = CACHE.get(asset);
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(context.getAssets(), asset);
                    CACHE.put(asset, typeface);
                }
            }
            textView.setTypeface(typeface);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}
