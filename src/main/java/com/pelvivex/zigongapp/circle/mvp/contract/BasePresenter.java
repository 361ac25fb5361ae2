package com.pelvivex.zigongapp.circle.mvp.contract;

/**
 * MVP Presenter基类
 */

public interface BasePresenter {

}
