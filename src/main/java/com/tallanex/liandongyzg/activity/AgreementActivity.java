/*
 * Shows two underlined agreement links and a back button. Tapping a link opens AssistActivity with
 * an integer "display" extra: 18 for the privacy link and 16 for the user-service link.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.yonghu)
    TextView yonghu;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must follow setContentView, because the lookups search the layout that was just
        // set.
        ButterKnife.bind(this);
        // setFlags replaces the paint's flags instead of adding to them, so underlining is the
        // only flag left set.
        yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        yinsi.setText("<联动云掌柜隐私协议>");
        yonghu.setText("<联动云掌柜用户服务协议>");
        yonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @OnClick(R.id.top_back_btn)
    public void tofinsh() {
        finish();
    }

    @OnClick(R.id.yinsi)
    public void toyinsi() {
        Intent intent = new Intent(context, AssistActivity.class);
        // display is the only extra sent; the user-service link below differs only in passing 16.
        intent.putExtra("display", 18);
        startActivity(intent);
    }

    @OnClick(R.id.yonghu)
    public void totonghu() {
        Intent intent = new Intent(context, AssistActivity.class);
        intent.putExtra("display", 16);
        startActivity(intent);
    }
}
