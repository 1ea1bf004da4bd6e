// Stand-in for citypickerview (com.lljjcoder): citywheel.CityConfig and its Builder
package com.lljjcoder.citywheel;

import android.content.Context;

public class CityConfig {

    public enum CityInfoType { BASE, DETAIL }

    final Context context;
    String title = "";
    String confirmTextColor = "#0000FF";
    boolean showBackground = true;
    int textSize;
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;

    private CityConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final CityConfig config;

        public Builder(Context context) {
            config = new CityConfig(context);
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        /** The wheels here always show three rows. */
        public Builder visibleItemsCount(int count) {
            // The argument is ignored here, unlike citypickerview, where the builder keeps the
            // count and the wheels show that many rows.
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            config.showBackground = showBackground;
            return this;
        }

        public Builder textSize(int textSizeSp) {
            config.textSize = textSizeSp;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        /** The wheels here keep their own row padding. */
        public Builder itemPadding(int padding) {
            // The padding is dropped here, while in citypickerview it sets the spacing of the
            // wheel rows.
            return this;
        }

        /** Both types give the same beans here. */
        public Builder setCityInfoType(CityInfoType type) {
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
