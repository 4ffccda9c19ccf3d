/*
 * Update-check response carrying a version id, a download URL, an update flag and update notes,
 * all as strings.
 */
package com.tallanex.liandongyzg.jsondto;

/**
 * "0" offers a later update, "1" forces it.
 */
public class PmsVersionUpgradeResponse extends BaseDTO {
    private String versionId;
    private String downloadUrl;
    /**
     * Compared as text, so a null flag matches neither value and must be handled on its own.
     */
    private String updateFlag;
    /**
     * The accessor pair is getUpdatInfo/setUpdatInfo, so the mapped property name is updatInfo;
     * keep field and accessors in step when renaming.
     */
    private String updatInfo;

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getUpdatInfo() {
        return updatInfo;
    }

    public void setUpdatInfo(String updatInfo) {
        this.updatInfo = updatInfo;
    }
}
