/* Stand-in for the Pangle SDK (not the real SDK): the settings that the SDK starts with, of which
 * the stand-in needs none. */
package com.bytedance.sdk.openadsdk.api;

public final class PAGConfig {
    private PAGConfig() {
    }

    public static final class Builder {
        /**
         * The app id is ignored.
         */
        public Builder appId(String appId) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
