package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

import org.apache.commons.lang3.StringUtils;

/**
 * Job that applies one of the predefined profiles. Its intention is always PROFILE_CONFIGURATION.
 */
public final class IzarProfileConfigJob extends IzarTourJob {

    /**
     * The reference name for getting the profile of the job.
     */
    public static final String PROFILE_NAME = "profileName";

    /**
     * Predefined Profile enumeration.
     */
    public enum EnumPredefinedProfile {
        /**
         * Profile A.
         */
        PROFILE_A("profileA"),
        /**
         * Profile B.
         */
        PROFILE_B("profileB"),
        /**
         * Profile C.
         */
        PROFILE_C("profileC");

        /**
         * internal attribute.
         */
        private final String profileName;

        /**
         * construct object.
         *
         * @param profileName
         *            name of profile to be set.
         */
        private EnumPredefinedProfile(final String profileName) {
            this.profileName = profileName;
        }

        /**
         * This method returns EnumPredefinedProfile object matching to given key or null if not found.
         *
         * @param key
         *            string key to be matched; may be null
         * @return matching EnumPredefinedProfile or null if not found
         */
        public static final EnumPredefinedProfile matchKey(final String key) {
            EnumPredefinedProfile result = null;

            final EnumPredefinedProfile[] values = EnumPredefinedProfile.values();
            for (final EnumPredefinedProfile current : values) {
                // StringUtils.equals handles null and compares case-sensitively, so a null or
                // differently cased key matches nothing and null is returned.
                if (StringUtils.equals(current.profileName, key)) {
                    result = current;
                    break;
                }
            } // for all values

            return result;
        } // matchKey

        /**
         * This method returns EnumPredefinedProfile object matching to given letter or null if not found.
         *
         * @param letter
         *            letter of profile to be matched; may be null
         * @return matching EnumPredefinedProfile or null if not found
         */
        public static final EnumPredefinedProfile matchLetter(final String letter) {
            // The letter is appended to "profile", so "B" gives "profileB" and PROFILE_B. A
            // lowercase "b" matches nothing, and a null letter becomes "profilenull", so both
            // return null.
            EnumPredefinedProfile result = matchKey("profile" + letter);

            return result;
        } // matchLetter

        /**
         * This method returns the letter of profile.
         *
         * @return letter of profile
         */
        public final String getLetter() {
            // Returns the last character, so "profileC" gives "C". This only mirrors matchLetter
            // while every name is "profile" plus a single letter.
            return this.profileName.substring(this.profileName.length() - 1);
        }

        /**
         * This method returns the definition profile name.
         *
         * @return profile name
         */
        public final String getProfileName() {
            return this.profileName;
        }
    }

    /**
     * internal attribute.
     */
    private final EnumPredefinedProfile profileName;

    /**
     * construct object.
     *
     * @param profile
     *            name of profile to be set.
     */
    public IzarProfileConfigJob(final EnumPredefinedProfile profile) {
        // The profile is stored as given; null is not rejected.
        this.profileName = profile;
    } // constructor

    @Override
    public final JobIntention getJobIntention() {
        return JobIntention.PROFILE_CONFIGURATION;
    }

    /**
     * This method returns the name of profile.
     *
     * @return profile name
     */
    public final EnumPredefinedProfile getProfileName() {
        return this.profileName;
    }

} // class IzarProfileConfigJob
