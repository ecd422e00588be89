/*
 * Shows one activity's detail page: a header with the post, its like and comment counts, and a
 * list of comments that can be refreshed and paged. The Disc.Discs passed in as the "disc" extra
 * supplies the activity code and the like and comment state. pullNet loads the detail with the
 * first comments, and updateUI replaces the list. loadMoreNet appends further pages chosen by
 * index. zan and zanNet flip a like on screen and then post it, while evalNet posts a new comment
 * and puts it at the top. backData returns the changed discs to the caller. getData needs the
 * adapter and header that setListener builds.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Disc;
import com.misalor.bean.DiscComment;
import com.misalor.bean.DiscCommmentList;
import com.misalor.bean.DiscCommmentListNext;
import com.misalor.bean.DiscDetail;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.BottomPopWindow;
import com.misalor.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动详情
 */

public class AcActivity extends BaseActivity {

    /**
     * Bound by AcActivity$$ViewInjector when findByid calls ButterKnife.inject.
     */
    @InjectView(R.id.ac_recycleview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.ac_smart)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.ac_zan_img)
    ImageView zanImg;
    @InjectView(R.id.ac_zan_txt)
    TextView zanTxt;
    @InjectView(R.id.ac_msg)
    TextView msgTxt;

    /**
     * zan and evalNet change its like and comment counts in place, and backData hands it back to
     * the caller.
     */
    Disc.Discs discs;

    /**
     * Backing list of commentAdapter; every change here is followed by a notify call. Because of
     * the header view, list index i is adapter position i + 1.
     */
    List<DiscCommmentList> list = new ArrayList<>();
    MyAdapter commentAdapter;

    /**
     * The header views live in a separate layout, so initHeader finds them by hand instead of
     * having them injected.
     */
    View headerView;
    View footView;
    CircleImageView headerPhoto;
    TextView headerNick;
    TextView headerTime;
    TextView headerVisit;
    TextView headerTitle;
    ImageView headerImg;
    TextView headerContent;
    LinearLayout zanLayout;
    ImageView headerZanImg;
    TextView headerZanNum;
    TextView headerEval;


    @Override
    protected int getLayout() {
        return R.layout.activity_ac;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
        // Every request reads discs.getActivityCode(), so the starting intent must carry the
        // "disc" extra.
        discs = (Disc.Discs) getIntent().getSerializableExtra("disc");
    }

    @Override
    protected void setListener() {
        commentAdapter = new MyAdapter<DiscCommmentList>(R.layout.details_eval_item2, list);
        headerView = LayoutInflater.from(AcActivity.this).inflate(R.layout.activity_ac_header, null);
        // Placeholder that updateUI shows only when there are no comments.
        footView = LayoutInflater.from(AcActivity.this).inflate(R.layout.empty_eval, null);
        // Runs after headerView is inflated, because it looks up views inside it.
        initHeader();
    }

    @Override
    protected void getData() {
        // Turns off the change animation that notifyItemChanged would play when a like is redrawn.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AcActivity.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(AcActivity.this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(commentAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullNet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, and loadMoreNet's onError steps
                // it back. For example, after a refresh index is 0, the first load-more asks for
                // page 1, and if that fails index returns to 0.
                index++;
                loadMoreNet();
            }
        });
        // The header takes adapter position 0, which is why the like click below subtracts one.
        commentAdapter.addHeaderView(headerView);
        commentAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(final BaseViewHolder helper, Object o) {
                final DiscCommmentList bean = (DiscCommmentList) o;
                ImageView img = helper.getView(R.id.eval_item_photo);
                GlideUtils.load(AcActivity.this, "https://203.0.113.10" + bean.getCommentUserImg(), img);
                helper.setText(R.id.eval_item_user, bean.getCommentUserName());
                helper.setText(R.id.eval_item_time, bean.getCommentDate());
                helper.setText(R.id.eval_item_content, bean.getComment());
                ImageView zanImg = helper.getView(R.id.eval_item_zan_img);
                // An isGive of 1 shows the huodongxiangqingzan2 icon; any other value shows
                // huodongxiangqingzan1.
                if (bean.getIsGive() != 1) {
                    GlideUtils.load(AcActivity.this, R.mipmap.huodongxiangqingzan1, zanImg);
                } else {
                    GlideUtils.load(AcActivity.this, R.mipmap.huodongxiangqingzan2, zanImg);
                }
                helper.setText(R.id.eval_item_zan_txt, "" + bean.getSupport());
                helper.getView(R.id.eval_item_zan_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position at click time, minus one for the header, maps back to
                        // the list index. For example, layout position 1 is list index 0.
                        DiscCommmentList bean = list.get(helper.getLayoutPosition() - 1);
                        // Flips the like. With isGive 2 and support 5 the row becomes isGive 1
                        // with support 6; with isGive 1 it becomes 2 and the count drops by one.
                        if (bean.getIsGive() == 1) {
                            bean.setIsGive(2);
                            bean.setSupport(bean.getSupport() - 1);
                        } else {
                            bean.setIsGive(1);
                            bean.setSupport(bean.getSupport() + 1);
                        }
                        commentAdapter.notifyItemChanged(helper.getLayoutPosition());
                        // Type 2 sends a comment like. The row is already redrawn before the
                        // request goes out.
                        zanNet(2, bean.getCommentCode());
                    }
                });
            }
        });
        // First load when the page opens.
        pullNet();
    }

    /**
     * Both branches end the refresh animation, so the pull-down spinner stops whether or not the
     * request succeeds.
     */
    private void pullNet() {
        DiscDetail.JsonDataBean request = new DiscDetail.JsonDataBean();
        request.setActivityCode(discs.getActivityCode());
        request.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityInfo", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson gson = new Gson();
                DiscDetail disc = gson.fromJson(s, DiscDetail.class);
                smartRefreshLayout.finishRefresh();
                updateUI(disc);
            }

            @Override
            public void onError(String s) {
                smartRefreshLayout.finishRefresh();
                showToast("当前无网络");
            }
        });
    }

    /**
     * Number of the last comment page loaded. Page 0 is the one pullNet brings in, and updateUI
     * resets it.
     */
    int index = 0;

    public void loadMoreNet() {
        DiscDetail.JsonDataBean request = new DiscDetail.JsonDataBean();
        request.setActivityCode(discs.getActivityCode());
        request.setAccount_Id(mUser.getAccount_Id());
        request.setPageIndex(index);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityCommentList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson gson = new Gson();
                DiscCommmentListNext next = gson.fromJson(s, DiscCommmentListNext.class);
                // New comments go after the ones already shown.
                list.addAll(next.getJsonData());
                commentAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String s) {
                smartRefreshLayout.finishLoadmore();
                // Keeps index from dropping below 0.
                if (index > 0) index--;
                showToast("当前无网络");
            }
        });
    }

    /**
     * Replaces the list with the first page and sets index to 0, so the next load-more asks for
     * page 1. The like and comment counts come from discs rather than from the response, so likes
     * and comments made on this screen survive a refresh.
     */
    private void updateUI(DiscDetail disc) {
        list.clear();
        index = 0;
        DiscDetail.JsonDataBean bean = disc.getJsonData();
        GlideUtils.load(AcActivity.this, "https://203.0.113.10" + bean.getFromusrImg(), headerPhoto);
        headerNick.setText(bean.getFromusrName());
        headerTime.setText(bean.getActDate());
        headerVisit.setText("" + bean.getReadcount());
        headerTitle.setText(bean.getActivityName());
        // The activity text arrives as HTML and is rendered through Html.fromHtml.
        headerContent.setText(Html.fromHtml(bean.getComment()));
        GlideUtils.load(AcActivity.this, "https://203.0.113.10" + bean.getIndexImg(), headerImg);

        // The header icon and the bottom bar icon are always set together.
        if (discs.getIsGive() != 1) {
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        } else {
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        }
        zanTxt.setText("" + discs.getGiveCount());
        msgTxt.setText("" + discs.getCommentCount());
        headerEval.setText("评论(" + discs.getCommentCount() + ")");
        headerZanNum.setText("共有" + discs.getGiveCount() + "人赞过");
        list.addAll(bean.getActModelList());
        // The footer is removed first and added back only for an empty list, so repeated refreshes
        // never stack a second footer.
        commentAdapter.removeAllFooterView();
        if (list.size() == 0) {
            commentAdapter.addFooterView(footView);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ac_back, R.id.ac_eval_edit, R.id.ac_zan_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_back:
                backData();
                break;
            case R.id.ac_eval_edit:
                initPop();
                break;
            case R.id.ac_zan_layout:
                // Toggles the like on screen, then sends it as type 1 with the activity code.
                zan();
                zanNet(1, discs.getActivityCode());
                break;
        }
    }

    void initHeader() {
        zanLayout = headerView.findViewById(R.id.ac_header_zan_layout);
        headerZanImg = headerView.findViewById(R.id.ac_header_zan_img);
        headerPhoto = headerView.findViewById(R.id.ac_header_photo);
        headerNick = headerView.findViewById(R.id.ac_header_nick);
        headerTime = headerView.findViewById(R.id.ac_header_time);
        headerVisit = headerView.findViewById(R.id.ac_header_visit);
        headerTitle = headerView.findViewById(R.id.ac_header_title);
        headerImg = headerView.findViewById(R.id.ac_header_img);
        headerContent = headerView.findViewById(R.id.ac_header_content);
        headerZanNum = headerView.findViewById(R.id.ac_header_zan_txt);
        headerEval = headerView.findViewById(R.id.ac_header_eval);

        // The header's like button behaves exactly like the bottom bar's.
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan();
                zanNet(1, discs.getActivityCode());
            }
        });
    }

    /**
     * An isGive of 2 becomes 1 and the count goes up; any other value becomes 2 and the count goes
     * down. For example, isGive 2 with count 3 becomes isGive 1 with count 4. Both icons and both
     * count texts are updated.
     */
    void zan() {
        if (discs.getIsGive() == 2) {
            discs.setIsGive(1);
            discs.setGiveCount(discs.getGiveCount() + 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        } else {
            discs.setIsGive(2);
            discs.setGiveCount(discs.getGiveCount() - 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        }
        zanTxt.setText("" + discs.getGiveCount());
        headerZanNum.setText("共有" + discs.getGiveCount() + "人赞过");
    }

    /**
     * type 1代表活动，2代表评论
     *
     * @param type
     * @param code
     */
    public void zanNet(int type, int code) {
        // For type 1 code is the activity code, and for type 2 it is the comment code. Both
        // callbacks are empty, so the screen keeps whatever zan or the comment click already
        // showed.
        Disc request = new Disc();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setSupTypeCode(code);
        request.setSupType(type);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivitySupporInfo", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

            }

            @Override
            public void onError(String s) {

            }
        });
    }

    // 此处应该传递数据，点赞和评论改变数据
    @Override
    public void onBackPressed() {
        backData();
    }

    /**
     * Passed to setResult in place of RESULT_OK, so the caller must compare resultCode with this
     * value.
     */
    public static final int RESULT_CODE = 259;

    public void backData() {
        // Reuses the intent that started this screen and overwrites its "disc" extra with the
        // changed discs.
        Intent intent = getIntent();
        intent.putExtra("disc", discs);
        setResult(RESULT_CODE, intent);
        finish();
    }

    // ----------------评论---------------------------------------------
    EditText popEdit;
    View popView;
    TextView send;

    /**
     * A new popView is inflated on each call, so popEdit and send always refer to the most recent
     * popup.
     */
    void initPop() {
        popView = LayoutInflater.from(this).inflate(R.layout.pop_eval_item, null);
        BottomPopWindow.getInstance().pop(AcActivity.this, popView).show();
        send = popView.findViewById(R.id.pop_eval_send);
        popEdit = popView.findViewById(R.id.pop_eval_edit);
        // Posting waits until popEdit is in the shown popup before the keyboard is asked for.
        popEdit.post(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(popEdit, 0);
            }
        });
        popEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, spaces included, enables send; an empty box disables it again.
                if (s.length() > 0) {
                    send.setBackgroundResource(R.drawable.text_selector_login);
                    send.setClickable(true);
                } else {
                    send.setBackgroundResource(R.drawable.text_shap_gray);
                    send.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request; evalNet's onError opens it again.
                BottomPopWindow.getInstance().dismiss();
                evalNet();
            }
        });
        // 输入内容前不能发送
        send.setClickable(false);
    }

    void evalNet() {
        DiscComment comment = new DiscComment();
        comment.setActivityCode(discs.getActivityCode());
        comment.setAccount_Id(mUser.getAccount_Id());
        // The text is read from the box at send time and trimmed.
        comment.setComment(popEdit.getText().toString().trim());
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivityCommentInfo", comment, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson gson = new Gson();
                DiscComment bean = gson.fromJson(s, DiscComment.class);
                // The comment returned by the server goes to the top of the list, and the
                // empty-list footer is dropped.
                list.add(0, bean.getJsonData());
                commentAdapter.removeAllFooterView();
                commentAdapter.notifyDataSetChanged();
                // The count shown is raised locally rather than reloaded.
                discs.setCommentCount(discs.getCommentCount() + 1);
                msgTxt.setText("" + discs.getCommentCount());
                headerEval.setText("评论(" + discs.getCommentCount() + ")");
            }

            @Override
            public void onError(String s) {
                showToast("当前无网络");
                // 评论框连同输入的内容重新弹出
                if (!isFinishing()) {
                    String typed = popEdit.getText().toString();
                    initPop();
                    popEdit.setText(typed);
                }
            }
        });
    }


}
