/*
 * Bank list reply: BaseDTO's code and message plus a list of Bank entries.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.ArrayList;

public class BankListDTO extends BaseDTO {
    private ArrayList<Bank> list;

    public ArrayList<Bank> getList() {
        return list;
    }

    public void setList(ArrayList<Bank> list) {
        this.list = list;
    }
}
