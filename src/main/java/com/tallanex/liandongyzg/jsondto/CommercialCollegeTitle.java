package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * Element of MerchantLoginResponseDTO.commercialCollegeTitle; no caller reads its fields.
 */
public class CommercialCollegeTitle implements Serializable {
}
