/*
 * Shows one ask item passed in through the intent extra "ask": a header with its details, a paged
 * list of comments, a like toggle for the item and for each comment, and a bottom popup for
 * posting a comment. findByid reads ask, setListener builds the adapter and header from it, and
 * getData wires the list and starts the first load, so they must run in that order. pullNet
 * replaces the list with the first page from the detail response, and loadMoreNet appends later
 * pages. Likes change local state and the UI at once, then post through zanNet. backData hands the
 * edited ask back to the caller.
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
import com.misalor.view.AbsoluteRecycleView;
import com.misalor.view.BottomPopWindow;
import com.misalor.view.CircleImageView;
import com.misalor.view.MutilPicView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AskDetailsActivity extends BaseActivity {
    @InjectView(R.id.askdetails_recycleview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.askdetails_smart)
    SmartRefreshLayout smartRefreshLayout;

    @InjectView(R.id.askdetails_zan_img)
    ImageView zanImg;
    @InjectView(R.id.askdetails_zan_txt)
    TextView zanTxt;
    @InjectView(R.id.askdetails_msg)
    TextView msgTxt;

    /**
     * The header takes adapter position 0, so a comment at layout position p is list index p - 1.
     */
    MyAdapter commentAdapter;
    /**
     * Shared with the adapter by reference: updateUI clears and refills it, loadMoreNet appends
     * pages, evalNet inserts new comments at the front.
     */
    List<DiscCommmentList> list = new ArrayList<>();
    /**
     * The item from the intent; its like flag and counts are edited here and returned in backData.
     * IsGive 1 marks a like and 2 marks none.
     */
    Disc.Discs ask;
    View headerView, footView;

    //----------头部------------------
    ImageView headerZanImg;
    CircleImageView headerPhoto;
    TextView headerNick;
    TextView headerTime;
    TextView headerVisit;
    TextView headerTitle;
    ImageView headerImg;
    TextView headerContent;
    TextView headerZanNum;
    TextView headerEval;
    LinearLayout zanLayout;
    AbsoluteRecycleView absoluteRecycleView;


    public static final int RESULT_CODE = 260;//结果码
    //--------------------POP----------------------------
    View v;
    TextView send;
    EditText popEdit;//编辑框

    @Override
    protected int getLayout() {
        return R.layout.askdetails_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
        // Must be non-null: initHeader, called from setListener, and every request read from ask.
        ask = (Disc.Discs) getIntent().getSerializableExtra("ask");
    }

    @Override
    protected void setListener() {
        // The adapter holds list itself, so later changes to list show only after the notify
        // calls.
        commentAdapter = new MyAdapter<>(R.layout.askdetails_item, list);
        headerView = LayoutInflater.from(this).inflate(R.layout.askdetails_header_layout, null);
        // Shown as footer only when there are no comments.
        footView = LayoutInflater.from(this).inflate(R.layout.empty_eval, null);
        initHeader();
    }

    @Override
    protected void getData() {
        // With the item animator off, notifyItemChanged after a comment like redraws the row
        // without the default change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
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
                // index is raised before the request, and onError lowers it again, so a failed
                // page is asked for again on the next load; e.g. 0 becomes 1 for the request, then
                // goes back to 0 on failure.
                index++;
                loadMoreNet();
            }
        });
        // Adding the header is what makes the position minus 1 mapping in the like handler
        // correct.
        commentAdapter.addHeaderView(headerView);
        commentAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(final BaseViewHolder helper, Object item) {
                final DiscCommmentList bean = (DiscCommmentList) item;
                ImageView img = helper.getView(R.id.askeval_item_photo);
                GlideUtils.load(AskDetailsActivity.this, "https://203.0.113.10" + bean.getCommentUserImg(), img);
                helper.setText(R.id.askeval_item_user, bean.getCommentUserName());
                helper.setText(R.id.askeval_item_time, bean.getCommentDate());
                helper.setText(R.id.askeval_item_content, bean.getComment());
                ImageView zanImg = helper.getView(R.id.askeval_item_zan_img);
                if (bean.getIsGive() != 1) {//未赞过
                    GlideUtils.load(AskDetailsActivity.this, R.mipmap.huodongxiangqingzan1, zanImg);
                } else {
                    GlideUtils.load(AskDetailsActivity.this, R.mipmap.huodongxiangqingzan2, zanImg);
                }
                helper.setText(R.id.askeval_item_zan_txt, bean.getSupport() + "");
                helper.getView(R.id.askeval_item_zan_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the bean by the row's current position, not the one captured at
                        // bind time, so the right comment is changed after rows shift, e.g. after
                        // evalNet inserts at index 0; a row at position 3 maps to list index 2.
                        DiscCommmentList bean = list.get(helper.getLayoutPosition() - 1);
                        // Toggle: a liked comment goes to 2 and its support drops by one (5
                        // becomes 4); otherwise it goes to 1 and rises by one.
                        if (bean.getIsGive() == 1) {//已经赞过
                            bean.setIsGive(2);//改为未赞
                            bean.setSupport(bean.getSupport() - 1);
                        } else {
                            bean.setIsGive(1);
                            bean.setSupport(bean.getSupport() + 1);
                        }
                        commentAdapter.notifyItemChanged(helper.getLayoutPosition());
                        // Type 2 marks a comment like keyed by its comment code; the UI has
                        // already changed before this request.
                        zanNet(2, bean.getCommentCode());
                    }
                });
            }
        });
        // Initial load; the same call serves pull-to-refresh.
        pullNet();
    }

    private void pullNet() {
        // Requests the item detail with ActivityType 2; the response carries the first page of
        // comments, which updateUI puts in place of the list.
        DiscDetail.JsonDataBean params = new DiscDetail.JsonDataBean();
        params.setActivityCode(ask.getActivityCode());
        params.setAccount_Id(mUser.getAccount_Id());
        params.setActivityType(2);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityInfo", params, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscDetail disc = g.fromJson(s, DiscDetail.class);
                smartRefreshLayout.finishRefresh();
                updateUI(disc);
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                showToast("当前无网络");
            }
        });
    }

    /**
     * Page number of the last requested comment page; 0 is the page that came with the detail
     * response, and updateUI resets it.
     */
    int index = 0;

    public void loadMoreNet() {
        DiscDetail.JsonDataBean params = new DiscDetail.JsonDataBean();
        params.setActivityCode(ask.getActivityCode());
        params.setAccount_Id(mUser.getAccount_Id());
        params.setPageIndex(index);
        // Comment type 1 matches the type evalNet posts, so paging and posting work on the same
        // comment list.
        params.setActivityCommentType(1);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityCommentList", params, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscCommmentListNext next = g.fromJson(s, DiscCommmentListNext.class);
                list.addAll(next.getJsonData());
                commentAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishLoadmore();
                // The guard keeps index from going below 0.
                if (index > 0) index--;
                showToast("当前无网络");
            }
        });
    }

    /**
     * Fills the header from the response, but the like icons and counts come from ask, so local
     * like toggles still show after a refresh. It also resets the list and index so paging
     * restarts from the new first page.
     */
    private void updateUI(DiscDetail disc) {
        list.clear();
        index = 0;
        DiscDetail.JsonDataBean bean = disc.getJsonData();
        GlideUtils.load(this, "https://203.0.113.10" + bean.getFromusrImg(), headerPhoto);
        headerNick.setText(bean.getFromusrName());
        headerTime.setText(bean.getActDate());
        headerVisit.setText(bean.getReadcount() + "");
        headerTitle.setText(bean.getActivityName());
        // The comment field holds HTML and is rendered through Html.fromHtml.
        headerContent.setText(Html.fromHtml(bean.getComment()));
        GlideUtils.load(this, "https://203.0.113.10" + bean.getIndexImg(), headerImg);
        if (ask.getIsGive() != 1) {//未赞过
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        } else {
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        }
        zanTxt.setText(ask.getGiveCount() + "");
        msgTxt.setText(ask.getCommentCount() + "");
        headerEval.setText("评论(" + ask.getCommentCount() + ")");
        headerZanNum.setText("共有" + ask.getGiveCount() + "人赞过");
        list.addAll(bean.getActModelList());
        // The footer is removed first so repeated refreshes do not add it twice, and is added back
        // only when no comments came.
        commentAdapter.removeAllFooterView();
        if (list.size() == 0) {
            commentAdapter.addFooterView(footView);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.askdetails_back, R.id.askdetails_eval_edit, R.id.askdetails_zan_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.askdetails_back:
                backData();
                break;
            case R.id.askdetails_eval_edit:
                initPop();
                break;
            case R.id.askdetails_zan_layout:
                zan();
                zanNet(1, ask.getActivityCode());
                break;
        }
    }

    //完成头部的初始化
    void initHeader() {
        // The header views are looked up once here; updateUI and zan write to these fields, so
        // this must run before either.
        zanLayout = headerView.findViewById(R.id.ask_header_zan_layout);
        headerZanImg = headerView.findViewById(R.id.ask_header_zan_img);
        headerPhoto = headerView.findViewById(R.id.ask_header_photo);
        headerNick = headerView.findViewById(R.id.ask_header_nick);
        headerTime = headerView.findViewById(R.id.ask_header_time);
        headerVisit = headerView.findViewById(R.id.ask_header_visit);
        headerTitle = headerView.findViewById(R.id.ask_header_title);
        headerImg = headerView.findViewById(R.id.ask_header_img);
        headerContent = headerView.findViewById(R.id.ask_header_content);
        headerZanNum = headerView.findViewById(R.id.ask_header_zan_txt);
        headerEval = headerView.findViewById(R.id.ask_header_eval);
        absoluteRecycleView = (AbsoluteRecycleView) headerView.findViewById(R.id.ask_header_recycle);
        // IndexImg is split on commas into a list of image paths for the picture grid, e.g.
        // "a.jpg,b.jpg" gives two entries.
        MutilPicView.setRecycleView(absoluteRecycleView, this, Arrays.asList(ask.getIndexImg().split(",")));
        // The header's like row acts the same as the like row in the bottom bar.
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan();
                zanNet(1,ask.getActivityCode());
            }
        });
    }

    /**
     * Toggles the item like: from 2 it goes to 1 and the count rises by one (7 becomes 8); any
     * other value goes to 2 and the count drops by one. Both icons and both count labels are set,
     * so the header and the bottom bar agree.
     */
    void zan() {
        if (ask.getIsGive() == 2) {
            ask.setIsGive(1);
            ask.setGiveCount(ask.getGiveCount() + 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        } else {
            ask.setIsGive(2);
            ask.setGiveCount(ask.getGiveCount() - 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        }
        zanTxt.setText(ask.getGiveCount() + "");
        headerZanNum.setText("共有" + ask.getGiveCount() + "人赞过");
    }

    /**
     * Type 1 likes the item, with code as the activity code; type 2 likes a comment, with code as
     * the comment code. Both callbacks are empty, so the UI keeps the state set before the call
     * whatever the server replies.
     */
    public void zanNet(int type, int code) {
        Disc supportParams = new Disc();
        supportParams.setAccount_Id(mUser.getAccount_Id());
        supportParams.setSupTypeCode(code);
        supportParams.setSupType(type);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivitySupporInfo", supportParams, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        backData();
    }

    public void backData() {
        // Reuses the launching intent and puts the updated ask back under the same "ask" key.
        Intent intent = getIntent();
        intent.putExtra("ask", ask);
        setResult(RESULT_CODE, intent);//返回值
        finish();
    }
    //--------------------POP----------------------------

    void initPop() {
        // A new popup is inflated on each call, so send and popEdit always point to the latest
        // popup.
        v = LayoutInflater.from(this).inflate(R.layout.askpop_eval_item, null);
        BottomPopWindow.getInstance().pop(this, v).show();
        send = v.findViewById(R.id.askpop_eval_send);
        popEdit = v.findViewById(R.id.askpop_eval_edit);
        // Posted so the keyboard request runs after the edit field has been laid out in the shown
        // popup.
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
                // Send is enabled once there is at least one character; evalNet trims the text, so
                // input of only spaces still posts an empty comment.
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
                // The popup is dismissed first; popEdit keeps its text, so evalNet can still read
                // it.
                BottomPopWindow.getInstance().dismiss();
                evalNet();
            }
        });
        //输入内容前不能发送
        send.setClickable(false);
    }

    void evalNet() {
        DiscComment dc = new DiscComment();
        dc.setActivityCode(ask.getActivityCode());
        dc.setAccount_Id(mUser.getAccount_Id());
        dc.setActivityCommentType(1);
        // The entered text is posted with comment type 1, the same type that loadMoreNet pages.
        dc.setComment(popEdit.getText().toString().trim());
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivityCommentInfo", dc, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscComment bean = g.fromJson(s, DiscComment.class);
                // The server's returned comment goes to list index 0, which is adapter position 1
                // under the header, so the newest comment shows first; the count rises by one,
                // e.g. 3 becomes 4.
                list.add(0, bean.getJsonData());
                // Any empty-list footer is removed, since the list now has at least one comment.
                commentAdapter.removeAllFooterView();
                commentAdapter.notifyDataSetChanged();
                ask.setCommentCount(ask.getCommentCount() + 1);
                msgTxt.setText(ask.getCommentCount() + "");
                headerEval.setText("评论(" + ask.getCommentCount() + ")");
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
                //评论框连同输入的内容重新弹出
                if (!isFinishing()) {
                    // The text is saved before initPop, because initPop inflates a new popup and
                    // replaces popEdit. Setting it on the new field runs onTextChanged, which
                    // enables send again.
                    String typed = popEdit.getText().toString();
                    initPop();
                    popEdit.setText(typed);
                }
            }
        });
    }
}
