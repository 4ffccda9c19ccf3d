/*
 * Holds a message id, text and creation time as strings. MsgResponseDTO.ListnoticeBean extends it,
 * so changing a field here changes what each notice carries.
 */
package com.tallanex.liandongyzg.jsondto;

public class MsgListInfo {
    private String id;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
