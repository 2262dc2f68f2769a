package net.pellara.pm.ui.activity;

/**
 * 转发消息: 在最近联系人中选择转发对象 (key_common_type 为 6, key_common_entity 为消息)
 */
public class ForwardMsgActivity extends RecentContactsActivity {
}
