package com.pelvivex.zigongapp.entity.course.exam;

/**
 * Answer of getPaperDetail: the paper with its questions; null until set.
 */
public class ExamPaperDetailResult {
    //    试卷
    private ExamPaper examPaper;

    public ExamPaper getExamPaper() {
        return examPaper;
    }

    public void setExamPaper(ExamPaper examPaper) {
        this.examPaper = examPaper;
    }
}
