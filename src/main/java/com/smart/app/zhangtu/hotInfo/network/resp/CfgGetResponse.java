/*
 * Holds the backend's configuration as plain fields filled by Gson and read through getters: links
 * and ids for feedback and customer service, switches for home tools, minors mode, ad-free and
 * push, the floating balls, upload frequencies, tool order and search. No getter changes state,
 * and getSearch alone supplies a default when a value is absent.
 */
package com.smart.app.zhangtu.hotInfo.network.resp;

import com.smart.app.zhangtu.hotInfo.ui.ballwidget.BallBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's config answer (Gson): {"code":0,"data":{...}}.
 */
public class CfgGetResponse {
    /**
     * The backend's status code; the class does not interpret it, so callers decide which values
     * mean success.
     */
    private int code;
    /**
     * null when the answer carries no data object, so callers must check it before reading any
     * setting.
     */
    private Cfg data;

    public int getCode() {
        return code;
    }

    public Cfg getData() {
        return data;
    }

    public static class Cfg {
        private String feedbackUrl;
        private String qq;
        private String qqKey;
        private String wxAppId;
        private String wxCorpId;
        private String wxCustomerServiceUrl;
        private boolean homePageToolsBoxEnabled;
        private boolean minorsModeAutoShow;
        private boolean adlessEnable;
        /**
         * Boxed so that an absent key stays null and can be told apart from an explicit false.
         */
        private Boolean pushHidden;
        /**
         * Starts as an empty list, so when Gson fills this class through its default constructor
         * an answer without this key leaves it empty rather than null; an explicit null in the
         * answer still replaces it.
         */
        private List<BallBean> balls = new ArrayList<>();
        private int uploadCustomActiveFrequency;
        private int uploadCustomActiveNextDayFrequency;
        /**
         * Same empty default as balls: an answer without a tool order gives an empty list.
         */
        private List<String> toolsSort = new ArrayList<>();
        private String toolsListBottomAdId;
        private SearchDTO search;

        public String getFeedbackUrl() {
            return feedbackUrl;
        }

        public String getQq() {
            return qq;
        }

        public String getQqKey() {
            return qqKey;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        public String getWxCorpId() {
            return wxCorpId;
        }

        public String getWxCustomerServiceUrl() {
            return wxCustomerServiceUrl;
        }

        public boolean isHomePageToolsBoxEnabled() {
            return homePageToolsBoxEnabled;
        }

        public boolean isMinorsModeAutoShow() {
            return minorsModeAutoShow;
        }

        public boolean isAdlessEnable() {
            return adlessEnable;
        }

        /**
         * null when the config does not say.
         */
        public Boolean getPushHidden() {
            return pushHidden;
        }

        public List<BallBean> getBalls() {
            return balls;
        }

        public int getUploadCustomActiveFrequency() {
            return uploadCustomActiveFrequency;
        }

        public int getUploadCustomActiveNextDayFrequency() {
            return uploadCustomActiveNextDayFrequency;
        }

        public List<String> getToolsSort() {
            return toolsSort;
        }

        public String getToolsListBottomAdId() {
            return toolsListBottomAdId;
        }

        /**
         * Never null: search is off when the config does not name it.
         */
        public SearchDTO getSearch() {
            // Each call without a configured search object returns a new SearchDTO with enable and
            // hotListEnable both false; it is not stored back in the field.
            return search != null ? search : new SearchDTO();
        }

        public static class SearchDTO {
            private boolean enable;
            private boolean hotListEnable;

            public boolean getEnable() {
                return enable;
            }

            public boolean isHotListEnable() {
                return hotListEnable;
            }
        }
    }
}
