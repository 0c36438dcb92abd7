/*
 * Main screen that hides the title bar and its divider line and shows a HomeFragment in the
 * container.
 */
package com.veldelia.hhshplus.ui.system;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.fragment.home.HomeFragment;

/**
 * 主页：放首页 HomeFragment
 */
@Bind(layoutId = R.layout.app_main_activity)
public class AppMainActivity extends BaseActivity {

    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        // replace puts a fresh HomeFragment in the container each time initView runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mContainer, new HomeFragment())
                .commit();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
