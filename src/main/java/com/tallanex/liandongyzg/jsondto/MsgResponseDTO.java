package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class MsgResponseDTO extends BaseDTO {
    private List<ListnoticeBean> listnotice;

    public List<ListnoticeBean> getListnotice() {
        return listnotice;
    }

    public void setListnotice(List<ListnoticeBean> listnotice) {
        this.listnotice = listnotice;
    }

    public static class ListnoticeBean {
        private String extends1;
        private String extends2;
        private String content;
        private String createTime;

        public String getExtends1() {
            return extends1;
        }

        public void setExtends1(String extends1) {
            this.extends1 = extends1;
        }

        public String getExtends2() {
            return extends2;
        }

        public void setExtends2(String extends2) {
            this.extends2 = extends2;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
