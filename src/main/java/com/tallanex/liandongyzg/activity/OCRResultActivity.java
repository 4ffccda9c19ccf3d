/*
 * Collects a name, an ID number and one photo for personal verification, then sends them in two
 * network steps. Taking the photo goes through CameraActivity, whose returned file path is stored
 * in slot 2 of mList and shown as a preview. Submitting checks the two text fields and then the
 * photo slots, and uploads the files as a multipart post via HttpMultipart. Only when that
 * upload's reply has retCode 0 are the three returned image URLs copied into fields and
 * requestSend called, which posts them with the form text through NetContent; retCode 0 there
 * opens NewAuthenticatingResultActivity. mHandler is shared by both tasks for the progress dialog
 * and toasts.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.NewUploadDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.HttpMultipartPost;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.ImageUtil;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人认证信息填写
 */
public class OCRResultActivity extends BaseActivity {
	@BindView(R.id.userName)
	EditText userName;
	@BindView(R.id.userIdNumber)
	EditText userIdNumber;
	@BindView(R.id.photo_image)
	ImageView photo_image;
	@BindView(R.id.topBarView)
	TopBarView topBarView;
	/**
	 * Holds one map per upload file, with "path" and "name" keys. init fills it with three nulls
	 * so entries can be set by index, and a null marks a photo not yet taken.
	 */
	private ArrayList<Map<String, String>> mList;
	private Context mContext = this;
	private String mPhotoUri;

