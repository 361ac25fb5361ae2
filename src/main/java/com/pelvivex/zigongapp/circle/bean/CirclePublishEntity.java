package com.pelvivex.zigongapp.circle.bean;

import java.util.List;

/**
 * Request body of publishing a circle moment: the department it is published to, the text, the
 * moment type (see CircleItem.type) and the uploaded images.
 */
public class CirclePublishEntity {
    //    发布部门id
    private long deptId;
    //    文字
    private String content;
    //    动态类型
    private String type;
    //    图片
    private List<PhotoInfo> branchMomentImages;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PhotoInfo> getBranchMomentImages() {
        return branchMomentImages;
    }

    public void setBranchMomentImages(List<PhotoInfo> branchMomentImages) {
        this.branchMomentImages = branchMomentImages;
    }
}
