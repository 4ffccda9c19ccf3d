/*
 * Shows an instalment schedule built from the money, number and date extras, with one row per
 * period and dates a month apart, and returns the amounts typed into those rows to the caller.
 * onCreate reads the extras before init fills list and the adapter. submitCode then reads the same
 * list, gathers the rows that have an amount into dateList and finishes with it as the "data"
 * result.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CustomDeductionAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.CustomDeductionDTO;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomDeductionActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.deduction_money)
    TextView deduction_money;

    private Context context = this;
    private List<CustomDeductionDTO> list,dateList;
    private CustomDeductionAdapter adapter;
    private String date,date2,money,number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_deduction);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("自定义扣款");

        money = getIntent().getStringExtra("money");
        number = getIntent().getStringExtra("number");
        date = getIntent().getStringExtra("date");
        // date2 stays the start date used for parsing, while date is overwritten on each pass with
        // the next row's date.
        date2 = date;

        deduction_money.setText(money+"元");

        init();
    }

    public void init(){
        list = new ArrayList<>();

        // A null or empty count leaves list empty and sets no adapter, so a submit then returns an
        // empty list.
        if (number != null && !"".equals(number)){
            int number2 = Integer.parseInt(number);
            for (int i=0;i<number2;i++){
                // With number "3", row 1 gets the start date, row 2 the start plus one month and
                // row 3 the start plus two months. The date computed after the last row is not
                // used.
                list.add(new CustomDeductionDTO("第"+(i+1)+"期",date));

                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                Date date3 = null;
                try {
                    date3 = format.parse(date2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                Calendar cal = Calendar.getInstance();
                cal.setTime(date3);
                // Adding i + 1 months to the fixed start, rather than one month to the previous
                // row, keeps a day such as the 31st from shrinking for good after a shorter month.
                cal.add(Calendar.MONTH, i + 1);

                date = format.format(cal.getTime());
            }
            adapter = new CustomDeductionAdapter(context,list);
            listView.setAdapter(adapter);
        }
    }

    @OnClick({R.id.submit_button})
    public void submitCode() {

        dateList = new ArrayList<>();
        // Each row with an empty amount is left out and raises its own toast, but the result is
        // still set and the activity still finishes.
        for (int i = 0; i < list.size(); i++) {
            // The adapter keeps each row's typed amount in its item, so rows scrolled off the
            // screen are read as well.
            String change_money = list.get(i).getMoney();

            if (change_money != null && !"".equals(change_money)){
                dateList.add(new CustomDeductionDTO(list.get(i).getNumber(),list.get(i).getDate(),change_money));
            }else {
                AppToast.showLongText(context,"填写数据不能为空");
            }
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the cast holds, and the caller reads the list back under
        // the "data" key.
        bundle.putSerializable("data", (Serializable) dateList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }
}