	/**
	 * These three are set from the upload reply in HttpMultipart.handleResult and read by
	 * requestSend, so they stay null until an upload succeeds.
	 */
	private String backUrl;
	private String positiveUrl;
	private String idcardUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ocrresult);
		ButterKnife.bind(this);
		topBarView.setActivity(this);
		topBarView.setTitle("个人认证");
		InitApplication.getInstance().addActivity(this);
		init();
	}

	/**
	 * Creates exactly three slots; mList.set(2, ...) in onActivityResult relies on the list
	 * already having that size, since ArrayList.set throws IndexOutOfBoundsException past the end.
	 */
	public void init() {
		mList = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			mList.add(null);
		}
	}
	@OnClick(R.id.photo_image)
	public void takePhoto(){
		Intent intent = new Intent(OCRResultActivity.this,CameraActivity.class);
		startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
    }

	@OnClick(R.id.submit_button)
	public void submit(){
		// Only the exact empty string is rejected, so a value made of spaces passes. Checks stop
		// at the first empty field, so at most one toast is shown per tap.
		if ("".equals(userName.getText().toString())) {
			AppToast.showShortText(mContext, "请填写姓名");
		}else if ("".equals(userIdNumber.getText().toString())) {
			AppToast.showShortText(mContext, "请填写身份证号");
			}else  {
			upLoadPic();
			}
	}

	/**
	 * Runs only after the image upload has set backUrl, positiveUrl and idcardUrl. The JSON of
	 * params is wrapped as the single "requestData" form value, the same envelope that upLoadPic
	 * uses.
	 */
	public void requestSend() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("agentNumber", BuildConfig.AGENT_NUNBER);
		params.put("agentName", userName.getText().toString());
		params.put("corporationIdenNumber", userIdNumber.getText().toString());
		// licenseUrl is always sent empty and type is fixed to "1" for this screen.
		params.put("licenseUrl", "");
		params.put("positiveUrl", positiveUrl);
		params.put("backUrl", backUrl);
		params.put("idcardUrl", idcardUrl);
		params.put("type", "1");


		String jsonValue = MyGson.toJson(params);
		Map<String, String> para = new HashMap<String, String>();
		para.put("requestData", jsonValue);
		new NetContent(mHandler, para).execute("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
	}

	private void upLoadPic() {
		// Each of the three slots must hold a file map. The first null stops the upload with a
		// toast, so no partial set is ever sent.
		for (int i = 0; i < mList.size(); i++) {
			Map<String, String> file = mList.get(i);
			if (file == null) {
				AppToast.showLongText(mContext, getString(R.string.info_complete_photo));
				return;
			}
		}
		String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
				"pic/FileEnterpriseAuthImgUpload");
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobilePhone", BuildConfig.CREATE_NAME);
		String jsonValue = MyGson.toJson(params);
		Map<String, String> para = new HashMap<String, String>();
		para.put("requestData", jsonValue);
		// 增加请求数据部分
		ArrayList<Map<String, String>> items = new ArrayList<Map<String, String>>();
		items.addAll(mList);
		// Inserting at index items.size() appends, the same as add(para).
		items.add(items.size(), para);
		new HttpMultipart(mContext, items, url, "file", mHandler)
				.execute();
	}



	/**
	 * Request code shared by takePhoto and the switch in onActivityResult; both must see the same
	 * value for the photo to be handled.
	 */
	public final int SELECT_PIC_BY_TACK_PHOTO = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled camera results are ignored without a message; only RESULT_OK with a null
		// Intent reports an error.
		if (resultCode == Activity.RESULT_OK) {
			if (data == null) {
				Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
				AppLog.umeng(mContext, "照片不存在10");
				return;
			}
			switch (requestCode) {
				case SELECT_PIC_BY_TACK_PHOTO:
					// The photo's file path is read from the "path" extra of the returned Intent.
					mPhotoUri = data.getStringExtra("path");

					if (mPhotoUri != null) {
						File f1 = new File(mPhotoUri);
						// The file map is stored only when the file exists, while the thumbnail is
						// still attempted afterwards. A missing file leaves slot 2 as it was.
						if (f1.exists()) {

							Map<String, String> file = new HashMap<String, String>();
							file.put("path", mPhotoUri);
							file.put("name", "idcardUrl.jpg");

							// The photo always goes into slot 2 and is uploaded under the name
							// idcardUrl.jpg. A retake overwrites the earlier entry.
							mList.set(2, file);
						} else {
							Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
						}
						Bitmap thumbBitmap = ImageUtil.getLocalThumbImg(mPhotoUri,
								320.0f, 640.0f, "jpg");
						// A null bitmap leaves the previous preview in place.
						if (thumbBitmap != null) {
							photo_image.setImageBitmap(thumbBitmap);
						}
					} else {
						Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
						AppLog.umeng(mContext, "照片不存在11");
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Receives UI messages from both network tasks by msg.what: it shows or dismisses the progress
	 * dialog, or passes msg.arg1 to AppToast.showLongText. Any other code is ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case R.id.ui_show_dialog: {

					if (mContext != null) {
						HProgress.show(mContext, null);
					}
				}
				break;

				case R.id.ui_dismiss_dialog: {

					HProgress.dismiss();
				}
				break;

				case R.id.ui_show_text: {
					if (mContext != null) {
						AppToast.showLongText(mContext, msg.arg1);
					}
				}
				break;
			}
		};
	};

	/**
	 * Upload task; its handleResult parses the server reply and, on success, chains into the
	 * second request.
	 */
	public class HttpMultipart extends HttpMultipartPost {

		public HttpMultipart(Context context,
							 List<Map<String, String>> parameter, String postUrl,
							 String name, Handler mHandler) {
			super(context, parameter, postUrl, name, mHandler);
		}

		@Override
		protected void handleResult(String resulet) {
			// An empty or null reply counts as upload failure and ends the flow before
			// requestSend.
			if (("").equals(resulet) || resulet == null) {
				AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
				return;
			}
			NewUploadDTO upload = MyGson.fromJson(mContext, resulet,
					NewUploadDTO.class);
			// A reply that parses to null ends the flow with no toast.
			if(upload != null){
				if(upload.getRetCode() == 0){
					backUrl = upload.getBack();
					positiveUrl = upload.getPositive();
					idcardUrl = upload.getIdcardUrl();
					requestSend();
				}else{
					AppLog.umeng(mContext, "认证图片上传失败"+upload.getRetMessage());
					AppToast.showLongText(mContext, upload.getRetMessage());
				}

			}
		}

	}

	/**
	 * Posts mParams to the action path given to execute(), and keeps the raw reply in result for
	 * handleResult.
	 */
	public class NetContent extends NetAsyncTask {
		private Map<String, String> mParams = null;
		private String result;

		public NetContent(Handler mHandler, Map<String, String> values) {
			super(mHandler);
			mParams = values;

			setDialogId(1);
		}

		@Override
		protected String handleNetworkProcess(String... parameters) throws Exception {
			result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
					parameters[0], mParams);
			// Returns "0" when a reply arrived and "1" when none did; the reply itself is kept in
			// result, not in the return value.
			if (result != null) {
				return "0";
			} else {
				return "1";
			}
		}

		@Override
		protected void handlePreExecute() {

		}

		@Override
		protected void handleResult() {
			// On retCode 0 the result screen opens and this activity stays on the stack; any other
			// code shows the server's retMessage.
			if (result != null && !("").equals(result)) {
				BaseDTO baseDTO = MyGson.fromJson(mContext, result,
						BaseDTO.class);
				if (baseDTO != null) {
					if (baseDTO.getRetCode() == 0) {

						Intent intent = new Intent(OCRResultActivity.this, NewAuthenticatingResultActivity.class);
						startActivity(intent);
					} else {

						AppToast.showLongText(mContext, baseDTO.getRetMessage());
					}
				}
			}
		}
	}
}
