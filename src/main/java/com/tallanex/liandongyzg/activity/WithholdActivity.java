package com.tallanex.liandongyzg.activity;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.SubordinateDeductionFragment;
import com.tallanex.liandongyzg.fragment.SuperiorDeductionFragment;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * 分期扣款：two tabs, the superior's deductions from this agent (SuperiorDeductionFragment, shown
 * first) and this agent's deductions from subordinates (SubordinateDeductionFragment).
 */
public class WithholdActivity extends BaseActivity implements View.OnClickListener {
    private TextView superiorTab;
    private TextView subordinateTab;
    private SuperiorDeductionFragment superiorFragment;
    private SubordinateDeductionFragment subordinateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_withhold);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        mTopBar.setTitle("分期扣款");
        InitApplication.getInstance().addActivity(this);
        superiorTab = (TextView) findViewById(R.id.superior_tab);
        subordinateTab = (TextView) findViewById(R.id.subordinate_tab);
        superiorTab.setOnClickListener(this);
        subordinateTab.setOnClickListener(this);
        superiorFragment = new SuperiorDeductionFragment();
        subordinateFragment = new SubordinateDeductionFragment();
        showTab(superiorFragment, superiorTab, subordinateTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.superior_tab:
                showTab(superiorFragment, superiorTab, subordinateTab);
                break;
            case R.id.subordinate_tab:
                showTab(subordinateFragment, subordinateTab, superiorTab);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the page, so each switch rebuilds the tab's view and reloads its data.
     */
    private void showTab(Fragment fragment, TextView selected, TextView other) {
        selected.setTextColor(Color.BLUE);
        other.setTextColor(Color.BLACK);
        getFragmentManager().beginTransaction().replace(R.id.withhold_content, fragment).commit();
    }
}
