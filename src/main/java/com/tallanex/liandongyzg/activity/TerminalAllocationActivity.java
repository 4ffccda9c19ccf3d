/*
 * Hosts two fragments in the R.id.fragment container and switches between them with the tv_all and
 * tv_trade_month tabs. It also opens the allocation record screen and closes on the back button.
 * onCreate adds both fragments in one transaction and shows only selectiveTransferFragment. Each
 * tab click commits a new hide/show transaction and then restyles both tabs through changeBg.
 * onActivityResult hands results for request codes 1 to 4 to one of the fragments.
 */
package com.tallanex.liandongyzg.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.IntervalAllocationFragment;
import com.tallanex.liandongyzg.fragment.SelectiveTransferFragment;

public class TerminalAllocationActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    /**
     * Used to start AllocationRecordActivity from toRecord.
     */
    private Context context = this;
    private IntervalAllocationFragment intervalAllocationFragment;
    private SelectiveTransferFragment selectiveTransferFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * id and name hold the last organization returned for code 1 or 2 and are overwritten by each
     * such result.
     */
    private String id;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_allocation);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        // Both fragments are created once and kept for the activity's lifetime. Tab switches only
        // hide and show them, so each fragment keeps its own state.
        intervalAllocationFragment = new IntervalAllocationFragment();
        selectiveTransferFragment = new SelectiveTransferFragment();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Both fragments are added in the same transaction so later transactions only toggle
        // visibility. The container starts out showing selectiveTransferFragment.
        fragmentTransaction.add(R.id.fragment, intervalAllocationFragment).add(R.id.fragment, selectiveTransferFragment).
                hide(intervalAllocationFragment).show(selectiveTransferFragment).commit();
    }

    /**
     * 区间调拨
     */
    @OnClick(R.id.tv_all)
    public void intervalAllocation() {
        // The tv_all tab hides intervalAllocationFragment and shows selectiveTransferFragment,
        // which is the same visible state as after onCreate.
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(intervalAllocationFragment).show(selectiveTransferFragment).commit();
        changeBg(R.id.tv_all);
    }

    /**
     * 机具调拨
     */
    @OnClick(R.id.tv_trade_month)
    public void selectiveTransfer() {
        // The tv_trade_month tab shows intervalAllocationFragment, the fragment that is hidden at
        // start.
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectiveTransferFragment).show(intervalAllocationFragment).commit();
        changeBg(R.id.tv_trade_month);

    }

    /**
     * 调拨记录
     */
    @OnClick(R.id.record)
    public void toRecord() {
        // Starts the record screen without waiting for a result, so it never reaches
        // onActivityResult.
        startActivity(new Intent(context, AllocationRecordActivity.class));

    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.top_back_btn)
    public void finishThis() {
        finish();
    }


    /**
     * 切换图片
     */
    private void changeBg(int id) {
        // The chosen tab gets the jilu_p background and white text, and the other tab gets jilu_n
        // and the color #4C94F2. Any other id changes nothing.
        switch (id) {
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_all.setTextColor(Color.parseColor("#4C94F2"));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.jilu_p));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.mipmap.jilu_p));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_trade_month.setTextColor(Color.parseColor("#4C94F2"));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and request codes other than 1 to 4 fall through the
        // switch untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 1 and 2 read the same "id" and "name" extras but send them to different
                // fragments through setProvider.
                case 1://发货机构选择返回
                   id = data.getStringExtra("id");
                   name = data.getStringExtra("name");
                   intervalAllocationFragment.setProvider(id,name);
                    break;

                case 2://收货机构选择返回
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    selectiveTransferFragment.setProvider(id,name);
                    break;
                // Codes 3 and 4 both read "qr_scan_result" from the extras and give it to
                // intervalAllocationFragment, passing the request code as the second argument.
                case 3://区间调拨扫码
                    String b = data.getExtras().getString("qr_scan_result");
                    intervalAllocationFragment.setScanResult(b,3);
                    break;
                case 4://机具调拨选择
                    String result2 = data.getExtras().getString("qr_scan_result");
                    intervalAllocationFragment.setScanResult(result2,4);
            }
        }
    }

}
