// Stand-in for the Hyphenate chat SDK: a file shared in a group (the local IM shares none).
package com.hyphenate.chat;

public class EMMucSharedFile {
}
