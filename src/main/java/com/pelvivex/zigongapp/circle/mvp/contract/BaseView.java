package com.pelvivex.zigongapp.circle.mvp.contract;

/**
 * MVP View基类
 * <p>
 * 展示错误信息
 */

public interface BaseView {
    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    void showError(String msg);

    /**
     * 显示加载中
     */
    void showLoading(String title);

    /**
     * 隐藏加载
     */
    void hideLoading();
}
