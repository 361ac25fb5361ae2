/*
 * Plain holder for one exam result row: a name, a best score, a grade string and a credit value,
 * with no logic in its accessors.
 */
package com.pelvivex.zigongapp.entity.credit;

/**
 * One exam taken by the member: best score, grade and credit earned.
 */
public class ExamUserHistory {
    //    考试名称
    private String examName;
    //    最高分
    private float maxPoint;
    //    等级
    private String grade;
    //    学分
    private float credit;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    /**
     * maxPoint and credit are floats that read 0.0 when never set; grade stays a free string with
     * no mapping here.
     */
    public float getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(float maxPoint) {
        this.maxPoint = maxPoint;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }
}
