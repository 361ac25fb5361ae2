package com.pelvivex.zigongapp.entity.course;

/**
 * Dictionary entry. As a filter it also carries the request key in codeName and the value in code;
 * detailName is the label shown.
 */
public class DictionaryType {
    //    字典值
    private String code;
    //    字典编码（筛选时作请求参数名）
    private String codeName;
    //    字典说明
    private String detail;
    //    显示名称
    private String detailName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }
}
