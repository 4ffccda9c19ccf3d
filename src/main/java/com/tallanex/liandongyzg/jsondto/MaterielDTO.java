/*
 * Holds a list of content entries under BaseDTO, each a picture address and text. It is a
 * different class from MaterialDTO, whose name differs by one letter.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class MaterielDTO extends BaseDTO {
    /**
     * Null until set; stored and returned by reference, not copied.
     */
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public static class ContentListBean {
        private String picUrl;
        private String content;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
