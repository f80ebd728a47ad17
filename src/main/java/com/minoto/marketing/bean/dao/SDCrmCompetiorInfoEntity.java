package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * There are no setters. The ids default to 0 and the texts to null when not filled in.
 */
public class SDCrmCompetiorInfoEntity implements Serializable {
    private String contactName;
    private String contactPhone;
    private String competitionName;
    private String contactPosition;
    private String contactQq;
    private String contactWeixin;
    private String contactEmail;
    private long contactId;
    private long competitionId;

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Starts with a lowercase c, unlike the other getters. Callers must use this exact name.
     */
    public String getcompetitionName() {
        return competitionName;
    }

    public String getContactPosition() {
        return contactPosition;
    }

    public String getContactQq() {
        return contactQq;
    }

    public String getContactWeixin() {
        return contactWeixin;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public long getContactId() {
        return contactId;
    }

    public long getCompetitionId() {
        return competitionId;
    }
}
