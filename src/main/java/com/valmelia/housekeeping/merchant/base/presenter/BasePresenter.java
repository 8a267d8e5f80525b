package com.valmelia.housekeeping.merchant.base.presenter;

/**
 * @Title: 基础型p层基类
 */
public class BasePresenter {
}
