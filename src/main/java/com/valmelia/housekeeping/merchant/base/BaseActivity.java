package com.valmelia.housekeeping.merchant.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.iview.IBaseView;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.TokenInvalidDialogViewBinding;
import com.valmelia.housekeeping.merchant.dialog.LoadingDialog;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.ActivityController;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Title: Activity 基类
 * <p>
 * The view binding is the first type argument B and is created from its generated static
 * inflate(LayoutInflater). onCreate runs the hooks in this order:
 * getPresenter() -> getIntentData() (false: stop here, the screen has finished itself)
 * -> setContentView(binding root) -> initView() -> initTitleBar(the binding's "bar", or null)
 * -> initData().
 */
public abstract class BaseActivity<B extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    public B binding;

    public P mPresenter;

    public Activity mActivity;

    private Bundle savedInstanceState;

    /**
     * Shown once per screen, however many of its requests fail with an invalid token.
     */
    private ApplicationDialog tokenInvalidDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        mActivity = this;
        ActivityController.addActivity(this);

        // The presenter exists before the extras are read, so onDestroy can use it even when the
        // screen finishes itself in getIntentData.
        mPresenter = getPresenter();
        if (!getIntentData()) {
            return;
        }
        binding = createBinding();
        setContentView(binding.getRoot());
        initView();
        // After initView: some title bars use what initView built, and a title set in initView
        // stands unless the screen has a title of its own (getMTitle).
        initTitleBar(findTitleBar());
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityController.removeActivity(this);
        // Screens register on EventBus in initView/initData and rely on this to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The presenter of this screen; null for screens without one.
     */
    protected P getPresenter() {
        return null;
    }

    /**
     * Reads the intent's extras. Returns false when the screen cannot be shown (it then shows a
     * toast and finishes itself); no view is set up after that.
     */
    protected boolean getIntentData() {
        return true;
    }

    protected abstract void initView();

    /**
     * Loads the screen's data, after the views and the title bar are set up.
     */
    protected void initData() {
        // screens without data to load keep this default
    }

    /**
     * Sets up the shared title bar: back closes the screen, and the title is getMTitle() when the
     * screen has one. Called with null when the layout has no title bar.
     */
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        if (bar == null) {
            return;
        }
        bar.ivActivityLeftBack.setOnClickListener(v -> finish());
        CharSequence title = getMTitle();
        if (!TextUtils.isEmpty(title)) {
            bar.tvActivityTitle.setText(title);
        }
    }

    /**
     * The screen's title: by default its own android:label in the manifest, or null when it has
     * none (the screen then sets its title itself).
     */
    protected CharSequence getMTitle() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
            if (info.labelRes != 0 || info.nonLocalizedLabel != null) {
                return info.loadLabel(getPackageManager());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not declared in the manifest: no label
        }
        return null;
    }

    public B getBinding() {
        return binding;
    }

    /**
     * The state Bundle onCreate received (null on a first start), for views that need it, such as
     * a map view.
     */
    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(this);
    }

    @Override
    public void dismiss() {
        LoadingDialog.dismiss();
    }

    /**
     * 登录失效：tells the user the login has expired; confirming clears the session, logs out of
     * chat and opens the login screen, closing every other screen.
     */
    @Override
    public void onTokenInvalid() {
        if (isFinishing() || (tokenInvalidDialog != null && tokenInvalidDialog.isShowing())) {
            return;
        }
        TokenInvalidDialogViewBinding dialogBinding = TokenInvalidDialogViewBinding.inflate(getLayoutInflater());
        dialogBinding.content.setText("登录信息已失效，请重新登录");
        dialogBinding.confirm.setOnClickListener(v -> {
            tokenInvalidDialog.dismiss();
            tokenInvalidDialog = null;
            UserUtils.getInstance().logout();
            EMClient.getInstance().logout(false);
            startActivity(UserLoginActivity.class);
            ActivityController.finishAll();
        });
        tokenInvalidDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Creates B through its generated static inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    private B createBinding() {
        Class<?> bindingClass = getTypeArgument(getClass(), BaseActivity.class, 0);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (B) inflate.invoke(null, getLayoutInflater());
        } catch (InvocationTargetException e) {
            // e.g. a layout that lacks a view the binding requires
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(bindingClass + " has no public static inflate(LayoutInflater)", e);
        }
    }

    /**
     * The binding's public "bar" field when it is the shared title bar, otherwise null.
     */
    private AppBaseTitleLayoutBinding findTitleBar() {
        try {
            Field field = binding.getClass().getField("bar");
            if (field.getType() == AppBaseTitleLayoutBinding.class) {
                return (AppBaseTitleLayoutBinding) field.get(binding);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // no title bar in this layout
        }
        return null;
    }

    /**
     * The index-th type argument the class (or one of its superclasses) gives to base.
     */
    static Class<?> getTypeArgument(Class<?> cls, Class<?> base, int index) {
        Class<?> current = cls;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == base) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[index];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                return (Class<?>) argument;
            }
            current = current.getSuperclass();
        }
        throw new IllegalStateException(cls + " does not give the type arguments of " + base.getSimpleName());
    }
}
