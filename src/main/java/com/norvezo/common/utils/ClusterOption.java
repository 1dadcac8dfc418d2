/*
 * Describes one selectable cluster as a name, a URL and a best-guess flag, with each field mapped
 * to its JSON key through Gson annotations.
 */
package com.norvezo.common.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the name and URL of a selectable cluster
 */

public class ClusterOption {

        @SerializedName("name")
        private String name;

        @SerializedName("url")
        private String url;

        /**
         * Mapped to the JSON key best-guess, which is not a legal Java identifier.
         */
        @SerializedName("best-guess")
        private boolean bestGuess;

        public ClusterOption(String name, String url, boolean bestGuess) {
                this.name = name;
                this.url = url;
                this.bestGuess = bestGuess;
        }

        public String getName() {

                return name;
        }

        public String getUrl() {

                return url;
        }

        public boolean isBestGuess() {

                return bestGuess;
        }

        /**
         * Returns only the name, so anything that renders this object as text shows the cluster
         * name.
         */
        @Override
        public String toString() {

                return this.name;
        }

}
