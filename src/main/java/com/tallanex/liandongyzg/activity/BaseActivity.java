package com.tallanex.liandongyzg.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 普通页面的基类
 */
public class BaseActivity extends AppCompatActivity {
}
