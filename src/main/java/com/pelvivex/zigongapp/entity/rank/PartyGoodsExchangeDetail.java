/*
 * Holds one goods exchange record that links a partyId to a goodsId, along with reduceIntegral and
 * integralHistory values, dates, an address, a receipt status and display names. It extends
 * BaseData with plain getters and setters. Unlike PartyIntegralGoods, it is not Parcelable.
 */
package com.pelvivex.zigongapp.entity.rank;

import com.pelvivex.zigongapp.entity.BaseData;

/*
* 描述：兑换记录实体类
* */
public class PartyGoodsExchangeDetail extends BaseData{
    private long partyId;
    private long goodsId;
    private int exchangeType;
    /**
     * reduceIntegral and integralHistory are independent ints: nothing here derives one from the
     * other or rejects negative values.
     */
    private int reduceIntegral;
    private int integralHistory;
    /**
     * exchangeDate and receiveDate are raw longs with no ordering check, and both stay 0 until
     * set.
     */
    private long exchangeDate;
    private String exchangeAddr;
    private long receiveDate;
    /**
     * receiveStatus and exchangeType are bare ints, and no constant in this class names their
     * values.
     */
    private int receiveStatus;
    private String exchangeName;
    /**
     * goodsName is stored beside goodsId and is not looked up from it, so the two can disagree
     * when set separately.
     */
    private String goodsName;

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getReduceIntegral() {
        return reduceIntegral;
    }

    public void setReduceIntegral(int reduceIntegral) {
        this.reduceIntegral = reduceIntegral;
    }

    public int getIntegralHistory() {
        return integralHistory;
    }

    public void setIntegralHistory(int integralHistory) {
        this.integralHistory = integralHistory;
    }


    public long getExchangeDate() {
        return exchangeDate;
    }

    public void setExchangeDate(long exchangeDate) {
        this.exchangeDate = exchangeDate;
    }

    public String getExchangeAddr() {
        return exchangeAddr;
    }

    public void setExchangeAddr(String exchangeAddr) {
        this.exchangeAddr = exchangeAddr;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


}
