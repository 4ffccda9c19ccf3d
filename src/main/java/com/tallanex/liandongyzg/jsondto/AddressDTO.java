/*
 * Address list reply: BaseDTO's code and message plus merchantAddress, an ArrayList of Address
 * that stays null until set.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.ArrayList;

public class AddressDTO extends BaseDTO {
    private ArrayList<Address> merchantAddress;

    public ArrayList<Address> getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(ArrayList<Address> merchantAddress) {
        this.merchantAddress = merchantAddress;
    }
}
