/*
 * Three tab style holders, each made by a nested builder whose fields keep their defaults until a
 * setter overrides them. Each built object keeps a reference to its builder rather than a copy, so
 * getters read the builder's fields at call time. Any setter called on a builder after build()
 * therefore changes every style already built from it.
 */
package net.pellara.pm.widget.util;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

public interface TabStyle {


    /**
     * Title text and colors for one tab; the private constructor means instances come only from
     * TitleStyleBuilder.build().
     */
    class TitleStyle {
        private TitleStyleBuilder builder;

        private TitleStyle(TitleStyleBuilder builder) {
            this.builder = builder;
        }

        public int getSelectedColor() {
            return builder.selectedColor;
        }

        public int getUnselectedColor() {
            return builder.unselectedColor;
        }

        /**
         * The builder has no setter for textSize, so this always returns the default 16.
         */
        public int getTextSize() {
            return builder.textSize;
        }


        public String getText() {
            return builder.text;
        }
        public static class TitleStyleBuilder {
            /**
             * setColors replaces both colors together; the values are kept as packed ints and
             * returned unchanged by the getters.
             */
            private int selectedColor = 0xFFFF4081;
            private int unselectedColor = 0xFF757575;
            private int textSize = 16;
            /**
             * Starts empty rather than null, so getText() returns a non-null string unless
             * setText(null) is called.
             */
            private String text = "";
            public TitleStyleBuilder setColors(int selectedColor, int unselectedColor) {
                this.selectedColor = selectedColor;
                this.unselectedColor = unselectedColor;
                return this;
            }

            public TitleStyleBuilder setText(String text) {
                this.text = text;
                return this;
            }

            /**
             * Passes the builder itself, so reusing one builder for two titles makes them share
             * state; use a new builder per tab.
             */
            public TitleStyle build() {
                return new TitleStyle(this);
            }
        }
    }


    /**
     * Indicator settings for one tab, held by reference to its builder in the same way as
     * TitleStyle.
     */
    class IndicatorStyle {
        private IndicatorStyleBuilder builder;

        private IndicatorStyle(IndicatorStyleBuilder builder) {
            this.builder = builder;
        }


        public static class IndicatorStyleBuilder {
            private int backgroundColor = 0xFFE84E40;
            private int textColor = 0xFFFFFFFF;
            private int borderWidth = 0;
            private Drawable icon = null;
            private boolean dotMode = false;
            private float offsetX = 0;
            private float textSize = 11;
            private float padding = 5;
            private int count = 0;
            private String text = null;
            /**
             * The bitwise OR of two Gravity flags places the indicator at the end-top corner by
             * default.
             */
            private int gravity = Gravity.END | Gravity.TOP;
            private int horizontalMargin = 1;
            private int verticalMargin = 1;
            private boolean hideWhenZero = false;
            private boolean animated = true;


            /**
             * Setting a count also resets text to null, so after this call the count is what is
             * set and no text remains.
             */
            public IndicatorStyleBuilder setCount(int count) {
                this.count = count;
                this.text = null;
                return this;
            }

            public IndicatorStyleBuilder setHideWhenZero(boolean hideWhenZero) {
                this.hideWhenZero = hideWhenZero;
                return this;
            }

            public IndicatorStyle build() {
                return new IndicatorStyle(this);
            }
        }
    }


    /**
     * Divider geometry for one tab, read through getters from its builder; width and height
     * default to MATCH_PARENT and gravity to START.
     */
    class IndicatorDivider {
        private TabLayoutBuilder builder;

        private IndicatorDivider(TabLayoutBuilder builder) {
            this.builder = builder;
        }


        public int getMarginLeft() {
            return builder.marginLeft;
        }

        public int getMarginTop() {
            return builder.marginTop;
        }

        public int getGravity() {
            return builder.gravity;
        }

        public int getWidth() {
            return builder.width;
        }

        public int getHeight() {
            return builder.height;
        }


        public int getPadding() {
            return builder.padding;
        }

        public static class TabLayoutBuilder {
            /**
             * The builder declares no setters, so every divider carries these values: zero
             * margins, zero padding and the defaults below.
             */
            private int marginLeft = 0;
            private int marginTop = 0;
            private int width = LayoutParams.MATCH_PARENT;
            private int height = LayoutParams.MATCH_PARENT;
            private int gravity = Gravity.START;
            private int padding = 0;

            public IndicatorDivider build() {
                return new IndicatorDivider(this);
            }
        }
    }
}
