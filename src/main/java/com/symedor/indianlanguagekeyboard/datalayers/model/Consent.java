/*
 * Mirrors the nesting of the consent JSON: data holds the EEA flag and an account, and the account
 * holds the privacy link.
 */
package com.symedor.indianlanguagekeyboard.datalayers.model;

/**
 * The consent JSON of the app's server: whether the user is in the EEA, which decides whether the
 * consent form must be shown, and the privacy policy link.
 */
public class Consent {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * false when the JSON omits it, the default of a boolean field.
         */
        private boolean eea;
        private Account account;

        public boolean isEea() {
            return eea;
        }

        public Account getAccount() {
            return account;
        }
    }

    public static class Account {
        private String urlPp;

        public String getUrlPp() {
            return urlPp;
        }
    }
}
