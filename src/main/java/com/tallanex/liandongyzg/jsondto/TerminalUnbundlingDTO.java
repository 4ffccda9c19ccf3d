/*
 * Only nests ShowListDTO; the outer class has no state, so all data lives in ShowListDTO
 * instances.
 */
package com.tallanex.liandongyzg.jsondto;

public class TerminalUnbundlingDTO {
    /**
     * One terminal to unbind, sent in the request's showList.
     */
    public static class ShowListDTO {
        private String id;
        private String agentNumber;
        private String mercId;

        /**
         * The only constructor takes all three values, so creating an entry means supplying them
         * together; none is checked for null, and each can still be changed later through its
         * setter.
         */
        public ShowListDTO(String id, String agentNumber, String mercId) {
            this.id = id;
            this.agentNumber = agentNumber;
            this.mercId = mercId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getMercId() {
            return mercId;
        }

        public void setMercId(String mercId) {
            this.mercId = mercId;
        }
    }
}
