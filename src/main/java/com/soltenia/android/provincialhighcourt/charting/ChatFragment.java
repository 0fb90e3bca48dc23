package com.soltenia.android.provincialhighcourt.charting;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页面的消息fragment，参数（userId、chatType）由MyChatActivity传入
 *
 */
public class ChatFragment extends EaseChatFragment {
}
