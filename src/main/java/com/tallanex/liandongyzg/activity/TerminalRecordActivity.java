/*
 * Shows the details of one terminal transfer record. onCreate reads the "way" and "id" extras,
 * sets the title and the receiver label for the operation type, then calls uprequest. uprequest
 * posts the id, type and current agent number to the distribution record detail action through
 * NetContent1. When the response arrives, handleResult parses it into a TerminalRecordUpDetailDTO,
 * fills in the count, type, time and first agent name, and passes the name-and-serial list to
 * TerminalRecordAdapter. mHandler is handed to the task and handles the toast and progress-dialog
 * messages.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.TerminalRecordAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.TerminalRecordUpDetailDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalRecordActivity extends BaseActivity{
    @BindView(R.id.terminal_number)
    TextView terminal_number;
    @BindView(R.id.way)
    TextView way;//下拨接收人
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.listView)
    CustomListView listView;
    @BindView(R.id.terminal_type)
    TextView terminal_type;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.receive_person)
    TextView receive_person;
    @BindView(R.id.receive_person_layout)
    RelativeLayout receive_person_layout;
    private TerminalRecordAdapter adapter;
    private Context context=this;

    private List<TerminalRecordUpDetailDTO>terlist;
    private List<String>list;
    /**
     * typeOperation is the raw "way" extra; it is also sent to the server and passed to the
     * adapter. id names the record to load.
     */
    private String typeOperation,id;
    private List<TerminalRecordUpDetailDTO.NameSnListDTO> uplist;
    /**
     * The Handler binds to the looper of the thread that builds the activity. ui_show_text shows
     * msg.arg1 through AppToast, and ui_show_dialog shows the progress dialog only while context
     * is set.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_record);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // The "way" extra must be present, because equals is called on it directly. With "1" the
        // title is the transfer-out detail and the receiver row reads 接收人. With "2" the receiver
        // row is hidden. Any other value gives the receive-detail title with the row labelled 划拨人.
        typeOperation=getIntent().getStringExtra("way");
        if (typeOperation.equals("1")) {
            title_text.setText("下拨详情");
            receive_person.setText("接收人");
            receive_person_layout.setVisibility(View.VISIBLE);
        }else if(typeOperation.equals("2")) {
            title_text.setText("回拨详情");
            receive_person_layout.setVisibility(View.GONE);
        }else {
            title_text.setText("接收详情");
            receive_person.setText("划拨人");
            receive_person_layout.setVisibility(View.VISIBLE);
        }
        // id must be set before uprequest, which sends it.
        id=getIntent().getStringExtra("id");
        uprequest();
    }
    @OnClick(R.id.back)
    public void back(){
        finish();
    }
    /**
     * The three values are serialised into one JSON string and sent as the single requestData form
     * field. agentNumber is read from the static InitApplication.userNumber at call time.
     */
    public void uprequest() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id",id);
        map.put("typeOperation", typeOperation);
        map.put("agentNumber", InitApplication.userNumber);
        String param = MyGson.toJson(map);
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("requestData", param);
        new NetContent1(mHandler, requestParams).execute(
                "cloudTerminalInventorAction/distributionRecordUpDetail.action");
    }

    /**
     * Runs the POST and then applies the response to the activity's views. The raw response body
     * stays in result between the network step and handleResult.
     */
    public class NetContent1 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent1(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            return result !=null? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response leaves the views untouched and shows no message.
            if (null != result && !"".equals(result)) {
                TerminalRecordUpDetailDTO personalAuthenticationDTO = (TerminalRecordUpDetailDTO) MyGson
                        .fromJson(context, result, TerminalRecordUpDetailDTO.class);
                if (personalAuthenticationDTO != null) {
                    // Only retCode 0 fills the views; any other code shows retMessage as a toast.
                    // Null fields become empty text, and factNum gets the 台 unit, so a factNum of
                    // 5 shows as 5台.
                    if (personalAuthenticationDTO.getRetCode() == 0) {
                        if (personalAuthenticationDTO.getFactNum()!=null){
                            terminal_number.setText(personalAuthenticationDTO.getFactNum() + "台");
                        }else {
                            terminal_number.setText("");
                        }
                        if (personalAuthenticationDTO.getTerminalType()!=null){
                            terminal_type.setText(personalAuthenticationDTO.getTerminalType());
                        }else {
                            terminal_type.setText("");
                        }
                        if (personalAuthenticationDTO.getTime()!=null){
                            time.setText(""+personalAuthenticationDTO.getTime());
                        }else {
                            time.setText("");
                        }
                        // The way label shows only the first entry's agent name, while the adapter
                        // gets the whole list along with typeOperation. A null or empty list
                        // leaves both the label and the list as they were.
                        if (personalAuthenticationDTO.getNameSnList()!=null && personalAuthenticationDTO.getNameSnList().size()>0){
                            uplist=personalAuthenticationDTO.getNameSnList();
                            if (uplist!=null && uplist.size()>0){
                                if (uplist.get(0).getAgentName()!=null){
                                    way.setText(""+uplist.get(0).getAgentName());
                                }else {
                                    way.setText("");
                                }
                                if (uplist!=null && uplist.size()>0) {
                                    adapter = new TerminalRecordAdapter(context, uplist,typeOperation);
                                    listView.setAdapter(adapter);
                                }
                            }
                        }

                    } else {
                        AppToast.showLongText(context,personalAuthenticationDTO.getRetMessage());
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }
}
