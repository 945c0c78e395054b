package com.smart.system.advertisement;

/**
 * Stand-in for the ad SDK's requested ad size (see JJAdManager); the stand-in ignores the size.
 */
public class AdPosition {

    public static class Builder {
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public AdPosition build() {
            return new AdPosition();
        }
    }
}
