package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * Element of MerchantLoginResponseDTO.agentImagentNotices; no caller reads its fields.
 */
public class AgentImageNotice implements Serializable {
}
