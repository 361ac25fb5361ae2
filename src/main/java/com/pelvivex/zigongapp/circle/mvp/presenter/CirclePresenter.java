/*
 * Drives the post feed: it turns likes, comments, follows, pinning, essence marks and deletions
 * into CircleModel requests, and on success it reports each change to the view by list position or
 * id. Loading runs in two steps: getCircleStickList fetches up to two pinned posts, then
 * getCircleList fetches the paged list and, on refresh, puts title items and the pinned block in
 * front. loadDataMore is a separate path with no pinned posts or titles, but it shares pageNum and
 * isHasNextPage with the main path. Every callback checks view for null, since recycle clears it.
 */
package com.pelvivex.zigongapp.circle.mvp.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.pelvivex.zigongapp.base.CommonResultDisposer;
import com.pelvivex.zigongapp.circle.CircleActivity;
import com.pelvivex.zigongapp.circle.bean.CircleCommentResult;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CircleList;
import com.pelvivex.zigongapp.circle.bean.CircleResult;
import com.pelvivex.zigongapp.circle.bean.CommentConfig;
import com.pelvivex.zigongapp.circle.bean.LikeResult;
import com.pelvivex.zigongapp.circle.bean.StickResult;
import com.pelvivex.zigongapp.circle.mvp.contract.CircleContract;
import com.pelvivex.zigongapp.circle.mvp.modle.CircleModel;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.util.LogWrapper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CirclePresenter implements CircleContract.Presenter {

    /**
     * Posts per page in the main lists; the pinned query uses its own size of 2.
     */
    private static final String PAGE_SIZE = "10";
    private CircleContract.View view;
    private CircleModel circleModel = new CircleModel();
    /**
     * Filter saved on the last refresh; load more reuses it, so every later page follows the same
     * filter as page 1 even if the view's filter has changed since.
     */
    private HashMap<String, String> lastWhereMap;
    /**
     * Saved filter for the loadDataMore path, set only when that path refreshes.
     */
    private HashMap<String, String> lastWhereMapMore;

    /**
     * Next page to request, counted from 1; a refresh resets it to 1 and it grows only when the
     * server reports another page.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;
    private Context context;

    /**
     * Created only when a context is passed; it is shown at construction and dismissed by recycle
     * or when the main load succeeds or fails.
     */
    ProgressDialog progressDialog;

    /**
     * Cleared in the constructor right after the check; no other code reads it.
     */
    private boolean isFrist=true;

    public CirclePresenter(CircleContract.View view) {
        this.view = view;
    }

    public CirclePresenter(CircleContract.View view, Context context) {
        this.view = view;
        this.context = context;

        // The dialog needs a context; with one it is shown as soon as the presenter is built,
        // before any load starts.
        if(context != null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在努力加载页面...");
            LogWrapper.e("tag","1111111111111111");
            if(isFrist){
                isFrist=false;
                LogWrapper.e("tag","3333333333333");
                if(progressDialog != null){
                    LogWrapper.e("tag","44444444444444");
                    progressDialog.show();
                }
            }
        }
    }

    /**
     * 获取数据
     *
     * @param loadType 加载的类型 1是刷新数据 2是加载更多
     */
    @Override
    public void loadData(int loadType) {
        // A refresh reads the current filter from the view, while load more reuses lastWhereMap.
        // Any other loadType, or a null view, does nothing.
        if (view != null) {
            if (loadType == CircleActivity.TYPE_PULLREFRESH) {
                getCircleStickList(loadType, view.getWhereMap());
            } else if (loadType == CircleActivity.TYPE_LOAD_MORE) {
                getCircleStickList(loadType, lastWhereMap);
            }
        }
    }

    /**
     * 更新筛选文字
     *
     * @param type true精华，false全部
     */
    public void filterEssence(boolean type) {
        // The label is updated first, then the list is refreshed with whatever getWhereMap returns
        // at that moment; with a null view the refresh is skipped too.
        if (view != null) {
            view.updateEssence(type);
        }
        loadData(CircleActivity.TYPE_PULLREFRESH);
    }

    @Override
    public void deleteCircle(final long circleId) {
        circleModel.deleteMoment(circleId, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity redepartmentResult) {
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }
            }
        });
    }

    @Override
    public void addFavort(final int circlePosition, long momentId) {
        HashMap<String, String> params = new HashMap<>();
        // status 1 records a like; deleteFavort sends status 0 to the same endpoint.
        params.put("momentId", String.valueOf(momentId));
        params.put("status", "1");
        circleModel.circleLike(params, new CommonResultDisposer<LikeResult>() {

            @Override
            public void onSuccess(LikeResult result) {
                if (view != null) {
                    view.update2AddFavorite(circlePosition, result.getLike());
                }

            }
        });
    }

    @Override
    public void deleteFavort(final int circlePosition, long id, long momentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("momentId", String.valueOf(momentId));
        params.put("status", "0");
        circleModel.circleLike(params, new CommonResultDisposer<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                if (view != null) {
                    // The id given to the view comes from the like record in the server response.
                    view.update2DeleteFavort(circlePosition, result.getLike().getId());
                }
            }
        });
    }

    /**
     * Returns without a request if config is null or content is empty; config supplies the post id
     * for the request and the list position for the view update.
     */
    public void addComment(final String content, final CommentConfig config) {
        if (config == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("momentId", String.valueOf(config.momentId));
        try {
            // Content is URL-encoded as UTF-8 before sending; if encoding throws, the request goes
            // out with no content entry.
            params.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        circleModel.circleComment(params, new CommonResultDisposer<CircleCommentResult>() {
            @Override
            public void onSuccess(CircleCommentResult circleCommentResult) {
                if (view != null) {
                    view.update2AddComment(config.circlePosition, circleCommentResult.getComment());
                }
            }
        });
    }

    @Override
    public void deleteComment(final int circlePosition, final long commentId) {
        circleModel.deleteCircleComment(commentId, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity emptyEntity) {
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
        });
    }

    @Override
    public void filter() {
        if (view != null) {
            view.updateFilterTag();
        }
    }

    @Override
    public void follow(final long deptId) {
        // follow and unFollow share one endpoint; status 1 follows and 0 unfollows.
        HashMap<String, String> params = new HashMap<>();
        params.put("deptId", String.valueOf(deptId));
        params.put("status", "1");
        circleModel.follow(params, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity emptyEntity) {
                if (view != null) {
                    view.follow(deptId);
                }
            }
        });
    }

    @Override
    public void unFollow(final long deptId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deptId", String.valueOf(deptId));
        params.put("status", "0");
        circleModel.follow(params, new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity emptyEntity) {
                if (view != null) {
                    view.unFollow(deptId);
                }
            }
        });
    }

    @Override
    public void startDetail(CircleItem item) {
        if (view != null) {
            view.startDetail(item);
        }
    }

    @Override
    public void addBoutique(final int circlePosition, long id, final boolean isBoutique) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // essence is 1 to mark the post and 0 to clear the mark.
        if (isBoutique) {
            params.put("essence", "1");
        } else {
            params.put("essence", "0");
        }
        circleModel.addBoutique(params, new CommonResultDisposer<CircleItem>() {
            @Override
            public void onSuccess(CircleItem circleItem) {
                if (view != null) {
                    // The view gets the requested state; the returned CircleItem is not read.
                    view.updateBoutique(circlePosition, isBoutique);
                }
            }
        });


    }

    @Override
    public void stick(final int circlePosition, long id, final boolean stick) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        if (stick) {
            params.put("sticky", "1");
        } else {
            params.put("sticky", "0");
        }
        circleModel.stick(params, new CommonResultDisposer<StickResult>() {
            @Override
            public void onSuccess(StickResult stickResult) {
                if (view != null) {
                    // Passes the requested pin state to the view; the StickResult body is not
                    // read.
                    view.updateStick(circlePosition, stick);
                }
            }
        });
    }

    public void showEditTextBody(CommentConfig config) {
        if (view != null) {
            // Passes 0, the value of Android's View.VISIBLE, together with the config of the
            // comment being written.
            view.updateEditTextBodyVisible(0, config);
        }
    }

    /**
     * False once a page response reports no further page; each refresh sets it back to true before
     * its request.
     */
    public boolean isHasNextPage() {
        return isHasNextPage;
    }

    public void recycle() {
        // With view null, every pending callback skips its view update; the dialog is closed if it
        // is still showing.
        view = null;
        dismissProgress();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取动态前判断活动有没有置顶
     */
    private void getCircleStickList(int loadType, HashMap<String, String> whereMap) {
        // The pinned query asks for page 1 with size 2 and sticky=1; whereMap is not used here and
        // is only handed on to getCircleList.
        PageRequest request = new PageRequest();
        request.setPageNum("1");
        request.setPageSize("2");
        HashMap<String, String> map = new HashMap<>();
        map.put("sticky", "1");
        // These page sizes for comments and likes go only with the pinned query; the main list
        // sends just the view's whereMap.
        map.put("commentPageSize", String.valueOf(5));
        map.put("likePageSize", String.valueOf(50));
        request.setWhereMap(map);
        circleModel.getBranchMomentList(request, new CommonResultDisposer<CircleResult>() {

            @Override
            public void onSuccess(CircleResult result) {
                CircleList moment = result.getMomentList();
                List<CircleItem> list = moment.getList();
                // With pinned posts, a head block is built: a 置顶 title, the posts, and a TYPE_MORE
                // item when the full page of 2 came back. Two pinned posts give [title, p1, p2,
                // more]; one gives [title, p1].
                if (list != null && list.size() > 0) {
                    LinkedList<CircleItem> head = new LinkedList<>(list);
                    if (list.size() >= 2) {
                        CircleItem item = new CircleItem();
                        item.setType(CircleItem.TYPE_MORE);
                        head.addLast(item);
                    }
                    CircleItem item = new CircleItem();
                    item.setType(CircleItem.TYPE_TITLE);
                    item.setContent("置顶");
                    head.addFirst(item);
                    getCircleList(loadType, whereMap, head);
                } else {
                    // With no pinned posts the head is empty, so after a refresh only the 全部 title
                    // precedes the posts.
                    getCircleList(loadType, whereMap, new LinkedList<CircleItem>());
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (view != null) {
                    view.onError();
                }
                dismissProgress();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (view != null) {
                    view.onError();
                }
                dismissProgress();
            }
        });
    }

    /**
     * 获取动态列表
     *
     * @param loadType
     * @param head
     */
    private void getCircleList(final int loadType, HashMap<String, String> whereMap, final List<CircleItem> head) {
        LogWrapper.e("tag","2222222222222222222");
        if (loadType == CircleActivity.TYPE_PULLREFRESH) {//加载更新
            // Paging restarts before the request is built, so a refresh always asks for page 1.
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        if (loadType == CircleActivity.TYPE_PULLREFRESH) {
            lastWhereMap = whereMap;
        }
        circleModel.getBranchMomentList(request, new CommonResultDisposer<CircleResult>() {
            @Override
            public void onSuccess(CircleResult result) {
                CircleList moment = result.getMomentList();
                List<CircleItem> list = moment.getList();
                // pageNum advances only while the server reports more pages. For example, page 3
                // with hasNextPage true leaves pageNum at 4; if the last page reports false,
                // pageNum stays on that page.
                isHasNextPage = moment.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                LinkedList<CircleItem> lastData = new LinkedList<>(list);
                // On refresh the view gets the head block, then the 全部 title, then the posts; with
                // two pinned posts and 10 posts that is 4 + 1 + 10 = 15 items. Load more sends
                // only the new posts.
                if (loadType == CircleActivity.TYPE_PULLREFRESH) {
                    CircleItem item = new CircleItem();
                    item.setType(CircleItem.TYPE_TITLE);
                    item.setContent("全部");
                    lastData.addFirst(item);
                    if (head != null && head.size() > 0) {
                        // Adding at index 0 puts the head block before the 全部 title that was just
                        // placed first.
                        lastData.addAll(0, head);
                    }
                }

                if (view != null) {
                    view.update2loadData(loadType, lastData);
                }

                // The dialog closes after the first main load that completes, whether it succeeds
                // or fails.
                dismissProgress();


            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (view != null) {
                    view.onError();
                }

                dismissProgress();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (view != null) {
                    view.onError();
                }

                dismissProgress();
            }
        });
    }

    /**
     * 刚进页面的频道加载数据
     */
    public void loadDataMore(int loadTypeMore) {
        // Same dispatch as loadData, but the lists carry no pinned posts, and the saved filter
        // lives in lastWhereMapMore.
        if (view != null) {
            if (loadTypeMore == CircleActivity.TYPE_PULLREFRESH) {
                getCircleStickMoreList(loadTypeMore, view.getWhereMap());
            } else if (loadTypeMore == CircleActivity.TYPE_LOAD_MORE) {
                getCircleStickMoreList(loadTypeMore, lastWhereMapMore);
            }
        }
    }

    /**
     *  更多动态列表
     * @param loadTypeMore
     */
    private void getCircleStickMoreList(int loadTypeMore,HashMap<String, String> whereMap) {
        // Shares pageNum and isHasNextPage with getCircleList, so paging done on either path
        // carries over to the other.
        if (loadTypeMore == CircleActivity.TYPE_PULLREFRESH) {//加载更新
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        if (loadTypeMore == CircleActivity.TYPE_PULLREFRESH) {
            lastWhereMapMore = whereMap;
        }
        circleModel.getBranchMomentList(request, new CommonResultDisposer<CircleResult>() {
            @Override
            public void onSuccess(CircleResult result) {
                CircleList moment = result.getMomentList();
                List<CircleItem> list = moment.getList();
                isHasNextPage = moment.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // Neither refresh nor load more adds title items or a pinned block on this path.
                LinkedList<CircleItem> lastData = new LinkedList<>(list);

                if (view != null) {
                    view.update2loadData(loadTypeMore, lastData);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (view != null) {
                    view.onError();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (view != null) {
                    view.onError();
                }
            }
        });
    }
}
