/*
 * Base Fragment: inflates getLayoutId(), sets up local storage and the HTTP manager, binds
 * ButterKnife to the inflated view, and calls initView before returning it. initData runs once the
 * view is created, and the binding is released when the view is destroyed. Navigation, sticky
 * EventBus posts, JSON conversion and toasts work like those in BaseActivity.
 */
package com.bridador.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bridador.base.R;
import com.bridador.base.bean.EventBean;
import com.bridador.base.http.HttpManager;
import com.bridador.base.utils.SPHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局来自 getLayoutId()，创建后调用 initView，视图就绪后调用 initData
 */
public abstract class BaseFragment extends Fragment {
    private static final Gson GSON = new Gson();

    protected SPHelper s;
    protected HttpManager sHttpManager;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here would give the view a parent twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        // requireContext can be used here because the fragment is attached by the time
        // onCreateView runs.
        s = new SPHelper(requireContext());
        sHttpManager = HttpManager.getInstance();
        // Binds against the inflated view, not the activity, because the fragment's views live
        // only in that view.
        mUnbinder = ButterKnife.bind(this, view);
        // initView runs before the view is returned and added to its container, so it must not
        // rely on layout in the container.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after onCreateView has returned, so the bound views and initView's setup
        // are ready.
        initData();
    }

    @Override
    public void onDestroyView() {
        // A fragment can outlive its view, so the bound fields are cleared here instead of in
        // onDestroy.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected void goTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().overridePendingTransition(R.anim.from_right_in, R.anim.from_right_out);
    }

    protected void goTo(Class<?> cls, String key, String value) {
        // The single extra is put on the Intent under the caller's key.
        startActivity(new Intent(getActivity(), cls).putExtra(key, value));
        requireActivity().overridePendingTransition(R.anim.from_right_in, R.anim.from_right_out);
    }

    protected void goToFromBottom(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        requireActivity().overridePendingTransition(R.anim.from_bottom_in, 0);
    }

    protected void postSticky(Object object, String tag) {
        EventBus.getDefault().postSticky(new EventBean(object, tag));
    }

    protected void postSticky(Object object, String tag, String flag) {
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    protected <T> T gson(Object data, Class<T> cls) {
        // Same conversion as BaseActivity.gson: strings are parsed directly, other objects go
        // through a JSON round trip.
        return GSON.fromJson(data instanceof String ? (String) data : GSON.toJson(data), cls);
    }

    protected void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
