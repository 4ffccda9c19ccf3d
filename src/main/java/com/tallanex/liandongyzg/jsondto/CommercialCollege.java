package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * Element of MerchantLoginResponseDTO.commercialCollege; no caller reads its fields.
 */
public class CommercialCollege implements Serializable {
}
