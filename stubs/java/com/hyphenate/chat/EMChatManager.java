// Stand-in for Hyphenate's EMChatManager (not served by any registry here): conversations kept in memory as lines of text.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, List<String>> conversations = new HashMap<String, List<String>>();

    /** Nothing to load: the conversations live in memory only. */
    public void loadAllConversations() {
    }

    /** The messages of one conversation (a user's or a group's id), oldest first; add to it to "send". */
    public synchronized List<String> getMessages(String conversationId) {
        List<String> list = conversations.get(conversationId);
        if (list == null) conversations.put(conversationId, list = new ArrayList<String>());
        return list;
    }
}
