package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * Element of MerchantLoginResponseDTO.agentRollNotices, handed to the home page's
 * CycleViewPager listener; no caller reads its fields.
 */
public class AgentRoll implements Serializable {
}
