// Stand-in for the bank-card scanner screen com.wintone.bankcard.ScanCamera (a camera device
// here out of reach): own code written from this app's caller.
package com.wintone.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The card number that a scan would read is typed in; "确定" hands it back the way the caller
 * reads it: result code 100, the number as a char array in the extra "StringR".
 */
public class ScanCamera extends Activity {

    private static final int RESULT_CARD_NUMBER = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText number = new EditText(this);
        number.setHint("输入银行卡号");
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("StringR", number.getText().toString().toCharArray());
                setResult(RESULT_CARD_NUMBER, data);
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(number);
        root.addView(ok);
        setContentView(root);
    }
}
