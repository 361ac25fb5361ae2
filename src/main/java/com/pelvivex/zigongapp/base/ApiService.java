/*
 * Declares the app's HTTP calls to its backend as a Retrofit service interface. Retrofit generates
 * an implementation whose methods each return an unsent Call; the caller runs it with execute() or
 * enqueue(), and a Call can run only once, so sending a request again needs clone(). Each endpoint
 * here is a POST whose relative path is resolved against the base URL of the Retrofit instance
 * that creates this interface. Where a method takes input, it reaches the server as @Path values
 * substituted into URL segments, as one @Body object or map turned into the request body by that
 * instance's converter, or as a multipart part for file upload. Each response is parsed as a
 * ResultEntity wrapping an endpoint-specific payload, with EmptyEntity where the call only reports
 * an outcome.
 */
package com.pelvivex.zigongapp.base;

import com.pelvivex.zigongapp.circle.bean.CircleCommentListResult;
import com.pelvivex.zigongapp.circle.bean.CircleCommentResult;
import com.pelvivex.zigongapp.circle.bean.CircleDetailResult;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CirclePublishEntity;
import com.pelvivex.zigongapp.circle.bean.CircleResult;
import com.pelvivex.zigongapp.circle.bean.LikeResult;
import com.pelvivex.zigongapp.circle.bean.StickResult;
import com.pelvivex.zigongapp.entity.BannerEntity;
import com.pelvivex.zigongapp.entity.DicResult;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.Feedback;
import com.pelvivex.zigongapp.entity.ListEntity;
import com.pelvivex.zigongapp.entity.LoginEntity;
import com.pelvivex.zigongapp.entity.QAResult;
import com.pelvivex.zigongapp.entity.ResultEntity;
import com.pelvivex.zigongapp.entity.ResultScan;
import com.pelvivex.zigongapp.entity.activities.ActJoinInfo;
import com.pelvivex.zigongapp.entity.activities.ActSituationImageResult;
import com.pelvivex.zigongapp.entity.activities.ActivityDetailResult;
import com.pelvivex.zigongapp.entity.activities.ActivityFlowResult;
import com.pelvivex.zigongapp.entity.activities.ActivityPhotoResult;
import com.pelvivex.zigongapp.entity.activities.ActivityResult;
import com.pelvivex.zigongapp.entity.activities.ActivityUserResult;
import com.pelvivex.zigongapp.entity.activities.AttendanceResult;
import com.pelvivex.zigongapp.entity.activities.PhotoResult;
import com.pelvivex.zigongapp.entity.annoucement.AnnouncementResult;
import com.pelvivex.zigongapp.entity.annoucement.UnreadCount;
import com.pelvivex.zigongapp.entity.bbs.ForumBlackListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumComplaintResult;
import com.pelvivex.zigongapp.entity.bbs.ForumListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumPublish;
import com.pelvivex.zigongapp.entity.bbs.ForumStickResult;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwnerList;
import com.pelvivex.zigongapp.entity.bbs.Nickname;
import com.pelvivex.zigongapp.entity.bbs.ReplyListResult;
import com.pelvivex.zigongapp.entity.bbs.ReplyResult;
import com.pelvivex.zigongapp.entity.branch.BacklogResult;
import com.pelvivex.zigongapp.entity.branch.BranchResult;
import com.pelvivex.zigongapp.entity.branch.BranchWorkTypeResult;
import com.pelvivex.zigongapp.entity.branch.HealthResult;
import com.pelvivex.zigongapp.entity.branch.MonthReportResult;
import com.pelvivex.zigongapp.entity.branch.OrgRelationshipResult;
import com.pelvivex.zigongapp.entity.circle.RelativeDeptList;
import com.pelvivex.zigongapp.entity.collectiveeconomic.EconomicProgressResult;
import com.pelvivex.zigongapp.entity.collectiveeconomic.EconomicResult;
import com.pelvivex.zigongapp.entity.comment.CommentDataEntity;
import com.pelvivex.zigongapp.entity.comment.CommentEntity;
import com.pelvivex.zigongapp.entity.comment.CommentResult;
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
import com.pelvivex.zigongapp.entity.credit.CreditResult;
import com.pelvivex.zigongapp.entity.credit.CreditTotal;
import com.pelvivex.zigongapp.entity.credit.ScoreRankResult;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordDetail;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordResult;
import com.pelvivex.zigongapp.entity.farmer.PermissionFarmer;
import com.pelvivex.zigongapp.entity.farmer.SchoolType;
import com.pelvivex.zigongapp.entity.farmer.TrainingRecord;
import com.pelvivex.zigongapp.entity.file.FileResult;
import com.pelvivex.zigongapp.entity.greeting.EGreeting;
import com.pelvivex.zigongapp.entity.greeting.EGreetingList;
import com.pelvivex.zigongapp.entity.mail.MailDetail;
import com.pelvivex.zigongapp.entity.mail.MailResult;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRuleListResult;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRuleResult;
import com.pelvivex.zigongapp.entity.map.CountResult;
import com.pelvivex.zigongapp.entity.map.MapResult;
import com.pelvivex.zigongapp.entity.map.MapSearchResult;
import com.pelvivex.zigongapp.entity.materialtransfer.MaterialFileResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingAttendanceResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingDetailResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingFileResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingFlowResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinInfo;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinUserResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingResult;
import com.pelvivex.zigongapp.entity.message.MessageCount;
import com.pelvivex.zigongapp.entity.message.MessageResult;
import com.pelvivex.zigongapp.entity.news.ArticleDetailEntity;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.news.NewsStickResult;
import com.pelvivex.zigongapp.entity.partyfee.PayResult;
import com.pelvivex.zigongapp.entity.questionaire.QuestionnaireDetailResult;
import com.pelvivex.zigongapp.entity.questionaire.QuestionnaireResult;
import com.pelvivex.zigongapp.entity.rank.ExchangeHistoryResult;
import com.pelvivex.zigongapp.entity.rank.RankListResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.entity.scoreexchange.GoodsExchangeResult;
import com.pelvivex.zigongapp.entity.sign.SignResultList;
import com.pelvivex.zigongapp.entity.task.BranchTaskDetailResult;
import com.pelvivex.zigongapp.entity.task.BranchTaskDictionary;
import com.pelvivex.zigongapp.entity.task.BranchTaskResult;
import com.pelvivex.zigongapp.entity.task.TaskRecordsResult;
import com.pelvivex.zigongapp.entity.user.IntegrationRank;
import com.pelvivex.zigongapp.entity.user.Liveness;
import com.pelvivex.zigongapp.entity.user.UserResult;
import com.pelvivex.zigongapp.entity.version.VersionResult;
import com.pelvivex.zigongapp.entity.vote.VoteItemResult;
import com.pelvivex.zigongapp.entity.vote.VoteResult;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 服务接口配置
 */

