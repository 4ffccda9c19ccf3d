/*
 * Shows a searchable list of agents and returns the one the user picks to the calling screen.
 * onCreate binds the views, reads the "type" extra and sets up item clicks, then runs an
 * unfiltered search. Each search posts the current user number, the type and the query to
 * selectAgentOne.action through the NetContent task. The response replaces the shared list, and
 * either the list or the empty view is shown. Tapping a row ends the activity with RESULT_OK and
 * that row's agent number and name.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.ServiceProviderAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.ServiceProviderDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceServiceProviderActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.search_key)
    EditText search_key;

    private ServiceProviderAdapter adapter;
    private List<ServiceProviderDTO.AgentBaseInfoModel> list;
    /**
     * Refers to the activity itself; the adapter, the JSON parsing and the toasts use it.
     */
    private Context context = this;
    /**
     * Sent as typeOperation. It is overwritten in onCreate by the caller's "type" extra.
     */
    private String type = "";
    /**
     * Stays null until the first search tap; request sends an empty query in that case.
     */
    private String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_service_provider);
        // Views are bound before init and request, because both use listView, and the result
        // handling also touches rl_empty.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().
                addActivity(this);
        type = getIntent().getStringExtra("type");
        init();
        request();
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    public void init() {
        // The listener looks up list when a row is tapped, so it always indexes the list from the
        // latest successful response.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("id", list.get(position).getAgentNumber());
                intent.putExtra("name", list.get(position).getAgentName());
                // The caller reads the pick from the "id" (agent number) and "name" extras; finish
                // returns it immediately.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.search_text)
    public void searchData() {
        // Saves the text field's contents so that request sends them as the filter.
        query = search_key.getText().toString();
        request();
    }

    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("typeOperation", type);
        // If no search has run yet, the query is sent as an empty string rather than left out.
        if (query != null) {
            params.put("query", query);
        } else {
            params.put("query", "");
        }
        // The parameters travel as one JSON string under the form key requestData, not as separate
        // form fields.
        String json = MyGson.toJson(params);
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", json);
        new NetContent(mHandler, map).execute(
                new String[]{"cloudTerminalInventorAction/selectAgentOne.action"});
    }

    /**
     * Performs the POST and turns the reply into list or empty-view state. handleNetworkProcess
     * stores the raw body in result, and handleResult later reads that same field.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // args[0] is the action path given to execute; mParams holds the requestData form.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1"; // success -- 0, fail -- 1
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // Every failure path shows the empty view and hides the list: an empty body, a reply
            // that can't be parsed, or a non-zero retCode. Only the non-zero retCode path also
            // toasts the server's message.
            if (result != null && !"".equals(result)) {
                ServiceProviderDTO dto = MyGson.fromJson(context, result, ServiceProviderDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // A missing agent list is treated as an empty one, so the size check below
                        // can't hit null.
                        list = dto.getSelectableAgentList();
                        if (list == null) {
                            list = new ArrayList<ServiceProviderDTO.AgentBaseInfoModel>();
                        }
                        // For example, a reply with three agents gets a fresh adapter and shows
                        // the list. A reply with zero agents keeps the old adapter but hides the
                        // list behind the empty view.
                        if (list.size() > 0) {
                            adapter = new ServiceProviderAdapter(context, list);
                            listView.setAdapter(adapter);
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handed to the task. It shows the progress dialog on ui_show_dialog, dismisses it on
     * ui_dismiss_dialog, and on ui_show_text toasts msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
