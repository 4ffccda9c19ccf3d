package com.tallanex.liandongyzg.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * 带 Fragment 分页的页面基类
 */
public class BaseFragmentActivity extends FragmentActivity {
}
