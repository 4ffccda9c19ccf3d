/*
 * Nests three levels: a named entry holds a list of CityBean, and each CityBean holds a name and a
 * list of plain area name strings.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

/**
 * A province of the area data file, with its cities and their districts.
 */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityBean {
        private String name;
        /**
         * The leaf level is plain strings, so an area carries no code and no further children; the
         * list is null if never set.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
