package com.norvezo.common.rfct.license;

import java.util.Date;

/**
 * The data License reads from a license file: its deadline (the Deadline element), null when the
 * file gives none.
 */
public class LicenseDataDeadline {
    private Date deadline;

    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }
}
