/*
 * Groups trade entries under one date for the record list. A TradingRecord pairs a date with a
 * list of PayHistoryDetail entries, and each entry is a plain bean of text and float values that
 * the list's view binders read. Nothing is validated or defaulted beyond Java defaults, so the
 * strings, the date and the list stay null until they are set.
 */
package com.renvato.telvavex.jike.pay.history.list;

import java.util.Date;
import java.util.List;

public class TradingRecord {

    /**
     * Static nested so that entries can be created without an outer TradingRecord, as the list
     * fragment's sample data does.
     */
    public static class PayHistoryDetail {
        private String mBank;
        /**
         * Stored as preformatted text, such as a month and day, rather than as a date.
         */
        private String mDayOfMonth;
        private float mHandlingCharge;
        /**
         * A signed amount. The sample rows use -38, and the detail binder shows it through
         * String.valueOf, which gives -38.0.
         */
        private float mMoney;
        private String mOrderNum;
        private String mPlanName;
        private String mState;
        private float mTime;

        public String getBank() {
            return mBank;
        }

        public String getDayOfMonth() {
            return mDayOfMonth;
        }

        public float getHandlingCharge() {
            return mHandlingCharge;
        }

        public float getMoney() {
            return mMoney;
        }

        public String getOrderNum() {
            return mOrderNum;
        }

        public String getPlanName() {
            return mPlanName;
        }

        public String getState() {
            return mState;
        }

        public float getTime() {
            return mTime;
        }

        public void setBank(String mBank) {
            this.mBank = mBank;
        }

        public void setDayOfMonth(String mDayOfMonth) {
            this.mDayOfMonth = mDayOfMonth;
        }

        public void setHandlingCharge(float mHandlingCharge) {
            this.mHandlingCharge = mHandlingCharge;
        }

        public void setMoney(float mMoney) {
            this.mMoney = mMoney;
        }

        public void setOrderNum(String mOrderNum) {
            this.mOrderNum = mOrderNum;
        }

        public void setPlanName(String mPlanName) {
            this.mPlanName = mPlanName;
        }

        public void setState(String mState) {
            this.mState = mState;
        }

        public void setTime(float mTime) {
            this.mTime = mTime;
        }
    }

    private Date mDate;
    private List<PayHistoryDetail> mPayHistoryDetailList;

    public Date getDate() {
        return mDate;
    }

    public List<PayHistoryDetail> getPayHistoryDetailList() {
        return mPayHistoryDetailList;
    }

    public void setDate(Date mDate) {
        this.mDate = mDate;
    }

    public void setPayHistoryDetailList(List<PayHistoryDetail> mPayHistoryDetailList) {
        this.mPayHistoryDetailList = mPayHistoryDetailList;
    }
}
