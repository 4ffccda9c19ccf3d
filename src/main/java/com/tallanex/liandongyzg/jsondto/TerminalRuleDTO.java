/*
 * Declares an empty class; an instance holds no data of its own.
 */
package com.tallanex.liandongyzg.jsondto;

public class TerminalRuleDTO {
}
