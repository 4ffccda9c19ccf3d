/*
 * Reply carrying activity types: BaseDTO's code and message plus a list of type and name pairs.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ActiveTypeDTO extends BaseDTO {
    /**
     * Left null until it is set or filled from the reply.
     */
    private List<CloudGeneralParameterBean> cloudGeneralParameter;

    public List<CloudGeneralParameterBean> getCloudGeneralParameter() {
        return cloudGeneralParameter;
    }

    public void setCloudGeneralParameter(List<CloudGeneralParameterBean> cloudGeneralParameter) {
        this.cloudGeneralParameter = cloudGeneralParameter;
    }

    /**
     * One entry of cloudGeneralParameter, with both fields kept as strings.
     */
    public static class CloudGeneralParameterBean {
        private String activityType;
        private String activityName;

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }
}