public interface ApiService {

    //------------------------------------------------首页---------------------------------------------//

    @POST("app/carousel/list")
    Call<ResultEntity<ListEntity<BannerEntity>>> getBanner();

    /**
     * The code string becomes one URL segment; Retrofit percent-encodes it, so a '/' inside it is
     * sent as %2F and cannot split the path, and a null code makes Retrofit throw before any
     * request is sent.
     */
    @POST("app/dictionary/getDictionaryListByCode/{code}")
    Call<ResultEntity<DicResult>> getListByCode(@Path("code") String code);

    /**
     * Takes no arguments, so Retrofit sends this POST with a zero-length request body; everything
     * the server needs must come from headers the shared client adds.
     */
    @POST("app/cms/getFaq")
    Call<ResultEntity<QAResult>> getFaq();

    /**
     * The whole PageRequest becomes the request body, so any name filter and paging values travel
     * inside that object rather than in the URL; a null request makes Retrofit throw instead of
     * sending.
     */
    @POST("app/sys/dept/getDeptListByName")
    Call<ResultEntity<MapSearchResult>> getDeptListByName(@Body PageRequest request);

    /**
     * Declared with a raw HashMap, so the compiler checks neither key nor value types; whatever
     * the caller puts in is serialized as is by the converter.
     */
    @POST("app/sys/dept/getDeptListByGeoPosition")
    Call<ResultEntity<MapResult>> getDeptListByGeoPosition(@Body HashMap hashMap);

    /**
     * A long path value is rendered through its string form, so deptId 305 produces the path
     * app/party/building/map/getCount/305.
     */
    @POST("app/party/building/map/getCount/{deptId}")
    Call<ResultEntity<CountResult>> getCount(@Path("deptId") long deptId);

    /**
     * Returns the same NewsDataEntity payload as the other article-list calls, so one list parser
     * or adapter can serve work-display, news and collection screens alike.
     */
    @POST("app/party/cms/workDisplay/article/list")
    Call<ResultEntity<NewsDataEntity>> getWorkDisplay(@Body PageRequest request);

    /**
     * Fetches the category list without paging; the result type is BranchWorkTypeResult rather
     * than a dictionary result, so it is parsed separately from getListByCode.
     */
    @POST("app/party/cms/getWorkDisplayCate")
    Call<ResultEntity<BranchWorkTypeResult>> getWorkDisplayCate();

    /**
     * Same request and response types as getWorkDisplay but a different server path, so callers
     * choose between the two by which screen is loading, not by argument shape.
     */
    @POST("app/party/building/map/workDisplayList")
    Call<ResultEntity<NewsDataEntity>> getWorkDisplayMap(@Body PageRequest request);

    //------------------------------------------------注册+登录---------------------------------------------//

    @POST("app/party/checkAdminAccount/{createCodeTime}/{adminAccount}/{partyMemberUserName}")
    Call<ResultEntity<EmptyEntity>> verify(@Path("createCodeTime") String createCodeTime, @Path("adminAccount") String adminAccount, @Path("partyMemberUserName") String partyMemberUserName);

    /**
     * The Accept header is added to this request only. Both credentials go into URL segments and
     * each is percent-encoded on its own, so a password containing '/' or '?' is sent as %2F or
     * %3F and stays inside its segment.
     */
    @Headers("Accept: application/json;charset=UTF-8")
    @POST("app/login/{username}/{password}")
    Call<ResultEntity<LoginEntity>> login(@Path("username") String username, @Path("password") String password);

    /**
     * Both ints are written in plain decimal, so platFrom 1 and versionCode 23 give
     * app/version/getLatestVersion/1/23; the server compares against the versionCode the app
     * sends.
     */
    @POST("app/version/getLatestVersion/{platFrom}/{versionCode}")
    Call<ResultEntity<VersionResult>> getLatestVersion(@Path("platFrom") int platFrom, @Path("versionCode") int versionCode);

    /**
     * The map is typed String to String, so numeric fields must be converted to strings by the
     * caller before they are put in.
     */
    @POST("app/latest/scan/search")
    Call<ResultEntity<ResultScan>> latestScan(@Body HashMap<String, String> hashMap);

    //------------------------------------------------媒体号新闻---------------------------------------------//

    @POST("app/cms/article/list")
    Call<ResultEntity<NewsDataEntity>> getNews(@Body PageRequest request);

    /**
     * Binding follows the annotation value, not the Java name: the argument called articleId fills
     * the {id} segment.
     */
    @POST("app/cms/article/detail/{id}")
    Call<ResultEntity<ArticleDetailEntity>> getNewsDetail(@Path("id") long articleId);

    /**
     * Returns no payload; a caller can only learn from the ResultEntity whether the hit was
     * recorded.
     */
    @POST("app/cms/addArticleHits/{articleId}")
    Call<ResultEntity<EmptyEntity>> newsHit(@Path("articleId") long articleId);

    //------------------------------------------------公示公告---------------------------------------------//

    @POST("app/party/announcement/getAnnouncementList")
    Call<ResultEntity<AnnouncementResult>> getAnnouncementList(@Body PageRequest request);

