/*
 * Holds an account's details, contacts and tags as display strings, all copied from the meter that
 * the shared parent view model holds. Every field stays null until populate runs. populate
 * overwrites every field in one pass and then calls notifyChange. Two getters compare the
 * account's own address and postcode with the meter's most relevant address and best postcode, and
 * they return null when the values match.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.model.Meter;
import com.norvezo.reader.db.utils.StringUtils2;

public class AccountDetailsViewModel extends GarsaRelSubViewModel {
    public String accountName;
    public String accountRef;
    public String mostRelevantAddress;
    public String bestMeterPostcode;
    public String phoneNumber1;
    public String fao;
    public String accountAddress;
    public String addressPostcode;
    public String activationDate;
    public String wcFullName;
    public String wcPhone;
    public String email;
    public String phoneNumber2;
    public String accountTags;


    public AccountDetailsViewModel(GarsaRelViewModel mdViewModel) {
        super(mdViewModel);
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountRef() {
        return accountRef;
    }

    public String getMostRelevantAddress() {
        return mostRelevantAddress;
    }

    public String getPhoneNumber1() {
        return phoneNumber1;
    }

    public String getFao() {
        return fao;
    }

    /**
     * The comparison goes through StringUtils2.equals against the getter. For example,
     * accountAddress "12 Mill Lane" with mostRelevantAddress "12 Mill Lane" gives null, and "4
     * Dock Road" against "12 Mill Lane" gives "4 Dock Road".
     */
    public String getAccountAddressIfDifferentToMostRelevantAddress() {
        if (!StringUtils2.equals(accountAddress, getMostRelevantAddress())) {
            return accountAddress;
        } else {
            return null;
        }
    }

    /**
     * This works the same way, but for addressPostcode against bestMeterPostcode.
     */
    public String getAccountPostcodeIfDifferentToBestMeterPostcode() {
        if (!StringUtils2.equals(addressPostcode, getBestMeterPostcode())) {
            return addressPostcode;
        } else {
            return null;
        }
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getWcFullName() {
        return wcFullName;
    }

    public String getWcPhone() {
        return wcPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }


    public String getAccountTags() {
        return accountTags;
    }

    public String getBestMeterPostcode() {
        return bestMeterPostcode;
    }

    /**
     * A null meter makes the first getter call throw NullPointerException. Calling populate again
     * re-reads whichever meter the parent holds at that time.
     */
    public void populate() {
        Meter meter = garsaRelViewModel.getMeter();
        accountName = meter.getAccountName();
        accountRef = meter.getAccountRef();
        mostRelevantAddress = meter.getMostRelevantAddress();
        bestMeterPostcode = meter.getBestMeterPostcode();
        phoneNumber1 = meter.getPhoneNumber1();
        fao = meter.getFao();
        accountAddress = meter.getAccountAddress();
        addressPostcode = meter.getAddressPostcode();
        activationDate = meter.getActivationDate();
        // The wc fields are filled from the meter's caretaker contact name and phone.
        wcFullName = meter.getCaretakerContactFullName();
        wcPhone = meter.getCaretakerContactPhone();
        email = meter.getEmail();
        phoneNumber2 = meter.getPhoneNumber2();
        accountTags = meter.getAccountTags();

        // This runs only after every field is assigned, so observers never see a partly filled
        // state.
        notifyChange();
    }
}
