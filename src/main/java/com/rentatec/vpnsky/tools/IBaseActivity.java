package com.rentatec.vpnsky.tools;

import android.os.Bundle;

/**
 * The hooks that BaseActivity.onCreate calls, in this order.
 */
public interface IBaseActivity {

    int getLayoutId();

    void findView(Bundle savedInstanceState);

    void initView(Bundle savedInstanceState);

    void initListener();

    void activityCreated();
}
