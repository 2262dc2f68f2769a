/*
 * Builds background drawables: rounded rectangles from a single radius or per-corner radii, and
 * pressed/normal StateListDrawables whose rounding depends on where a row sits, so stacked rows
 * read as one rounded block. The radii arrays hold x and y radius pairs for the top-left,
 * top-right, bottom-right and bottom-left corners.
 */
package net.pellara.pm.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class ShapeDrawableFactory {

    public static Drawable createRoundedDrawable(int backgroundColor, float cornerRadius) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(cornerRadius);
        shapeDrawable.setColor(backgroundColor);
        return shapeDrawable;
    }

    public static Drawable createCornerRadiiDrawable(int color, float[] radiiArray) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(radiiArray);
        shapeDrawable.setColor(color);
        return shapeDrawable;
    }

    /**
     * Rounding follows position within totalSize rows; e.g. with 3 rows, position 0 rounds the top
     * corners, 2 the bottom corners and 1 none, while a single row (totalSize 1, position 0)
     * rounds all four. Middle rows and positions matching neither end get flat ColorDrawables.
     */
    public static StateListDrawable createPressedItemDrawable(float cornerRadius, int normalBkColor, int pressedBkColor, int totalSize, int position) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable normalDrawable;
        Drawable pressedDrawable;
        // Checked first, because a lone row is both first and last and would otherwise get only
        // top corners.
        if (position == 0 && position == totalSize - 1) {
            normalDrawable = createCornerRadiiDrawable(normalBkColor, new float[]{cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            pressedDrawable = createCornerRadiiDrawable(pressedBkColor, new float[]{cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        } else if (position == 0) {
            normalDrawable = createCornerRadiiDrawable(normalBkColor, new float[]{cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, 0, 0, 0, 0});
            pressedDrawable = createCornerRadiiDrawable(pressedBkColor, new float[]{cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, 0, 0, 0, 0});
        } else if (position == totalSize - 1) {
            normalDrawable = createCornerRadiiDrawable(normalBkColor, new float[]{0, 0, 0, 0,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            pressedDrawable = createCornerRadiiDrawable(pressedBkColor, new float[]{0, 0,
                    0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        } else {
            normalDrawable = new ColorDrawable(normalBkColor);
            pressedDrawable = new ColorDrawable(pressedBkColor);
        }
        // -state_pressed matches only the unpressed state, so the two entries never overlap and
        // their order does not matter.
        drawable.addState(new int[] {-android.R.attr.state_pressed}, normalDrawable);
        drawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
        return drawable;
    }

    /**
     * With bottom true only the two bottom corners are rounded; otherwise both states are flat
     * colors.
     */
    public static StateListDrawable createPressedCornerDrawable(float cornerRadius, int normalBkColor, int pressedBkColor, boolean bottom) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normalDrawable;
        Drawable pressedDrawable;
        if (!bottom) {
            normalDrawable = new ColorDrawable(normalBkColor);
            pressedDrawable = new ColorDrawable(pressedBkColor);
        } else {
            normalDrawable = createCornerRadiiDrawable(normalBkColor, new float[]{0, 0, 0, 0, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius});
            pressedDrawable = createCornerRadiiDrawable(pressedBkColor, new float[]{0, 0, 0, 0, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius});
        }
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        return stateListDrawable;
    }
}
