/*
 * Holds a year with its months, each Month holding a month number and its day numbers; both
 * classes only store what they are given.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

/**
 * One year of a date picker, built locally: its months, each with its days.
 */
public class TimeDTO {
    private int year;
    private List<Month> list;

    /**
     * The list is kept by reference, so later changes by the caller show through getList; year is
     * not range-checked.
     */
    public TimeDTO(int year, List<Month> list) {
        this.year = year;
        this.list = list;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<Month> getList() {
        return list;
    }

    public void setList(List<Month> list) {
        this.list = list;
    }

    public static class Month {
        private int month;
        private List<Integer> day;

        /**
         * day is kept by reference and its numbers are not checked against the month, so any
         * values given come back as is.
         */
        public Month(int month, List<Integer> day) {
            this.month = month;
            this.day = day;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public List<Integer> getDay() {
            return day;
        }

        public void setDay(List<Integer> day) {
            this.day = day;
        }
    }
}
