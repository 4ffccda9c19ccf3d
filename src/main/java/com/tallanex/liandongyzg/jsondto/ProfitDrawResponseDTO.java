/*
 * Declares no members, so a response of this type carries only what BaseDTO declares.
 */
package com.tallanex.liandongyzg.jsondto;

public class ProfitDrawResponseDTO extends BaseDTO {
}
