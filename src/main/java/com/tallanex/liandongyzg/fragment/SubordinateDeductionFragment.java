/*
 * Shows a list and three text views bound by ButterKnife, and opens one of two activities when the
 * user taps layout1 or create_deduction. onCreateView inflates the layout and binds it, keeping
 * the Unbinder, and onDestroyView releases it so the bound fields do not outlive the view.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.SubordinateDeductionActivity;
import com.tallanex.liandongyzg.activity.WithholdDetailActivity;

public class SubordinateDeductionFragment extends Fragment {
    private Unbinder mUnbinder;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.real_name_text)
    TextView real_name_text;

    @BindView(R.id.no_name_text)
    TextView no_name_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.layout_subordinate_deduction_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since the binding's
        // unbind throws when called twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @OnClick({R.id.layout1})
    public void toWithholdDetail() {
        startActivity(new Intent(getActivity(), WithholdDetailActivity.class));
    }

    @OnClick({R.id.create_deduction})
    public void toCreateDeduction() {
        startActivity(new Intent(getActivity(), SubordinateDeductionActivity.class));
    }
}
