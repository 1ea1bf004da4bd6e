// Stand-in for the Easemob help-desk SDK (com.hyphenate): chat.MessageBody
package com.hyphenate.chat;

public abstract class MessageBody {
}
