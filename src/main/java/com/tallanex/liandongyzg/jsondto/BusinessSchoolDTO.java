/*
 * Holds a list of content entries, each with a picture address, a creation time, text, two spare
 * string slots and a list of target addresses, all kept as raw strings behind plain getters and
 * setters. DailyPrintDTO subclasses this class unchanged, so any field added or renamed here also
 * changes what that type carries.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class BusinessSchoolDTO extends BaseDTO {
    /**
     * Null until setInfos is called; getInfos hands back this same list object rather than a copy,
     * so a caller that edits it edits the DTO.
     */
    private List<InfosDTO> infos;

    public List<InfosDTO> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosDTO> infos) {
        this.infos = infos;
    }

    public static class InfosDTO {
        private String picUrl;
        private String createTime;
        private String extends1;
        private String extends2;
        private String content;
        private List<String> targetUrls;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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

        public List<String> getTargetUrls() {
            return targetUrls;
        }

        public void setTargetUrls(List<String> targetUrls) {
            this.targetUrls = targetUrls;
        }
    }
}
