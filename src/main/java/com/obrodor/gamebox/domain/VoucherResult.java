/*
 * Binds a paged voucher answer. "A" maps to a, and "C" holds one page object with the voucher list
 * and its now_page and total_page counters. Nested keys match field names.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherResult {
    @SerializedName("A")
    private String a;
    @SerializedName("C")
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;
        private int now_page;
        /**
         * A caller can stop paging once now_page reaches total_page, for example at page 3 of 3.
         * Both read 0 when the keys are absent.
         */
        private int total_page;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        /** A voucher of the user. */
        public static class ListsBean {
            private String id;
            private String name;
            private String money;
            private String condition;
            /**
             * endtime stays the server's text, so any expiry check must parse it first.
             */
            private String endtime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getCondition() {
                return condition;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }
}
