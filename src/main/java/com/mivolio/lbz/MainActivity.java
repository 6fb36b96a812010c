/*
 * Builds the main screen: a FragmentTabHost places one of four fragments into fl_content, a radio
 * group switches the current tab by child position, and a publish button offers two publishing
 * screens in a dialog. It also listens for incoming chat messages while the activity lives and
 * turns each batch into an EventBus event. The listener is added at the end of onCreate and
 * removed in onDestroy, so registration spans exactly the activity's lifetime.
 */
package com.mivolio.lbz;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.domain.eventbus.ChatListEvent;
import com.mivolio.lbz.ui.activity.issue.IssueServiceActivity;
import com.mivolio.lbz.ui.activity.issue.IssueShareActivity;
import com.mivolio.lbz.ui.fragment.HomePageFragment;
import com.mivolio.lbz.ui.fragment.MeFragment;
import com.mivolio.lbz.ui.fragment.MessageFragment;
import com.mivolio.lbz.ui.fragment.ShareFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 启动页: the home, share, messages and me tabs over fl_content, and the publish button. The
 * tabs are the radio buttons of rg_tabs; FragmentTabHost's own TabWidget stays hidden.
 */
public class MainActivity extends BaseActivity {

    private FrameLayout fl_content;

    /**
     * 收到聊天消息时刷新对话列表 (MessageChatFragment reloads on ChatListEvent)
     */
    private final EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Only the sender of the last message in the batch is posted; if a batch holds
            // messages from two senders, the earlier sender gets no event from it.
            EventBus.getDefault().post(new ChatListEvent(messages.get(messages.size() - 1).getFrom()));
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The launcher is the bottom of the stack, so it is not swiped away.
        setSwipeBackEnable(false);
        fl_content = findById(R.id.fl_content);
        final FragmentTabHost tabHost = findById(android.R.id.tabhost);
        // Called before addTab so the host is bound to this activity's fragment manager and knows
        // fl_content as the container each tab's fragment is placed in.
        tabHost.setup(this, getSupportFragmentManager(), R.id.fl_content);
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator("首页"), HomePageFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("share").setIndicator("分享"), ShareFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("message").setIndicator("消息"), MessageFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("me").setIndicator("我的"), MeFragment.class, null);
        // 底部的 tab 按顺序对应 tabHost 的各页
        final RadioGroup rg_tabs = findById(R.id.rg_tabs);
        rg_tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position among rg_tabs children is used as the tab index,
                // so the buttons must be the group's only children and stay in addTab order;
                // checking the third button gives index 2, the message tab.
                tabHost.setCurrentTab(rg_tabs.indexOfChild(findById(checkedId)));
            }
        });
        findById(R.id.btn_issue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setItems(new String[]{"发布服务", "发布分享"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 opens IssueServiceActivity; any other index, here only 1, opens
                        // IssueShareActivity.
                        startActivity(new Intent(getActivity(), which == 0 ? IssueServiceActivity.class : IssueShareActivity.class));
                    }
                }).show();
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener before super.onDestroy keeps the chat manager from calling into,
        // and holding on to, a destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.onDestroy();
    }

    @Override
    public boolean getIsShowToolBar() {
        return false;
    }

    /**
     * 各tab页面的容器
     */
    public FrameLayout getFrameLayout() {
        return fl_content;
    }
}
