package com.pelvivex.zigongapp.entity.course.exam;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Exam question. The fields are protected because ExamQuestionArr parcels them itself.
 * questionTypeId is "1" single choice, "2" multiple choice, "3" true/false.
 */
public class ExamQuestion extends BaseData {
    //    题干
    protected String name;
    //    内容
    protected String content;
    //    题型
    protected String questionTypeId;
    //    状态
    protected int state;
    //    答案
    protected String answer;
    //    解析
    protected String analysis;
    //    考点
    protected String examingPoint;
    //    出处
    protected String reference;
    //    关键字
    protected String keywords;
    //    题型名称
    protected String examQuestionTypeName;
    //    知识点名称
    protected String pointsName;
    //    领域id
    protected long fieldId;
    //    领域名称
    protected String fieldName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }
}
