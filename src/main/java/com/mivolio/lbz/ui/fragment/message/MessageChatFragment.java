/*
 * Shows the user's chat conversations in a list and opens a chat screen when a row is tapped.
 * ChatListTask fetches the list each time the fragment starts, and again whenever a ChatListEvent
 * arrives over EventBus while the fragment is registered, from onCreate until onDestroy. Each
 * successful fetch replaces mDatas and installs a fresh adapter over that same list, so tap
 * positions index the rows on screen.
 */
package com.mivolio.lbz.ui.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseFragment;
import com.mivolio.lbz.common.base.BaseGeneralAdapter;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.ListChatEntity;
import com.mivolio.lbz.domain.eventbus.BaseEvent;
import com.mivolio.lbz.domain.eventbus.ChatListEvent;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ChatListTask;
import com.mivolio.lbz.ui.easemob.ChatActivity;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.L;
import com.mivolio.lbz.utils.StringUtils;
import com.mivolio.lbz.utils.T;
import com.mivolio.lbz.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageChatFragment extends BaseFragment {

    @Bind(R.id.lv_content)
    ListView lv_content;

    /**
     * Holds the list last handed to the adapter; the click listener looks rows up here by
     * position, so it must stay the same list the adapter shows.
     */
    private List<ListChatEntity> mDatas;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Subscribed to BaseEvent, so every subclass posted while registered arrives here on the main
     * thread; only ChatListEvent triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (event instanceof ChatListEvent) {
            new ChatListTask(new LoadingCallBack<List<ListChatEntity>>() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onError(String errMsg) {
                    L.e("失败 : " + errMsg);
                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onSuccess(List<ListChatEntity> chats) {
                    mDatas = chats;
                    // A new adapter each time replaces the old rows wholesale rather than merging
                    // them.
                    lv_content.setAdapter(new AdapterImpl(chats));
                }
            }, getFragment()).execute();
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_message_chat);
        ButterKnife.bind(this, getContentView());
        // ListView shows view_empty while no adapter is set or the adapter has no rows, which
        // covers the time before the first fetch succeeds.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListChatEntity chatEntity = mDatas.get(position);
                // Both ids are turned into strings before comparing, so a chat whose other side is
                // the logged-in user shows a toast instead of opening ChatActivity.
                if(!(""+chatEntity.getTo().getId()).equals(""+ LoginBiz.get().getUserId()))
                    startActivity(IntentHelper.get(getActivity(), ChatActivity.class)
                            .put("userId", chatEntity.getToEmUsername()).put("nickName", chatEntity.getTo().getNickname())
                            .put("to_avatar", chatEntity.getTo().getAvatarPath())
                            .put("to_user_id", chatEntity.getTo().getId()+"")
                            .getIntent());
                else T.showShort(getActivity(), "不能和自己聊天哦！");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen refetches the list; errors are only
        // logged, and an empty result leaves the current list unchanged.
        new ChatListTask(new LoadingCallBack<List<ListChatEntity>>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errMsg) {
                L.e("失败 : " + errMsg);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(List<ListChatEntity> chats) {
                mDatas = chats;
                lv_content.setAdapter(new AdapterImpl(chats));
            }
        }, getFragment()).execute();
    }

    class AdapterImpl extends BaseGeneralAdapter<ListChatEntity> {

        public AdapterImpl(List<ListChatEntity> mDatas) {
            super(mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the layout and caches its bound holder under the id_holder tag; a
            // recycled row reuses that holder and skips the view lookups.
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.lv_item_contact_list, parent, false);
                holder = new ViewHolder();
                ButterKnife.bind(holder, convertView);
                convertView.setTag(R.id.id_holder, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.id_holder);
            }

            // data is the adapter's shared field, overwritten for each row drawn.
            data = getItem(position);
            holder.tv_label.setText(data.getMsg());
            holder.tv_name.setText(data.getTo().getNickname());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // When updatedAt is 0 the row falls back to createdAt; Date reads the chosen value as
            // epoch milliseconds.
            Date date = new Date(data.getUpdatedAt() == 0 ? data.getCreatedAt() : data.getUpdatedAt());
            // Rows from today show hour and minute, older rows show month and day, with no year.
            if (StringUtils.isToday(sdf.format(date))) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                holder.tv_time.setText(timeFormat.format(date));
            } else {
                SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd");
                holder.tv_time.setText(timeFormat.format(date));
            }
            holder.tv_unread.setVisibility(View.INVISIBLE);
            ImgUtils.imgDispay(getFragment(), holder.civ_avatar, data.getTo().getAvatarPath());
            // The unread badge ends up visible only when its current text is neither empty nor
            // "0".
            if (TextUtils.isEmpty(holder.tv_unread.getText().toString()) || "0".equals(holder.tv_unread.getText().toString())) {
                holder.tv_unread.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_unread.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Holds one row's views so getView can refill them without looking them up again.
     */
    class ViewHolder {
        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;
        @Bind(R.id.tv_unread)
        TextView tv_unread;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_label)
        TextView tv_label;
        @Bind(R.id.tv_time)
        TextView tv_time;
    }
}
