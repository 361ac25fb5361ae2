/*
 * Groups the video, information, exam-paper and farmer-school calls, each forwarded to apiService
 * and queued through the inherited enqueue with the caller's disposer. The exam calls run in a
 * natural order: a paper list supplies a paperId, getPaperDetail loads that paper, and
 * paperExamResult submits answers for it. Only paperExamResult reorders its arguments before the
 * call.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.course.CategoryResultList;
import com.pelvivex.zigongapp.entity.course.FarmerSchoolDetailResult;
import com.pelvivex.zigongapp.entity.course.FarmerSchoolResult;
import com.pelvivex.zigongapp.entity.course.FarmerSchoolTypeResult;
import com.pelvivex.zigongapp.entity.course.TeacherDetail;
import com.pelvivex.zigongapp.entity.course.TeacherResultList;
import com.pelvivex.zigongapp.entity.course.TeacherTypeResultList;
import com.pelvivex.zigongapp.entity.course.VideoCourseResult;
import com.pelvivex.zigongapp.entity.course.exam.ExamPaperDetailResult;
import com.pelvivex.zigongapp.entity.course.exam.ExamResult;
import com.pelvivex.zigongapp.entity.course.exam.PaperResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

public class CourseModel extends BaseModel {


    /**
     * 视频中心分类
     */
    public void getChildCategoryByCode(String code, ResultDisposer<CategoryResultList> disposer) {
        enqueue(apiService.getChildCategoryByCode(code), disposer);
    }


    public void getVideoCateByCodes(PageRequest request, ResultDisposer<VideoCourseResult> disposer) {
        // The PageRequest is passed through as is, so the codes and paging it carries come
        // entirely from the caller.
        enqueue(apiService.getVideoCateByCodes(request), disposer);
    }

    public void getCategoryList(ResultDisposer<TeacherTypeResultList> disposer) {
        enqueue(apiService.getCategoryList(),disposer);
    }

    public void getInformationList(PageRequest request, ResultDisposer<TeacherResultList> disposer) {
        enqueue(apiService.getInformationList(request),disposer);
    }

    public void getInformationDetail(long infoId, ResultDisposer<TeacherDetail> disposer) {
        enqueue(apiService.getInformationDetail(infoId),disposer);
    }

    public void getPaperList( ResultDisposer<PaperResult> disposer) {
        // getPaperList and getCustomPaperList both take no arguments and resolve to the same
        // PaperResult type, differing only in the endpoint they call.
        enqueue(apiService.getPaperList(),disposer);
    }
    public void getCustomPaperList( ResultDisposer<PaperResult> disposer) {
        enqueue(apiService.getCustomPaperList(),disposer);
    }

    public void getPaperDetail(long paperId, ResultDisposer<ExamPaperDetailResult> disposer) {
        enqueue(apiService.getPaperDetail(paperId),disposer);
    }

    public void paperExamResult(long paperId, long userId, String candidateResult, ResultDisposer<ExamResult> disposer) {
        // This method takes paperId before userId but sends userId first, so callers must follow
        // this method's order (for example paperExamResult(7, 3, answers) calls
        // apiService.paperExamResult(3, 7, answers)). candidateResult is sent as one string with
        // no checks.
        enqueue(apiService.paperExamResult(userId, paperId, candidateResult),disposer);
    }

    public void getFarmerSchoolList(PageRequest request, ResultDisposer<FarmerSchoolResult> disposer) {
        enqueue(apiService.getFarmerSchoolList(request),disposer);
    }

    public void getFarmerSchoolCodeList(ResultDisposer<FarmerSchoolTypeResult> disposer) {
        // The school type list needs no arguments and can be loaded before getFarmerSchoolList.
        enqueue(apiService.getFarmerSchoolCodeList(),disposer);
    }

    public void getFarmerSchoolDetail(long schoolId, ResultDisposer<FarmerSchoolDetailResult> disposer) {
        enqueue(apiService.getFarmerSchoolDetail(schoolId),disposer);
    }
}
