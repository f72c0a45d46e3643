package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns RecommendNoticeBean.
 */
public class RecommendNoticeBean implements Serializable {

    private List<NoticeListDTO> notice_list;

    public List<NoticeListDTO> getNotice_list() {
        return notice_list;
    }

    public static class NoticeListDTO implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
