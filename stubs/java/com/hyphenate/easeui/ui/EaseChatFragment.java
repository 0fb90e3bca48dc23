// Stand-in for EaseUI's EaseChatFragment (not served by any registry here): shows the in-memory conversation with the "userId" argument and appends what is typed to it; nothing is sent anywhere.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import java.util.List;

public class EaseChatFragment extends Fragment {

    protected String toChatUsername;
    private TextView messagesView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the "userId" argument is read, unlike EaseUI, which also reads a "chatType"
        // argument; here a user's id and a group's id are both just the key of one in-memory
        // conversation.
        toChatUsername = getArguments().getString("userId");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getActivity());
        messagesView = new TextView(getActivity());
        messagesView.setPadding(24, 24, 24, 24);
        scroll.addView(messagesView);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(input.getText())) return;
                messages().add(EMClient.getInstance().getCurrentUser() + "：" + input.getText());
                input.setText("");
                showMessages();
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);
        showMessages();
        return root;
    }

    private List<String> messages() {
        return EMClient.getInstance().chatManager().getMessages(toChatUsername);
    }

    private void showMessages() {
        List<String> list = messages();
        messagesView.setText(list.isEmpty() ? "暂无消息" : TextUtils.join("\n", list));
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
