// Stand-in for the China Mobile one-key sign-in SDK (com.cmic.sso.sdk): a plain stand-in, sign-in never completes.
package com.cmic.sso.sdk;

/**
 * The look of the carrier's sign-in page. That page is never shown here, so the builder accepts
 * the settings without keeping them.
 */
public class AuthThemeConfig {
    private AuthThemeConfig() {
    }

    public static class Builder {
        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setNavText(String value) {
            return this;
        }

        public Builder setNavTextColor(int value) {
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            return this;
        }

        public Builder setLogoImgPath(String value) {
            return this;
        }

        public Builder setLogoWidthDip(int value) {
            return this;
        }

        public Builder setLogoHeightDip(int value) {
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setClauseColor(int baseColor, int clauseColor) {
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        /**
         * build() gives a config that holds none of the values set above; in the SDK the builder
         * keeps each value and the config carries them to the sign-in page.
         */
        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
