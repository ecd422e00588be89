/*
 * Lets the user write a question with a title, some text and up to nine pictures, then post it as
 * activity type 2. Picked paths fill a grid list whose slot 0 holds a "default" add-picture
 * placeholder while fewer than nine are picked. Each pick starts a background compression, tracked
 * in compressing, whose result replaces files. If send is tapped while compression still runs, the
 * send waits, and compress re-enters pullNet once the files arrive; the disabled send view marks
 * that a send is pending.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Add;
import com.misalor.bean.Result;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.ImageSelector;
import com.misalor.utils.NetUtils;
import com.yuyh.library.imgsel.ISNav;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class AskQuestionActivity extends BaseActivity {


	private static final int REQUEST_CAMERA_CODE = 0x102;
	@InjectView(R.id.a_title)
	EditText title;
	@InjectView(R.id.a_content)
	EditText content;
	@InjectView(R.id.askquestion_send)
	TextView sendContent;
	private String Asktitle;
	private String Askcontent;
	@InjectView(R.id.a_recycle)
	RecyclerView recyclerView;
	/**
	 * Paths shown in the grid; entry 0 is the "default" placeholder whenever fewer than nine
	 * pictures are picked.
	 */
	List<String> list = new ArrayList<>();
	//	到时候传给服务器
	List<File> files = new ArrayList<>();
	/**
	 * The compression of the latest pick while it runs; null once its files are in.
	 */
	Disposable compressing;
	MyAdapter<String> photoAdapter;


	@Override
	protected int getLayout() {
		return R.layout.askquestion_layout;
	}

	@Override
	protected void findByid() {
		ButterKnife.inject(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void getData() {
		// Seeds the placeholder so the grid opens with only the add-picture cell.
		list.add("default");
		photoAdapter = new MyAdapter<>(R.layout.ac_cyq_item_item, list);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		recyclerView.setAdapter(photoAdapter);
		photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Every cell, picture or placeholder, opens the multi-picture selector, and its
				// result comes back to onActivityResult under REQUEST_CAMERA_CODE.
				ISNav.getInstance().toListActivity(AskQuestionActivity.this, ImageSelector.getMultiConfig(), REQUEST_CAMERA_CODE);

			}
		});
		photoAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
			@Override
			public void convertView(BaseViewHolder helper, Object item) {
				ImageView img = helper.getView(R.id.item_img);
				// The add icon is drawn only at position 0 while the first entry is "default";
				// every other item is loaded as a picture path.
				if (list.get(0).equals("default") && helper.getLayoutPosition() == 0) {
					GlideUtils.load(AskQuestionActivity.this, R.drawable.icon_addpic_unfocused, img);
				} else {
					GlideUtils.load(AskQuestionActivity.this, (String) item, img);
				}
			}
		});

	}

	@OnClick({R.id.askquestion_send,
			R.id.askquestion_back})
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.askquestion_back:
				finish();
				break;
			case R.id.askquestion_send:
				pullNet();
				break;
		}
	}


	/**
	 * Requires a non-empty title and text, then posts them with the current compressed files. A
	 * result code of F000000 closes the screen, while any other code or a network error enables
	 * the send view again.
	 */
	private void pullNet() {
		Asktitle = title.getText().toString();
		Askcontent = content.getText().toString();
		if (Asktitle.equals("")) {
			showToast("请输入问题");
		} else if (Askcontent.equals("")) {
			showToast("请输入新鲜事");
		} else {
			// Disabling the send view blocks repeat taps and also tells compress that a send is
			// waiting.
			sendContent.setClickable(false);
			setProgressContent("正在发送中...");
			showProgressDialog();
			// Pictures still being compressed: compress sends once their files are in.
			if (compressing != null) {
				return;
			}
			final Add add = new Add();
			add.setAccount_Id(mUser.getAccount_Id());
			add.setActivityName(Asktitle);
			add.setComment(Askcontent);
			add.setActivityType(2);
			// Sends the compressed files of the current pick.
			NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivityInfo", add, files, new NetUtils.NetDataBack() {
				@Override
				public void onback(String s, Call call, Response response) {
					Result r = new Gson().fromJson(s, Result.class);
					if (r.getResultCode().equals("F000000")) {
						finish();
					} else {
						showToast("发布失败");
						sendContent.setClickable(true);
					}
					dissmissProgressDialog();
				}

				@Override
				public void onError(String error) {
					showToast("当前无网络");
					dissmissProgressDialog();
					sendContent.setClickable(true);
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A new pick replaces the old one entirely: 3 paths give [default, p1, p2, p3], while 9
		// paths give just the nine paths, so the add cell disappears.
		if (null != data && requestCode == REQUEST_CAMERA_CODE) {
			List<String> pathList = data.getStringArrayListExtra("result");
			list.clear();
			if (pathList.size() < 9) {
				list.add("default");
			}
			list.addAll(pathList);
			// Compression runs in the background; the file list is replaced when it finishes, and
			// an earlier pick still compressing is dropped.
			if (compressing != null) {
				compressing.dispose();
			}
			compress(pathList);
			// Only logs the byte size of each original picked file.
			for (int i = 0; i < pathList.size(); i++) {
				File file = new File(pathList.get(i));
				Log.i("file", "---->" + file.length());
			}
			photoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Compresses the picked images with Luban on the io scheduler, leaving files of 100 KB or less
	 * uncompressed, and delivers them on the main thread, where a send waiting for them goes out.
	 */
	public void compress(List<String> pathList) {
		/**
		 * 普通的方法路径 List<String>
		 * */
		compressing = Flowable.just(pathList)
				.observeOn(Schedulers.io())
				.map(new Function<List<String>, List<File>>() {
					@Override
					public List<File> apply(@NonNull List<String> list) throws Exception {
						// get() compresses synchronously, so the work stays on the io thread
						// entered just above.
						return Luban.with(AskQuestionActivity.this).ignoreBy(100).load(list).get();
					}
				}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
			@Override
			public void accept(List<File> files) throws Exception {
				// The field is named through the outer instance because the parameter files
				// shadows it.
				AskQuestionActivity.this.files.clear();
				AskQuestionActivity.this.files.addAll(files);
				// Clearing compressing before calling pullNet lets that call get past its wait
				// check and post.
				compressing = null;
				// A non-clickable send view means the user tapped send while compression was
				// running.
				if (!sendContent.isClickable()) {
					pullNet();
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				// A picture that can't be compressed: the pick is dropped, and a waiting send stops.
				compressing = null;
				files.clear();
				list.clear();
				// Back to only the placeholder, matching an empty pick.
				list.add("default");
				photoAdapter.notifyDataSetChanged();
				showToast("图片压缩失败");
				sendContent.setClickable(true);
				dissmissProgressDialog();
			}
		});
	}
}
