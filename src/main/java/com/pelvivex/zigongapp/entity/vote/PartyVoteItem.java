/*
 * Describes one choice within a vote: the vote it belongs to, its title, content and picture link,
 * how many times it was chosen and whether the current viewer may or already did vote on it. The
 * two booleans use is-prefixed getters, so by bean naming they are exposed as the properties
 * voteable and voted. None of the fields are checked or derived from one another; votedTotal,
 * voted and voteable are whatever was last set.
 */
package com.pelvivex.zigongapp.entity.vote;

import com.pelvivex.zigongapp.entity.BaseData;

/***
 *
 * @Description: 投票项
 */

public class PartyVoteItem extends BaseData {
    //    投票id
    private long partyVoteId;
    //    投票主题
    private String voteTitle;
    //    投票项内容
    private String itemContent;
    //    图片链接
    private String imgUrl;
    //    投票表名
    private String partyVoteName;
    //    提醒代码
    private int rememberCode;
    //    是否可投
    private boolean voteable;
    //    是否投票过
    private boolean voted;
    //    投票总次数
    private int votedTotal;
    //    详情
    private String details;

    public long getPartyVoteId() {
        return partyVoteId;
    }

    public void setPartyVoteId(long partyVoteId) {
        this.partyVoteId = partyVoteId;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPartyVoteName() {
        return partyVoteName;
    }

    public void setPartyVoteName(String partyVoteName) {
        this.partyVoteName = partyVoteName;
    }

    public int getRememberCode() {
        return rememberCode;
    }

    public void setRememberCode(int rememberCode) {
        this.rememberCode = rememberCode;
    }

    /**
     * A running total stored as given; nothing here increments it when voted changes.
     */
    public int getVotedTotal() {
        return votedTotal;
    }

    public void setVotedTotal(int votedTotal) {
        this.votedTotal = votedTotal;
    }

    /**
     * Getter names with the is prefix map to the bean properties voted and voteable; renaming
     * either getter changes the property name that reflective mappers look for.
     */
    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public boolean isVoteable() {
        return voteable;
    }

    public void setVoteable(boolean voteable) {
        this.voteable = voteable;
    }

    /**
     * Kept as one String, so any structure inside it is left to the caller to interpret.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
