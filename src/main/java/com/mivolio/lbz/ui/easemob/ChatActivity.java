package com.mivolio.lbz.ui.easemob;

import android.os.Bundle;

import com.mivolio.lbz.domain.GoodsDetailEntity;
import com.mivolio.lbz.ui.activity.message.ChatToActivity;

/**
 * The chat that screens start with the peer's "userId" (chat name), "nickName", "to_user_id" and
 * "to_avatar"; ChatToActivity reads the same peer from the "data" extra.
 */
public class ChatActivity extends ChatToActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GoodsDetailEntity.UserBean toUser = new GoodsDetailEntity.UserBean();
        toUser.setHxUsername(getIntent().getStringExtra("userId"));
        toUser.setNickName(getIntent().getStringExtra("nickName"));
        toUser.setId(getIntent().getStringExtra("to_user_id"));
        toUser.setAvatarPath(getIntent().getStringExtra("to_avatar"));
        getIntent().putExtra("data", toUser);
        super.onCreate(savedInstanceState);
    }
}