    /**
     * Both ids are long, so the compiler cannot catch swapped arguments; the URL puts
     * announcementId in the first segment and partyId in the second, following the template.
     */
    @POST("app/party/announcement/read/{announcementId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> markAsRead(@Path("announcementId") long announcementId, @Path("partyId") long partyId);

    /**
     * Counts unread announcements for the given party id; pairs with markAsRead, whose calls
     * should lower this count.
     */
    @POST("app/party/announcement/unreadCount/{partyId}")
    Call<ResultEntity<UnreadCount>> getUnreadCount(@Path("partyId") long partyId);

    //------------------------------------------------分支生活---------------------------------------------//

    @POST("app/party/cms/openParty/article/list")
    Call<ResultEntity<NewsDataEntity>> getOpenParty(@Body PageRequest request);

    /**
     * Shares PageRequest and NewsDataEntity with the other news lists, so only the server path
     * tells express news from the grassroots list below.
     */
    @POST("app/cms/article/news/express/list")
    Call<ResultEntity<NewsDataEntity>> getExpressNews(@Body PageRequest request);

    /**
     * Same request and response shape as getExpressNews; switching between the two lists only
     * means calling a different method.
     */
    @POST("app/cms/article/news/grassroots/list")
    Call<ResultEntity<NewsDataEntity>> getGrassNews(@Body PageRequest request);

    /**
     * The new comment is sent as a CommentEntity body and the reply is a CommentResult, unlike
     * deleteComment, which returns only an EmptyEntity.
     */
    @POST("app/party/cms/addArticleComment")
    Call<ResultEntity<CommentResult>> addComment(@Body CommentEntity body);

    /**
     * Which article the comments belong to and the page to fetch both travel inside the
     * PageRequest body.
     */
    @POST("app/party/cms/getArticleComment/list")
    Call<ResultEntity<CommentDataEntity>> getComments(@Body PageRequest request);

    /**
     * Removes a comment by id in the path; the response carries no payload beyond success or
     * failure.
     */
    @POST("app/party/cms/cancelArticleComment/{commentId}")
    Call<ResultEntity<EmptyEntity>> deleteComment(@Path("commentId") long commentId);

    /**
     * Mirrors collect with the same path shape and the same argument order, article id first and
     * party id second.
     */
    @POST("app/party/cms/cancelArticleCollect/{articleId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> cancelCollect(@Path("articleId") long articleId, @Path("partyId") long partyId);

    /**
     * Adds the article to the party member's collection; getCollection lists what these calls have
     * stored.
     */
    @POST("app/party/cms/addArticleCollect/{articleId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> collect(@Path("articleId") long articleId, @Path("partyId") long partyId);

    /**
     * Lists collected articles with paging from the PageRequest; results parse into the same
     * NewsDataEntity as the other article lists.
     */
    @POST("app/party/cms/getArticleListCollect")
    Call<ResultEntity<NewsDataEntity>> getCollection(@Body PageRequest request);

    /**
     * Takes the article id first and the party id second, the same order as collect and
     * cancelCollect.
     */
    @POST("app/party/cms/addArticleFavor/{articleId}/{partyId}")
    Call<ResultEntity<EmptyEntity>> praise(@Path("articleId") long articleId, @Path("partyId") long partyId);

    /**
     * Parameters go in a String to String map body; the response has no payload to read back.
     */
    @POST("app/party/cms/essence")
    Call<ResultEntity<EmptyEntity>> essenceBranchWork(@Body HashMap<String, String> hashMap);

    /**
     * Unlike essenceBranchWork, this returns a NewsStickResult, so the caller gets data back after
     * changing the pinned state.
     */
    @POST("app/party/cms/sticky")
    Call<ResultEntity<NewsStickResult>> stickNews(@Body HashMap<String, String> hashMap);

    //------------------------------------------------圈子---------------------------------------------//

    @POST("app/sys/user/party/getUserPartyInfoByPartyId")
    Call<ResultEntity<RelativeDeptList>> getUserPartyInfoByPartyId();

    /**
     * The whole post is sent as one CirclePublishEntity body; the response is empty, so the caller
     * must refetch the list to show it.
     */
    @POST("app/party/moment/save")
    Call<ResultEntity<EmptyEntity>> publishCircle(@Body CirclePublishEntity body);

    /**
     * Deletes by moment id in the path; deleteCircleComment removes single comments, not whole
     * moments.
     */
    @POST("app/party/moment/deleteMoment/{momentId}")
    Call<ResultEntity<EmptyEntity>> deleteMoment(@Path("momentId") long momentId);

    /**
     * Inputs go in a string map and the reply is a LikeResult, so the caller can update the like
     * state from the server's answer.
     */
    @POST("app/party/moment/like")
    Call<ResultEntity<LikeResult>> circleLike(@Body HashMap<String, String> hashMap);

    /**
     * Returns a StickResult, distinct from the forum's ForumStickResult and the news
     * NewsStickResult, though all three take a string map.
     */
    @POST("app/party/moment/sticky")
    Call<ResultEntity<StickResult>> circleSticky(@Body HashMap<String, String> hashMap);

    /**
     * Posting a comment returns a CircleCommentResult that the caller can add to its list without
     * refetching.
     */
    @POST("app/party/moment/comment")
    Call<ResultEntity<CircleCommentResult>> circleComment(@Body HashMap<String, String> hashMap);

    /**
     * The follow target is identified only by keys inside the string map; the response is empty.
     */
    @POST("app/party/moment/follow")
    Call<ResultEntity<EmptyEntity>> follow(@Body HashMap<String, String> hashMap);

    /**
     * Paging and any branch filter come from the PageRequest body.
     */
    @POST("app/party/moment/getBranchMomentList")
    Call<ResultEntity<CircleResult>> getBranchMomentList(@Body PageRequest request);

    /**
     * Uses a PageRequest too, so comments on a moment are fetched page by page, separately from
     * the moment list.
     */
    @POST("app/party/moment/getBranchMomentCommentList")
    Call<ResultEntity<CircleCommentListResult>> getBranchMomentCommentList(@Body PageRequest request);

    /**
     * Takes a comment id, unlike deleteMoment, which takes the moment's own id.
     */
    @POST("app/party/moment/deleteComment/{commentId}")
    Call<ResultEntity<EmptyEntity>> deleteCircleComment(@Path("commentId") long commentId);

    /**
     * The moment's id travels inside the map body rather than the URL, unlike most detail lookups
     * in this interface.
     */
    @POST("app/party/moment/getById")
    Call<ResultEntity<CircleDetailResult>> getDetailById(@Body HashMap<String, String> hashMap);

    /**
     * Returns the changed CircleItem itself, so the caller can replace that item in its list.
     */
    @POST("app/party/moment/essence")
    Call<ResultEntity<CircleItem>> addBoutique(@Body HashMap<String, String> hashMap);

    //-----------------------------------------------会议---------------------------------------------//

    @POST("app/party/meeting/saveMeetingUserDetail")
    Call<ResultEntity<EmptyEntity>> saveMeetingUserDetail(@Body MeetingJoinInfo body);

    /**
     * The meeting's fields are sent as a string map, so every value, numbers included, must
     * already be a string.
     */
    @POST("app/party/meeting/saveMeeting")
    Call<ResultEntity<EmptyEntity>> saveMeeting(@Body HashMap<String, String> hashMap);

    /**
     * Paging and filters for the meeting list come from the PageRequest body.
     */
    @POST("app/party/meeting/getMeetingList")
    Call<ResultEntity<MeetingResult>> getMeetingList(@Body PageRequest request);

    /**
     * Looks up attendance for one meeting by the id in the path.
     */
    @POST("app/party/meeting/getMeetingAttendanceDetail/{meetingId}")
    Call<ResultEntity<MeetingAttendanceResult>> getMeetingAttendanceDetail(@Path("meetingId") long meetingId);

    /**
     * The Java parameter meetingStatus fills the {status} segment; meetingId 9 and status 2 give
     * app/party/meeting/changeMeetingStatus/9/2.
     */
    @POST("app/party/meeting/changeMeetingStatus/{meetingId}/{status}")
    Call<ResultEntity<EmptyEntity>> changeMeetingStatus(@Path("meetingId") long meetingId, @Path("status") int meetingStatus);

    /**
     * Returns the full meeting detail for the id in the path.
     */
    @POST("app/party/meeting/getMeetingDetail/{meetingId}")
    Call<ResultEntity<MeetingDetailResult>> getMeetingDetail(@Path("meetingId") long meetingId);

    /**
     * Lists the users who joined one meeting.
     */
    @POST("app/party/meeting/getMeetingJoinList/{meetingId}")
    Call<ResultEntity<MeetingJoinUserResult>> getMeetingJoinList(@Path("meetingId") long meetingId);

    /**
     * Saves record images; the three image-save calls for meetings all answer with an
     * ActivityPhotoResult, the same type the activity image calls use.
     */
    @POST("app/party/meeting/saveRecordImage")
    Call<ResultEntity<ActivityPhotoResult>> saveMeetingRecordImage(@Body HashMap<String, String> hashMap);

    /**
     * Returns the images saved through saveMeetingRecordImage, as an ActSituationImageResult.
     */
    @POST("app/party/meeting/getRecordImageList/{meetingId}")
    Call<ResultEntity<ActSituationImageResult>> getMeetingRecordImageList(@Path("meetingId") long meetingId);

    /**
     * Image info goes in a string map; the result shares ActivityPhotoResult with the other save
     * calls.
     */
    @POST("app/party/meeting/saveMeetingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveMeetingImage(@Body HashMap<String, String> hashMap);

    /**
     * Uses the same body and result types as saveMeetingImage but a different server path, so the
     * two image groups are kept apart only by which method is called.
     */
    @POST("app/party/meeting/saveMeetingSingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveMeetingSingImage(@Body HashMap<String, String> hashMap);

    /**
     * Deletes one image by its file id, not by the meeting id.
     */
    @POST("app/party/meeting/delMeetingImage/{fileId}")
    Call<ResultEntity<EmptyEntity>> delMeetingImage(@Path("fileId") long fileId);

    /**
     * The image id and the new name travel in the map body; the response is empty.
     */
    @POST("app/party/meeting/changeMeetingImageName")
    Call<ResultEntity<EmptyEntity>> changeMeetingImageName(@Body HashMap<String, String> hashMap);

    /**
     * Lists meeting images as a PhotoResult, the same type the activity image lists use.
     */
    @POST("app/party/meeting/getMeetingImageList/{meetingId}")
    Call<ResultEntity<PhotoResult>> getMeetingImageList(@Path("meetingId") long meetingId);

    /**
     * Same result type as getMeetingImageList; it lists the group saved through
     * saveMeetingSingImage.
     */
    @POST("app/party/meeting/getMeetingSingImageList/{meetingId}")
    Call<ResultEntity<PhotoResult>> getMeetingSingImageList(@Path("meetingId") long meetingId);

    /**
     * Lists files attached to the meeting whose id is in the path.
     */
    @POST("app/party/meeting/getMeetingFileList/{meetingId}")
    Call<ResultEntity<MeetingFileResult>> getMeetingFileList(@Path("meetingId") long meetingId);

    /**
     * Returns the join list for one meeting as a MeetingFlowResult.
     */
    @POST("app/party/meeting/getMeetingFlowPartyJoinList/{meetingId}")
    Call<ResultEntity<MeetingFlowResult>> getMeetingFlowPartyJoinList(@Path("meetingId") long meetingId);

    /**
     * leaveType is a long path segment written in decimal; what each value means is decided on the
     * server.
     */
    @POST("app/party/meeting/leaveMeeting/{meetingId}/{leaveType}")
    Call<ResultEntity<EmptyEntity>> leaveMeeting(@Path("meetingId") long meetingId, @Path("leaveType") long leaveType);

    //-----------------------------------------------活动---------------------------------------------//

    @POST("app/party/activity/getActivityList")
    Call<ResultEntity<ActivityResult>> getActivityList(@Body PageRequest request);

    /**
     * The activity's fields go in a string map, as with saveMeeting.
     */
    @POST("app/party/activity/addActivity")
    Call<ResultEntity<EmptyEntity>> addActivity(@Body HashMap<String, String> hashMap);

    /**
     * actStatus fills the {status} segment after the activity id.
     */
    @POST("app/party/activity/changeActStatus/{actId}/{status}")
    Call<ResultEntity<EmptyEntity>> changeActivityStatus(@Path("actId") long actId, @Path("status") int actStatus);

    /**
     * Sends the join details as an ActJoinInfo body, the activity counterpart of
     * saveMeetingUserDetail.
     */
    @POST("app/party/activity/saveActUserDetail")
    Call<ResultEntity<EmptyEntity>> saveAcUserDetail(@Body ActJoinInfo body);

    /**
     * Returns the detail for the activity id in the path.
     */
    @POST("app/party/activity/getActivityDetail/{actId}")
    Call<ResultEntity<ActivityDetailResult>> getActivityDetail(@Path("actId") long actId);

    /**
     * Attendance for one activity, parsed as an AttendanceResult rather than the meeting
     * attendance type.
     */
    @POST("app/party/activity/getAttendanceDetail/{actId}")
    Call<ResultEntity<AttendanceResult>> getAttendanceDetail(@Path("actId") long actId);

    /**
     * Lists the users who joined the activity.
     */
    @POST("app/party/activity/getActJoinList/{actId}")
    Call<ResultEntity<ActivityUserResult>> getActJoinList(@Path("actId") long actId);

    /**
     * Shares its body and result types with saveMeetingRecordImage; only the path tells the
     * activity version apart.
     */
    @POST("app/party/activity/saveRecordImage")
    Call<ResultEntity<ActivityPhotoResult>> saveRecordImage(@Body HashMap<String, String> hashMap);

    /**
     * Returns the record images for one activity as an ActSituationImageResult.
     */
    @POST("app/party/activity/getRecordImageList/{actId}")
    Call<ResultEntity<ActSituationImageResult>> getRecordImageList(@Path("actId") long actId);

    /**
     * Saves activity images; the result type matches the other image-save calls.
     */
    @POST("app/party/activity/saveActImage")
    Call<ResultEntity<ActivityPhotoResult>> saveActImage(@Body HashMap<String, String> hashMap);

    /**
     * Same shape as saveActImage, but the images go to a separate list read back by
     * getSingImageList.
     */
    @POST("app/party/activity/saveSingImage")
    Call<ResultEntity<ActivityPhotoResult>> saveSingImage(@Body HashMap<String, String> hashMap);

    /**
     * Lists the images saved through saveActImage.
     */
    @POST("app/party/activity/getActImageList/{actId}")
    Call<ResultEntity<PhotoResult>> getActImageList(@Path("actId") long actId);

    /**
     * Lists the images saved through saveSingImage.
     */
    @POST("app/party/activity/getSingImageList/{actId}")
    Call<ResultEntity<PhotoResult>> getSingImageList(@Path("actId") long actId);

    /**
     * The Java parameter id fills the {actDocId} segment, so the caller must pass the image
     * document's id, not the activity id.
     */
    @POST("app/party/activity/delActImage/{actDocId}")
    Call<ResultEntity<EmptyEntity>> delActImage(@Path("actDocId") long id);

    /**
     * Renames an activity image using ids and names from the map body.
     */
    @POST("app/party/activity/changeImageName")
    Call<ResultEntity<EmptyEntity>> changeImageName(@Body HashMap<String, String> hashMap);

    /**
     * Fetches the join list for one activity as an ActivityFlowResult.
     */
    @POST("app/party/activity/getActFlowPartyJoinList/{actId}")
    Call<ResultEntity<ActivityFlowResult>> getFlowList(@Path("actId") long actId);

    /**
     * Joins by activity id only; which user joins is not in the request, so it must come from
     * headers the shared client adds.
     */
    @POST("app/party/activity/joinActivity/{actId}")
    Call<ResultEntity<EmptyEntity>> joinActivity(@Path("actId") long actId);

    /**
     * Takes the same leaveType path segment as leaveMeeting.
     */
    @POST("app/party/activity/leaveActivity/{actId}/{leaveType}")
    Call<ResultEntity<EmptyEntity>> leaveActivity(@Path("actId") long actId, @Path("leaveType") long leaveType);

    //-----------------------------------------------积分---------------------------------------------//

    @POST("app/party/member/addPartyLiveness/share/{contentId}")
    Call<ResultEntity<EmptyEntity>> addPartyLiveness(@Path("contentId") long contentId);

    /**
     * Path names differ from the Java names: score fills {count}, typeCode fills {type} and
     * contentId fills {voteId}. With score 5, typeCode t and contentId 12 the path ends in
     * addPartyIntegrate/5/t/12.
     */
    @POST("app/party/member/addPartyIntegrate/{count}/{type}/{voteId}")
    Call<ResultEntity<EmptyEntity>> addPartyIntegrate(@Path("count") int score, @Path("type") String typeCode, @Path("voteId") int contentId);

    /**
     * Shares the IntegrationRank payload with getPartyRank, so one model serves both screens.
     */
    @POST("app/party/member/getPartyIntegrate")
    Call<ResultEntity<IntegrationRank>> getPartyIntegrate();

    /**
     * No arguments; the member is not named in the request, so it must come from headers the
     * shared client adds.
     */
    @POST("app/party/member/getPartyLiveness")
    Call<ResultEntity<Liveness>> getPartyLiveness();

    /**
     * Returns an IntegrationRank like getPartyIntegrate but from a different server path.
     */
    @POST("app/party/member/getPartyRank")
    Call<ResultEntity<IntegrationRank>> getPartyRank();

    /**
     * The month, year and overall ranking calls all return RankListResult and differ only in path.
     */
    @POST("app/party/member/getMonthRankList")
    Call<ResultEntity<RankListResult>> getMonthRankList();

    /**
     * Same payload type as getMonthRankList.
     */
    @POST("app/party/member/getYearRankList")
    Call<ResultEntity<RankListResult>> getYearRankList();

    /**
     * Same payload type as the month and year lists.
     */
    @POST("app/party/member/getRankList")
    Call<ResultEntity<RankListResult>> getRankList();

    //-----------------------------------------------积分商城---------------------------------------------//

    @POST("app/party/goods/list")
    Call<ResultEntity<GoodsExchangeResult>> getGoodsList();

    /**
     * The goods id and any quantity go in a string map; the response is empty, so the caller must
     * refetch the goods list or history to see changes.
     */
    @POST("app/party/goods/exchangeGoods")
    Call<ResultEntity<EmptyEntity>> exchangeGoods(@Body HashMap<String, String> hashMap);

    /**
     * Returns the exchange history for goods traded through exchangeGoods.
     */
    @POST("app/party/goods/getPartyExchangeGoodsHistory")
    Call<ResultEntity<ExchangeHistoryResult>> getPartyExchangeGoodsHistory();

    /**
     * The daily sign-in takes no arguments and returns no payload.
     */
    @POST("app/party/member/sign")
    Call<ResultEntity<EmptyEntity>> sign();

    /**
     * Both ints are written without padding, so month 3 is sent as 3, not 03.
     */
    @POST("app/party/member/getSignRecords/{year}/{month}")
    Call<ResultEntity<SignResultList>> getSignRecords(@Path("year") int year, @Path("month") int month);

    //-----------------------------------------------缴费---------------------------------------------//

    @POST("app/party/pay/getPayDetail")
    Call<ResultEntity<PayResult>> getPayDetail();

    //-----------------------------------------------纪念册---------------------------------------------//

    @POST("app/party/greeting/cards/addCard")
    Call<ResultEntity<EmptyEntity>> addCard(@Body EGreeting
                                                    eGreeting);

    /**
     * Lists the greeting cards stored through addCard.
     */
    @POST("app/party/greeting/cards/list")
    Call<ResultEntity<EGreetingList>> getGreetingList();

    //-----------------------------------------------跨组织信息变更---------------------------------------------//

    @POST("app/party/member/transfer/getTransferList")
    Call<ResultEntity<OrgRelationshipResult>> getTransferList();

    //-----------------------------------------------反馈---------------------------------------------//

    @POST("app/party/saveFeedBack")
    Call<ResultEntity<EmptyEntity>> saveFeedBack(@Body Feedback feedBack);

    //-----------------------------------------------工单---------------------------------------------//

    @POST("app/todoList/list")
    Call<ResultEntity<BacklogResult>> getBacklog();

    //-----------------------------------------------支部信息---------------------------------------------//

    @POST("app/sys/sysBrief/briefInfo/{deptId}")
    Call<ResultEntity<BranchResult>> getBriefInfo(@Path("deptId") long deptId);

    /**
     * The date string is passed as given, percent-encoded; its format is up to the caller, and any
     * '/' in it is sent as %2F.
     */
    @POST("app/party/dept/report/getDeptMonthDeptReport/{date}")
    Call<ResultEntity<MonthReportResult>> getDeptMonthDeptReport(@Path("date") String date);

    //-----------------------------------------------常用数据字典接口---------------------------------------------//

    @POST("app/cms/getManagerList")
    Call<ResultEntity<ManagementRuleListResult>> getManagerList();

    /**
     * Unlike getManagerList, this takes no paging and returns a single ManagementRuleResult.
     */
    @POST("app/cms/getManagerRule")
    Call<ResultEntity<ManagementRuleResult>> getManagerRule();

    /**
     * The Java parameter healDate fills the {year} segment, so it must be a year number.
     */
    @POST("app/party/healthRecord/getHealthRecordDetail/{year}")
    Call<ResultEntity<HealthResult>> getHealthRecordDetail(@Path("year") int healDate);

    //----------------------------------------------考试----------------------------------------------//

    @POST("app/party/exam/getPartyExamList")
    Call<ResultEntity<CreditResult>> getPartyExamList(@Body PageRequest request);

    /**
     * Returns the member's credit total without arguments.
     */
    @POST("app/party/member/getPartyCredit")
    Call<ResultEntity<CreditTotal>> getPartyCredit();

    /**
     * Returns a PaperResult, the same type as getPaperList.
     */
    @POST("app/party/exam/getCustomPaperList")
    Call<ResultEntity<PaperResult>> getCustomPaperList();

    /**
     * The Java parameter paperId fills the {id} segment.
     */
    @POST("app/party/exam/getPaperDetail/{id}")
    Call<ResultEntity<ExamPaperDetailResult>> getPaperDetail(@Path("id") long paperId);

    /**
     * The answers go in the URL as one string segment, percent-encoded, so separators in it such
     * as ',' or '/' are escaped; partyMemberId fills {partyId}.
     */
    @POST("app/party/exam/paperExamResult/{partyId}/{paperId}/{examResult}")
    Call<ResultEntity<ExamResult>> paperExamResult(@Path("partyId") long partyMemberId, @Path("paperId") long paperId, @Path("examResult") String answerList);

    /**
     * Shares PaperResult with getCustomPaperList; only the server path differs.
     */
    @POST("app/party/exam/getPaperList")
    Call<ResultEntity<PaperResult>> getPaperList();

    /**
     * Returns the exam score ranking as a ScoreRankResult.
     */
    @POST("app/party/exam/getExamRankParty")
    Call<ResultEntity<ScoreRankResult>> getExamRankParty();

    //----------------------------------------------经济----------------------------------------------//

    @POST("app/economic/list")
    Call<ResultEntity<EconomicResult>> getEconomicList(@Body PageRequest request);

    /**
     * Fetches progress entries as an EconomicProgressResult; which project they belong to travels
     * in the PageRequest.
     */
    @POST("app/economic/detailList")
    Call<ResultEntity<EconomicProgressResult>> getEcoDetailList(@Body PageRequest request);

    /**
     * The project's fields go in a string map.
     */
    @POST("app/economic/saveEconomic")
    Call<ResultEntity<EmptyEntity>> saveEconomic(@Body HashMap<String, String> hashMap);

    /**
     * Saves one progress entry; these are read back through getEcoDetailList.
     */
    @POST("app/economic/saveEconomicDetail")
    Call<ResultEntity<EmptyEntity>> saveEconomicDetail(@Body HashMap<String, String> hashMap);

    //----------------------------------------------消息----------------------------------------------//

    @POST("app/party/jpush/getMessageList")
    Call<ResultEntity<MessageResult>> getMessageList(@Body PageRequest request);

    /**
     * lastId fills {lastReadId}; the server counts messages after that id, so passing the newest
     * id already shown gives the number of newer messages.
     */
    @POST("app/party/jpush/unreadMessageCount/{lastReadId}")
    Call<ResultEntity<MessageCount>> getUnreadMsgCount(@Path("lastReadId") long lastId);

    //----------------------------------------修改密码------------------------------------//

    @POST("app/party/changPassword/{token}/{password}/{newPassword}")
    Call<ResultEntity<EmptyEntity>> changePassword(@Path("token") String token, @Path("password") String oldPassword, @Path("newPassword") String newPassword);

    //----------------------------------------修改头像------------------------------------//
    @POST("app/party/changeAvatar")
    Call<ResultEntity<EmptyEntity>> changeAvatar(@Body HashMap hashMap);

    //----------------------------------------修改昵称------------------------------------//

    @POST("app/party/member/changePartyMemberNickName")
    Call<ResultEntity<Nickname>> changePartyMemberNickName(@Body HashMap<String, String> hashMap);

    //----------------------------------------党员信息------------------------------------//

    @POST("app/party/getPartyMember/{id}")
    Call<ResultEntity<UserResult>> getPartyMember(@Path("id") long id);

    //-----------------------------------------培教一体化------------------------------//

    @POST("app/cms/getChildCategoryByCode/{code}")
    Call<ResultEntity<CategoryResultList>> getChildCategoryByCode(@Path("code") String code);

    /**
     * Paging and category filters travel in the PageRequest body.
     */
    @POST("app/professional/getInformationList")
    Call<ResultEntity<TeacherResultList>> getInformationList(@Body PageRequest request);

    /**
     * Returns the categories used to filter getInformationList.
     */
    @POST("app/professional/getCategoryList")
    Call<ResultEntity<TeacherTypeResultList>> getCategoryList();

    /**
     * Returns one entry's detail by the id in the path.
     */
    @POST("app/professional/getInformationDetail/{id}")
    Call<ResultEntity<TeacherDetail>> getInformationDetail(@Path("id") long id);

    //------------------------------------------网上党课-----------------------------//

    @POST("app/party/school/getVideoCateByCodes")
    Call<ResultEntity<VideoCourseResult>> getVideoCateByCodes(@Body PageRequest request);

    //------------------------------------------通用文件上传-----------------------------//

    @Multipart
    @POST("app/upload")
    Call<ResultEntity<FileResult>> uploadFile(@Part MultipartBody.Part file);

    //------------------------------------------投票-----------------------------//

    @POST("app/party/vote/voteRecord/{partyId}/{voteId}")
    Call<ResultEntity<VoteItemResult>> getVoteDetail(@Path("partyId") long partyMemberId, @Path("voteId") long voteId);

    /**
     * Raw HashMap body, so the compiler does not check the vote fields put in it.
     */
    @POST("app/party/vote/voting")
    Call<ResultEntity<EmptyEntity>> vote(@Body HashMap hashMap);

    /**
     * Lists votes page by page; a single vote's record comes from getVoteDetail.
     */
    @POST("app/party/vote/list")
    Call<ResultEntity<VoteResult>> getVoteList(@Body PageRequest request);

    //------------------------------------------问卷-----------------------------//

    @POST("app/party/question/getQuestionPaperList")
    Call<ResultEntity<QuestionnaireResult>> getQuestionPaperList(@Body PageRequest request);

    /**
     * Looks up one questionnaire by the id in the {quId} segment.
     */
    @POST("app/party/question/getQuestionPaperDetail/{quId}")
    Call<ResultEntity<QuestionnaireDetailResult>> getQuestionPaperDetail(@Path("quId") long quId);

    /**
     * Answers go in a raw HashMap body, so the caller must build the structure the server expects.
     */
    @POST("app/party/question/voteQuestionPaperV2")
    Call<ResultEntity<EmptyEntity>> voteQuestionPaper(@Body HashMap hashMap);

    //------------------------------------------讨论区-----------------------------//

    @POST("app/party/forum/getForumTopicList")
    Call<ResultEntity<ForumListResult>> getForumTopicList(@Body PageRequest request);

    /**
     * The new topic is sent as a ForumPublish body; the response is empty.
     */
    @POST("app/party/forum/save")
    Call<ResultEntity<EmptyEntity>> saveForum(@Body ForumPublish body);

    /**
     * Takes no arguments and returns the moderator list.
     */
    @POST("app/party/forum/getForumModeratorList")
    Call<ResultEntity<ForumTopicOwnerList>> getForumModeratorList();

    /**
     * Which topic and page to read travel in the PageRequest.
     */
    @POST("app/party/forum/getForumReplyList")
    Call<ResultEntity<ReplyListResult>> getForumReplyList(@Body PageRequest request);

    /**
     * Returns the created ReplyResult so it can be shown without refetching.
     */
    @POST("app/party/forum/reply")
    Call<ResultEntity<ReplyResult>> reply(@Body HashMap<String, String> hashMap);

    /**
     * Returns a ForumStickResult; inputs go in a string map.
     */
    @POST("app/party/forum/sticky")
    Call<ResultEntity<ForumStickResult>> stick(@Body HashMap<String, String> hashMap);

    /**
     * The complaint fields go in a string map and the reply is a ForumComplaintResult.
     */
    @POST("app/party/forum/complaint")
    Call<ResultEntity<ForumComplaintResult>> complaint(@Body HashMap<String, String> hashMap);

    /**
     * Returns a ForumBlackListResult; the user to block is named inside the map body.
     */
    @POST("app/party/forum/deFriend")
    Call<ResultEntity<ForumBlackListResult>> deFriend(@Body HashMap<String, String> hashMap);

    /**
     * Fetches nested replies with a PageRequest, separately from getForumReplyList.
     */
    @POST("app/party/forum/getSubForumReplyListByParam")
    Call<ResultEntity<ReplyListResult>> getSubForumReplyListByParam(@Body PageRequest request);

    /**
     * Deletes a forum reply; deleteReply below takes a reply id too but targets the suggestion
     * box, so the two are not interchangeable.
     */
    @POST("app/party/forum/deleteReply/{replyId}")
    Call<ResultEntity<EmptyEntity>> deleteBBSReply(@Path("replyId") long replyId);

    /**
     * Deletes a whole topic by id.
     */
    @POST("app/party/forum/deleteForumTopic/{topicId}")
    Call<ResultEntity<EmptyEntity>> deleteForumTopic(@Path("topicId") long topicId);

    /**
     * Forum counterpart of the news and circle essence calls, with the same string-map body.
     */
    @POST("app/party/forum/essence")
    Call<ResultEntity<EmptyEntity>> essence(@Body HashMap<String, String> hashMap);

    //------------------------------------------电子投诉箱-----------------------------//

    @POST("app/party/suggestion/box/getSuggestionList")
    Call<ResultEntity<MailResult>> getSuggestionList(@Body PageRequest request);

    /**
     * The reply text and target go in a string map.
     */
    @POST("app/party/suggestion/box/reply")
    Call<ResultEntity<EmptyEntity>> replyMail(@Body HashMap<String, String> hashMap);

    /**
     * The new message's fields go in a string map; the response is empty.
     */
    @POST("app/party/suggestion/box/add")
    Call<ResultEntity<EmptyEntity>> addMail(@Body HashMap<String, String> hashMap);

    /**
     * Deletes a suggestion-box reply; forum replies go through deleteBBSReply instead.
     */
    @POST("app/party/suggestion/box/deleteReply/{replyId}")
    Call<ResultEntity<EmptyEntity>> deleteReply(@Path("replyId") long replyId);

    /**
     * Returns the detail for the message id in the path.
     */
    @POST("app/party/suggestion/box/detail/{id}")
    Call<ResultEntity<MailDetail>> getMailDetail(@Path("id") long id);

    //------------------------------------------任务-----------------------------//

    @POST("app/party/task/getTaskList")
    Call<ResultEntity<BranchTaskResult>> getTaskList(@Body PageRequest request);

    /**
     * taskId fills the first segment and deptId the second; allUpdateRecord uses the same order.
     */
    @POST("app/party/task/detail/{taskId}/{deptId}")
    Call<ResultEntity<BranchTaskDetailResult>> getTaskDetail(@Path("taskId") long taskId, @Path("deptId") long deptId);

    /**
     * Raw HashMap body, so the compiler does not check the progress fields.
     */
    @POST("app/party/task/updateProgress")
    Call<ResultEntity<EmptyEntity>> updateProgress(@Body HashMap hashMap);

    /**
     * Also a raw HashMap body; the response is empty.
     */
    @POST("app/party/task/submitTask")
    Call<ResultEntity<EmptyEntity>> submitTask(@Body HashMap hashMap);

    /**
     * Returns every progress record for the task and department pair, as a TaskRecordsResult.
     */
    @POST("app/party/task/allUpdateRecord/{taskId}/{deptId}")
    Call<ResultEntity<TaskRecordsResult>> allUpdateRecord(@Path("taskId") long taskId, @Path("deptId") long deptId);

    /**
     * Returns the filter options that callers can place into getTaskList's PageRequest.
     */
    @POST("app/party/task/getFilterCondition")
    Call<ResultEntity<BranchTaskDictionary>> getFilterCondition();

    //------------------------------------------农民学校-----------------------------//

    @POST("app/party/farmer/school/getFarmerSchoolList")
    Call<ResultEntity<FarmerSchoolResult>> getFarmerSchoolList(@Body PageRequest request);

    /**
     * Returns the school type codes, as a FarmerSchoolTypeResult.
     */
    @POST("app/party/farmer/school/getFarmerSchoolCodeList")
    Call<ResultEntity<FarmerSchoolTypeResult>> getFarmerSchoolCodeList();

    /**
     * The Java parameter id fills the {schoolId} segment.
     */
    @POST("app/party/farmer/school/getFarmerSchoolDetail/{schoolId}")
    Call<ResultEntity<FarmerSchoolDetailResult>> getFarmerSchoolDetail(@Path("schoolId") long id);

    //------------------------------------------农民夜校培训记录-----------------------------//

    @POST("app/party/farmer/eveningSchool/trainingRecord/getDemonstrativeSchoolName")
    Call<ResultEntity<SchoolType>> getDemonstrativeSchoolName();

    /**
     * Paging and filters for training records travel in the PageRequest.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordList")
    Call<ResultEntity<FarmerRecordResult>> getTrainingRecordList(@Body PageRequest request);

    /**
     * Returns one training record's detail by id.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordDetail/{id}")
    Call<ResultEntity<FarmerRecordDetail>> getTrainingRecordDetail(@Path("id") long id);

    /**
     * Both permission checks return PermissionFarmer and take no arguments; they differ only in
     * path.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/hasSavePermission")
    Call<ResultEntity<PermissionFarmer>> hasSavePermission();

    /**
     * Shares its result type with hasSavePermission.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/isFarmerEveningSchool")
    Call<ResultEntity<PermissionFarmer>> isFarmerEveningSchool();

    /**
     * The record is sent whole as a TrainingRecord body; the response is empty.
     */
    @POST("app/party/farmer/eveningSchool/trainingRecord/save")
    Call<ResultEntity<EmptyEntity>> saveFarmer(@Body TrainingRecord body);

    //------------------------------------------材料文件传递-----------------------------//

    @POST("app/party/fileTransfer/getFileList")
    Call<ResultEntity<MaterialFileResult>> getFileList(@Body PageRequest request);
}
