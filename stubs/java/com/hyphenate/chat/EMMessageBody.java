// Plain stand-in for the chat SDK's message body (the chat service is not rebuilt): what a message carries.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
