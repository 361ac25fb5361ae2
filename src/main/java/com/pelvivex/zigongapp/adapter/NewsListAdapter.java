/*
 * Shows a mixed list of CmsArticle rows in a RecyclerView. getItemViewType picks a row kind from
 * the article type, the aggregation flag and the count of comma-separated image URLs;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it according to the
 * second-level news type set by the owner. Tapping a news row opens the detail screen and
 * remembers that article as currentArticle. The update methods then change its counters and flags
 * and redraw, and the next bind of a row with the same id copies the flagged values into that list
 * entry.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.BranchWorkStickMoreActivity;
import com.pelvivex.zigongapp.activity.NewsActivity;
import com.pelvivex.zigongapp.activity.NewsDetailActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.EventQXDTRefresh;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.CommonViewHolder;
import com.pelvivex.zigongapp.util.EventBusUtil;
import com.pelvivex.zigongapp.util.UrlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values choose how onBindViewHolder fills news rows; the owner sets one through
     * setNewsSecondType.
     */
    public static final int NEWS_SECOND_TYPE_NORMAL_NEWS = 0;//普通新闻
    public static final int NEWS_SECOND_TYPE_OPEN_PARTY = 1;//三会一课
    public static final int NEWS_SECOND_TYPE_BRANCH_WORK = 2;//支部工作

    /**
     * When true, setNewData appends a placeholder row that shows the load-more button.
     */
    private boolean isAggregationPage = false;

    private static final String IMAGE_SEPARATOR = ",";//图片分割符
    //无图
    private static final int TYPE_NO_PICTURE = 1;
    //1图
    private static final int TYPE_ONE_PICTURE = 2;
    //3图
    private static final int TYPE_THREE_PICTURE = 3;
    //加载更多
    private static final int TYPE_LOAD_MORE = 4;
    /**
     * Rows whose articleType is "5" use this kind and show only a heading text.
     */
    public static final int TYPE_HEAD = 5;
    /**
     * Rows whose articleType is "6" use this kind; tapping one opens BranchWorkStickMoreActivity.
     */
    private static final int TYPE_STICK_MORE = 6;


    /**
     * Positions index straight into this list for both the item count and the row kind, including
     * any load-more placeholder at the end.
     */
    private List<CmsArticle> mData = new ArrayList<>();
    private Context mCtx;
    /**
     * Kept from the constructor context to read the default title color during binds.
     */
    private Resources mRes;
    /**
     * An empty code makes the load-more tap do nothing.
     */
    private String newsCode = "";//新闻栏目id
    /**
     * Sent to the detail screen under key_title.
     */
    private String title = "";//新闻栏目名字
    private int newsType = NEWS_SECOND_TYPE_NORMAL_NEWS;//新闻类型
    /**
     * Set when a row is opened; the update methods and removeCurrent act on it and do nothing
     * while it is null.
     */
    private CmsArticle currentArticle;//当前新闻
    /**
     * Sent to the detail screen under key_is_owner.
     */
    private boolean isOwner = false;//是否是自己发表的新闻

    public NewsListAdapter(Context context) {
        this.mCtx = context;
        this.mRes = mCtx.getResources();
    }

    /**
     * Any view type not listed falls back to the no-picture layout, so every value from
     * getItemViewType gets a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_NO_PICTURE:
                View noPictureView = layoutInflater.inflate(R.layout.item_news_with_no_picture, parent, false);
                viewHolder = new NewsItemNoPictureHolder(noPictureView);
                break;
            case TYPE_ONE_PICTURE:
                View onePictureView = layoutInflater.inflate(R.layout.item_news_with_one_picture, parent, false);
                viewHolder = new NewsItemOnePicturesHolder(onePictureView);
                break;
            case TYPE_THREE_PICTURE:
                View threePictureView = layoutInflater.inflate(R.layout.item_news_with_three_picture, parent, false);
                viewHolder = new NewsItemThreePicturesHolder(threePictureView);
                break;
            case TYPE_LOAD_MORE:
                View btnLoadMore = layoutInflater.inflate(R.layout.news_aggregation_load_more, parent, false);
                viewHolder = new NewsAggregationLoadMore(btnLoadMore);
                break;

            case TYPE_HEAD:
                View headView = layoutInflater.inflate(R.layout.item_pioneer_bbs_head,parent,false);
                viewHolder = new BranchHeadViewHolder(headView);
                break;

            case TYPE_STICK_MORE:
                View stickView = layoutInflater.inflate(R.layout.item_pioneer_bbs_more,parent,false);
                viewHolder = new BranchMoreViewHolder(stickView);
                break;

            default:
                View defaultView = layoutInflater.inflate(R.layout.item_news_with_no_picture, parent, false);
                viewHolder = new NewsItemNoPictureHolder(defaultView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row kind is worked out again from the data, so each branch below matches the layout
        // made for this position.
        int type = getItemViewType(position);
        final CmsArticle article = mData.get(position);

        if(type == TYPE_HEAD){
            BranchHeadViewHolder headViewHolder = (BranchHeadViewHolder) holder;
            // Head rows show the article content text as their heading.
            headViewHolder.mHead.setText(article.getArticleContent());
        }else if(type == TYPE_STICK_MORE){
            // A fresh listener is set on each bind; this row kind shows no article data.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mCtx, BranchWorkStickMoreActivity.class);
                mCtx.startActivity(intent);
            });
        }else{
            //将当前新闻的最新状态同步到列表数据
            if (currentArticle != null && currentArticle.getId() == article.getId()) {
                // Matching is by id, not by object, so a list entry reloaded as a new object still
                // gets the values changed in the detail screen; only fields flagged as changed are
                // copied.
                if (currentArticle.isCollectStatusChanged()) {
                    article.setIsCollect(currentArticle.getIsCollect());
                }

                if(currentArticle.isFavourStatusChanged()){
                    article.setFavour(currentArticle.getFavour());
                    article.setIsFavour(currentArticle.getIsFavour());
                }

                if (currentArticle.isHitChanged()) {
                    article.setHits(currentArticle.getHits());
                }

                // Pointing currentArticle at the list entry makes later update calls change the
                // object this row displays.
                currentArticle = article;
            }

            String id_url = article.getArticleContent();
            if(!TextUtils.isEmpty(id_url)){
                UrlUtil.regMatch(id_url);
            }

            // Dispatch is by holder class; the no-picture branch also covers the fallback view
            // type.
            if (holder instanceof NewsItemNoPictureHolder) {
                NewsItemNoPictureHolder realViewHolder = (NewsItemNoPictureHolder) holder;
                realViewHolder.mTextTitle.setText(article.getTitle());

                // getCreateDate is read as milliseconds since the epoch.
                realViewHolder.mTextCreateTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(article.getCreateDate())));

                // Branch-work rows show the source instead of the summary and show the comment and
                // collect counters.
                if (newsType == NEWS_SECOND_TYPE_BRANCH_WORK) {//我的党支部的特殊处理
                    realViewHolder.mTextContent.setText(article.getSource());
                    realViewHolder.mTextTag.setText(article.getLabelName());
                    realViewHolder.mLayoutBranchWork.setVisibility(View.VISIBLE);
                    realViewHolder.mTextCommentCount.setText(countString(article.getComment()));
                    realViewHolder.mTextCollectCount.setText(countString(article.getCollect()));

                    // Both branches set the title color, so a recycled holder does not keep red
                    // text from a hot article.
                    if (article.getIsHot() > 0) {
                        realViewHolder.mImageHot.setVisibility(View.VISIBLE);
                        realViewHolder.mTextTitle.setTextColor(Color.parseColor("#d81e06"));
                    } else {
                        realViewHolder.mImageHot.setVisibility(View.GONE);
                        realViewHolder.mTextTitle.setTextColor(mRes.getColor(android.R.color.black));
                    }
                    // The literal comes first, so a null essence just hides the badge.
                    if ("1".equals(article.getEssence())) {
                        realViewHolder.mImageBoutique.setVisibility(View.VISIBLE);
                    } else {
                        realViewHolder.mImageBoutique.setVisibility(View.GONE);
                    }
                } else if (newsType == NEWS_SECOND_TYPE_OPEN_PARTY) {
                    realViewHolder.mTextTag.setText(article.getLabelName());
                    realViewHolder.mTextContent.setText(article.getSummary());
                } else {
                    realViewHolder.mTextTag.setText(article.getCategoryName());
                    realViewHolder.mTextContent.setText(article.getSummary());
                }
                // Large view counts are shortened by countString.
                realViewHolder.mTextCheckCount.setText(countString(article.getHits()));

                realViewHolder.itemView.setOnClickListener(v -> viewDetail(article));
            } else if (holder instanceof NewsItemOnePicturesHolder) {
                NewsItemOnePicturesHolder realViewHolder = (NewsItemOnePicturesHolder) holder;
                realViewHolder.mTextTitle.setText(article.getTitle());
                realViewHolder.mTextCreateTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(article.getCreateDate())));

                if (newsType == NEWS_SECOND_TYPE_BRANCH_WORK) {//我的党支部的特殊处理
                    realViewHolder.mTextContent.setText(article.getSource());
                    realViewHolder.mTextTag.setText(article.getLabelName());
                    realViewHolder.mLayoutBranchWork.setVisibility(View.VISIBLE);
                    realViewHolder.mTextCommentCount.setText(countString(article.getComment()));
                    realViewHolder.mTextCollectCount.setText(countString(article.getCollect()));

                    if (article.getIsHot() > 0) {
                        realViewHolder.mImageHot.setVisibility(View.VISIBLE);
                        realViewHolder.mTextTitle.setTextColor(Color.parseColor("#d81e06"));
                    } else {
                        realViewHolder.mImageHot.setVisibility(View.GONE);
                        realViewHolder.mTextTitle.setTextColor(mRes.getColor(android.R.color.black));
                    }
                    if ("1".equals(article.getEssence())) {
                        realViewHolder.mImageBoutique.setVisibility(View.VISIBLE);
                    } else {
                        realViewHolder.mImageBoutique.setVisibility(View.GONE);
                    }
                } else if (newsType == NEWS_SECOND_TYPE_OPEN_PARTY) {
                    realViewHolder.mTextTag.setText(article.getLabelName());
                    realViewHolder.mTextContent.setText(article.getSummary());
                } else {
                    realViewHolder.mTextContent.setText(article.getSummary());
                    realViewHolder.mTextTag.setText(article.getCategoryName());
                }

                realViewHolder.mTextCheckCount.setText(countString(article.getHits()));

                // For "a.jpg,b.jpg" the split gives two entries and only a.jpg is shown;
                // getItemViewType sends one or two URLs here.
                String[] split = article.getImage().split(IMAGE_SEPARATOR);

                // The image is requested at 170 by 110 pixels, fades in, is kept in the disk
                // cache, and falls back to none_picture if loading fails.
                GlideApp.with(mCtx).load(split[0]).override(170, 110)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.none_picture)
                        .into(realViewHolder.mImage);

                realViewHolder.itemView.setOnClickListener(v -> viewDetail(article));
            } else if (holder instanceof NewsItemThreePicturesHolder) {
                NewsItemThreePicturesHolder realViewHolder = (NewsItemThreePicturesHolder) holder;
                realViewHolder.mTextTitle.setText(article.getTitle());
                realViewHolder.mTextCreateTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(article.getCreateDate())));

                // Only images that split into at least three parts reach this holder, so indices 0
                // to 2 exist and any extra URLs are ignored.
                String[] split = article.getImage().split(IMAGE_SEPARATOR);

                GlideApp.with(mCtx).load(split[0]).error(R.mipmap.none_picture).into(realViewHolder.mImgOne);
                GlideApp.with(mCtx).load(split[1]).error(R.mipmap.none_picture).into(realViewHolder.mImgTwo);
                GlideApp.with(mCtx).load(split[2]).error(R.mipmap.none_picture).into(realViewHolder.mImgThree);

                realViewHolder.itemView.setOnClickListener(v -> viewDetail(article));
            } else if (holder instanceof NewsAggregationLoadMore) {
                NewsAggregationLoadMore realViewHolder = (NewsAggregationLoadMore) holder;
                // The whole row is clickable, not just the button; the code "0115" also posts
                // EventQXDTRefresh before the news list opens.
                realViewHolder.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(newsCode)) {
                        if ("0115".equals(newsCode)) {
                            //该栏目需额外通知刷新
                            EventBusUtil.postEvent(new EventQXDTRefresh());
                        }
                        //跳转到新闻列表中
                        Intent intent = new Intent(mCtx, NewsActivity.class);
                        // NewsActivity receives the column code under news_type.
                        intent.putExtra("news_type", newsCode);
                        mCtx.startActivity(intent);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // Includes the load-more placeholder when one was appended.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked order: articleType "5" gives a head row and "6" a stick-more row, before the
        // aggregation flag is checked; otherwise "x,y,z" gives three pictures, "x" or "x,y" one
        // picture, and an empty image no picture.
        CmsArticle article = mData.get(position);

        // articleType is compared as a string, and null simply fails both checks.
        if("5".equals(article.getArticleType())){
            return TYPE_HEAD;
        }else if("6".equals(article.getArticleType())){
            return TYPE_STICK_MORE;
        }else if (article.isAggregation()) {
            return TYPE_LOAD_MORE;
        } else {
            String image = article.getImage();
            if (TextUtils.isEmpty(image)) {
                return TYPE_NO_PICTURE;
            } else {
                // A string of only separators such as "," splits to an empty array, which falls to
                // the no-picture kind below.
                String[] splitImage = image.split(IMAGE_SEPARATOR);
                if (splitImage.length >= 3) {
                    return TYPE_THREE_PICTURE;
                } else if (splitImage.length == 2 || splitImage.length == 1) {
                    return TYPE_ONE_PICTURE;
                } else if (splitImage.length == 0) {
                    return TYPE_NO_PICTURE;
                } else {
                    return super.getItemViewType(position);
                }
            }
        }


    }

    /**
     * Appends without adding a load-more placeholder; a null or empty list is ignored and nothing
     * is redrawn.
     */
    public void addItems(List<CmsArticle> list) {
        if (list != null && list.size() >= 1) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows; newData must not be null, since ArrayList.addAll throws on null.
     */
    public void setNewData(List<CmsArticle> newData) {
        mData.clear();
        mData.addAll(newData);
        if (isAggregationPage) {
            //末尾添加一条占位数据，用于显示“加载更多”
            CmsArticle placeHolder = new CmsArticle();
            // Only the aggregation flag is set; getItemViewType turns it into the load-more kind.
            placeHolder.setAggregation(true);
            mData.add(placeHolder);
        }

        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next setNewData call and cannot be switched off again.
     */
    public void setAggregationPage() {
        isAggregationPage = true;
    }

    /**
     * Read when the load-more row is tapped, so it can change after binding.
     */
    public void setNewsCode(String code) {
        newsCode = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read during binding, so call it before setNewData or the redraw that should use it.
     */
    public void setNewsSecondType(int type) {
        this.newsType = type;
    }

    /**
     * Always marks the article as favoured and adds one, so a favour count of 7 becomes 8; the
     * changed flag lets the next bind copy both values.
     */
    public void updatePraise() {
        if (currentArticle != null) {
            currentArticle.setIsFavour(1);
            currentArticle.setFavour(currentArticle.getFavour()+1);
            currentArticle.setFavourStatusChanged(true);

            notifyDataSetChanged();
        }
    }

    /**
     * A status of 0 takes one from the collect count and any other value adds one; for example, 5
     * becomes 4 or 6.
     */
    public void updateCollect(int status) {
        if (currentArticle != null) {
            currentArticle.setIsCollect(status);
            currentArticle.setCollectStatusChanged(true);
            if(status == 0){
                currentArticle.setCollect(currentArticle.getCollect()-1);
            }else {
                currentArticle.setCollect(currentArticle.getCollect()+1);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Adds one view and flags it, so the next bind copies the new hit count into the matching list
     * entry.
     */
    public void updateHit() {
        if (currentArticle != null) {
            currentArticle.setHits(currentArticle.getHits() + 1);
            currentArticle.setHitChanged(true);

            notifyDataSetChanged();
        }
    }

    /**
     * The comment count changes without a changed flag, so only a row whose entry is this same
     * object shows the new count.
     */
    public void updateCommentCount(boolean add){
        if(currentArticle != null){
            if(add){
                currentArticle.setComment(currentArticle.getComment() +1);
            }else {
                currentArticle.setComment(currentArticle.getComment() -1);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * List.remove(Object) finds the entry with equals; currentArticle itself stays set afterwards.
     */
    public void removeCurrent(){
        if(currentArticle != null){
            mData.remove(currentArticle);
            notifyDataSetChanged();
        }
    }

    //查看新闻正文
    private void viewDetail(CmsArticle article) {

        // Stored before starting the detail screen so that the later update calls reach this
        // article.
        currentArticle = article;

        Intent intent = new Intent(mCtx, NewsDetailActivity.class);
        // The whole article object goes under key_news_id, not just its id.
        intent.putExtra("key_news_id", article);
        intent.putExtra("key_title", title);
        intent.putExtra("key_news_second_type", newsType);
        intent.putExtra("key_is_owner",isOwner);

        mCtx.startActivity(intent);
    }

    /**
     * Read when a row is tapped, so it applies to detail screens opened afterwards.
     */
    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * Looks up every view once by id, so bind only sets values; the branch-work and badge views
     * are filled only for some news types.
     */
    private static class NewsItemNoPictureHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        TextView mTextCreateTime;
        TextView mTextCheckCount;
        TextView mTextContent;
        TextView mTextTag;
        TextView mTextCommentCount;
        TextView mTextCollectCount;
        LinearLayout mLayoutBranchWork;

        ImageView mImageHot;
        ImageView mImageBoutique;


        NewsItemNoPictureHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.item_news_title);
            mTextCreateTime = itemView.findViewById(R.id.item_news_create_time);
            mTextCheckCount = itemView.findViewById(R.id.item_news_check_count);
            mTextContent = itemView.findViewById(R.id.item_news_content);
            mTextTag = itemView.findViewById(R.id.item_news_badge);
            mTextCommentCount = itemView.findViewById(R.id.item_news_comment_count);
            mTextCollectCount = itemView.findViewById(R.id.item_news_collect_count);
            mLayoutBranchWork = itemView.findViewById(R.id.item_news_branch_work);

            mImageHot = itemView.findViewById(R.id.item_hot);
            mImageBoutique = itemView.findViewById(R.id.item_boutique);
        }
    }

    /**
     * Same lookups as the no-picture holder plus the single image view.
     */
    private static class NewsItemOnePicturesHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        TextView mTextCreateTime;
        ImageView mImage;
        TextView mTextCheckCount;
        TextView mTextContent;
        TextView mTextTag;
        TextView mTextCommentCount;
        TextView mTextCollectCount;
        LinearLayout mLayoutBranchWork;

        ImageView mImageHot;
        ImageView mImageBoutique;

        NewsItemOnePicturesHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.item_news_title);
            mTextCreateTime = itemView.findViewById(R.id.item_news_create_time);
            mImage = itemView.findViewById(R.id.item_news_img);
            mTextCheckCount = itemView.findViewById(R.id.item_news_check_count);
            mTextContent = itemView.findViewById(R.id.item_news_content);
            mTextTag = itemView.findViewById(R.id.item_news_badge);
            mTextCommentCount = itemView.findViewById(R.id.item_news_comment_count);
            mTextCollectCount = itemView.findViewById(R.id.item_news_collect_count);
            mLayoutBranchWork = itemView.findViewById(R.id.item_news_branch_work);

            mImageHot = itemView.findViewById(R.id.item_hot);
            mImageBoutique = itemView.findViewById(R.id.item_boutique);
        }
    }

    /**
     * Holds only the title, the date and three images; this layout shows no counters or tags.
     */
    private static class NewsItemThreePicturesHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        TextView mTextCreateTime;
        ImageView mImgOne;
        ImageView mImgTwo;
        ImageView mImgThree;

        NewsItemThreePicturesHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.item_news_title);
            mTextCreateTime = itemView.findViewById(R.id.item_news_create_time);
            mImgOne = itemView.findViewById(R.id.item_news_img1);
            mImgTwo = itemView.findViewById(R.id.item_news_img2);
            mImgThree = itemView.findViewById(R.id.item_news_img3);
        }
    }

    //超过一万时以“万”为单位显示
    private static String countString(int count) {
        String s;
        // The check is strictly greater, so 10000 shows as "10000"; 12345 gives 1.2345, shown as
        // "1.2万", and 15000 shows as "1.5万".
        if (count > 10000) {
            s = new DecimalFormat("#.0").format(count / 10000d) + "万";
        } else {
            s = String.valueOf(count);
        }
        return s;
    }

    /**
     * mBtnLoadMore is filled from its annotation; the click handler is set on the whole itemView.
     */
    static class NewsAggregationLoadMore extends CommonViewHolder {
        @BindView(R.id.news_aggregation_btn_load_more)
        TextView mBtnLoadMore;

        NewsAggregationLoadMore(View itemView) {
            super(itemView);
        }
    }

    static class BranchHeadViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_pioneer_head)
        TextView mHead;

        public BranchHeadViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mHead through the matching ViewBinding class and fails if the
            // view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no bound views, so this row only serves as a click target.
     */
    static class BranchMoreViewHolder extends RecyclerView.ViewHolder{

        public BranchMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
