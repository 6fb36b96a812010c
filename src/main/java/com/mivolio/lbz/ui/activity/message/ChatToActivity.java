/*
 * Runs a one-to-one text chat with the peer passed in the intent. Creation starts ChatAccountTask;
 * when it succeeds, the code stores the user's own account, logs into the chat service, fetches
 * the newest history page and registers an incoming-message listener, in that order. History rows
 * live in Adapter with the oldest at the top, each drawn with one of two row layouts depending on
 * whether the peer sent it, and scrolling to the top fetches older pages and puts them in front.
 * Sent text goes to the chat SDK and is appended at once, and peer messages are appended on the UI
 * thread. meECUser, mAdapter and chatList stay null, and isLoading stays true, until the account
 * and the first page arrive.
 */
package com.mivolio.lbz.ui.activity.message;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.base.BaseGeneralAdapter;
import com.mivolio.lbz.domain.ChatAccount;
import com.mivolio.lbz.domain.ChatRecordForPage;
import com.mivolio.lbz.domain.GoodsDetailEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AddChatListTask;
import com.mivolio.lbz.net.task.ChatAccountTask;
import com.mivolio.lbz.net.task.ChatRecordTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.view.audio.AudioRecordButton;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.L;
import com.mivolio.lbz.utils.UIUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * TextWatcher swaps the send and more buttons as the text box fills or empties, and
 * OnScrollListener fetches older history when the list reaches its top.
 */
