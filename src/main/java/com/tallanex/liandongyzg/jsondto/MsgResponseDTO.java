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

    /** One notice; its id, content and createTime are those of MsgListInfo (the 超级老板 tab lists them as such). */
    public static class ListnoticeBean extends MsgListInfo {
        private String extends1;
        private String extends2;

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
    }
}
