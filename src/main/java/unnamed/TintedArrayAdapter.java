/*
 * Backs a MaterialAutoCompleteTextView dropdown and highlights each item whose text equals the
 * field's current text. updateColors turns the owner's selected color and ripple color into two
 * cached ColorStateLists, rippleColor and backgroundTint. getView builds each TextView item's
 * background from those caches, so the owner's color fields and the caches must agree.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.WeakHashMap;

public final class TintedArrayAdapter extends ArrayAdapter {
    public final MaterialAutoCompleteTextView owner;
    /**
     * Null when the owner had no ripple color at the last updateColors; getView then uses a plain
     * color background.
     */
    public ColorStateList rippleColor;
    /**
     * Null unless the owner had both a nonzero selected color and a ripple color at the last
     * updateColors.
     */
    public ColorStateList backgroundTint;

    public TintedArrayAdapter(MaterialAutoCompleteTextView owner, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.owner = owner;
        // Colors are computed once here, so updateColors must run again after owner.simpleItemSelectedColor or owner.simpleItemSelectedRippleColor
        // changes.
        updateColors();
    }

    public final void updateColors() {
        ColorStateList ripple;
        MaterialAutoCompleteTextView owner = this.owner;
        ColorStateList ownerColors = owner.simpleItemSelectedRippleColor;
        ColorStateList tint = null;
        if (ownerColors != null) {
            // The pressed state takes owner.simpleItemSelectedRippleColor's pressed color, and every other state is
            // transparent (0). The empty state set must come last, because ColorStateList uses the
            // first entry that matches.
            int[] pressedState = {android.R.attr.state_pressed};
            int[] rippleColors = {ownerColors.getColorForState(pressedState, 0), 0};
            int[][] rippleStates = new int[2][];
            rippleStates[0] = pressedState;
            rippleStates[1] = new int[0];
            ripple = new ColorStateList(rippleStates, rippleColors);
        } else {
            ripple = null;
        }
        this.rippleColor = ripple;
        ColorStateList currentColors = owner.simpleItemSelectedRippleColor;
        // The tint is built only when owner.simpleItemSelectedColor is nonzero and owner.simpleItemSelectedRippleColor is present; otherwise it
        // stays null.
        if ((owner.simpleItemSelectedColor != 0) && (currentColors != null)) {
            // The -state_pressed entries match only when the item is not pressed. A pressed item
            // falls through to the last, stateless entry, and the ripple supplies the pressed
            // look.
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            // Each state color is composited over simpleItemSelectedColor, so a fully transparent
            // state color leaves it unchanged. The order is selected, hovered, default, so an item
            // that is both selected and hovered takes the selected entry.
            int[] tintColors = {ColorUtils.compositeColors(owner.simpleItemSelectedRippleColor.getColorForState(selectedState, 0), owner.simpleItemSelectedColor), ColorUtils.compositeColors(owner.simpleItemSelectedRippleColor.getColorForState(hoveredState, 0), owner.simpleItemSelectedColor), owner.simpleItemSelectedColor};
            int[][] tintStates = new int[3][];
            tintStates[0] = selectedState;
            tintStates[1] = hoveredState;
            tintStates[2] = new int[0];
            tint = new ColorStateList(tintStates, tintColors);
        }
        this.backgroundTint = tint;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Views that are not a TextView are returned untouched.
        View itemView = super.getView(position, convertView, parent);
        if (itemView instanceof TextView) {
            TextView textView = ((TextView) itemView);
            MaterialAutoCompleteTextView owner = this.owner;
            // contentEquals compares characters, so every item with the same text as the field is
            // highlighted, duplicates included.
            boolean selected = owner.getText().toString().contentEquals(textView.getText());
            Drawable background = null;
            // Unselected items, and every item when owner.simpleItemSelectedColor is 0, get a null background. This
            // clears a highlight left on a recycled view.
            if ((selected) && (((owner.simpleItemSelectedColor != 0)))) {
                background = new ColorDrawable(owner.simpleItemSelectedColor);
                ColorStateList ripple = this.rippleColor;
                if (ripple != null) {
                    // The tint list recolors the solid layer by state. The RippleDrawable wraps it
                    // with no mask, so the ripple is bounded by the content layer.
                    DrawableCompat.setTintList(background, this.backgroundTint);
                    background = new RippleDrawable(ripple, background, null);
                }
            }
            WeakHashMap viewMap = ViewCompat.viewMap;
            textView.setBackground(background);
        }
        return itemView;
    }

}