public class ChatToActivity extends BaseActivity implements TextWatcher, AbsListView.OnScrollListener {

    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.arb_audio)
    AudioRecordButton arbAudio;
    @Bind(R.id.ibtn_right)
    ImageButton ibtnRight;
    @Bind(R.id.ibtn_more)
    ImageButton ibtnMore;
    @Bind(R.id.btn_send)
    Button btnSend;
    /**
     * The peer, read from the "data" intent extra; its chat user name addresses sent messages,
     * filters incoming ones and picks each row's layout.
     */
    private GoodsDetailEntity.UserBean toUser;
    /**
     * The user's own chat account, null until ChatAccountTask succeeds; the login, the history
     * requests and the sent rows all read it.
     */
    private ChatAccount meECUser;
    /**
     * Header row shown above the history while older pages remain; it is removed once a page
     * reports that it is the last.
     */
    private View loadingView;
    /**
     * The most recently parsed history page; its isLast flag decides whether onScroll fetches
     * more.
     */
    private ChatRecordForPage chatList;

    /**
     * 是否正在加载
     */
    private Boolean isLoading = true;
    /**
     * Null until the first history page arrives, so sendMsgText and the incoming-message handler
     * check it first. isLoading starts true, so onScroll fetches nothing before then.
     */
    private Adapter mAdapter;
    /**
     * Kept so that onDestroy can remove the same listener from the chat manager.
     */
    EMMessageListener msgListener;


    /**
     * A single handler for the four bound buttons, chosen by view id; any other id matches no case
     * and does nothing.
     */
    @OnClick({R.id.ibtn_left, R.id.ibtn_right, R.id.ibtn_more, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            //左侧
            case R.id.ibtn_left:
                // Toggles between typing and voice recording. A visible text box means text mode,
                // so the box is hidden, the record button shown and the keyboard closed; otherwise
                // the reverse happens. Each time, the icon is set for the mode a further tap would
                // switch to.
                if (etContent.getVisibility() == View.VISIBLE) {
                    etContent.setVisibility(View.GONE);
                    arbAudio.setVisibility(View.VISIBLE);
                    ibtnLeft.setImageResource(R.drawable.selector_chat_bar_keyboard);
                    UIUtils.hideSoftInput(arbAudio);
                } else {
                    ibtnLeft.setImageResource(R.drawable.selector_chat_bar_record);
                    etContent.setVisibility(View.VISIBLE);
                    arbAudio.setVisibility(View.GONE);
                    UIUtils.showSoftInput(etContent);
                }
                break;
            case R.id.ibtn_right:
                showShortToast("右侧");
                break;
            case R.id.ibtn_more:
                showShortToast("更多");
                break;
            case R.id.btn_send:
                sendMsgText();
                break;
        }
    }

    private void sendMsgVoice() {
        String filePath = "路径";
        int length = 10;

        EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, toUser.getHxUsername());
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 发送text消息
     */
    private void sendMsgText() {

        // Until the account and the first history page are in there is no one to send as and no
        // list to show the message in; the text stays in the box.
        if (mAdapter == null) {
            showShortToast("聊天还未加载完成");
            return;
        }
        // btnSend is only visible while the box holds text (see afterTextChanged), so content is
        // normally non-empty here.
        String content = etContent.getText().toString();

        //创建要发送的消息
        EMMessage message = EMMessage.createTxtSendMessage(content, toUser.getHxUsername());

        //消息状态监听，发送成功，发送失败
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                L.e("发送成功");
            }

            @Override
            public void onError(int code, String error) {
                L.e("发送失败");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // sendMessage hands the message to the SDK; the outcome comes only through the status
        // callback above, which just logs, and the row below is added in either case.
        EMClient.getInstance().chatManager().sendMessage(message);


        // An empty list means this is the first message with the peer, so the pair is also
        // registered through AddChatListTask.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            new AddChatListTask(new LoadingCallBack<String>() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(String errMsg) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onEmpty() {

                }
            }, getActivity()).execute(meECUser.getId(), toUser.getId());
        }

        // Builds a row in the same shape as a history row so the adapter draws it like any other.
        // from is the user's own name, so getItemViewType gives it type 1 unless that name equals
        // the peer's.
        ChatRecordForPage.ListBean chatBean = new ChatRecordForPage.ListBean();
        chatBean.setBody(new ChatRecordForPage.ListBean.BodyBean(content, "txt"));
        // created holds the time in epoch milliseconds as a decimal string, the form getView
        // parses with Long.parseLong.
        chatBean.setCreated("" + message.getMsgTime());
        chatBean.setFrom(meECUser.getEmUsername());
        chatBean.setTo(message.getTo());
        // addLast appends without notifying, hence the explicit notifyDataSetChanged before
        // scrolling to the new last row.
        mAdapter.addLast(chatBean);
        mAdapter.notifyDataSetChanged();
        lvContent.setSelection(mAdapter.getCount() - 1);

        // Clearing the box fires afterTextChanged with length 0, which hides send and shows more
        // again.
        etContent.setText("");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toUser is assigned before super.onCreate, so onSetUpToolBar, which dereferences it,
        // finds it set if the base class calls it during onCreate.
        toUser = (GoodsDetailEntity.UserBean) getIntent().getSerializableExtra("data");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_char_to);
        ButterKnife.bind(this);
        loadingView = UIUtils.inflate(R.layout.lv_more_loading);

        //给文本框添加监听
        etContent.addTextChangedListener(this);

        // Everything after this depends on the account. Until onSuccess runs there is no login,
        // history or listener, and on error the screen stays without an adapter.
        new ChatAccountTask(new LoadingCallBack<ChatAccount>() {
            @Override
            public void onSuccess(ChatAccount chatAccount) {
                // Order matters: loginEm, obtainChatRecord and receiveMsg all read meECUser, so
                // they run only after it is assigned.
                meECUser = chatAccount;
                loginEm();
                obtainChatRecord();
                receiveMsg();
            }

            @Override
            public void onError(String errMsg) {
                showShortToast("聊天加载失败");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onEmpty() {

            }
        }, getActivity()).execute();
    }

    /**
     * 监听消息
     */
    private void receiveMsg() {
        // The SDK calls this listener off the UI thread, so the rows are built here and added to
        // the list through UIUtils.post, on the UI thread.
        msgListener = new EMMessageListener() {
            /**
             * 消息受到了，改变listview
             */
            @Override
            public void onMessageReceived(List<EMMessage> list) {

                // change records whether any message in the batch came from the peer; rows
                // collects one row per such message, in batch order.
                boolean change = false;
                final List<ChatRecordForPage.ListBean> rows = new ArrayList<>();

                // Messages from anyone else are skipped, so a batch holding only other
                // conversations leaves change false and posts nothing.
                for (EMMessage msg : list) {

                    //判断发送给我的人是不是我怕聊天的人，是改变listview
                    if (msg.getFrom().equals(toUser.getHxUsername())) {
                        change = true;
                    } else {
                        continue;
                    }

                    ChatRecordForPage.ListBean chatBean = new ChatRecordForPage.ListBean();
                    // Only text bodies are copied. Other message types get an empty text, as
                    // getView reads getBody() on every row.
                    if (msg.getBody() instanceof EMTextMessageBody) {
                        chatBean.setBody(new ChatRecordForPage.ListBean.BodyBean(
                                ((EMTextMessageBody) msg.getBody()).getMessage(),
                                "txt"));
                    } else {
                        chatBean.setBody(new ChatRecordForPage.ListBean.BodyBean("", ""));
                    }
                    chatBean.setCreated("" + msg.getMsgTime());
                    chatBean.setFrom(msg.getFrom());
                    chatBean.setTo(msg.getTo());
                    rows.add(chatBean);
                }
                // Example: a batch of three messages, two of them from the peer, sets change to
                // true and appends two rows in order, followed by one notify and a scroll to the
                // end.
                if (change) {
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            // Before the first history page there is no list yet; the message
                            // is in the history when it next loads.
                            if (mAdapter == null) {
                                return;
                            }
                            for (ChatRecordForPage.ListBean row : rows) {
                                mAdapter.addLast(row);
                            }
                            mAdapter.notifyDataSetChanged();
                            lvContent.setSelection(mAdapter.getCount() - 1);
                        }
                    });
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageReadAckReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        };
        //添加监听
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * 获取聊天记录
     */
    private void obtainChatRecord() {

        // Requests page "1" of the conversation between the user's and the peer's chat names;
        // onScroll requests the later pages.
        new ChatRecordTask(new LoadingCallBack<String>() {
            @Override
            public void onSuccess(String chatRecordForPage) {
                chatList = new Gson().fromJson(chatRecordForPage, ChatRecordForPage.class);

                // The page arrives newest first. Reversing it puts the oldest at the top and the
                // newest at the bottom, where the selection below lands.
                Collections.reverse(chatList.getList());

                L.e(chatList.getList().size() + "长度");
                // mAdapter becomes non-null only here, which unblocks sending and the adding of
                // incoming rows.
                mAdapter = new Adapter(chatList.getList());
                lvContent.setAdapter(mAdapter);
                //一进来就滑到最后一天
                lvContent.setSelection(mAdapter.getCount() - 1);

                //判断是否加载完
                if (!chatList.isLast()) {
                    // The header is added only while more pages exist, so while older history
                    // remains the list's first item is the header.
                    lvContent.addHeaderView(loadingView);
                }

                // The scroll listener is attached only now, and isLoading is cleared after it, so
                // paging never runs before chatList is set.
                lvContent.setOnScrollListener(ChatToActivity.this);
                isLoading = false;
            }

            @Override
            public void onError(String errMsg) {
                // On failure isLoading stays true and no adapter or scroll listener is set, so no
                // history shows and sending stays blocked.
                showShortToast("聊天加载失败");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onEmpty() {

            }
        }, this).execute(meECUser.getEmUsername(), toUser.getHxUsername(), "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出后移除聊天监听
        if (msgListener != null) {
            // The null check is needed because the listener is registered only after the account
            // loads; removing it ends callbacks into this activity.
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
            msgListener = null;
        }
    }

    /**
     * Logs in with the account's chat credentials through a callback. On success the SDK loads
     * groups and conversations, and failures are only logged; history and the listener are set up
     * without waiting for this login.
     */
    private void loginEm() {
        EMClient.getInstance().login(meECUser.getEmUsername(), meECUser.getEmPasswd(), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                L.e("登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                L.e("main", "登录聊天服务器失败！");
            }
        });
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolBar, ActionBar actionBar) {
        String title;
        // An empty or null nickname falls back to a fixed title.
        if (TextUtils.isEmpty(toUser.getNickName())) {
            title = "懒人";
        } else {
            title = toUser.getNickName();
        }
        mToolBarHolder = new CommonToolBarHolder(this, toolBar, title);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // firstVisibleItem below 1 means the top row is on screen; while more pages exist, that
        // row is the loading header.
        if (firstVisibleItem < 1) {
            // isLoading blocks a second request while one is in flight; every callback of the
            // request below clears it again.
            if (!isLoading && !chatList.isLast()) {
                //正在加载
                isLoading = true;
                //计算页数: the shown rows are the newest of the history, messages of this session
                // included, so the next page is the one after the whole pages shown, and its first
                // count % 10 rows (newest first) are shown already.
                int pageNumber = mAdapter.getCount() / 10;
                final int shown = mAdapter.getCount() % 10;

                // Example: 23 rows shown gives pageNumber 2 and shown 3, so page 3 is requested
                // and its 3 newest rows, already on screen, are dropped. Right after a first load
                // of 10 rows, shown is 0 and page 2 arrives whole.
                new ChatRecordTask(new LoadingCallBack<String>() {
                    @Override
                    public void onSuccess(String chatRecordForPage) {
                        chatList = new Gson().fromJson(chatRecordForPage, ChatRecordForPage.class);
                        // subList(...).clear() removes those rows from the parsed list itself;
                        // Math.min keeps the range valid when the page holds fewer rows than
                        // shown.
                        chatList.getList().subList(0, Math.min(shown, chatList.getList().size())).clear();

                        Collections.reverse(chatList.getList());

                        // The older rows are reversed and then inserted at the top. Selecting the
                        // number of them keeps the previously first message in view.
                        mAdapter.addAll(chatList.getList());
                        lvContent.setSelection(chatList.getList().size());
                        isLoading = false;
                        // Once a page reports that it is the last, the header goes, and
                        // chatList.isLast() keeps onScroll from requesting again.
                        if (chatList.isLast()) {
                            lvContent.removeHeaderView(loadingView);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // Clearing the flag lets the next scroll to the top retry the same page.
                        isLoading = false;
                    }

                    @Override
                    public void onCancel() {
                        isLoading = false;
                    }

                    @Override
                    public void onEmpty() {
                        isLoading = false;
                    }
                }, this).execute(meECUser.getEmUsername(), toUser.getHxUsername(), pageNumber + 1 + "");

            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }


    @Override
    protected void onStop() {
        super.onStop();
        UIUtils.hideSoftInput(etContent);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.toString().length();
        // Example: typing one character gives length 1, so send appears and more is hidden, and
        // deleting it back to 0 reverses that. INVISIBLE keeps each button's space in the layout.
        if (length > 0) {
            btnSend.setVisibility(View.VISIBLE);
            ibtnMore.setVisibility(View.INVISIBLE);
        } else {
            btnSend.setVisibility(View.INVISIBLE);
            ibtnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the history rows oldest first: new rows go to the end through addLast and older pages
     * to the front through addAll. Neither method notifies the list.
     */
    class Adapter extends BaseGeneralAdapter<ChatRecordForPage.ListBean> {
        public Adapter(List<ChatRecordForPage.ListBean> mDatas) {
            super(mDatas);
        }

        @Override
        public int getItemViewType(int position) {
            ChatRecordForPage.ListBean item = getItem(position);
            // Type 0 is a row sent by the peer and uses ToViewHolder with the peer's avatar; type
            // 1 is any other row and uses FromViewHolder with the user's own avatar. Every row
            // needs a non-null from.
            if (item.getFrom().equals(toUser.getHxUsername())) {
                return 0;
            }
            return 1;

        }

        /**
         * When the base adapter's mDatas is null, the row is not added.
         */
        public void addLast(ChatRecordForPage.ListBean bean) {
            if (mDatas != null) {
                mDatas.add(bean);
            }
        }

        /**
         * Inserts the batch at index 0 in its given order, so a batch already reversed to oldest
         * first stays oldest first above the existing rows.
         */
        public void addAll(List<ChatRecordForPage.ListBean> lists) {
            if (mDatas != null) {
                mDatas.addAll(0, lists);
            }
        }

        /**
         * ListView recycles convertView only between rows of the same type, so this count has to
         * cover both values, 0 and 1, that getItemViewType returns.
         */
        @Override
        public int getViewTypeCount() {
            return super.getViewTypeCount() + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Because a recycled view comes only from a row of the same type, the tag cast in each
            // branch matches the holder that the same branch stored.
            switch (getItemViewType(position)) {
                case 0: {
                    ToViewHolder holder;
                    if (convertView == null) {
                        convertView = UIUtils.inflate(R.layout.lv_item_chat_to_layout);
                        holder = new ToViewHolder();
                        ButterKnife.bind(holder, convertView);
                        convertView.setTag(R.id.id_tag, holder);
                    } else {
                        holder = (ToViewHolder) convertView.getTag(R.id.id_tag);
                    }
                    data = getItem(position);
                    holder.tvMsg.setText(data.getBody().getMsg());
                    ImgUtils.imgDispayDefault(getActivity(), holder.civAvatar, toUser.getAvatarPath());

                    // created must be empty or a decimal epoch-millisecond string, since
                    // Long.parseLong throws on anything else; an empty value hides the time line.
                    if (TextUtils.isEmpty(data.getCreated())) {
                        holder.tvCreateTime.setVisibility(View.GONE);
                    } else {
                        //yyyy-MM-dd HH:mm:ss
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The formatter uses the device's default time zone; for example, created
                        // "0" shows 1970-01-01 00:00:00 on a device set to UTC.
                        holder.tvCreateTime.setText(sdf.format(new Date(Long.parseLong(data.getCreated()))));
                        holder.tvCreateTime.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 1: {
                    FromViewHolder holder;
                    if (convertView == null) {
                        convertView = UIUtils.inflate(R.layout.lv_item_chat_from_layout);
                        holder = new FromViewHolder();
                        ButterKnife.bind(holder, convertView);
                        convertView.setTag(R.id.id_tag, holder);
                    } else {
                        holder = (FromViewHolder) convertView.getTag(R.id.id_tag);
                    }
                    data = getItem(position);
                    holder.tvMsg.setText(data.getBody().getMsg());
                    if (TextUtils.isEmpty(data.getCreated())) {
                        holder.tvCreateTime.setVisibility(View.GONE);
                    } else {
                        //yyyy-MM-dd HH:mm:ss
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        holder.tvCreateTime.setText(sdf.format(new Date(Long.parseLong(data.getCreated()))));
                        holder.tvCreateTime.setVisibility(View.VISIBLE);
                    }
                    // The user's own avatar comes from LoginBiz, not from meECUser.
                    ImgUtils.imgDispayDefault(getActivity(), holder.civAvatar, LoginBiz.get().getAvatar());

                    break;
                }
            }
            return convertView;
        }
    }

    /**
     * Views of a row from the peer (type 0); getView fills tvCreateTime, civAvatar and tvMsg.
     */
    static class ToViewHolder {
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_msg)
        TextView tvMsg;
        @Bind(R.id.rl_record_length)
        FrameLayout rlRecordLength;
        @Bind(R.id.recorder_time)
        TextView recorderTime;
    }

    /**
     * Views of any other row (type 1); it has the same five ids as ToViewHolder but comes from a
     * different layout.
     */
    static class FromViewHolder {
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_msg)
        TextView tvMsg;
        @Bind(R.id.rl_record_length)
        FrameLayout rlRecordLength;
        @Bind(R.id.recorder_time)
        TextView recorderTime;
    }
}
