/*
 * Comment list response with three top-level JSON keys mapped through Gson: two strings, A and B,
 * and C, a page of comments. C holds that page's comments with the current and total page numbers.
 * Each comment carries author, text, time, reply count, avatar, member level, score, like data and
 * a list of replies.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResult {
    /**
     * Filled from JSON key "A"; this class gives its value no meaning.
     */
    @SerializedName("A")
    private String a;
    @SerializedName("B")
    private String b;
    /**
     * Gson leaves this null when the response has no "C" key.
     */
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
         * Page numbers default to 0 when missing.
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

        /** A question/comment with its replies. */
        public static class ListsBean {
            private String id;
            private String full_name;
            private String content;
            private String createtime;
            /**
             * Kept as text and not derived from the size of listscomments.
             */
            private String number_reply;
            private String avatar;
            private int supermemberlevel;
            /**
             * Replies attached to this comment; null when the JSON omits them.
             */
            private List<listscomments> listscomments;
            /**
             * Like count kept as text; setGood lets a caller change it after parsing.
             */
            private String good;
            private String score;
            /**
             * Int like state, which setIsgood can change after parsing; together with good, these
             * are the only mutable comment fields.
             */
            private int isgood;

            public String getId() {
                return id;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getNumber_reply() {
                return number_reply;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSupermemberlevel() {
                return supermemberlevel;
            }

            public List<listscomments> getListscomments() {
                return listscomments;
            }

            public String getGood() {
                return good;
            }

            public void setGood(String good) {
                this.good = good;
            }

            public String getScore() {
                return score;
            }

            public int getIsgood() {
                return isgood;
            }

            public void setIsgood(int isgood) {
                this.isgood = isgood;
            }

            /** A reply. */
            public static class listscomments {
                /**
                 * Reply fields are read-only once parsed, and a reply holds no nested replies of
                 * its own.
                 */
                private String id;
                private String full_name;
                private String content;
                private String createtime;
                private String avatar;

                public String getId() {
                    return id;
                }

                public String getFull_name() {
                    return full_name;
                }

                public String getContent() {
                    return content;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
