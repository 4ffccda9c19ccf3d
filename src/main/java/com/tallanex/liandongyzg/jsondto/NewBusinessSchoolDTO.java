/*
 * Response wrapping a list of entries that each carry a single content string.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class NewBusinessSchoolDTO extends BaseDTO {
    /**
     * Null until set; each ListBean holds only its content text, and the getter returns this same
     * list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
