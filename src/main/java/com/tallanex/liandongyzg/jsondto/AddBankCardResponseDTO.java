/*
 * Add-card reply with no fields beyond BaseDTO's retCode and retMessage.
 */
package com.tallanex.liandongyzg.jsondto;

public class AddBankCardResponseDTO extends BaseDTO {
}
