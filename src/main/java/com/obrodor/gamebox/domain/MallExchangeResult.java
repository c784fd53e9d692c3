/*
 * Binds a paged mall answer. "A" and "B" map to a and b at the top level, and "C" holds one page
 * object whose lists carries the items alongside now_page and total_page. Nested keys match field
 * names, and absent keys leave strings and lists null and the page counters at 0.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallExchangeResult {
    @SerializedName("A")
    private String a;
    @SerializedName("B")
    private String b;
    @SerializedName("C")
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private List<ListsBean> lists;
        /**
         * now_page and total_page are ints, so a page object without them reads as page 0 of 0.
         */
        private int now_page;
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

        /** Mall item; gid = item id, gold = price. */
        public static class ListsBean {
            private String gid;
            private String name;
            private String pic;
            private String gold;
            private String content;
            /**
             * stock, like gold, is text, so checking whether stock is above 0 needs
             * Integer.parseInt or similar first, with null and non-numeric text handled.
             */
            private String stock;

            public String getGid() {
                return gid;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getGold() {
                return gold;
            }

            public String getContent() {
                return content;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
