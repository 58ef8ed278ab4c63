package com.garleza.message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.garleza.AppTestCase;
import com.garleza.home.MainActivity;
import com.garleza.message.home.MsgFragment;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.github.mzule.activityrouter.router.RouterMapping_message;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** Logs in an account that has an IM user, and lets other IM users send it messages. */
public abstract class MsgTestCase extends AppTestCase {

    protected static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return fields;
    }

    /** Registers the account (IM user "im" + mobile) and logs in; answers the main screen. */
    protected static FragmentActivity logIn(String mobile, Object... more) throws Exception {
        RouterMapping_message.map();
        Map<String, Object> user = fields("userAccount", mobile, "userPassword", "123456", "userName", "我", "realName", "我",
                "imUserName", "im" + mobile, "imUserPwd", "pw");
        user.putAll(fields(more));
        server.add("usercent/user", user);
        return (FragmentActivity) next(LoginTest.logIn(mobile, "123456"));
    }

    /**
     * The other client's main screen (CLIENT_TYPE 1), whose message tab adds the 云秘书 and 其他企业
     * rows that the QDBB client leaves out.
     */
    protected static FragmentActivity otherClientMain() throws Exception {
        server.records("mall").get(0).put("qdtVersion", "0");
        Field type = SpUtil.class.getDeclaredField("sClientType");
        type.setAccessible(true);
        type.set(null, 1);
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The message tab, once it has logged in to IM and listed the conversations. */
    protected static MsgFragment tab(FragmentActivity main) throws Exception {
        // the tab loads 200 ms after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> msgFragment(main) != null && msgFragment(main).getView() != null
                && EMClient.getInstance().getCurrentUser() != null);
        waitFor(() -> true);
        return msgFragment(main);
    }

    private static MsgFragment msgFragment(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) return (MsgFragment) f;
        }
        return null;
    }

    /** IM user from sends text to to, with the names the app keeps in the ext fields. */
    protected static EMMessage send(String from, String fromNick, String to, String text, Object... ext) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        message.setFrom(from);
        message.setAttribute(MessageValue.FROM_USER_ID, from);
        message.setAttribute(MessageValue.FROM_USER_NICK, fromNick);
        for (int i = 0; i < ext.length; i += 2) message.setAttribute((String) ext[i], String.valueOf(ext[i + 1]));
        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }

    protected static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row that shows this text. */
    protected static void clickRow(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
