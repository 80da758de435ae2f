/*
 * Serializable holder for the home screen figures that MainDataHttpUtil builds. It carries the
 * server's card, library and tyjlb strings, the OA count and the week number, plus rcapCount,
 * which is set from RcapManager for teachers and to 0 for other roles.
 */
package com.dk.mp.main.home.entity;

import java.io.Serializable;

public class MainDataEntity implements Serializable{
    /**
     *预约数
     */
    private int rcapCount;
    /**
     * These three keep the server strings unchanged; they stay null if no reply was parsed.
     */
    private String cardBalance;
    private String libraryBooksCount;
    private String slotCardCounts;

    /**
     * Set to 0 when the reply has no oaCount or holds JSON null there.
     */
    private int oaCount;

    /**
     * Set to an empty string when the reply lacks weekNum, and left null when no reply was parsed.
     */
    private String weekNum;

    public int getRcapCount() {
        return rcapCount;
    }

    public void setRcapCount(int rcapCount) {
        this.rcapCount = rcapCount;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getLibraryBooksCount() {
        return libraryBooksCount;
    }

    public void setLibraryBooksCount(String libraryBooksCount) {
        this.libraryBooksCount = libraryBooksCount;
    }

    public String getSlotCardCounts() {
        return slotCardCounts;
    }

    public void setSlotCardCounts(String slotCardCounts) {
        this.slotCardCounts = slotCardCounts;
    }

    public int getOaCount() {
        return oaCount;
    }

    public void setOaCount(int oaCount) {
        this.oaCount = oaCount;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }
}
