// Stand-in for material's drop-down text field, MaterialAutoCompleteTextView: simpleItemSelectedColor is the selected item's background colour, simpleItemSelectedRippleColor the ripple colours.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public final class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    public int simpleItemSelectedColor;
    public ColorStateList simpleItemSelectedRippleColor;

    public MaterialAutoCompleteTextView(Context context) {
        super(context);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
