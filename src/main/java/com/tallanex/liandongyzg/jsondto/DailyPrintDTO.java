package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class DailyPrintDTO extends BaseDTO {
    private List<InfosDTO> infos;

    public List<InfosDTO> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosDTO> infos) {
        this.infos = infos;
    }

    public static class InfosDTO {
        private String picUrl;
        private String content;
        private String extends1;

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

        public String getExtends1() {
            return extends1;
        }

        public void setExtends1(String extends1) {
            this.extends1 = extends1;
        }
    }
}
