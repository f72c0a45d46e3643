package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns GuideInfo.
 */
public class GuideInfo implements Serializable {

    private List<GuideListBean> guide_list;
    private PaginatedBean paginated;

    public List<GuideListBean> getGuide_list() {
        return guide_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class GuideListBean implements Serializable {
        private String guide_title;
        private String guide_content;

        public String getGuide_title() {
            return guide_title;
        }

        public String getGuide_content() {
            return guide_content;
        }
    }
}
