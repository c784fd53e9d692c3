/*
 * Binds one page of list items by field-name keys. lists holds the entries and now_page and
 * total_page the paging position, while each entry carries its text, picture, time and url as
 * strings.
 */
package com.obrodor.gamebox.domain;

import java.util.List;

/** Paged news/messages/events/posts. */
public class MessageNewsResult {
    private List<ListsBean> lists;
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

    public static class ListsBean {
        private String id;
        private String title;
        private String pic;
        /**
         * time is the server's text as sent; no parsing or time zone handling happens here.
         */
        private String time;
        private String content;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
