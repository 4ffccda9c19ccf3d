package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * Element of SettleRequestDTO.materiel; no caller sets its fields.
 */
public class MaterialDTO implements Serializable {
}
