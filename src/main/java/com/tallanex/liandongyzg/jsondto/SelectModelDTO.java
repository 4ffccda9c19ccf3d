/*
 * Response with a message string and a list of entries, each holding a model name and a
 * description.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SelectModelDTO extends BaseDTO {
    /**
     * Set alongside the list; this class does not tie it to whether the list is empty.
     */
    private String message;
    /**
     * Null until set; the getter returns this same list.
     */
    private List<CloudAgentInfosDTO> cloudAgentInfos;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CloudAgentInfosDTO> getCloudAgentInfos() {
        return cloudAgentInfos;
    }

    public void setCloudAgentInfos(List<CloudAgentInfosDTO> cloudAgentInfos) {
        this.cloudAgentInfos = cloudAgentInfos;
    }

    /**
     * Each entry is two strings, each null until set.
     */
    public static class CloudAgentInfosDTO {
        private String modelName;
        private String description;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
