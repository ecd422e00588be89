/*
 * Lets a user post a topic with a title, text and picked photos. getData sets up a four-column
 * photo grid backed by list, whose first entry is a placeholder drawn as an add tile. Tapping any
 * tile opens a multi-image selector, and its result returns through onActivityResult, which
 * refreshes the grid and starts compress. compress shrinks the images off the main thread into
 * files and clears compressing when done. pullNet uploads the post with files; if compression is
 * still running, it waits, and the send button's disabled state signals compress to call it again.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.misalor.utils.zoom.FileUtils;
import com.misalor.view.AbsoluteRecycleView;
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

public class TopicActivity extends BaseActivity {


    @InjectView(R.id.topic_recycle)
    AbsoluteRecycleView recyclerView;
    @InjectView(R.id.topic_total)
    EditText total;
    @InjectView(R.id.topic_content)
    EditText content;
    @InjectView(R.id.topic_send)
    TextView sendContent;

    /**
     * Request code that pairs the selector launch in getData with the check in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 281;

    //选择的图片
    List<String> list = new ArrayList<>();
    /**
     * Adapter over list; its item views are filled through the callback set in getData.
     */
    MyAdapter photoAdapter;
    private String Topictotal, Topicontent;

    //压缩后图片文件
    List<File> files = new ArrayList<>();
    //正在进行的压缩，压缩完成后为null
    Disposable compressing;

    @Override
    protected int getLayout() {
        return R.layout.topic_layout;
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

        // The grid starts with only the placeholder entry, so the add tile shows before any photo
        // is picked.
        list.add("default");

        photoAdapter = new MyAdapter<String>(R.layout.ac_cyq_item_item, list);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every tile, including picked photos, opens the selector, and its result replaces
                // the whole selection.
                ISNav.getInstance().toListActivity(TopicActivity.this, ImageSelector.getMultiConfig(), REQUEST_CAMERA_CODE);

            }
        });

        photoAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(BaseViewHolder helper, Object item) {

                ImageView img = helper.getView(R.id.item_img);

                // The add icon is drawn only when list starts with the placeholder and this is
                // position 0. Every other item is treated as a file path string.
                if (list.get(0).equals("default") && helper.getLayoutPosition() == 0) {
                    GlideUtils.load(TopicActivity.this, R.drawable.icon_addpic_unfocused, img);
                } else {
                    GlideUtils.load(TopicActivity.this, (String) item, img);
                }

            }
        });

    }


    @OnClick({R.id.topic_back, R.id.topic_send})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.topic_back:
                finish();
                break;
            case R.id.topic_send:

                pullNet();

                break;

        }
    }

    private void pullNet() {

        // Text is not trimmed, so a title made only of spaces passes the emptiness checks.
        Topictotal = total.getText().toString();
        Topicontent = content.getText().toString();

        if (Topictotal.equals("")) {
            showToast("标题不能为空");
        } else if (Topicontent.equals("")) {
            showToast("分享内容不能为空");
        } else {

            // Disabling send blocks double taps and also marks that a send is pending. compress
            // checks isClickable to decide whether to call pullNet again.
            sendContent.setClickable(false);

            setProgressContent("正在上传中...");
            showProgressDialog();
            //图片还在压缩：压缩完成后再发送
            if (compressing != null) {
                // Returning leaves the dialog up and the button disabled until compress either
                // finishes and calls back here, or fails and resets both.
                return;
            }

            Add add = new Add();
            add.setAccount_Id(mUser.getAccount_Id());
            add.setActivityName(Topictotal);
            add.setComment(Topicontent);
            add.setActivityType(3);

            // Posts the fields together with the compressed files. If no photos were picked, files
            // is still empty.
            NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivityInfo", add, files, new NetUtils.NetDataBack() {
                @Override
                public void onback(String s, Call call, Response response) {
                    Result result = new Gson().fromJson(s, Result.class);
                    // Only code F000000 counts as success: FileUtils.deleteDir is called and the
                    // screen closes. Otherwise send is re-enabled so the user can retry.
                    if (result.getResultCode().equals("F000000")) {
                        FileUtils.deleteDir();
                        finish();
                    } else {
                        showToast("发布失败");
                        sendContent.setClickable(true);
                    }
                    dissmissProgressDialog();
                }

                @Override
                public void onError(String error) {
                    sendContent.setClickable(true);
                    showToast("当前无网络");
                    dissmissProgressDialog();
                }
            });

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or for other request codes, are ignored.
        if (data != null && requestCode == REQUEST_CAMERA_CODE) {
            List<String> pathList = data.getStringArrayListExtra("result");
            list.clear();
            // The placeholder is kept only while fewer than 9 photos are chosen. For example, 3
            // picks give 4 tiles, while 9 picks give 9 tiles and no add tile.
            if (pathList.size() < 9) {
                list.add("default");
            }
            list.addAll(pathList);

            //丢弃上一次还未完成的压缩
            if (compressing != null) {
                // Disposing drops the older run so that files reflects only the newest selection.
                compressing.dispose();
            }
            compress(pathList);

            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(0));

            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    public void compress(List<String> pathList) {
        // Flowable.just emits the path list once. observeOn(Schedulers.io()) runs the compression
        // off the main thread, and the result returns to the main thread for the field updates.
        compressing = Flowable.just(pathList).observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        // Luban compresses the whole list synchronously through get().
                        // ignoreBy(100) leaves files under 100 KB uncompressed.
                        return Luban.with(TopicActivity.this)
                                .ignoreBy(100)
                                .load(list)
                                .get();
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(
                            List<File> files
                    ) throws Exception {
                        // files is refilled in place rather than reassigned, and pullNet passes
                        // this same list to the upload.
                        TopicActivity.this.files.clear();
                        TopicActivity.this.files.addAll(files);
                        // compressing must be cleared before the resend; otherwise pullNet would
                        // see compression still running and return again.
                        compressing = null;
                        //等待压缩的发送现在发出
                        if (!sendContent.isClickable()) {
                            pullNet();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //图片无法压缩：清空所选图片，停止等待中的发送
                        compressing = null;
                        files.clear();
                        list.clear();
                        list.add("default");
                        photoAdapter.notifyDataSetChanged();
                        showToast("图片压缩失败");
                        // Re-enabling send and dismissing the dialog ends any send that was
                        // waiting, so the user must tap send again.
                        sendContent.setClickable(true);
                        dissmissProgressDialog();
                    }
                });
    }
}
