/*
 * Shows two tab-style TextViews, tv_all and tv_trade_month, and restyles them when either is
 * tapped. Both click handlers bound by ButterKnife go through changeBg. It gives the tapped tab a
 * blue background with white text, and the other tab a white background with app_title text.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;

/**
 * ======================================
 * 文件名称：TerminalPricingActivity
 * 功能描述：终端定价
 * ======================================
 */
public class TerminalPricingActivity extends BaseActivity {

    //按级拨
    @BindView(R.id.tv_all)
    TextView tv_all;
    //选择性划拨
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;

    private Context context= TerminalPricingActivity.this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_pricing);
        // Binding must follow setContentView so the tab views exist when ButterKnife looks them
        // up.
        ButterKnife.bind(this);
    }

    //按级拨
    @OnClick(R.id.tv_all)
    public void intervalAllocation(){
        changeBg(R.id.tv_all);
    }

    //选择性调拨
    @OnClick(R.id.tv_trade_month)
    public void selectiveTransfer(){
        changeBg(R.id.tv_trade_month);
    }

    /**
     * Takes the id of the tapped view; an id other than the two tabs matches no case and changes
     * nothing. For example, tapping tv_all gives it rect_right_circle_blue and white text while
     * tv_trade_month gets rect_left_circle_white, so each tab keeps its own right-rounded or
     * left-rounded shape.
     */
    private void changeBg(int id) {
        switch (id) {
           case R.id.tv_all:
               tv_all.setBackground(getResources().getDrawable(
                       R.drawable.rect_right_circle_blue));
               tv_all.setTextColor(getResources().getColor(R.color.white));

               tv_trade_month.setBackground(getResources().getDrawable(
                       R.drawable.rect_left_circle_white));
               tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
               break;
           case R.id.tv_trade_month:
               tv_all.setBackground(getResources().getDrawable(
                       R.drawable.rect_right_circle_white));
               tv_all.setTextColor(getResources().getColor(R.color.app_title));

               tv_trade_month.setBackground(getResources().getDrawable(
                       R.drawable.rect_left_circle_blue));
               tv_trade_month.setTextColor(getResources().getColor(R.color.white));
               break;

       }
    }


}
