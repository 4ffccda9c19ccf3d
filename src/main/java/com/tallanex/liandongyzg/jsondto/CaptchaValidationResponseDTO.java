/*
 * Declares no members, so it carries only what BaseDTO carries.
 */
package com.tallanex.liandongyzg.jsondto;

public class CaptchaValidationResponseDTO extends BaseDTO {
}
