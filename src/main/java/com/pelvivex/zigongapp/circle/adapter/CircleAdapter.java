/*
 * Binds a list of circle moments, with an optional search header in row 0, and sends every user
 * action to a presenter supplied after construction. Each presenter call is skipped while no
 * presenter is set. Rows are typed from each item's type string, and moment rows are filled in
 * steps: author and follow state, text, time, likes and comments, then the image, video or link
 * part. The header's search text, search type, essence switch and filter flag are kept in adapter
 * fields, so they survive rebinding and can be read back by the screen. Opening a moment records
 * it as the current item, and later detail-screen changes are applied to that item.
 */
package com.pelvivex.zigongapp.circle.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.BranchDetailActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.circle.CircleActivity;
import com.pelvivex.zigongapp.circle.CircleStickMoreActivity;
import com.pelvivex.zigongapp.circle.ImagePagerActivity;
import com.pelvivex.zigongapp.circle.adapter.viewholder.CircleViewHolder;
import com.pelvivex.zigongapp.circle.adapter.viewholder.ImageViewHolder;
import com.pelvivex.zigongapp.circle.adapter.viewholder.URLViewHolder;
import com.pelvivex.zigongapp.circle.adapter.viewholder.VideoViewHolder;
import com.pelvivex.zigongapp.circle.bean.ActionItem;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CommentConfig;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.bean.PhotoInfo;
import com.pelvivex.zigongapp.circle.mvp.presenter.CirclePresenter;
import com.pelvivex.zigongapp.circle.utils.CommonUtils;
import com.pelvivex.zigongapp.circle.utils.UrlUtils;
import com.pelvivex.zigongapp.circle.widgets.MultiImageView;
import com.pelvivex.zigongapp.circle.widgets.SnsPopupWindow;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.EssenceBackgroundSpan;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The circle feed. Row 0 is a search header (search by 内容 or 党组织, essence-only switch, filter
 * drawer button), so a moment's index in {@link #getDatas()} is its adapter position minus one.
 * The data also holds the presenter's marker rows: titles (type "4") and the "more pinned" row
 * (type "5"). Row view types equal the CircleItem type codes.
 * <p>
 * Actions on a moment go through the CirclePresenter with that index as circlePosition. The
 * moment last opened in its detail screen is remembered, so changes broadcast from there can be
 * applied to it ({@link #replaceCurrentMeeting}, {@link #removeCurrent},
 * {@link #removeCurrentComment}).
 */
public class CircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter view types returned by getItemViewType. TYPE_HEAD is produced only for position 0
     * while hasHeader is true, and the other five are derived from the item's type string.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_URL = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TITLE = 4;
    public static final int TYPE_MORE = 5;

    /**
     * Search types shown in the header; CircleActivity.getWhereMap compares with these labels.
     */
    public static final String SEARCH_TYPE_CONTENT = "内容";
    public static final String SEARCH_TYPE_DEPT = "党组织";

    /**
     * Context used for inflating, Glide requests, dialogs and starting activities. It must be an
     * activity context for the AlertDialogs built here to show.
     */
    private Context mCtx;
    private Resources mRes;
    private LayoutInflater mInflater;
    /**
     * Compared with the author id of moments and comments to decide which delete controls are
     * offered. isOwner is passed on to the popup bar and to the pinned-list screen.
     */
    private long userId;
    private boolean isOwner;
    /**
     * When false, getHeaderCount is 0, so no header row exists and position 0 is the first moment.
     */
    private boolean hasHeader;

    private List<CircleItem> datas = new ArrayList<>();
    private CirclePresenter presenter;
    /**
     * The moment last opened in the detail screen.
     */
    private CircleItem currentItem;
    /**
     * Created lazily on the first popup and then reused for every moment, so its action titles and
     * click listener are overwritten on each show.
     */
    private SnsPopupWindow snsPopupWindow;

    /**
     * Starts as an empty string, not null, because bindHeader calls equals on it.
     */
    private String headerText = "";
    private String type = SEARCH_TYPE_CONTENT;
    /**
     * Header state kept here so that a rebind of row 0 restores the filter button's highlight and
     * the essence label.
     */
    private boolean filterBg = false;
    private boolean essence = false;

    /**
     * @param userId  id of the logged-in user, whose own moments and comments may be deleted
     * @param isOwner whether the user manages the circle (essence and sticky actions)
     */
    public CircleAdapter(Context context, long userId, boolean isOwner) {
        // Delegates with hasHeader true, so the search header occupies row 0.
        this(context, userId, isOwner, true);
    }

    /**
     * @param hasHeader false for a plain list of moments without the search header
     */
    public CircleAdapter(Context context, long userId, boolean isOwner, boolean hasHeader) {
        this.mCtx = context;
        this.mRes = context.getResources();
        this.mInflater = LayoutInflater.from(context);
        this.userId = userId;
        this.isOwner = isOwner;
        this.hasHeader = hasHeader;
    }

    public void setCirclePresenter(CirclePresenter presenter) {
        // May be called after construction; until then every action handler returns without doing
        // anything.
        this.presenter = presenter;
    }

    /**
     * The live list; callers that change it notify the adapter themselves.
     */
    public List<CircleItem> getDatas() {
        return datas;
    }

    /**
     * Replaces the rows; the caller notifies the adapter.
     */
    public void setDatas(List<CircleItem> datas) {
        // The rows are copied into the adapter's own list, so later changes to the passed list do
        // not affect the adapter. Null is treated as an empty list.
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    /**
     * The search text typed in the header.
     */
    public String getHeaderText() {
        return headerText;
    }

    /**
     * The search type chosen in the header: {@link #SEARCH_TYPE_CONTENT} or
     * {@link #SEARCH_TYPE_DEPT}.
     */
    public String getType() {
        return type;
    }

    /**
     * Marks the header's filter button as active (a drawer filter is applied) or not.
     */
    public void setFilterBg(boolean filterBg) {
        // Notifying row 0 rebinds the header, which recolours the filter button. Without a header,
        // row 0 would be a moment, so no notify is sent.
        this.filterBg = filterBg;
        if (hasHeader) {
            notifyItemChanged(0);
        }
    }

    /**
     * Sets the follow state of every moment of the department.
     */
    public void follow(boolean followed, long deptId) {
        // Every moment from the department is updated, not only the one tapped, so all its follow
        // buttons agree. For example, three moments with deptId 7 all switch to 已关注.
        for (CircleItem item : datas) {
            if (item.getDeptId() == deptId) {
                item.setFollowed(followed);
            }
        }
        // A full refresh is used because the changed rows can be anywhere in the list.
        notifyDataSetChanged();
    }

    /**
     * Removes the moment last opened in the detail screen (it was deleted there).
     */
    public void removeCurrent() {
        // remove(Object) matches by equals and drops the first match. currentItem is cleared only
        // when something was removed, so a failed removal leaves it set.
        if (currentItem != null && datas.remove(currentItem)) {
            currentItem = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes a comment of the moment last opened in the detail screen.
     */
    public void removeCurrentComment(long commentId) {
        if (currentItem == null || currentItem.getBranchMomentComments() == null) {
            return;
        }
        // The list is changed in place on the item object itself. The row shows the change when it
        // is rebound, provided the item is still in datas.
        List<CommentItem> comments = currentItem.getBranchMomentComments();
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == commentId) {
                // Only the first comment with a matching id is removed before returning.
                comments.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Puts the changed copy of the moment last opened in the detail screen in its place.
     */
    public void replaceCurrentMeeting(CircleItem circleItem) {
        // indexOf relies on equals. When currentItem is null or no longer listed, the index is -1
        // and nothing changes.
        int index = datas.indexOf(currentItem);
        if (index >= 0 && circleItem != null) {
            datas.set(index, circleItem);
            // The new copy becomes the current item, so later changes sent from the detail screen
            // find it in the list.
            currentItem = circleItem;
            notifyDataSetChanged();
        }
    }

    private int getHeaderCount() {
        // This offset converts between adapter positions and indexes in datas. getItemViewType and
        // onBindViewHolder both subtract it, and setFilterBg and the essence switch rely on the
        // header being at position 0.
        return hasHeader ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return datas.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return TYPE_HEAD;
        }
        // With the header on, position 3 reads datas.get(2).
        String itemType = datas.get(position - getHeaderCount()).getType();
        if (CircleItem.TYPE_IMG.equals(itemType)) {
            return TYPE_IMAGE;
        } else if (CircleItem.TYPE_VIDEO.equals(itemType)) {
            return TYPE_VIDEO;
        } else if (CircleItem.TYPE_TITLE.equals(itemType)) {
            return TYPE_TITLE;
        } else if (CircleItem.TYPE_MORE.equals(itemType)) {
            return TYPE_MORE;
        }
        // Links, plain text and unknown types.
        return TYPE_URL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The image, video and link holders all inflate the same moment layout, and the holder
        // class then decides which part is filled. The title and more rows use their own layouts.
        switch (viewType) {
            case TYPE_HEAD:
                return new HeaderViewHolder(mInflater.inflate(R.layout.item_circle_header, parent, false));
            case TYPE_TITLE:
                return new TitleViewHolder(mInflater.inflate(R.layout.item_circle_title, parent, false));
            case TYPE_MORE:
                return new MoreViewHolder(mInflater.inflate(R.layout.item_circle_more, parent, false));
            case TYPE_IMAGE:
                return new ImageViewHolder(mInflater.inflate(R.layout.item_circle_moment, parent, false), true);
            case TYPE_VIDEO:
                return new VideoViewHolder(mInflater.inflate(R.layout.item_circle_moment, parent, false), true);
            default:
                return new URLViewHolder(mInflater.inflate(R.layout.item_circle_moment, parent, false), true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the position rather than read from the holder. The casts
        // below depend on onCreateViewHolder having built the matching holder class for that type.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEAD) {
            bindHeader((HeaderViewHolder) holder);
            return;
        }
        // This index is captured by the row's listeners and passed to the presenter as
        // circlePosition. It stays correct only while rows are rebound after each list change, as
        // the notify calls in this adapter cause.
        int circlePosition = position - getHeaderCount();
        CircleItem item = datas.get(circlePosition);
        if (viewType == TYPE_TITLE) {
            ((TitleViewHolder) holder).title.setText(item.getContent());
        } else if (viewType == TYPE_MORE) {
            // The click listener is set on each bind because holders are recycled between rows.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mCtx, CircleStickMoreActivity.class);
                intent.putExtra(CircleActivity.KEY_IS_OWNER, isOwner);
                mCtx.startActivity(intent);
            });
        } else {
            bindCircle((CircleViewHolder) holder, circlePosition, item);
        }
    }

    private void bindHeader(HeaderViewHolder holder) {
        // The type label is read from the field, so a choice made in the type dialog survives a
        // rebind.
        holder.type.setText(type);
        // Setting an EditText's text replaces its content and fires the TextWatcher. Skipping the
        // call when the text already matches leaves the field alone while the user is typing.
        if (!headerText.equals(holder.search.getText().toString())) {
            holder.search.setText(headerText);
        }
        // The label names the action the next tap will perform. While essence-only is on, it reads
        // 查看全部 and is coloured with the primary colour.
        holder.essence.setText(essence ? "查看全部" : "只看精华");
        holder.essence.setTextColor(mRes.getColor(essence ? R.color.colorPrimary : R.color.color_content));
        holder.filter.setTextColor(mRes.getColor(filterBg ? R.color.white : R.color.color_content));
        holder.filter.setBackgroundResource(filterBg ? R.color.colorPrimary : R.color.transparent);
    }

    private void bindCircle(CircleViewHolder holder, int circlePosition, CircleItem item) {
        PartyUser member = item.getPartyMember();
        // A moment with no member counts as someone else's, so it shows the follow button and
        // hides delete.
        boolean isMine = member != null && member.getId() == userId;

        GlideApp.with(mCtx)
                .load(member != null ? member.getAvatar() : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.bg_no_photo)
                .error(R.mipmap.user_avatar_default)
                .into(holder.headIv);

        // The header line shows the publishing department's name, and tapping it opens that
        // department by id.
        holder.nameTv.setText(item.getPublishDeptName());
        holder.nameTv.setOnClickListener(v -> mCtx.startActivity(
                new Intent(mCtx, BranchDetailActivity.class).putExtra("key_dept_id", item.getDeptId())));

        // A department is followed from the moments of others.
        if (isMine) {
            // Visibility is set in both branches because a recycled holder may still show the
            // previous row's state.
            holder.followBtn.setVisibility(View.GONE);
        } else {
            holder.followBtn.setVisibility(View.VISIBLE);
            holder.followBtn.setText(item.isFollowed() ? "已关注" : "关注");
            holder.followBtn.setBackgroundResource(item.isFollowed() ? R.color.grey_300 : R.color.colorPrimary);
            holder.followBtn.setTextColor(mRes.getColor(item.isFollowed() ? R.color.color_text_second_primary : R.color.white));
            // The click only asks the presenter. The button's text and colours change when the row
            // is rebound after the item's followed flag is updated, for example through follow().
            holder.followBtn.setOnClickListener(v -> {
                if (presenter == null) {
                    return;
                }
                if (item.isFollowed()) {
                    presenter.unFollow(item.getDeptId());
                } else {
                    presenter.follow(item.getDeptId());
                }
            });
        }

        bindContent(holder, item);
        // createDate is passed to Date as epoch milliseconds.
        holder.timeTv.setText(TimeUtil.getTimeFormatText(new Date(item.getCreateDate())));

        holder.deleteBtn.setVisibility(isMine ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden. The delete request is sent only
        // after the user confirms in the dialog.
        holder.deleteBtn.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle("提示");
            builder.setMessage("确定要删除吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("删除", (dialog, which) -> {
                if (presenter != null) {
                    presenter.deleteCircle(item.getId());
                }
            });
            builder.show();
        });

        // The popup receives this row's index and item, captured at bind time.
        holder.snsBtn.setOnClickListener(v -> showSnsPopup(v, circlePosition, item));

        bindPraiseAndComments(holder, circlePosition, item);

        // The checks go from subclass to subclass. Each holder fills only its own media part, and
        // a holder that matches none of them gets no media binding.
        if (holder instanceof ImageViewHolder) {
            bindImages((ImageViewHolder) holder, item);
        } else if (holder instanceof VideoViewHolder) {
            bindVideo((VideoViewHolder) holder, item);
        } else if (holder instanceof URLViewHolder) {
            bindUrl((URLViewHolder) holder, item);
        }

        // The tap is acted on only when holder.isList is true. Remembering the item as currentItem
        // lets removeCurrent, removeCurrentComment and replaceCurrentMeeting find it when the
        // detail screen reports back.
        View.OnClickListener openDetail = v -> {
            if (holder.isList) {
                currentItem = item;
                if (presenter != null) {
                    presenter.startDetail(item);
                }
            }
        };
        holder.itemView.setOnClickListener(openDetail);
        // The content view gets the same listener, so taps on the text also open the detail.
        holder.contentTv.setOnClickListener(openDetail);
    }

    /**
     * The text is stored URL-encoded; an essence moment gets the 精 badge in front of it.
     */
    private void bindContent(CircleViewHolder holder, CircleItem item) {
        String content = item.getContent();
        if (TextUtils.isEmpty(content)) {
            holder.contentTv.setVisibility(View.GONE);
            return;
        }
        holder.contentTv.setVisibility(View.VISIBLE);
        // The expanded state is stored on the item through the listener, so scrolling away and
        // back restores it instead of using whatever state the recycled view had.
        holder.contentTv.setExpand(item.isExpand());
        holder.contentTv.setExpandStatusListener(item::setExpand);
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // URLDecoder turns + into a space and %XX into bytes read as UTF-8. For example,
            // hello+world is shown as hello world.
            SpannableStringBuilder spannable = UrlUtils.formatUrlString(URLDecoder.decode(content, "UTF-8"));
            if (item.isEssence()) {
                // The badge is drawn over the two placeholder characters.
                builder.append("占位");
                builder.append(spannable);
                // The span covers positions 0 to 2, which are exactly the two placeholder
                // characters appended first. The moment's text starts at position 2, so changing
                // the placeholder's length would shift the badge onto the text.
                builder.setSpan(new EssenceBackgroundSpan(mRes), 0, 2, Spanned.SPAN_COMPOSING);
            } else {
                builder.append(spannable);
            }
            holder.contentTv.setText(builder);
        } catch (Exception e) {
            // A malformed escape such as a%zz makes decode throw IllegalArgumentException. The raw
            // stored text is then shown without link formatting or the badge.
            e.printStackTrace();
            holder.contentTv.setText(content);
        }
    }

    private void bindPraiseAndComments(CircleViewHolder holder, int circlePosition, CircleItem item) {
        boolean hasPraise = item.hasFavort();
        boolean hasComment = item.hasComment();
        // The whole block is hidden when there is nothing to show. The divider appears only when
        // both parts are present: likes without comments show the block but not the line.
        holder.digCommentBody.setVisibility(hasPraise || hasComment ? View.VISIBLE : View.GONE);
        holder.digLine.setVisibility(hasPraise && hasComment ? View.VISIBLE : View.GONE);

        if (hasPraise) {
            holder.praiseListView.setVisibility(View.VISIBLE);
            holder.praiseListView.setDatas(item.getBranchMomentLikes());
        } else {
            holder.praiseListView.setVisibility(View.GONE);
        }

        if (hasComment) {
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentList.setDatas(item.getBranchMomentComments());
            // The comment is looked up by its index in the item's current list when it is tapped,
            // not when the row is bound.
            holder.commentList.setOnItemClickListener(commentPosition -> {
                if (presenter == null) {
                    return;
                }
                CommentItem comment = item.getBranchMomentComments().get(commentPosition);
                PartyUser author = comment.getPartyMember();
                // A comment with no author is treated as someone else's and opens a reply.
                if (author != null && author.getId() == userId) {
                    // One's own comment may be deleted.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                    builder.setTitle("提示");
                    builder.setMessage("确定要删除该评论吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("删除", (dialog, which) ->
                            presenter.deleteComment(circlePosition, comment.getId()));
                    builder.show();
                } else {
                    // Others' comments are answered.
                    CommentConfig config = new CommentConfig();
                    // A reply carries both the moment's index and the tapped comment's index, so
                    // the presenter knows which comment is being answered.
                    config.circlePosition = circlePosition;
                    config.commentPosition = commentPosition;
                    config.commentType = CommentConfig.Type.REPLY;
                    config.momentId = item.getId();
                    presenter.showEditTextBody(config);
                }
            });
        } else {
            holder.commentList.setVisibility(View.GONE);
        }
    }

    private void bindImages(ImageViewHolder holder, CircleItem item) {
        MultiImageView multiImageView = holder.multiImageView;
        List<PhotoInfo> photos = item.getBranchMomentImages();
        // A null or empty list hides the grid, so a recycled grid never shows another moment's
        // pictures.
        if (photos == null || photos.size() == 0) {
            multiImageView.setVisibility(View.GONE);
            return;
        }
        multiImageView.setVisibility(View.VISIBLE);
        multiImageView.setList(photos);
        multiImageView.setOnItemClickListener((view, position) -> {
            // The tapped thumbnail's measured size is handed to the pager along with the tapped
            // index.
            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
            // The URL list is built when the image is tapped, from the photo list captured at bind
            // time, in the same order as the grid.
            List<String> photoUrls = new ArrayList<>();
            for (PhotoInfo photoInfo : photos) {
                photoUrls.add(photoInfo.getImagePath());
            }
            ImagePagerActivity.startImagePagerActivity(mCtx, photoUrls, position, imageSize);
        });
    }

    private void bindUrl(URLViewHolder holder, CircleItem item) {
        String linkImg = item.getLinkImg();
        String linkTitle = item.getLinkTitle();
        // Plain text moments have no article card.
        if (TextUtils.isEmpty(linkImg) && TextUtils.isEmpty(linkTitle)) {
            holder.urlBody.setVisibility(View.GONE);
            return;
        }
        holder.urlBody.setVisibility(View.VISIBLE);
        holder.urlContentTv.setText(linkTitle);
        GlideApp.with(mCtx)
                .load(linkImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.bg_no_photo)
                .error(R.mipmap.none_picture)
                .into(holder.urlImageIv);
    }

    private void bindVideo(VideoViewHolder holder, CircleItem item) {
        // The cover is loaded on every bind. A missing URL is checked only when the cover is
        // tapped.
        GlideApp.with(mCtx)
                .load(item.getVideoImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.bg_no_photo)
                .error(R.mipmap.none_picture)
                .into(holder.videoImageIv);
        holder.videoBody.setOnClickListener(v -> {
            String videoUrl = item.getVideoUrl();
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(videoUrl), "video/*");
            try {
                mCtx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.textToast(mCtx, "没有可以播放视频的应用");
            }
        });
    }

    /**
     * Opens the like/comment/essence/sticky bar for the moment, with titles for its current state.
     */
    private void showSnsPopup(View anchor, int circlePosition, CircleItem item) {
        if (snsPopupWindow == null) {
            snsPopupWindow = new SnsPopupWindow(mCtx, isOwner);
        }
        // A result of 0 means the user has not liked the moment, as the listener's mFavorId relies
        // on.
        long favortId = item.getCurUserFavortId(userId);
        List<ActionItem> actionItems = snsPopupWindow.getmActionItems();
        // The titles are written by index, using the same indexes onItemClick dispatches on: 0
        // like, 1 comment, 2 essence, 3 sticky. The handlers choose add or remove by comparing
        // these titles, so the title text carries the current state.
        actionItems.get(0).mTitle = favortId != 0 ? "取消" : "赞";
        actionItems.get(2).mTitle = item.isEssence() ? "取消加精" : "设置精选";
        actionItems.get(3).mTitle = item.isSticky() ? "取消置顶" : "置顶";
        snsPopupWindow.update();
        // A new listener is attached on every show, so its tap timer starts from zero each time
        // the popup opens.
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(circlePosition, item, favortId));
        snsPopupWindow.showPopupWindow(anchor);
    }

    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        private int mCirclePosition;
        private CircleItem mCircleItem;
        /**
         * Id of the user's like, 0 when the user has not liked the moment.
         */
        private long mFavorId;
        /**
         * Starting at 0 lets the first tap through, because the current time in milliseconds is
         * far beyond 700.
         */
        private long mLasttime = 0;

        PopupItemClickListener(int circlePosition, CircleItem circleItem, long favorId) {
            this.mCirclePosition = circlePosition;
            this.mCircleItem = circleItem;
            this.mFavorId = favorId;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            // With no presenter, every action in the bar does nothing.
            if (presenter == null) {
                return;
            }
            switch (position) {
                case 0://赞
                    // Taps closer than 700 ms are ignored.
                    if (System.currentTimeMillis() - mLasttime < 700) return;
                    // Only taps that get through reset the timer. For example, taps at 1000 ms and
                    // 1500 ms are 500 ms apart, so the second one is ignored.
                    mLasttime = System.currentTimeMillis();
                    // The choice follows the title set in showSnsPopup. 赞 means there is no like
                    // yet, and any other title removes the like with the stored id.
                    if ("赞".equals(actionitem.mTitle.toString())) {
                        presenter.addFavort(mCirclePosition, mCircleItem.getId());
                    } else {
                        presenter.deleteFavort(mCirclePosition, mFavorId, mCircleItem.getId());
                    }
                    break;
                case 1://评论
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = mCirclePosition;
                    config.commentType = CommentConfig.Type.PUBLIC;
                    config.momentId = mCircleItem.getId();
                    presenter.showEditTextBody(config);
                    break;
                case 2://精选
                    // true is passed when the title offers to set essence, and false when it
                    // offers to cancel it.
                    presenter.addBoutique(mCirclePosition, mCircleItem.getId(), "设置精选".equals(actionitem.mTitle.toString()));
                    break;
                case 3://置顶
                    // true requests pinning when the title reads 置顶, and false unpins.
                    presenter.stick(mCirclePosition, mCircleItem.getId(), "置顶".equals(actionitem.mTitle.toString()));
                    break;
            }
        }
    }

    /**
     * Search bar, essence-only switch and filter button.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is an inner class, not static, so its listeners can read and write the adapter's
         * header fields and call notifyItemChanged.
         */
        TextView type;
        EditText search;
        ImageView searchBtn;
        TextView essence;
        TextView filter;

        HeaderViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.circle_header_type);
            search = itemView.findViewById(R.id.circle_header_search);
            searchBtn = itemView.findViewById(R.id.circle_header_search_btn);
            essence = itemView.findViewById(R.id.circle_header_essence);
            filter = itemView.findViewById(R.id.circle_header_filter);

            // Choosing a type updates both the adapter field and the label at once, without a
            // rebind. The choice only affects results at the next search.
            type.setOnClickListener(v -> {
                String[] types = {SEARCH_TYPE_CONTENT, SEARCH_TYPE_DEPT};
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setItems(types, (dialog, which) -> {
                    CircleAdapter.this.type = types[which];
                    type.setText(types[which]);
                });
                builder.show();
            });
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is stored trimmed on every change. For example, typing two spaces
                    // before abc stores abc, while the field itself keeps the spaces.
                    headerText = s.toString().trim();
                }
            });
            // Returning true consumes only the keyboard's search action. Other actions fall
            // through to the default handling.
            search.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            });
            searchBtn.setOnClickListener(v -> search());
            essence.setOnClickListener(v -> {
                // The field is flipped before the presenter is told, so the header rebind that
                // follows shows the new label and colour.
                CircleAdapter.this.essence = !CircleAdapter.this.essence;
                if (presenter != null) {
                    presenter.filterEssence(CircleAdapter.this.essence);
                }
                notifyItemChanged(0);
            });
            filter.setOnClickListener(v -> {
                if (presenter != null) {
                    presenter.filter();
                }
            });
        }

        private void search() {
            // The keyboard is hidden, and then a pull-refresh load is started. The current text
            // and type can be read through getHeaderText and getType.
            CommonUtils.hideSoftInput(mCtx, search);
            if (presenter != null) {
                presenter.loadData(CircleActivity.TYPE_PULLREFRESH);
            }
        }
    }

    /**
     * Filled in onBindViewHolder with the marker row's content.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.circle_title_text);
        }
    }

    /**
     * This holder has no views of its own. Its whole row is made clickable in onBindViewHolder.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {
        MoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
