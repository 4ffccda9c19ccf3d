package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * AgentProfitDTO.parent; no caller reads its fields.
 */
public class Parent implements Serializable {
}
