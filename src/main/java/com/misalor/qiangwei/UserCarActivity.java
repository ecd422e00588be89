/*
 * Collects a second-hand car listing (brand and type, production year, mileage, description and
 * photos) and posts it with compressed image files. The brand comes back from CarNameActivity as
 * one name@type string, the year from dateDialog, and photos from the ISNav picker, which fills
 * list for display and starts compress to fill files. pullNet validates the form; if a compression
 * is still running it disables the send button and waits, and compress's success handler calls
 * pullNet again when it finds the button disabled. list, files and compressing are shared between
 * these paths.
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
import com.misalor.bean.Result;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.ImageSelector;
import com.misalor.utils.NetUtils;
import com.misalor.utils.ShowDateDialog;
import com.misalor.utils.UserCar;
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

//发布二手车
public class UserCarActivity extends BaseActivity
{

	@InjectView(R.id.select_car)
	TextView carname;
	@InjectView(R.id.select_year)
	TextView time;
	//生产年份
	private int UseTime;
	@InjectView(R.id.car_kilo)
	EditText kilo;
	@InjectView(R.id.usercar_comment)
	EditText comment;
	@InjectView(R.id.usercar_recycle)
	RecyclerView recyclerView;
	/**
	 * Shows list in a grid; an entry equal to default at index 0 is drawn as the add-photo tile.
	 */
	MyAdapter photoAdapter;
	@InjectView(R.id.usercar_send)
	TextView sendContent;
	//车辆名称
	private String CarName;
	//车辆车型
	private String carType;
	//车辆公里数
	private String Carkilo;
	//车辆描述
	private String Carcomment;
	/**
	 * Picked image paths, preceded by the default placeholder while fewer than 9 photos are
	 * chosen.
	 */
	List<String> list = new ArrayList<>();
	/**
	 * Compressed images sent with the request; each successful compression replaces the whole
	 * content.
	 */
	List<File> files = new ArrayList<>();
	//正在进行的压缩，压缩完成后为null
	Disposable compressing;

	private static final int REQUEST_CAMERA_CODE = 0x101;

	@Override
	protected int getLayout() {
		return R.layout.usercar_layout;
	}

	@Override
	protected void findByid() {
		ButterKnife.inject(this);
	}

	@Override
	protected void setListener() {
		dateDialog.setListener(new ShowDateDialog.DateChangedListener() {
			@Override
			public void change(String data) {
				// The date string is split on "-" and its first field parsed as the year:
				// "2015-06-01" gives UseTime 2015 and the label "2015年". A non-numeric first field
				// throws NumberFormatException.
				UseTime = Integer.parseInt(data.split("-")[0]);
				time.setText(data.split("-")[0] + "年");
			}
		});
	}

	@Override
	protected void getData() {
		// The placeholder goes in before the adapter is built, so the grid opens with just the add
		// tile.
		list.add("default");
		photoAdapter = new MyAdapter<String>(R.layout.ac_cyq_item_item, list);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		recyclerView.setAdapter(photoAdapter);
		// Every tile, not only the placeholder, opens the multi-select picker; its result comes
		// back under REQUEST_CAMERA_CODE.
		photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				ISNav.getInstance().toListActivity(UserCarActivity.this, ImageSelector.getMultiConfig(), REQUEST_CAMERA_CODE);
			}
		});
		photoAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
			@Override
			public void convertView(BaseViewHolder helper, Object item)
			{
				ImageView img = helper.getView(R.id.item_img);
				// The icon is drawn only at position 0 while list still starts with default; every
				// other item is loaded as a file path string.
				if (list.get(0).equals("default") && helper.getLayoutPosition() == 0)
					GlideUtils.load(UserCarActivity.this, R.drawable.icon_addpic_unfocused, img);
				else
					GlideUtils.load(UserCarActivity.this, (String) item, img);
			}
		});
	}

	/**
	 * ViewInjector also attaches this method as the click listener of these four views.
	 */
	@OnClick({R.id.usercar_send, R.id.pic_back, R.id.select_car, R.id.select_year})
	public void OnClick(View v) {
		switch (v.getId()) {
			//发布二手车
			case R.id.usercar_send:
				pullNet();
				break;
			case R.id.pic_back:
				finish();
				break;
			//选择车名
			case R.id.select_car:
				Intent in = new Intent(this, CarNameActivity.class);
				// The reply is handled in onActivityResult and must carry a carname extra in
				// name@type form.
				startActivityForResult(in, CarNameActivity.CAR_NAME_REUESTCODE);
				break;
			//选择生产年份
			case R.id.select_year:
				dateDialog.showDateDialog(50, 12, 0);
				break;
		}
	}

	private void pullNet() {
		Carkilo = kilo.getText().toString();
		Carcomment = comment.getText().toString();
		// Checks run in order and only the first failure is reported; a mileage equal to its hint
		// text stops sending with no message.
		if (CarName == null || CarName.equals(""))
			showToast("请选择车辆品牌");
		else if (UseTime == 0)
			showToast("请选择生产年份");
		else if (Carkilo.equals("请填写行驶里程")) {
			//里程为提示文字时不做处理
		}
		else if (Carcomment.equals(""))
			showToast("分享内容不能为空");
		else {
			// The disabled button also marks a send as pending, which compress's success handler
			// reads to resend once files are ready.
			sendContent.setClickable(false);
			setProgressContent("正在上传中...");
			showProgressDialog();
			//图片还在压缩：压缩完成后再发送
			if (compressing != null)
				return;
			// Reached only when no compression is running, so files holds the latest completed
			// set, or nothing if no photo was ever compressed.
			UserCar u = new UserCar();
			u.setAccount_Id(mUser.getAccount_Id());
			u.setCarComment(Carcomment);
			u.setCarBrand(CarName);
			u.setMileage(Carkilo);
			u.setCarType(carType);
			u.setManufacture(UseTime);
			// The request carries files, not list, so the placeholder only affects the grid.
			if (list.contains("default"))
				list.remove("default");
			NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddSecondHandCarInfo", u,files, new NetUtils.NetDataBack() {
				@Override
				public void onback(String data, Call call, Response response)
				{
					Result r = new Gson().fromJson(data, Result.class);
					// The activity closes on F000000; any other code re-enables the button so the
					// user can retry.
					if (r.getResultCode().equals("F000000"))
						finish();
					else {
						showToast("发布失败");
						sendContent.setClickable(true);
					}
					dissmissProgressDialog();
				}

				@Override
				public void onError(String e) {
					sendContent.setClickable(true);
					showToast("当前无网络");
					dissmissProgressDialog();
				}
			});
		}

	}

	//压缩图片
	public void compress(List<String> images)
	{
		// Flowable.just emits the whole path list once; observeOn(Schedulers.io()) moves the Luban
		// work off the main thread, and the result comes back on the main thread.
		compressing = Flowable.just(images)
				.observeOn(Schedulers.io())
				.map(new Function<List<String>, List<File>>() {
					@Override
					public List<File> apply(@NonNull List<String> list) throws Exception {
						// ignoreBy(100) sets Luban's size threshold, in kilobytes, below which
						// images are left uncompressed.
						return Luban.with(UserCarActivity.this).ignoreBy(100).load(list).get();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<File>>() {
					@Override
					public void accept(List<File> fileImg) throws Exception
					{
						files.clear();
						files.addAll(fileImg);
						// compressing is cleared before pullNet runs again, so pullNet's wait
						// check passes.
						compressing = null;
						//等待压缩的发送现在发出
						if (!sendContent.isClickable())
							pullNet();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception
					{
						//图片无法压缩：清空所选图片，停止等待中的发送
						compressing = null;
						files.clear();
						list.clear();
						list.add("default");
						photoAdapter.notifyDataSetChanged();
						showToast("图片压缩失败");
						// Re-enabling the button also cancels the pending send, so nothing is
						// resent after the failure.
						sendContent.setClickable(true);
						dissmissProgressDialog();
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			//选择车名
			if (requestCode == CarNameActivity.CAR_NAME_REUESTCODE) {
				// The extra is split on "@": "A@B" gives CarName A and carType B; a value without
				// "@" makes arr[1] throw ArrayIndexOutOfBoundsException.
				String[] arr = data.getStringExtra("carname").split("@");
				CarName = arr[0];
				carType = arr[1];
				carname.setText(CarName + " " + carType);
			}
			if (requestCode == REQUEST_CAMERA_CODE) {
				List<String> pathList = data.getStringArrayListExtra("result");
				//清空所有添加的图片
				list.clear();
				// Placeholder only under 9 photos: 3 picks give [default, p1, p2, p3], while 9
				// picks leave no add tile.
				if (pathList.size() < 9)
					list.add("default");
				list.addAll(pathList);
				//压缩图片，丢弃上一次还未完成的压缩
				if (compressing != null)
					compressing.dispose();
				compress(pathList);
				for (int i=0;i<pathList.size();i++)
				{
						// Logs each picked file's size in bytes; File.length returns 0 for a path
						// that doesn't exist.
						File file = new File(pathList.get(i));
						Log.i("file","---->"+file.length());
				}
				photoAdapter.notifyDataSetChanged();
			}
		}
	}
}
