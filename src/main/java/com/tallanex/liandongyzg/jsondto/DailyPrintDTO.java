package com.tallanex.liandongyzg.jsondto;

/**
 * The daily-print pictures: the same infos as the business school's, which DailyPrintAdapter shows.
 */
public class DailyPrintDTO extends BusinessSchoolDTO {
}
