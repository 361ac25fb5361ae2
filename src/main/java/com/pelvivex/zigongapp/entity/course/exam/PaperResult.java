package com.pelvivex.zigongapp.entity.course.exam;

import java.util.List;

/**
 * List of exam papers; null until set.
 */
public class PaperResult {
    //    试卷列表
    private List<ExamPaper> paperList;

    public List<ExamPaper> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<ExamPaper> paperList) {
        this.paperList = paperList;
    }
}
