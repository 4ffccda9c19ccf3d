/*
 * Hosts two deduction pages in one container and switches between them with two tab labels.
 * onCreate reuses fragments already in the fragment manager under the "superior" and "subordinate"
 * tags, adds any that are missing, and then shows the superior page. showTab colours the selected
 * label blue and the other black, then shows one fragment and hides the other.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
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
        // Looking up by tag first avoids adding a second copy of a fragment the framework restored
        // when the activity was recreated.
        superiorFragment = (SuperiorDeductionFragment) getFragmentManager().findFragmentByTag("superior");
        subordinateFragment = (SubordinateDeductionFragment) getFragmentManager().findFragmentByTag("subordinate");
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (superiorFragment == null) {
            superiorFragment = new SuperiorDeductionFragment();
            ft.add(R.id.withhold_content, superiorFragment, "superior");
        }
        if (subordinateFragment == null) {
            subordinateFragment = new SubordinateDeductionFragment();
            ft.add(R.id.withhold_content, subordinateFragment, "subordinate");
        }
        // One transaction adds both pages, so both sit in the container until showTab hides one.
        ft.commit();
        // showTab commits its own transaction after the add. Both are queued in order, so the show
        // and hide act on fragments that are already added.
        showTab(superiorFragment, subordinateFragment, superiorTab, subordinateTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.superior_tab:
                showTab(superiorFragment, subordinateFragment, superiorTab, subordinateTab);
                break;
            case R.id.subordinate_tab:
                // The same call with the arguments swapped, so the subordinate page and tab become
                // the selected ones.
                showTab(subordinateFragment, superiorFragment, subordinateTab, superiorTab);
                break;
            default:
                break;
        }
    }

    /**
     * Shows one page and hides the other; both stay added, so a page's answer still finds its views.
     */
    private void showTab(Fragment fragment, Fragment hidden, TextView selected, TextView other) {
        selected.setTextColor(Color.BLUE);
        other.setTextColor(Color.BLACK);
        getFragmentManager().beginTransaction().show(fragment).hide(hidden).commit();
    }
}
