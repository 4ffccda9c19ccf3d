/*
 * Extends BaseDTO without adding members, so it offers only what BaseDTO declares.
 */
package com.tallanex.liandongyzg.jsondto;

public class TerminalRuleTopDTO extends BaseDTO {
}
