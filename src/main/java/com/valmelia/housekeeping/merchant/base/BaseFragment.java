package com.valmelia.housekeeping.merchant.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.merchant.base.iview.IBaseView;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @Title: Fragment 基类
 * <p>
 * The view binding is the first type argument B, created from its generated static
 * inflate(LayoutInflater, ViewGroup, boolean) in onCreateView. Once the view exists
 * (onViewCreated): getPresenter() -> initView() -> initData().
 */
public abstract class BaseFragment<B extends ViewBinding, P extends BasePresenter> extends Fragment implements IBaseView {

    public B binding;

    public P mPresenter;

    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = getPresenter();
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Fragments register on EventBus in initView/initData, which run again if the view is
        // created again, so they are unregistered together with the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * The presenter of this page; null for pages without one.
     */
    protected P getPresenter() {
        return null;
    }

    /**
     * Sets up the views; called once the view is created.
     */
    protected void initView() {
        // pages whose layout needs no setup keep this default
    }

    /**
     * Loads the page's data, after initView.
     */
    protected void initData() {
        // pages without data to load keep this default
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(mActivity, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(mActivity);
    }

    @Override
    public void dismiss() {
        LoadingDialog.dismiss();
    }

    /**
     * 登录失效：handled by the screen holding this page (see BaseActivity.onTokenInvalid).
     */
    @Override
    public void onTokenInvalid() {
        if (mActivity instanceof IBaseView) {
            ((IBaseView) mActivity).onTokenInvalid();
        }
    }

    @SuppressWarnings("unchecked")
    private B createBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> bindingClass = BaseActivity.getTypeArgument(getClass(), BaseFragment.class, 0);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (B) inflate.invoke(null, inflater, container, false);
        } catch (InvocationTargetException e) {
            // e.g. a layout that lacks a view the binding requires
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(bindingClass + " has no public static inflate(LayoutInflater, ViewGroup, boolean)", e);
        }
    }
}
