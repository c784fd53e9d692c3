/*
 * Gathers every home-page section into one object that Gson fills from a single JSON answer, with
 * each section under the key equal to its field name. Most sections are flat lists of small beans.
 * homegamelists and editor are lists of lists, so the outer index picks a group and the inner
 * index a game within it. Ids and numbers arrive as strings, except SlideBean.gid. Any section
 * missing from the answer stays null rather than empty, so a caller must check it before
 * iterating.
 */
package com.obrodor.gamebox.domain;

import java.util.List;

/** Home page data of one edition. */
public class MainDataResult {
    private List<SlideBean> slide;
    private List<DayBean> day;
    private List<JpBean> jp;
    /**
     * The outer list holds groups and each inner list the games of one group; for example,
     * getHomegamelists().get(1).get(0) is the first game of the second group. Either level may be
     * null if the JSON omits it.
     */
    private List<List<HomegamelistsBean>> homegamelists;
    private List<NewgameBean> newgame;
    /**
     * getserver items carry gid rather than id, as CouponsBean does.
     */
    private List<GetserverBean> getserver;
    /**
     * Same nesting as homegamelists, with EditorBean items. An empty inner list is a group with no
     * games.
     */
    private List<List<EditorBean>> editor;
    private List<GetrecommendationBean> getrecommendation;
    private List<GamestypesallBean> gamestypesall;
    private List<CouponsBean> coupons;

    public List<SlideBean> getSlide() {
        return slide;
    }

    public List<DayBean> getDay() {
        return day;
    }

    public List<JpBean> getJp() {
        return jp;
    }

    public List<List<HomegamelistsBean>> getHomegamelists() {
        return homegamelists;
    }

    public List<NewgameBean> getNewgame() {
        return newgame;
    }

    public List<GetserverBean> getGetserver() {
        return getserver;
    }

    public List<List<EditorBean>> getEditor() {
        return editor;
    }

    public List<GetrecommendationBean> getGetrecommendation() {
        return getrecommendation;
    }

    public List<GamestypesallBean> getGamestypesall() {
        return gamestypesall;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /** Banner slide; gid 0 = no game. */
    public static class SlideBean {
        /**
         * gid is an int, unlike the string ids elsewhere, so a missing key reads as 0, the same as
         * the no-game value.
         */
        private int gid;
        private String pic;

        public int getGid() {
            return gid;
        }

        public String getPic() {
            return pic;
        }
    }

    /** 每日一游. */
    public static class DayBean {
        private String id;
        private String gamename;
        private String gametype;
        /**
         * gamesize and downloadnum stay as the server's text, so any formatting or parsing is left
         * to the caller.
         */
        private String gamesize;
        private String downloadnum;
        private String pic1;
        private String typeword;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getPic1() {
            return pic1;
        }

        public String getTypeword() {
            return typeword;
        }
    }

    /** Recommended game. */
    public static class JpBean {
        private String id;
        /**
         * game_tag and shortwelfare are kept as sent, and either is null when its key is absent.
         */
        private String game_tag;
        private String gamename;
        private String gametype;
        private String shortwelfare;
        private String pic1;

        public String getId() {
            return id;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getShortwelfare() {
            return shortwelfare;
        }

        public String getPic1() {
            return pic1;
        }
    }

    /** Weekly hot game (pages of games). */
    public static class HomegamelistsBean {
        private String id;
        /**
         * h5 is a string here, unlike GameDetail.CBean's int h5, so comparisons must use equals on
         * text such as "1", not ==.
         */
        private String h5;
        private String gamename;
        private String pic1;
        private String typeword;

        public String getH5() {
            return h5;
        }

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getTypeword() {
            return typeword;
        }
    }

    /** New game. */
    public static class NewgameBean {
        private String id;
        private String gamename;
        private String pic1;
        private String typeword;
        /**
         * fuli is the only list inside a NewgameBean. It is null when the key is absent, and
         * otherwise holds the parsed strings in JSON order.
         */
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getTypeword() {
            return typeword;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /** Server opening. */
    public static class GetserverBean {
        private String gid;
        private String gamename;
        private String pic1;
        private String servername;
        /**
         * start_time stays the raw text from the server; no time parsing happens in this class.
         */
        private String start_time;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getServername() {
            return servername;
        }

        public String getStart_time() {
            return start_time;
        }
    }

    /** Editor pick (pages of games). */
    public static class EditorBean {
        private String id;
        /**
         * Fields and types match HomegamelistsBean exactly, yet the two stay separate classes, so
         * Gson fills each from its own section.
         */
        private String h5;
        private String gamename;
        private String pic1;
        private String typeword;

        public String getH5() {
            return h5;
        }

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getTypeword() {
            return typeword;
        }
    }

    /** Topic with its games. */
    public static class GetrecommendationBean {
        private String name;
        /**
         * games may be null or empty. getGames hands back the parsed list itself, so changes made
         * through it affect this result.
         */
        private List<GamesBean> games;

        public String getName() {
            return name;
        }

        public List<GamesBean> getGames() {
            return games;
        }

        /** h5 "1" = H5 game. */
        public static class GamesBean {
            private String id;
            private String h5;
            private String gamename;
            private String pic1;

            public String getId() {
                return id;
            }

            public String getH5() {
                return h5;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }
        }
    }

    /** Game type. */
    public static class GamestypesallBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    /** Coupon. */
    public static class CouponsBean {
        private String id;
        private String gid;
        private String gamename;
        private String pic1;
        /**
         * money and condition are both strings, so comparing amounts needs numeric parsing first.
         * For example, as text "10" sorts before "9", while as numbers 10 is larger.
         */
        private String money;
        private String condition;

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getMoney() {
            return money;
        }

        public String getCondition() {
            return condition;
        }
    }
}
